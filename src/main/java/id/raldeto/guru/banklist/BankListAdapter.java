package id.raldeto.guru.banklist;

import id.raldeto.guru.SearchableListAdapter;
import id.raldeto.guru.data.BankOffice;

import java.util.List;

/**
 * Bank rows of the bank picker; a tapped bank goes back to the edit bank screen.
 */
public class BankListAdapter extends SearchableListAdapter<BankOffice> {

    private BankListFragment mFragment;

    public BankListAdapter(BankListFragment fragment, List<BankOffice> listBank) {
        super(listBank);
        mFragment = fragment;
    }

    @Override
    protected String getName(BankOffice bank) {
        return bank.name;
    }

    @Override
    protected void onItemSelected(int index) {
        mFragment.backToRegister(index);
    }
}
