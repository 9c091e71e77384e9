/*
 * Runs BankListActivity on its own through Robolectric, as the bank form would start it, with its
 * list fetched from the stub API server. One test waits for all banks, filters them through the
 * SearchView and checks the result the picker sets when a row is clicked. The other types a query
 * before the list has arrived and checks the whole list still shows.
 */
package id.raldeto.guru.banklist;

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
 * The bank picker (job 16), started as the bank form starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class BankListTest {

    private ApiStubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestSupport.setUp();
    }

    @Test
    public void loadsFiltersAndReturnsChosenBank() throws Exception {
        BankListActivity picker = Robolectric.buildActivity(BankListActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler);
        // The stub returns four banks; typing "bri" leaves one row, BRI with id 4.
        waitFor(() -> list.getChildCount() == 4);
        ((SearchView) picker.findViewById(R.id.search_view)).setQuery("bri", false);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The picker returns the chosen bank in these two extras under these exact keys.
        assertEquals(4, result.getIntExtra("selected bank id", 0));
        assertEquals("BRI", result.getStringExtra("selected bank name"));
    }

    @Test
    public void typingBeforeTheListArrivesKeepsThePickerOpen() throws Exception {
        BankListActivity picker;
        // The stand-in answers no call while its lock is held, so the list is still on its way.
        synchronized (mServer) {
            // Building the picker and typing both happen while the lock is held, so the query is
            // set before any answer arrives.
            picker = Robolectric.buildActivity(BankListActivity.class).setup().get();
            ((SearchView) picker.findViewById(R.id.search_view)).setQuery("bri", false);
        }
        RecyclerView list = picker.findViewById(R.id.recycler);
        // All four rows show once the lock is released, even though "bri" was typed.
        waitFor(() -> list.getChildCount() == 4);
    }
}
