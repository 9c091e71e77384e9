/*
 * Hosts the city picker screen. It sets the action bar title and reuses the fragment already in
 * the content frame, or creates one seeded with the list passed in the "list city" extra. It then
 * builds a presenter, which wires itself into that fragment through setPresenter, so the fragment
 * has a presenter before onResume subscribes it.
 */
package id.raldeto.guru.citylist;

import android.os.Bundle;
import android.support.annotation.Nullable;

import id.raldeto.guru.BaseActivity;
import id.raldeto.guru.R;
import id.raldeto.guru.data.City;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.util.ActivityUtils;

import java.util.List;

public class CityListActivity extends BaseActivity{

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.citylist_act);

        // Set up the toolbar.
        getSupportActionBar().setTitle(R.string.pilih_kota_anda);

        // Set up the CityList fragment.
        CityListFragment cityListFragment =
                (CityListFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.content_frame);
        // The extra is null when the caller sends no list; the fragment then loads cities through
        // the presenter instead.
        List<City> listCity = (List<City>)getIntent().getSerializableExtra("list city");

        // A fragment restored by the fragment manager after recreation is reused here rather than
        // stacked on top of a new one.
        if (cityListFragment == null){
            // Create the fragment
            cityListFragment = CityListFragment.newInstance(listCity);

            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), cityListFragment, R.id.content_frame);
        }

        // Create the presenter
        new CityListPresenter(
                cityListFragment,
                UserLocalDataSource.getInstance(getApplicationContext()));
    }

    @Override
    protected void onLeaveActivity() {
        // The leaving screen slides out to the bottom while the one beneath stays in place.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }
}
