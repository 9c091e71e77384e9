package id.raldeto.guru.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.raldeto.guru.Constant;
import id.raldeto.guru.R;
import id.raldeto.guru.data.ExistingOrder;
import id.raldeto.guru.orderdetail.OrderDetailActivity;

import java.util.List;

/**
 * Lists the user's own orders in the rows of the available order list. Tapping a row opens its
 * detail, with report filling enabled when the list allows it.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    private Activity mActivity;
    private List<ExistingOrder> mExistingOrders;
    private boolean mFillReportEnable = false;

    public OrderListAdapter(Activity activity, List<ExistingOrder> existingOrders) {
        mActivity = activity;
        mExistingOrders = existingOrders;
    }

    public void setFillReportEnable(boolean fillReportEnable) {
        mFillReportEnable = fillReportEnable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.available_order_list_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The position is read at click time, so a recycled row opens the order it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOrderDetail(viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExistingOrder order = mExistingOrders.get(position);

        holder.orderId.setText(order.orderId);
        holder.orderDate.setText(order.getFormattedDateStudy() + "   " + order.timeStudy);
        holder.orderCity.setText(order.city);
        // "I" is an individual lesson; any other type is a group lesson.
        int orderTypeIcon = order.type.equalsIgnoreCase("I") ? R.drawable.icon_person : R.drawable.icon_people;
        Picasso.get().load(orderTypeIcon).into(holder.orderTypeIcon);
    }

    @Override
    public int getItemCount() {
        return mExistingOrders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView orderId;
        TextView orderDate;
        TextView orderCity;
        ImageView orderTypeIcon;

        ViewHolder(View itemView) {
            super(itemView);
            orderId = itemView.findViewById(R.id.order_id);
            orderDate = itemView.findViewById(R.id.order_date);
            orderCity = itemView.findViewById(R.id.order_city);
            orderTypeIcon = itemView.findViewById(R.id.order_type_icon);
        }
    }

    private void openOrderDetail(int position) {
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra(Constant.ORDER_ID, mExistingOrders.get(position).orderId);
        intent.putExtra(Constant.FILL_REPORT_ENABLE, mFillReportEnable);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left_slow);
    }
}
