/*
 * Hosts the past-order list screen. onCreate reuses the fragment already in the content frame or
 * adds a new one. It then titles the action bar, turns on the up arrow, and creates a presenter
 * that attaches itself to that fragment. Pressing up finishes the activity, and leaving plays a
 * slide transition.
 */
package id.raldeto.guru.orderlist.pastorderlist;

import android.os.Bundle;
import android.support.annotation.Nullable;

import id.raldeto.guru.BaseActivity;
import id.raldeto.guru.R;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.util.ActivityUtils;

public class PastOrderListActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.past_order_list_act);

        PastOrderListFragment pastOrderListFragment =
                (PastOrderListFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A new fragment is added only when none is found in the content frame, while a presenter
        // is created on every onCreate.
        if (pastOrderListFragment == null) {
            pastOrderListFragment = PastOrderListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), pastOrderListFragment, R.id.content_frame);
        }

        getSupportActionBar().setTitle(getString(R.string.riwayat_pesanan));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // No reference is kept here; the presenter's constructor registers itself with the
        // fragment through setPresenter.
        new PastOrderListPresenter(pastOrderListFragment, UserLocalDataSource.getInstance(getApplicationContext()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onLeaveActivity() {
        overridePendingTransition(R.anim.slide_in_left_slow, R.anim.slide_out_right);
    }
}
