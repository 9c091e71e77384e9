/*
 * Keeps the user DAO as one shared instance so screens can read and change the stored user record.
 * Writes (saving a configuration response, updating profile or bank, deleting the user, deleting
 * the Firebase instance id) are queued on the disk executor and return at once, so callers get no
 * completion signal. Reads come back as RxJava Singles. getUserObserver hands the caller a Single
 * subscribed on the io scheduler. Each get...Disposable method passes one DAO query and the
 * caller's observer to the inherited observe helper and returns the resulting Disposable for the
 * caller to track.
 */
package id.raldeto.guru.data.source.local;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.firebase.iid.FirebaseInstanceId;

import id.raldeto.guru.data.Bank;
import id.raldeto.guru.data.Profile;
import id.raldeto.guru.data.User;
import id.raldeto.guru.response.ConfigurationResponse;
import id.raldeto.guru.util.AppExecutors;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class UserLocalDataSource extends BaseLocalDataSource {

    /**
     * Volatile so that the double-checked locking in getInstance shows other threads a fully built
     * instance.
     */
    private static volatile UserLocalDataSource INSTANCE;

    private UserDao mUserDao;
    private AppExecutors mAppExecutors;

    // Prevent direct instantiation.
    private UserLocalDataSource(@NonNull AppExecutors appExecutors,
                                @NonNull UserDao userDao) {
        mAppExecutors = appExecutors;
        mUserDao = userDao;
    }

    public static UserLocalDataSource getInstance(Context context) {
        // An executor set and a DAO are built on every call, but only the first call's values
        // reach the instance; later calls return that instance and drop them.
        AppExecutors appExecutors = new AppExecutors();
        UserDao userDao = GuruDatabase.getInstance(context).userDao();

        // Checked once without the lock and again inside it, so two threads racing on the first
        // call still create only one instance.
        if (INSTANCE == null) {
            synchronized (UserLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserLocalDataSource(appExecutors, userDao);
                }
            }
        }
        return INSTANCE;
    }

    public void saveUser(final ConfigurationResponse response) {
        // Checked on the caller's thread so a null fails right away, not later inside the
        // executor.
        Preconditions.checkNotNull(response);

        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                mUserDao.insertAllUserData(response);
            }
        };

        // Runs off the calling thread and returns before the insert finishes, so a read made right
        // after may not see the new data yet.
        mAppExecutors.diskIO().execute(saveRunnable);
    }

    public void updateProfile(final Profile profile) {
        Preconditions.checkNotNull(profile);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Only these eight profile fields are passed to the DAO.
                mUserDao.updateProfile(
                        profile.userName,
                        profile.name,
                        profile.gender,
                        profile.phoneNumber,
                        profile.birthDate,
                        profile.city,
                        profile.cityId,
                        profile.address);
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    public void updateBank(final Bank bank) {
        Preconditions.checkNotNull(bank);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mUserDao.updateBank(bank);
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    public void deleteUser() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mUserDao.deleteUser();
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    public void deleteFirebaseInstanceId() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // A blocking call, hence the background executor; an IOException is only
                    // printed, so callers cannot tell it failed.
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    public Single<User> getUserObserver() {
        // Unlike the observer methods below, this returns the Single unsubscribed with only its
        // subscribe scheduler set; the caller chooses observeOn and owns the subscription.
        return mUserDao.getUser().subscribeOn(Schedulers.io());
    }

    public Disposable getUserDisposable(DisposableSingleObserver observer) {
        return observe(mUserDao.getUser(), observer);
    }

    public Disposable getConfigDisposable(DisposableSingleObserver observer) {
        return observe(mUserDao.getConfig(), observer);
    }

    public Disposable getProfileDisposable(DisposableSingleObserver observer) {
        return observe(mUserDao.getProfile(), observer);
    }

    public Disposable getSupportDisposable(DisposableSingleObserver observer) {
        return observe(mUserDao.getSupport(), observer);
    }

    public Disposable getOrderTimeDisposable(DisposableSingleObserver observer) {
        return observe(mUserDao.getOrderTime(), observer);
    }

    public Disposable getPriceDisposable(DisposableSingleObserver observer) {
        return observe(mUserDao.getPrice(), observer);
    }

    public Disposable getBankDisposable(DisposableSingleObserver observer) {
        return observe(mUserDao.getBank(), observer);
    }
}
