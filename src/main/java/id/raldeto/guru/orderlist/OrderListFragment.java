/*
 * Shows a list of existing orders in a recycler view, with a progress bar and an empty-list
 * message as the other two states. Once the view exists, the recycler gets a vertical linear
 * layout. Callers then hand orders to showOrderList, which either detaches the adapter and shows
 * the empty message, or builds a fresh adapter and hides both the progress bar and the message.
 */
package id.raldeto.guru.orderlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import id.raldeto.guru.BaseFragment;
import id.raldeto.guru.R;
import id.raldeto.guru.data.ExistingOrder;

import java.util.List;

public class OrderListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    protected RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    @BindView(R.id.list_empty_body)
    protected TextView listEmpty;

    /**
     * Replaced by a new adapter on every non-empty call to showOrderList; after an empty call it
     * still holds the last adapter, though the recycler no longer uses it.
     */
    protected OrderListAdapter mAdapter;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    protected void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    public void showOrderList(List<ExistingOrder> existingOrders, boolean fillReportEnable) {
        // Null and an empty list are treated alike: removing the adapter clears any rows from an
        // earlier call before the empty message appears.
        if (existingOrders == null || existingOrders.isEmpty()) {
            recyclerView.setAdapter(null);
            showListEmpty();
        } else {
            mAdapter = new OrderListAdapter(getActivity(), existingOrders);
            // The flag is passed on to the adapter before it is attached, so rows are built with
            // it already set.
            mAdapter.setFillReportEnable(fillReportEnable);
            recyclerView.setAdapter(mAdapter);

            hideProgressBar();
            hideListEmpty();
        }
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Hides the progress bar too, so loading ends when the empty message appears.
     */
    protected void showListEmpty() {
        hideProgressBar();
        listEmpty.setVisibility(View.VISIBLE);
    }

    protected void hideListEmpty() {
        listEmpty.setVisibility(View.GONE);
    }
}
