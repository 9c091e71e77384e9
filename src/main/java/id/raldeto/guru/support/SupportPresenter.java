/*
 * Loads the support links from local storage and opens them in a web view on request.
 * getSupportUrls must succeed before the open methods do anything. Each open method passes a title
 * string id and one field of the cached Support, and does nothing while that cache is still null.
 * The database subscription is held in a composite disposable that unsubscribe clears; subscribe
 * does nothing.
 */
package id.raldeto.guru.support;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import id.raldeto.guru.R;
import id.raldeto.guru.data.Support;
import id.raldeto.guru.data.source.local.UserLocalDataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

public class SupportPresenter implements SupportContract.Presenter {

    private final SupportContract.View mSupportView;

    @NonNull
    private CompositeDisposable mCompositeDisposable;

    /**
     * Null until getSupportUrls succeeds, and stays null if loading fails.
     */
    private Support mSupport;

    private UserLocalDataSource mUserLocalDataSource;

    public SupportPresenter(
            @NonNull SupportContract.View supportView,
            UserLocalDataSource userLocalDataSource) {
        mSupportView = Preconditions.checkNotNull(supportView, "supportView can't be null");
        mCompositeDisposable = new CompositeDisposable();
        mUserLocalDataSource = userLocalDataSource;

        mSupportView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getSupportUrls() {
        Disposable disposable = mUserLocalDataSource.getSupportDisposable(new DisposableSingleObserver<Support>() {
            @Override
            public void onSuccess(Support response) {
                // This replaces any earlier result, so a repeat call refreshes the links.
                mSupport = response;
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view reports a database error, and the open methods stay inert.
                mSupportView.showDBError();
            }
        });

        mCompositeDisposable.add(disposable);
    }

    @Override
    public void openTnc() {
        // A tap before the links have loaded is ignored, and the user gets no message.
        if (mSupport != null){
            mSupportView.openWebView(R.string.syarat_dan_ketentuan, mSupport.term);
        }
    }

    @Override
    public void openPnp() {
        if (mSupport != null){
            mSupportView.openWebView(R.string.kebijakan_privasi, mSupport.disclaimer);
        }
    }

    @Override
    public void openFaq() {
        if (mSupport != null){
            mSupportView.openWebView(R.string.pertanyaan_umum, mSupport.faq);
        }
    }

    @Override
    public void openContactUs() {
        if (mSupport != null){
            mSupportView.openWebView(R.string.hubungi_kami, mSupport.contact);
        }
    }
}
