/*
 * Past orders view that inflates past_order_list_frag and binds the list views it inherits. Unlike
 * the order tab, it asks the presenter for the past orders when its view is created rather than on
 * each resume. The presenter is subscribed on every resume and unsubscribed in onDestroy.
 */
package id.raldeto.guru.orderlist.pastorderlist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.common.base.Preconditions;

import id.raldeto.guru.R;
import id.raldeto.guru.orderlist.OrderListFragment;

/**
 * The user's past orders. Its views are bound by OrderListFragment_ViewBinding.
 */
public class PastOrderListFragment extends OrderListFragment implements PastOrderListContract.View {

    private PastOrderListContract.Presenter mPresenter;

    public static PastOrderListFragment newInstance() {
        return new PastOrderListFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(@NonNull PastOrderListContract.Presenter presenter) {
        // A null presenter fails here rather than in onViewCreated.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.past_order_list_frag, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views and again whenever the view is recreated, so
        // each new view loads the list anew.
        mPresenter.getPastOrder(getContext());
    }
}
