package id.raldeto.guru;

import android.support.v7.app.AppCompatActivity;

/**
 * Base for every screen. Subclasses set their exit transition in onLeaveActivity, which runs each
 * time the activity finishes.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition only takes effect right after finish.
        onLeaveActivity();
    }

    protected void onLeaveActivity() {
    }
}
