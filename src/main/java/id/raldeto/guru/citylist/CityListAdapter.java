package id.raldeto.guru.citylist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.raldeto.guru.R;
import id.raldeto.guru.data.City;

import java.util.ArrayList;
import java.util.List;

/**
 * City rows narrowed by the search text. A tapped row hands back the city's index in the full
 * list, which the fragment resolves against the same list.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {

    private CityListFragment mFragment;
    private List<City> mListCity;
    private List<City> mFilteredCity;

    public CityListAdapter(CityListFragment fragment, List<City> listCity) {
        mFragment = fragment;
        mListCity = listCity;
        mFilteredCity = new ArrayList<>(listCity);
    }

    /**
     * Keeps the cities whose name contains the text, ignoring case. An empty text shows them all.
     */
    public void filter(String text) {
        String query = text.toLowerCase();
        mFilteredCity.clear();
        for (City city : mListCity) {
            if (city.name.toLowerCase().contains(query)) {
                mFilteredCity.add(city);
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
                City city = mFilteredCity.get(viewHolder.getAdapterPosition());
                mFragment.backToRegister(mListCity.indexOf(city));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(mFilteredCity.get(position).name);
    }

    @Override
    public int getItemCount() {
        return mFilteredCity.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_name);
        }
    }
}
