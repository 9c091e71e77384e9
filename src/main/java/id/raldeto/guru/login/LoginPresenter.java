/*
 * Drives the login screen. It checks that both credentials are present, sends them to the remote
 * login service on an IO thread, and back on the main thread either stores the returned
 * configuration and opens the main screen or hands the error to the base presenter's handlers. The
 * view is bound in the constructor, and each request's subscription is added to the composite
 * disposable inherited from BasePresenter.
 */
package id.raldeto.guru.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BasePresenter;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.payload.LoginPayload;
import id.raldeto.guru.response.ConfigurationResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {
    @NonNull
    private final LoginContract.View mLoginView;

    public LoginPresenter(@NonNull LoginContract.View loginView, UserLocalDataSource userLocalDataSource) {
        super(userLocalDataSource);
        // A null view fails here with Guava's NullPointerException, before the view is given this
        // presenter.
        mLoginView = Preconditions.checkNotNull(loginView, "loginView can't be null");
        mLoginView.setPresenter(this);
    }

    @Override
    public void logInAccount(String username, String password, final Context context) {
        mLoginView.hideSoftKeyboard();

        // An empty or null username or password stops before any network call, and the progress
        // bar is still hidden so the form can be used again.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            mLoginView.showLoginDataUncomplete();
            mLoginView.hideProgressBar();
            return;
        }

        LoginPayload login = new LoginPayload(username, password, context);

        GuruService guruService = ServiceGenerator.createService(GuruService.class);
        Disposable disposable = guruService.login(login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ConfigurationResponse>() {
                    @Override
                    public void onSuccess(ConfigurationResponse configurationResponse) {
                        // An error code of 0 is the success case, and the user is saved before the
                        // main screen opens.
                        if (configurationResponse.errorCode == 0) {
                            mUserLocalDataSource.saveUser(configurationResponse);
                            mLoginView.openMainScreen();
                        } else {
                            handleResponseError(context, configurationResponse, mLoginView);
                        }

                        // Every outcome, whether success, server error or thrown error, ends with
                        // the progress bar hidden.
                        mLoginView.hideProgressBar();
                    }

                    @Override
                    public void onError(Throwable error) {
                        handleThrowableError(error, mLoginView);
                        mLoginView.hideProgressBar();
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
