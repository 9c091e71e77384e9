/*
 * Inflates webview_frag and loads the URL stored under WEBVIEW_URL in the fragment arguments into
 * its WebView. The presenter is only stored here and is never called in this class.
 */
package id.raldeto.guru.webview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BaseFragment;
import id.raldeto.guru.R;

/**
 * Shows the page whose URL WebviewActivity puts in the arguments.
 */
public class WebviewFragment extends BaseFragment implements WebviewContract.View {

    private WebviewContract.Presenter mPresenter;

    public static WebviewFragment newInstance() {
        return new WebviewFragment();
    }

    @Override
    public void setPresenter(@NonNull WebviewContract.Presenter presenter) {
        // A null presenter fails at once with a NullPointerException.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.webview_frag, container, false);
        WebView webView = root.findViewById(R.id.webview);
        // Links open inside this view instead of leaving the app for a browser.
        webView.setWebViewClient(new WebViewClient());
        // Runs on every onCreateView, so a recreated view fetches the page again; missing
        // arguments make this line throw.
        webView.loadUrl(getArguments().getString(WebviewActivity.WEBVIEW_URL));
        return root;
    }
}
