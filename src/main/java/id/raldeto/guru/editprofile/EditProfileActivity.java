/*
 * Hosts the profile-editing screen. It reuses the fragment already in the content frame or adds a
 * new one, sets the toolbar title and up arrow, then creates the presenter, which wires itself to
 * the fragment and the local user store. Navigating up finishes the activity.
 */
package id.raldeto.guru.editprofile;

import android.os.Bundle;
import android.support.annotation.Nullable;

import id.raldeto.guru.BaseActivity;
import id.raldeto.guru.R;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.util.ActivityUtils;

public class EditProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_act);

        // After a configuration change the fragment manager restores the fragment, so it is looked
        // up first to avoid adding a second copy.
        EditProfileFragment editProfileFragment = (EditProfileFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (editProfileFragment == null) {
            editProfileFragment = new EditProfileFragment();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), editProfileFragment, R.id.content_frame);
        }

        // Toolbar
        getSupportActionBar().setTitle(getString(R.string.ubah_biodata));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // No reference is kept here: the presenter's constructor hands itself to the fragment
        // through setPresenter, and the fragment holds it from then on.
        new EditProfilePresenter(editProfileFragment,
                UserLocalDataSource.getInstance(getApplicationContext()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onLeaveActivity() {
        // Plays the left-in, right-out slide animation when the base class signals that the screen
        // is being left.
        overridePendingTransition(R.anim.slide_in_left_slow, R.anim.slide_out_right);
    }
}
