/*
 * Order tab view that inflates active_order_list_frag, binds its views and makes its toolbar the
 * activity's action bar, titled with the pesanan string. On each resume it subscribes the
 * presenter and then asks it for the active orders, passing the current context; the presenter is
 * unsubscribed only in onDestroy. The order_history click starts PastOrderListActivity with a
 * right-to-left slide.
 */
package id.raldeto.guru.orderlist.activeorderlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;

import id.raldeto.guru.R;
import id.raldeto.guru.orderlist.OrderListFragment;
import id.raldeto.guru.orderlist.pastorderlist.PastOrderListActivity;

/**
 * Order tab: the orders the user has taken, each opening its detail with report filling enabled.
 * The toolbar's history button opens the past orders.
 */
public class ActiveOrderListFragment extends OrderListFragment implements ActiveOrderListContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ActiveOrderListContract.Presenter mPresenter;

    public static ActiveOrderListFragment newInstance() {
        return new ActiveOrderListFragment();
    }

    /**
     * Reloads on every resume, so an order reported meanwhile leaves the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
        mPresenter.getActiveOrder(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(@NonNull ActiveOrderListContract.Presenter presenter) {
        // A null presenter fails here at once; onResume relies on one being set before the
        // fragment first resumes.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.active_order_list_frag, container, false);
        // Binds toolbar from this layout, which must happen before the toolbar is used below.
        ButterKnife.bind(this, root);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.pesanan));
        return root;
    }

    @OnClick(R.id.order_history)
    void openOrderHistory() {
        startActivity(new Intent(getActivity(), PastOrderListActivity.class));
        // The transition applies to the activity just started, so it has to follow startActivity.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left_slow);
    }
}
