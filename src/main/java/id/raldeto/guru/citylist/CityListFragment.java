/*
 * Shows a searchable list of cities and returns the picked one to the calling activity as a
 * result. The list comes from the "list city" argument set by newInstance, or, when that is null
 * or empty, from the presenter, which calls back setListCity. Both paths end in setupCityList,
 * which builds the adapter and swaps the progress bar for the list, and the query listener filters
 * that adapter as the user types. setPresenter must have run before onCreateView, because that
 * method may call the presenter.
 */
package id.raldeto.guru.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BaseFragment;
import id.raldeto.guru.R;
import id.raldeto.guru.data.City;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityListFragment extends BaseFragment implements CityListContract.View{

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private CityListAdapter mAdapter;
    private CityListContract.Presenter mPresenter;
    /**
     * Starts empty rather than null and is replaced by the argument list or the presenter's
     * result; backToRegister reads the chosen city from it by position.
     */
    private List<City> mListCity = new ArrayList<>();
    /**
     * Every submit and every text change re-filters the adapter, once a list has arrived. Returning
     * false on change leaves SearchView its default handling.
     */
    SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            if (mAdapter != null) {
                mAdapter.filter(query);
            }
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (mAdapter != null) {
                mAdapter.filter(newText);
            }
            return false;
        }
    };

    public CityListFragment(){
        // Required empty public constructor
    }

    public static CityListFragment newInstance(List<City> listCity){
        CityListFragment cityListFragment = new CityListFragment();

        Bundle args = new Bundle();
        // The cast requires a Serializable list implementation such as ArrayList; any other List
        // throws ClassCastException here.
        args.putSerializable("list city", (Serializable) listCity);
        cityListFragment.setArguments(args);

        return cityListFragment;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes on every resume but unsubscribes only in onDestroy.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(@NonNull CityListContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.searchable_list_frag, container, false);
        ButterKnife.bind(this, root);

        Bundle bundle = getArguments();
        //noinspection ConstantConditions
        if (bundle != null){
            // Leaves mListCity null if the argument was never set; the check below treats that the
            // same as an empty list.
            mListCity = (List<City>)bundle.getSerializable("list city");
        }

        // A null or empty list starts a network load, and the progress bar stays visible until the
        // presenter calls setListCity or hideProgressBar.
        if (mListCity == null || mListCity.isEmpty()) {
            mPresenter.getListCity(getContext());
        } else{
            setupCityList(mListCity);
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(), DividerItemDecoration.VERTICAL));
        searchView.setOnQueryTextListener(onQueryTextListener);

        return root;
    }

    /**
     * Each call installs a new adapter, replacing the previous one, then hides the progress bar
     * and shows the list.
     */
    private void setupCityList(List<City> cityList) {
        mAdapter = new CityListAdapter(this, cityList);
        recyclerView.setAdapter(mAdapter);
        hideProgressBar();
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The position is taken as an index into mListCity. The city's id and name go back as
     * "selected city id" and "selected city name" with RESULT_OK, and the host activity closes.
     */
    public void backToRegister(int selectedCityIndex) {
        City selectedCity = mListCity.get(selectedCityIndex);

        Intent intent = new Intent();
        intent.putExtra("selected city id", selectedCity.id);
        intent.putExtra("selected city name", selectedCity.name);
        //noinspection ConstantConditions
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void setListCity(List<City> listCity) {
        // Keeps the received list so that backToRegister indexes the same data the adapter was
        // built from.
        mListCity = listCity;

        setupCityList(mListCity);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }
}
