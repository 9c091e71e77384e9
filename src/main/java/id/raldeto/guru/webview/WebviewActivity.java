/*
 * Shows a web page in a fragment, with the title and URL passed as intent extras, and an up button
 * that closes the activity. A fragment already in content_frame is reused; otherwise a new one
 * gets the URL as its argument. A presenter is created on every onCreate and attached to whichever
 * fragment is shown.
 */
package id.raldeto.guru.webview;

import android.os.Bundle;
import android.support.annotation.Nullable;

import id.raldeto.guru.BaseActivity;
import id.raldeto.guru.R;
import id.raldeto.guru.util.ActivityUtils;

public class WebviewActivity extends BaseActivity {
    public static final String WEBVIEW_URL = "webview_url";
    public static final String WEBVIEW_TITLE = "webview_title";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_act);

        WebviewFragment webviewFragment = (WebviewFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (webviewFragment == null) {

            // Callers must start this activity with extras, because getExtras is dereferenced
            // directly.
            String webviewUrl = getIntent().getExtras().getString(WEBVIEW_URL);

            webviewFragment = WebviewFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString(WEBVIEW_URL, webviewUrl);

            webviewFragment.setArguments(bundle);

            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), webviewFragment, R.id.content_frame);
        }

        String title = getIntent().getExtras().getString(WEBVIEW_TITLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        new WebviewPresenter(webviewFragment);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation finishes this activity rather than going to a parent activity.
        finish();
        return true;
    }

    @Override
    protected void onLeaveActivity() {
        overridePendingTransition(R.anim.slide_in_left_slow, R.anim.slide_out_right);
    }
}
