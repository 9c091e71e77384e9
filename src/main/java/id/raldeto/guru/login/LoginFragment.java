/*
 * Sign-in screen view for the login presenter, which is handed in through setPresenter, subscribed
 * on each resume and unsubscribed when the fragment is destroyed. Tapping submit disables the
 * button, shows its progress bar and passes the raw field texts to the presenter. The presenter
 * answers through the callbacks here: a toast for a bad username or incomplete data,
 * hideProgressBar to re-enable submit, or openMainScreen to move on. The reset link opens
 * ResetPasswordDialog in the CustomDialog style.
 */
package id.raldeto.guru.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BaseFragment;
import id.raldeto.guru.R;
import id.raldeto.guru.main.MainActivity;

/**
 * Sign-in form. The presenter checks the fields and signs in; a link opens the reset password
 * dialog.
 */
public class LoginFragment extends BaseFragment implements LoginContract.View {

    @BindView(R.id.username_input)
    TextView usernameInput;
    @BindView(R.id.password_input)
    TextView passwordInput;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.button_progress_bar)
    ProgressBar buttonProgressBar;

    private LoginContract.Presenter mPresenter;

    @Override
    public void onResume() {
        super.onResume();
        // setPresenter must have run before the first resume, or this call throws a
        // NullPointerException.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(@NonNull LoginContract.Presenter presenter) {
        // A null presenter fails here with a NullPointerException instead of at its first use.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.login_frag, container, false);
        // Fills the @BindView fields from this layout; the click handlers and presenter callbacks
        // below use those fields, so they work only after this call.
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick(R.id.submit_button)
    void submitForm() {
        // Submit stays disabled until the presenter calls hideProgressBar, so one login runs at a
        // time.
        submitButton.setEnabled(false);
        buttonProgressBar.setVisibility(View.VISIBLE);
        // The texts are sent as typed, empty fields included, together with the context for this
        // call.
        mPresenter.logInAccount(usernameInput.getText().toString(),
                passwordInput.getText().toString(), getContext());
    }

    @OnClick(R.id.reset_password)
    void resetPassword() {
        ResetPasswordDialog resetPasswordDialog = new ResetPasswordDialog();
        // Must be called before show() to take effect.
        resetPasswordDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        resetPasswordDialog.show(getFragmentManager(), "reset_password_dialog");
    }

    @Override
    public void showUsernameInvalid() {
        Toast.makeText(getContext(), getString(R.string.username_tidak_valid), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoginDataUncomplete() {
        Toast.makeText(getContext(), getString(R.string.mohon_lengkapi_data_login), Toast.LENGTH_LONG).show();
    }

    @Override
    public void openMainScreen() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Finishing the hosting activity takes the login screen off the back stack, so Back from
        // the main screen does not return here.
        getActivity().finish();
    }

    @Override
    public void hideProgressBar() {
        submitButton.setEnabled(true);
        buttonProgressBar.setVisibility(View.GONE);
    }
}
