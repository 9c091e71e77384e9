package id.raldeto.guru.banklist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.raldeto.guru.R;
import id.raldeto.guru.data.BankOffice;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank rows narrowed by the search text. A tapped row hands back the bank's index in the full
 * list, which the fragment resolves against the same list.
 */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {

    private BankListFragment mFragment;
    private List<BankOffice> mListBank;
    private List<BankOffice> mFilteredBank;

    public BankListAdapter(BankListFragment fragment, List<BankOffice> listBank) {
        mFragment = fragment;
        mListBank = listBank;
        mFilteredBank = new ArrayList<>(listBank);
    }

    /**
     * Keeps the banks whose name contains the text, ignoring case. An empty text shows them all.
     */
    public void filter(String text) {
        String query = text.toLowerCase();
        mFilteredBank.clear();
        for (BankOffice bank : mListBank) {
            if (bank.name.toLowerCase().contains(query)) {
                mFilteredBank.add(bank);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchable_list_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BankOffice bank = mFilteredBank.get(viewHolder.getAdapterPosition());
                mFragment.backToRegister(mListBank.indexOf(bank));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(mFilteredBank.get(position).name);
    }

    @Override
    public int getItemCount() {
        return mFilteredBank.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_name);
        }
    }
}
