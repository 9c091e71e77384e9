/*
 * Shows a searchable list of bank offices and returns the chosen one to the calling activity.
 * onCreateView asks the presenter for banks. When setListBank arrives, it keeps the list, builds a
 * BankListAdapter, hides the progress bar and shows the list. Typed and submitted queries are
 * forwarded to the adapter's filter, and backToRegister puts the selected bank's id and name into
 * the activity result and finishes.
 */
package id.raldeto.guru.banklist;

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
import id.raldeto.guru.data.BankOffice;

import java.util.ArrayList;
import java.util.List;

public class BankListFragment extends BaseFragment implements BankListContract.View {

    private BankListAdapter mAdapter;
    /**
     * Starts empty until setListBank replaces it; backToRegister indexes into this list.
     */
    private List<BankOffice> mListBank = new ArrayList<>();
    private BankListContract.Presenter mPresenter;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @Override
    public void onResume() {
        super.onResume();
        // Because the presenter subscribes here and unsubscribes only in onDestroy, it stays
        // subscribed while the fragment is paused or stopped.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(@NonNull BankListContract.Presenter presenter) {
        // A null presenter fails here with NullPointerException instead of later in onCreateView
        // or onResume.
        mPresenter =
                Preconditions.checkNotNull(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.searchable_list_frag, container, false);
        ButterKnife.bind(this, rootView);
        // The request starts before the RecyclerView is configured. Its result comes back through
        // setListBank, posted to the main thread, so it arrives after this method returns.
        mPresenter.getListBank(getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        searchView.setOnQueryTextListener(onQueryTextListener);
        return rootView;
    }

    SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // mAdapter exists only after setListBank has run; text typed before that filters
            // nothing.
            if (mAdapter != null) {
                mAdapter.filter(query);
            }
            // Returning true tells SearchView the submit was handled here, so it takes no default
            // action. onQueryTextChange returns false and keeps SearchView's default behaviour.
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

    private void setupBankList(List<BankOffice> bankList) {
        mAdapter = new BankListAdapter(
                this,
                bankList);
        recyclerView.setAdapter(mAdapter);
        hideProgressBar();
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void backToRegister(int selectedBankIndex) {
        // selectedBankIndex is a position in mListBank, the list last given to setListBank. With
        // an empty list or an out-of-range index, get throws IndexOutOfBoundsException.
        BankOffice selectedBank = mListBank.get(selectedBankIndex);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("selected bank id", selectedBank.id);
        resultIntent.putExtra("selected bank name", selectedBank.name);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }

    @Override
    public void setListBank(List<BankOffice> listBank) {
        mListBank = listBank;
        setupBankList(mListBank);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }
}
