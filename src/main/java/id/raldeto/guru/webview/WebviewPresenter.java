/*
 * Attaches itself to the web page view at construction and otherwise does nothing. subscribe and
 * unsubscribe are both empty, since it holds no subscriptions.
 */
package id.raldeto.guru.webview;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

public class WebviewPresenter implements WebviewContract.Presenter {

    private final WebviewContract.View mWebviewView;

    public WebviewPresenter(
            @NonNull WebviewContract.View webviewView) {
        mWebviewView = Preconditions.checkNotNull(webviewView, "webviewView can't be null");

        mWebviewView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }
}
