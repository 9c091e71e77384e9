/*
 * Binds AccountFragment's toolbar and twelve text views to views found by id under a root view,
 * and releases them in unbind.
 */
package id.raldeto.guru.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.raldeto.guru.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which also marks the bindings as cleared.
   */
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // Every lookup is required. An id missing from the inflated layout, or used by a view of
    // another type, makes the constructor throw, so a layout change must keep all thirteen ids
    // with these types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'name'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.account_city, "field 'city'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.account_email, "field 'email'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.account_address, "field 'address'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankBranchLabel = Utils.findRequiredViewAsType(source, R.id.bank_branch_label, "field 'bankBranchLabel'", TextView.class);
    target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bank_branch, "field 'bankBranch'", TextView.class);
    target.bankAccountNameLabel = Utils.findRequiredViewAsType(source, R.id.bank_account_name_label, "field 'bankAccountNameLabel'", TextView.class);
    target.bankAccountName = Utils.findRequiredViewAsType(source, R.id.bank_account_name, "field 'bankAccountName'", TextView.class);
    target.bankAccountNumberLabel = Utils.findRequiredViewAsType(source, R.id.bank_account_number_label, "field 'bankAccountNumberLabel'", TextView.class);
    target.bankAccountNumber = Utils.findRequiredViewAsType(source, R.id.bank_account_number, "field 'bankAccountNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind reaches
    // the null check and throws.
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment no longer refers to its old views; view methods
    // such as showBank or hideBank must not run after unbind.
    target.toolbar = null;
    target.name = null;
    target.city = null;
    target.phone = null;
    target.email = null;
    target.address = null;
    target.bankName = null;
    target.bankBranchLabel = null;
    target.bankBranch = null;
    target.bankAccountNameLabel = null;
    target.bankAccountName = null;
    target.bankAccountNumberLabel = null;
    target.bankAccountNumber = null;
  }
}
