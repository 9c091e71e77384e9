/*
 * Connects an EditPasswordDialog to its inflated layout. The constructor looks up the six input
 * views by id, stores them in the dialog's fields and hooks the submit button to the dialog's
 * submit method. unbind undoes all of this and may run only once per binding.
 */
package id.raldeto.guru.account;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.raldeto.guru.BaseDialogFragment_ViewBinding;
import id.raldeto.guru.R;

public class EditPasswordDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private EditPasswordDialog target;

  private View view2131296537;

  @UiThread
  public EditPasswordDialog_ViewBinding(final EditPasswordDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // class. A layout change that drops or retypes one of these views therefore fails at bind
    // time.
    target.currentPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_current_password, "field 'currentPasswordInputLayout'", TextInputLayout.class);
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'currentPassword'", AppCompatEditText.class);
    target.newPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'newPasswordInputLayout'", TextInputLayout.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", AppCompatEditText.class);
    target.newPasswordConfirmationInputLayout = Utils.findRequiredViewAsType(source, R.id.input_new_password_confirmation, "field 'newPasswordConfirmationInputLayout'", TextInputLayout.class);
    target.newPasswordConfirmation = Utils.findRequiredViewAsType(source, R.id.new_password_confirmation, "field 'newPasswordConfirmation'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submit'");
    view2131296537 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    EditPasswordDialog target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPasswordInputLayout = null;
    target.currentPassword = null;
    target.newPasswordInputLayout = null;
    target.newPassword = null;
    target.newPasswordConfirmationInputLayout = null;
    target.newPasswordConfirmation = null;

    // The listener captures target, so it is detached to stop the button keeping the dialog
    // reachable.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;

    super.unbind();
  }
}
