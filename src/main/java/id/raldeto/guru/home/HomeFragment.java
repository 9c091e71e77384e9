/*
 * Home screen with a banner pager and a list of available orders, driven by a presenter that must
 * be set through setPresenter before any lifecycle callback uses it. onViewCreated requests the
 * banners once and attaches the list. Every onResume and every refresh click starts an order load.
 * Each load hides the list and the empty view and shows the progress bar until the presenter
 * answers, either through showOrderList or hideProgressBar. mAdapter lives on the fragment, so it
 * survives the view being recreated.
 */
package id.raldeto.guru.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BaseFragment;
import id.raldeto.guru.R;
import id.raldeto.guru.data.ExistingOrder;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class HomeFragment extends BaseFragment implements HomeContract.View {

    @BindView(R.id.banner_pager)
    ViewPager bannerPager;
    @BindView(R.id.banner_indicator)
    CircleIndicator bannerIndicator;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.list_empty_container)
    LinearLayout listEmptyContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Null until setPresenter runs, and onResume, onViewCreated and the refresh click all
     * dereference it.
     */
    private HomeContract.Presenter mPresenter;
    /**
     * Stays null until the first non-empty order list arrives.
     */
    protected AvailableOrderListAdapter mAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
        // Orders are reloaded on every resume, not only on the first one.
        getAvailableOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(@NonNull HomeContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.home_frag, container, false);
        ButterKnife.bind(this, root);

        // An empty title keeps the toolbar free of text.
        toolbar.setTitle("");

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Banners are requested once per created view, unlike orders, which reload on each resume.
        mPresenter.loadBannerImage();
        setupRecyclerView();
    }

    @Override
    public void showBannerImage(List<String> imagesUrl) {
        BannerPagerAdapter adapter = new BannerPagerAdapter(getContext(), imagesUrl);
        bannerPager.setAdapter(adapter);
        bannerIndicator.setViewPager(bannerPager);
    }

    @Override
    public void hideBannerImage() {
        bannerPager.setVisibility(View.GONE);
        bannerIndicator.setVisibility(View.GONE);
    }

    protected void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // A view made again for this fragment gets the adapter that showOrderList keeps reusing.
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showOrderList(List<ExistingOrder> existingOrders) {
        // A null or empty result shows the empty view and hides the progress bar. The list stays
        // hidden, as getAvailableOrder left it, and any earlier adapter data is kept.
        if (existingOrders == null || existingOrders.isEmpty()) {
            showListEmpty();
            return;
        }

        if (mAdapter != null) {
            // The existing adapter gets the new list, then a full refresh, because addAll does not
            // notify.
            mAdapter.addAll(existingOrders);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new AvailableOrderListAdapter(getActivity(), existingOrders);
            // The first non-empty result creates the adapter and attaches it here, since
            // setupRecyclerView attached a null one.
            recyclerView.setAdapter(mAdapter);
        }
        hideProgressBar();
        hideListEmpty();
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Also called from onResume. Progress stays visible until the presenter calls showOrderList or
     * hideProgressBar.
     */
    @OnClick(R.id.refresh_button)
    void getAvailableOrder() {
        recyclerView.setVisibility(View.GONE);
        hideListEmpty();
        progressBar.setVisibility(View.VISIBLE);
        mPresenter.getAvailableOrder(getContext());
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    private void showListEmpty() {
        hideProgressBar();
        listEmptyContainer.setVisibility(View.VISIBLE);
    }

    private void hideListEmpty() {
        listEmptyContainer.setVisibility(View.GONE);
    }
}
