/*
 * Fills a RecyclerView with ExistingOrder rows. Each row shows the order id, the study date and
 * time, the city, and an icon chosen from the order type. Tapping a row opens OrderDetailActivity
 * for that order, marked as takeable. The adapter keeps a reference to the caller's list, so
 * addAll only swaps that reference, and the caller must then call notifyDataSetChanged, as
 * HomeFragment does.
 */
package id.raldeto.guru.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import id.raldeto.guru.R;
import id.raldeto.guru.data.ExistingOrder;
import id.raldeto.guru.orderdetail.OrderDetailActivity;

import java.util.List;

public class AvailableOrderListAdapter
        extends RecyclerView.Adapter<AvailableOrderListAdapter.ViewHolder> {

    private Activity activity;
    List<ExistingOrder> mExistingOrders;

    public AvailableOrderListAdapter(Activity activity, List<ExistingOrder> existingOrders) {
        this.activity = activity;
        mExistingOrders = existingOrders;
    }

    /**
     * Replaces the whole list rather than appending to it, and does not notify the RecyclerView
     * itself.
     */
    public void addAll(List<ExistingOrder> existingOrders) {
        mExistingOrders = existingOrders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.available_order_list_item, parent, false);
        // The holder is final so the listener can reach it. The position is read at click time
        // because a recycled holder shows different rows over time.
        final ViewHolder viewHolder =  new ViewHolder(view);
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
        // Date and time are joined by three spaces, for example a formatted date followed by "   "
        // and the timeStudy text.
        holder.orderDate.setText(order.getFormattedDateStudy()
                + "   " + order.timeStudy);
        holder.orderCity.setText(order.city);

        // Only type "I", in either case, keeps icon_person, and any other value such as "X" gets
        // icon_people. The call on order.type means type must not be null.
        int orderTypeIcon = R.drawable.icon_person;
        if (! order.type.equalsIgnoreCase("I")) {
            orderTypeIcon = R.drawable.icon_people;
        }
        // Picasso loads the drawable resource id straight into the row's ImageView.
        Picasso.get().load(orderTypeIcon).into(holder.orderTypeIcon);
    }

    @Override
    public int getItemCount() {
        return mExistingOrders.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_id)
        TextView orderId;
        @BindView(R.id.order_date)
        TextView orderDate;
        @BindView(R.id.order_city)
        TextView orderCity;
        @BindView(R.id.order_type_icon)
        ImageView orderTypeIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void openOrderDetail(int position) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // The extra keys are exact strings, including the space in "order id", so any reader must
        // use the same spelling.
        intent.putExtra("order id", mExistingOrders.get(position).orderId);
        intent.putExtra("takeable", true);
        activity.startActivity(intent);
        // The slide animation is set right after startActivity, so it applies to this transition.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left_slow);
    }
}
