/*
 * Support tab view: on creation it asks the presenter to load the support URLs. Each of the four
 * labels, tnc, pnp, faq and contact us, only forwards its click to the presenter. The presenter
 * answers through openWebView with a title resource and a URL, which this turns into a
 * WebviewActivity launch with a slide transition. The toolbar becomes the activity's action bar,
 * titled with the bantuan string.
 */
package id.raldeto.guru.support;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BaseFragment;
import id.raldeto.guru.R;
import id.raldeto.guru.webview.WebviewActivity;

/**
 * Support tab: terms, privacy, FAQ and contact, each opening its stored URL in WebviewActivity.
 */
public class SupportFragment extends BaseFragment implements SupportContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private SupportContract.Presenter mPresenter;

    public static SupportFragment newInstance() {
        return new SupportFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter must already be set here, because getSupportUrls runs in onCreate, before
        // any view exists.
        super.onCreate(savedInstanceState);
        // The entries do nothing until the URLs are loaded.
        mPresenter.getSupportUrls();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(@NonNull SupportContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.support_frag, container, false);
        ButterKnife.bind(this, root);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.bantuan));
        return root;
    }

    @OnClick(R.id.tnc_label)
    void openTnc() {
        // The presenter picks the title and URL; nothing opens until it calls openWebView.
        mPresenter.openTnc();
    }

    @OnClick(R.id.pnp_label)
    void openPnp() {
        mPresenter.openPnp();
    }

    @OnClick(R.id.faq_label)
    void openFaq() {
        mPresenter.openFaq();
    }

    @OnClick(R.id.contact_us_label)
    void openContactUs() {
        mPresenter.openContactUs();
    }

    @Override
    public void openWebView(int titleId, String url) {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        // The title is resolved to text here because the extra carries a string, not the resource
        // id.
        intent.putExtra(WebviewActivity.WEBVIEW_TITLE, getString(titleId));
        intent.putExtra(WebviewActivity.WEBVIEW_URL, url);
        startActivity(intent);
        // Called after startActivity so that the slide applies to the WebviewActivity launch.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left_slow);
    }
}
