/*
 * Base presenter that holds a disposable container and the local user data source, and routes
 * errors like the dialog fragment does but calls back through an IBaseView. subscribe does nothing
 * here. unsubscribe clears the container, which disposes every subscription added to it while
 * keeping it usable for new ones.
 */
package id.raldeto.guru;

import android.arch.persistence.room.EmptyResultSetException;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.response.BaseResponse;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter implements IBasePresenter {

    @NonNull
    public CompositeDisposable mCompositeDisposable;
    public UserLocalDataSource mUserLocalDataSource;

    public BasePresenter(UserLocalDataSource userLocalDataSource) {
        mCompositeDisposable = new CompositeDisposable();
        mUserLocalDataSource = userLocalDataSource;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * The context is needed only for the toast and may be null; in that case the user is still
     * deleted and the view is still sent to login.
     */
    public void handleResponseError(Context context, BaseResponse baseModel, IBaseView view) {
        // error code 2: session expired, log the user out
        if (baseModel.errorCode == 2) {
            mUserLocalDataSource.deleteUser();
            if (context != null) {
                Toast.makeText(context, baseModel.errorMessage, Toast.LENGTH_LONG).show();
            }
            view.goToLoginScreen();
        } else {
            view.showError(baseModel.errorMessage);
        }
    }

    /**
     * The fixed not-found path covers only empty Room results; any other throwable goes to the
     * view unchanged.
     */
    public void handleThrowableError(Throwable e, IBaseView view) {
        if (e instanceof EmptyResultSetException) {
            view.showDBError();
        } else {
            view.showError(e);
        }
    }
}
