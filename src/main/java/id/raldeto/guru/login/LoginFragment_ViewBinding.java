/*
 * Wires a LoginFragment to its inflated layout: the constructor looks up the two text inputs, the
 * submit button and the progress bar by id and assigns them to the fragment's fields, then routes
 * clicks on the submit button and the reset-password view to the fragment's methods. The clickable
 * views are kept so unbind can remove their listeners. unbind works only once, and after it the
 * fragment's view fields are null.
 */
package id.raldeto.guru.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.raldeto.guru.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View submitButtonView;

  private View resetPasswordView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.usernameInput = Utils.findRequiredViewAsType(source, R.id.username_input, "field 'usernameInput'", TextView.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", TextView.class);
    // The submit view is found once and serves both as the button field and as the click target
    // for submitForm.
    View view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submitForm'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // Clicks go through a debouncing listener, so a rapid double tap does not submit the form
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitForm();
      }
    });
    target.buttonProgressBar = Utils.findRequiredViewAsType(source, R.id.button_progress_bar, "field 'buttonProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.reset_password, "method 'resetPassword'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Setting target to null first makes a second unbind fail here rather than clear views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameInput = null;
    target.passwordInput = null;
    target.submitButton = null;
    target.buttonProgressBar = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
  }
}
