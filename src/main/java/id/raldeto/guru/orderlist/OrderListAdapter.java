package id.raldeto.guru.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import id.raldeto.guru.Constant;
import id.raldeto.guru.R;
import id.raldeto.guru.data.ExistingOrder;
import id.raldeto.guru.home.AvailableOrderListAdapter;
import id.raldeto.guru.orderdetail.OrderDetailActivity;

import java.util.List;

/**
 * Lists the user's own orders in the rows of the available order list. Tapping a row opens its
 * detail, not as takeable, with report filling enabled when the list allows it.
 */
public class OrderListAdapter extends AvailableOrderListAdapter {

    private Activity mActivity;
    private List<ExistingOrder> mExistingOrders;
    private boolean mFillReportEnable = false;

    public OrderListAdapter(Activity activity, List<ExistingOrder> existingOrders) {
        super(activity, existingOrders);
        mActivity = activity;
        mExistingOrders = existingOrders;
    }

    public void setFillReportEnable(boolean fillReportEnable) {
        mFillReportEnable = fillReportEnable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Replaces the row's click listener, which would open the order as takeable. The position
        // is read at click time, so a recycled row opens the order it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOrderDetail(viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    private void openOrderDetail(int position) {
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra(Constant.ORDER_ID, mExistingOrders.get(position).orderId);
        intent.putExtra(Constant.FILL_REPORT_ENABLE, mFillReportEnable);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left_slow);
    }
}
