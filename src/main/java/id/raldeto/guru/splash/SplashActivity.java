package id.raldeto.guru.splash;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;

import id.raldeto.guru.BaseActivity;
import id.raldeto.guru.R;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.util.ActivityUtils;

import io.fabric.sdk.android.Fabric;

/**
 * Hosts SplashFragment and wires it to a SplashPresenter, which decides whether to show home or
 * login.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Saved fragments are not restored: the fragment calls its presenter in its onCreate,
        // before one could be set below, so a new one is added instead.
        super.onCreate(null);
        // Crash reporting is started before the layout is inflated, so failures from here on are
        // reported.
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.splash_act);

        // A fragment already in content_frame is reused rather than added twice.
        SplashFragment splashFragment = (SplashFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        String toast = getIntent().getStringExtra("toast");

        if (splashFragment == null){
            // The "toast" extra reaches only a newly created fragment; a restored one keeps its
            // original arguments.
            splashFragment = SplashFragment.newInstance(toast);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), splashFragment, R.id.content_frame);
        }

        // Not kept in a field: the constructor calls setPresenter, so the fragment holds the only
        // reference.
        new SplashPresenter(splashFragment, UserLocalDataSource.getInstance(getApplicationContext()));
    }

    @Override
    protected void onLeaveActivity() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
