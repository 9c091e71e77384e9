/*
 * Attaches itself to a main view given in the constructor and rejects null; subscribe and
 * unsubscribe do nothing.
 */
package id.raldeto.guru.main;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

public class MainPresenter implements MainContract.Presenter {
    @NonNull
    private final MainContract.View mMainView;

    public MainPresenter(@NonNull MainContract.View mainView) {
        mMainView = Preconditions.checkNotNull(mainView, "mainView can't be null");
        // The view is given this presenter only after the null check passes.
        mMainView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
