/*
 * Decides where the splash screen leads. It reads the stored user, sends that user's name to the
 * configuration service, and on a zero error code saves the returned configuration and opens the
 * home screen. The constructor registers this presenter with the view through setPresenter.
 * redirectScreen adds its subscription to the composite disposable inherited from the base class,
 * so the request can be cleared with the other subscriptions.
 */
package id.raldeto.guru.splash;

import android.arch.persistence.room.EmptyResultSetException;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BasePresenter;
import id.raldeto.guru.data.User;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.payload.LoginPayload;
import id.raldeto.guru.response.ConfigurationResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter {

    private final SplashContract.View mSplashView;

    public SplashPresenter(@NonNull SplashContract.View splashView, UserLocalDataSource userLocalDataSource) {
        super(userLocalDataSource);
        mSplashView = Preconditions.checkNotNull(splashView, "splashView can't be null");
        mSplashView.setPresenter(this);

    }

    @Override
    public void redirectScreen(final Context context) {
        // The stored user feeds the config request through flatMap, so no network call is made
        // when the user lookup fails.
        Disposable disposable = mUserLocalDataSource.getUserObserver()
                .flatMap(new Function<User, Single<ConfigurationResponse>>() {
                    @Override
                    public Single<ConfigurationResponse> apply(User user) {
                        LoginPayload login = new LoginPayload(user.name, context);

                        GuruService guruService = ServiceGenerator.createService(GuruService.class);
                        return guruService.config(login);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ConfigurationResponse>() {
                    @Override
                    public void onSuccess(ConfigurationResponse response) {
                        // Only an error code of 0 counts as success; any other code goes to the
                        // base class's shared error handling with this view.
                        if (response.errorCode == 0) {
                            mUserLocalDataSource.saveUser(response);
                            mSplashView.goToHomeScreen();
                        } else {
                            handleResponseError(context, response, mSplashView);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Room's EmptyResultSetException means the user query found no row, so the
                        // login screen is shown instead of an error.
                        if (e instanceof EmptyResultSetException) {
                            mSplashView.goToLoginScreen();
                        } else {
                            mSplashView.showError(e);
                        }
                    }
                });

        mCompositeDisposable.add(disposable);
    }

}
