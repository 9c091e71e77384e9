package id.raldeto.guru.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import id.raldeto.guru.BaseActivity;
import id.raldeto.guru.R;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.util.ActivityUtils;

/**
 * Hosts LoginFragment and wires it to a LoginPresenter.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act);

        // A fragment restored after recreation is reused rather than added twice.
        LoginFragment loginFragment =
                (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (loginFragment == null) {
            loginFragment = new LoginFragment();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.content_frame);
        }

        // The constructor registers the presenter with the fragment.
        new LoginPresenter(loginFragment, UserLocalDataSource.getInstance(getApplicationContext()));
    }

    @Override
    protected void onLeaveActivity() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
