/*
 * Runs CityListActivity on its own through Robolectric, as the profile form would start it, with
 * its list fetched from the stub API server. One test waits for all cities, filters them through
 * the SearchView and checks the result the picker sets when a row is clicked. The other types a
 * query before the list has arrived and checks the whole list still shows.
 */
package id.raldeto.guru.citylist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import apistub.ApiStubServer;
import id.raldeto.guru.R;
import id.raldeto.guru.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static id.raldeto.guru.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The city picker (job 13), started as the profile form starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class CityListTest {

    private ApiStubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestSupport.setUp();
    }

    @Test
    public void loadsFiltersAndReturnsChosenCity() throws Exception {
        CityListActivity picker = Robolectric.buildActivity(CityListActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler);
        // The stub returns five cities; the uppercase query "BAN" still leaves exactly one row,
        // Bandung with id 2.
        waitFor(() -> list.getChildCount() == 5);
        ((SearchView) picker.findViewById(R.id.search_view)).setQuery("BAN", false);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The picker returns the chosen city in these two extras under these exact keys.
        assertEquals(2, result.getIntExtra("selected city id", 0));
        assertEquals("Bandung", result.getStringExtra("selected city name"));
    }

    @Test
    public void typingBeforeTheListArrivesKeepsThePickerOpen() throws Exception {
        CityListActivity picker;
        // The stand-in answers no call while its lock is held, so the list is still on its way.
        synchronized (mServer) {
            // Building the picker and typing both happen while the lock is held, so the query is
            // set before any answer arrives.
            picker = Robolectric.buildActivity(CityListActivity.class).setup().get();
            ((SearchView) picker.findViewById(R.id.search_view)).setQuery("BAN", false);
        }
        RecyclerView list = picker.findViewById(R.id.recycler);
        // All five rows show once the lock is released, even though "BAN" was typed.
        waitFor(() -> list.getChildCount() == 5);
    }
}
