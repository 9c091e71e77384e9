/*
 * Wires a ResetPasswordDialog to its layout on top of the base dialog binding. The base
 * constructor runs first, then the two input layouts and two edit texts are assigned, and clicks
 * on the submit button call the dialog's submit. unbind clears these fields and the click
 * listener, then calls the base unbind last.
 */
package id.raldeto.guru.login;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.raldeto.guru.BaseDialogFragment_ViewBinding;
import id.raldeto.guru.R;

public class ResetPasswordDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ResetPasswordDialog target;

  private View submitButtonView;

  @UiThread
  public ResetPasswordDialog_ViewBinding(final ResetPasswordDialog target, View source) {
    super(target, source);
    this.target = target;

    target.usernameInputLayout = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'usernameInputLayout'", TextInputLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatEditText.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailInputLayout'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AppCompatEditText.class);
    View view = Utils.findRequiredView(source, R.id.submit_button, "method 'submit'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordDialog target = this.target;
    // A second unbind throws here, before anything is cleared, because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameInputLayout = null;
    target.username = null;
    target.emailInputLayout = null;
    target.email = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    // Base bindings are cleared after this class's own, the reverse of the constructor's order.
    super.unbind();
  }
}
