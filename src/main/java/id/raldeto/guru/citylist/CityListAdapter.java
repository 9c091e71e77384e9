package id.raldeto.guru.citylist;

import id.raldeto.guru.SearchableListAdapter;
import id.raldeto.guru.data.City;

import java.util.List;

/**
 * City rows of the city picker; a tapped city goes back to the screen that opened the picker.
 */
public class CityListAdapter extends SearchableListAdapter<City> {

    private CityListFragment mFragment;

    public CityListAdapter(CityListFragment fragment, List<City> listCity) {
        super(listCity);
        mFragment = fragment;
    }

    @Override
    protected String getName(City city) {
        return city.name;
    }

    @Override
    protected void onItemSelected(int index) {
        mFragment.backToRegister(index);
    }
}
