/*
 * Presenter for the account screen that reads the stored profile and bank from the local user data
 * source and passes them to the view. It registers itself with the view in its constructor, so
 * creating it is enough to connect the pair. Each load gives an observer to the data source and
 * keeps the returned disposable in one container. unsubscribe clears that container and drops
 * results that have not arrived yet.
 */
package id.raldeto.guru.account;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import id.raldeto.guru.data.Bank;
import id.raldeto.guru.data.Profile;
import id.raldeto.guru.data.source.local.UserLocalDataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Listens to user actions from the UI ({@link AccountFragment}), retrieves the data and updates the
 * UI as required.
 */
public class AccountPresenter implements AccountContract.Presenter {

    private final AccountContract.View mAccountView;
    @NonNull
    private CompositeDisposable mCompositeDisposable;
    private UserLocalDataSource mUserLocalDataSource;

    /**
     * Creates a presenter for the account view.
     *
     * @param accountView The account view
     */
    public AccountPresenter(@NonNull AccountContract.View accountView, UserLocalDataSource userLocalDataSource) {
        mAccountView = Preconditions.checkNotNull(accountView, "accountView can't be null");
        mCompositeDisposable = new CompositeDisposable();
        mUserLocalDataSource = userLocalDataSource;
        // Every field is assigned before this presenter is handed to the view, so the view
        // receives a fully set-up presenter even though construction has not finished.
        mAccountView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void loadUserProfile() {
        Disposable disposable = mUserLocalDataSource.getProfileDisposable(new DisposableSingleObserver<Profile>() {
            @Override
            public void onSuccess(Profile profile) {
                mAccountView.showUserProfile(profile);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure is reported through showDBError whatever the exception, so its own
                // message is never shown.
                mAccountView.showDBError();
            }
        });

        // Adding the disposable to the container lets unsubscribe cancel this load if the screen
        // goes away before it completes.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void loadBank() {
        Disposable disposable = mUserLocalDataSource.getBankDisposable(new DisposableSingleObserver<Bank>() {
            @Override
            public void onSuccess(Bank bank) {
                mAccountView.showBank(bank);
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the profile, a failed bank read is not reported as an error; the bank
                // section is simply hidden.
                mAccountView.hideBank();
            }
        });

        mCompositeDisposable.add(disposable);
    }

    @Override
    public void clearUserData() {
        mUserLocalDataSource.deleteUser();
    }

    @Override
    public void deleteFirebaseInstanceId() {
        mUserLocalDataSource.deleteFirebaseInstanceId();
    }
}
