/*
 * Shows a dialog that asks for a username and an email and submits a password-reset request. A
 * submit click shows progress and validates both fields. If both are filled, it sends the request
 * with a device id from AuthUtil on an IO thread and handles the reply on the main thread. Success
 * shows the server's message as a toast and closes the dialog. Failures go to the error handlers
 * inherited from BaseDialogFragment, and the subscription is added to its composite disposable.
 */
package id.raldeto.guru.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.raldeto.guru.BaseDialogFragment;
import id.raldeto.guru.R;
import id.raldeto.guru.payload.ResetPasswordPayload;
import id.raldeto.guru.response.BaseResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;
import id.raldeto.guru.util.AuthUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordDialog extends BaseDialogFragment {
    @BindView(R.id.input_username)
    TextInputLayout usernameInputLayout;
    @BindView(R.id.username)
    AppCompatEditText username;
    @BindView(R.id.input_email)
    TextInputLayout emailInputLayout;
    @BindView(R.id.email)
    AppCompatEditText email;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater
                .inflate(R.layout.reset_password_dialog, container, false);
        // Binding fills the annotated fields from this root, so submit can read the inputs later.
        ButterKnife.bind(this, root);

        getDialog().setTitle(getString(R.string.reset_password));

        return root;
    }

    @OnClick(R.id.submit_button)
    void submit() {
        showProgressBar();

        resetPassword(username.getText().toString(), email.getText().toString());
    }

    private void resetPassword(String username, String email) {
        // The || short-circuits, so when the username is empty the email field's setError is never
        // called and only the username layout is flagged. For example, with both fields empty,
        // only the username is marked.
        boolean error = setError(TextUtils.isEmpty(username), usernameInputLayout);
        error = error || setError(TextUtils.isEmpty(email), emailInputLayout);

        if (error) {
            // On a validation error, the progress bar shown by submit is hidden and nothing is
            // sent.
            hideProgressBar();
        } else {
            hideSoftKeyboard(submitButton);

            GuruService guruService = ServiceGenerator.createService(GuruService.class);
            ResetPasswordPayload resetPasswordPayload = new ResetPasswordPayload(username, AuthUtil.getUniquePsuedoID(), email);
            Disposable disposable = guruService.resetPassword(resetPasswordPayload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            hideProgressBar();

                            if (response.errorCode == 0) {
                                // On success, the text shown is the response's errorMessage field.
                                Toast.makeText(getContext(), response.errorMessage, Toast.LENGTH_LONG).show();
                                dismiss();
                            } else {
                                handleResponseError(mUserLocalDataSource, response);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            hideProgressBar();
                            handleThrowableError(error);
                        }
                    });
            mCompositeDisposable.add(disposable);
        }
    }
}
