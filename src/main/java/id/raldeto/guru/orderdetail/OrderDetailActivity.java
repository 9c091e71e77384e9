package id.raldeto.guru.orderdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import id.raldeto.guru.BaseActivity;
import id.raldeto.guru.R;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.util.ActivityUtils;

/**
 * Hosts one order's detail screen, reading the order id and the two action flags from the
 * launching intent.
 */
public class OrderDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Saved fragments are not restored: the fragment asks its presenter for the order in its
        // onCreate, before one could be set below, so a new one is made from the intent instead.
        super.onCreate(null);

        setContentView(R.layout.order_detail_act);

        // Reuse a fragment already in content_frame; create and add one only when absent.
        OrderDetailFragment orderDetailFragment = (OrderDetailFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // Requires extras on the launching intent; the two flags default to false when missing.
        String orderId = getIntent().getExtras().getString("order id");
        boolean takeable = getIntent().getExtras().getBoolean("takeable", false);
        boolean fillReportEnable = getIntent().getExtras().getBoolean("fill report enable", false);

        if (orderDetailFragment == null) {
            orderDetailFragment = OrderDetailFragment.newInstance(orderId, takeable, fillReportEnable);
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), orderDetailFragment, R.id.content_frame);
        }

        getSupportActionBar().setTitle(getString(R.string.detail_pesanan));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The presenter sets itself on the fragment, whose onCreate calls it, so this must come
        // before that.
        new OrderDetailPresenter(orderDetailFragment, UserLocalDataSource.getInstance(getApplicationContext()));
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
