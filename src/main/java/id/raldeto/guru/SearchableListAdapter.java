package id.raldeto.guru;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the searchable pickers (cities, banks), narrowed by the search text. A tapped row is
 * handed on with its index in the full list, so the picker resolves it against the same list.
 */
public abstract class SearchableListAdapter<T> extends RecyclerView.Adapter<SearchableListAdapter.ViewHolder> {

    private List<T> mList;
    private List<T> mFilteredList;

    public SearchableListAdapter(List<T> list) {
        mList = list;
        mFilteredList = new ArrayList<>(list);
    }

    protected abstract String getName(T item);

    protected abstract void onItemSelected(int index);

    /**
     * Keeps the items whose name contains the text, ignoring case. An empty text shows them all.
     */
    public void filter(String text) {
        String query = text.toLowerCase();
        mFilteredList.clear();
        for (T item : mList) {
            if (getName(item).toLowerCase().contains(query)) {
                mFilteredList.add(item);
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
                T item = mFilteredList.get(viewHolder.getAdapterPosition());
                onItemSelected(mList.indexOf(item));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(getName(mFilteredList.get(position)));
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_name);
        }
    }
}
