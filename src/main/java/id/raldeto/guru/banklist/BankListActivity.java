/*
 * Hosts the bank picker screen. It sets the layout and title, makes sure one BankListFragment sits
 * in content_frame, and pairs it with a new BankListPresenter. The presenter's constructor hands
 * itself to the fragment through setPresenter, which the fragment uses in onCreateView and
 * onResume.
 */
package id.raldeto.guru.banklist;

import android.os.Bundle;
import android.support.annotation.Nullable;

import id.raldeto.guru.BaseActivity;
import id.raldeto.guru.R;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.util.ActivityUtils;

public class BankListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banklist_act);
        getSupportActionBar().setTitle(R.string.pilih_bank_anda);
        BankListFragment bankListFragment =
                (BankListFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // When the activity is recreated, the fragment manager already holds the fragment, so a
        // new one is added only on first creation. The presenter is rebuilt either way.
        if (bankListFragment == null) {
            bankListFragment = new BankListFragment();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), bankListFragment, R.id.content_frame);
        }

        // Create the presenter
        new BankListPresenter(
                bankListFragment,
                UserLocalDataSource.getInstance(getApplicationContext()));
    }

    @Override
    protected void onLeaveActivity() {
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }
}
