/*
 * Hosts the edit-bank screen. It shows or reuses the fragment in the content frame, titles the
 * action bar, and builds the presenter that links that fragment to the shared user data source.
 */
package id.raldeto.guru.editbank;

import android.os.Bundle;
import android.support.annotation.Nullable;

import id.raldeto.guru.BaseActivity;
import id.raldeto.guru.R;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.util.ActivityUtils;

public class EditBankActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_bank_act);

        // Set up the frag.
        EditBankFragment editBankFragment =
                (EditBankFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only when none is found.
        if (editBankFragment == null) {
            editBankFragment = new EditBankFragment();
            ActivityUtils
                    .addFragmentToActivity(getSupportFragmentManager(), editBankFragment, R.id.content_frame);
        }

        // Set up actionbar.
        getSupportActionBar().setTitle(getString(R.string.ubah_bank));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set up presenter.
        new EditBankPresenter(
                editBankFragment,
                UserLocalDataSource.getInstance(getApplicationContext()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up just finishes, returning to the activity that started this one with no result set.
        finish();
        return true;
    }

    @Override
    protected void onLeaveActivity() {
        // Slides this screen out to the right while the previous one slides back in from the left.
        overridePendingTransition(R.anim.slide_in_left_slow, R.anim.slide_out_right);

    }

}
