/*
 * Lets a signed-in user change their password from a dialog. The submit click shows a progress bar
 * and hands the three field values to changePassword. If all fields are filled, it loads the
 * stored user and sends an edit-password request built from the user's name, a device identifier
 * and the three passwords, then handles the reply on the main thread. Every exit path hides the
 * progress bar; success leads to the login screen, and failures go to the inherited error
 * handlers.
 */
package id.raldeto.guru.account;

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
import id.raldeto.guru.data.User;
import id.raldeto.guru.payload.EditPasswordPayload;
import id.raldeto.guru.response.BaseResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;
import id.raldeto.guru.util.AuthUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

public class EditPasswordDialog extends BaseDialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.edit_password_dialog, container, false);
        // The BindView fields below are filled by this call from the inflated view, so they stay
        // null until onCreateView has run.
        ButterKnife.bind(this, rootView);
        getDialog().setTitle(getString(R.string.edit_password));
        return rootView;
    }
    
    @BindView(R.id.input_current_password)
    TextInputLayout currentPasswordInputLayout;
    @BindView(R.id.current_password)
    AppCompatEditText currentPassword;
    @BindView(R.id.input_new_password)
    TextInputLayout newPasswordInputLayout;
    @BindView(R.id.new_password)
    AppCompatEditText newPassword;
    @BindView(R.id.input_new_password_confirmation)
    TextInputLayout newPasswordConfirmationInputLayout;
    @BindView(R.id.new_password_confirmation)
    AppCompatEditText newPasswordConfirmation;
    
    @OnClick(R.id.submit_button)
    void submit() {
        // The progress bar goes up before validation, so changePassword hides it on the validation
        // failure path as well as on both network outcomes.
        showProgressBar();
        changePassword(currentPassword.getText().toString(), newPassword.getText().toString(), newPasswordConfirmation.getText().toString());
    }
    
    private void changePassword(final String currentPassword, final String newPassword, final String newPasswordConfirmation) {
        // Stops validating at the first empty field
        boolean err = false;
        // Each setError result is OR-ed into err. On the next two lines err comes first, so Java's
        // short-circuit || skips their setError calls once an earlier field was empty. For
        // example, with the current password filled and both new fields empty, only the
        // new-password field is marked.
        err = setError(TextUtils.isEmpty(currentPassword), currentPasswordInputLayout) || err;
        err = err || setError(TextUtils.isEmpty(newPassword), newPasswordInputLayout);
        err = err || setError(TextUtils.isEmpty(newPasswordConfirmation), newPasswordConfirmationInputLayout);
        
        if (err) {
            hideProgressBar();
        } else {
            hideSoftKeyboard(submitButton);
            // The stored user is read first because the payload needs user.name. flatMap then
            // chains the edit-password call onto it, so the whole sequence is one Single with a
            // single observer.
            Disposable disposable = mUserLocalDataSource.getUserObserver()
                    .flatMap(new Function<User, Single<BaseResponse>>() {
                        @Override
                        public Single<BaseResponse> apply(User user) {
                            GuruService guruService = ServiceGenerator.createService(GuruService.class);
                            EditPasswordPayload payload = new EditPasswordPayload(user.name, AuthUtil.getUniquePsuedoID(), currentPassword, newPassword, newPasswordConfirmation);
                            
                            return guruService.editPassword(payload);
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            hideProgressBar();
                            // errorCode 0 is treated as success; any other value is passed with
                            // the response to handleResponseError.
                            if (response.errorCode == 0) {
                                Toast.makeText(getContext(), getString(R.string.edit_password_success), Toast.LENGTH_LONG)
                                        .show();
                                goToLoginScreen();
                            } else {
                                handleResponseError(mUserLocalDataSource, response);
                            }
                        }
    
                        @Override
                        public void onError(Throwable e) {
                            hideProgressBar();
                            handleThrowableError(e);
                        }
                    });
            
            // Keeping the subscription in mCompositeDisposable lets it be disposed together with
            // the other subscriptions held there.
            mCompositeDisposable.add(disposable);
        }
    }
    
}
