/*
 * Checks the home tab of MainActivity against the API server that TestSupport.setUp returns. The
 * tests cover the banner pager and the list of open orders, a row opening its order as takeable,
 * the empty state once every open order is taken, the refresh button reloading after the server is
 * reset, and the switch to login when the session has expired. Each test starts from fresh
 * TestSupport state with guru1 signed in. Data arrives asynchronously, so each assertion comes
 * after a TestSupport.waitFor poll.
 */
package id.raldeto.guru.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import apistub.ApiStubServer;
import id.raldeto.guru.Constant;
import id.raldeto.guru.R;
import id.raldeto.guru.TestSupport;
import id.raldeto.guru.data.User;
import id.raldeto.guru.login.LoginActivity;
import id.raldeto.guru.main.MainActivity;
import id.raldeto.guru.orderdetail.OrderDetailActivity;
import id.raldeto.guru.payload.OrderByIdPayload;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: the home tab's banner and available orders, its empty state and refresh button, and a
 * row opening the order as takeable.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Kept from setUp so a test can reset the server's orders partway through.
     */
    private ApiStubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestSupport.setUp();
        TestSupport.signIn("guru1", "rahasia1");
    }

    @Test
    public void homeListsOpenOrdersAndARowOpensTheDetailAsTakeable() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recycler = main.findViewById(R.id.recycler);
        ViewPager banner = main.findViewById(R.id.banner_pager);
        // The list and the banner load separately, so the wait needs both. It requires four rows
        // and a banner adapter, and count returns -1 until the list has an adapter.
        TestSupport.waitFor(() -> count(recycler) == 4 && banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());

        // Position 0 must be order 1001, and its date text must have the date and time separated
        // by three spaces.
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1001", ((TextView) row.findViewById(R.id.order_id)).getText().toString());
        assertEquals("01-07-2025   15:00",
                ((TextView) row.findViewById(R.id.order_date)).getText().toString());
        row.performClick();

        // The click must start OrderDetailActivity with TAKEABLE set to true. The default of false
        // makes a missing extra fail the check.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(Constant.TAKEABLE, false));
        // The captured intent opens the detail screen just as the click would. Once the order
        // number shows, the submit button must read ambil_pesanan and its container must be
        // visible.
        OrderDetailActivity detail =
                Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        TextView number = detail.findViewById(R.id.order_number);
        TestSupport.waitFor(() -> "1001".equals(number.getText().toString()));
        Button submit = detail.findViewById(R.id.submit_button);
        assertEquals(detail.getString(R.string.ambil_pesanan), submit.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.submit_button_container).getVisibility());
    }

    @Test
    public void noOpenOrdersShowsTheEmptyStateAndRefreshReloads() throws Exception {
        // Calls the API directly as guru2 to take orders 1001 to 1004, so the home list for guru1
        // loads with nothing open.
        GuruService service = ServiceGenerator.createService(GuruService.class);
        for (String id : new String[] {"1001", "1002", "1003", "1004"}) {
            service.takeOrder(new OrderByIdPayload("guru2", "device", id)).blockingGet();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recycler = main.findViewById(R.id.recycler);
        View empty = main.findViewById(R.id.list_empty_container);
        // The empty container is the signal that loading ended. The list and the spinner must both
        // be gone by then.
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, recycler.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progress_bar).getVisibility());

        // Resetting restores the server's initial orders. The four rows can then only come from a
        // fresh request made by the refresh button.
        mServer.reset();
        main.findViewById(R.id.refresh_button).performClick();
        TestSupport.waitFor(() -> recycler.getVisibility() == View.VISIBLE && count(recycler) == 4);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void expiredSessionStopsTheSpinnerAndOpensLogin() throws Exception {
        // Replaces the stored user with one named "hilang". The test expects the server to treat
        // it as an expired session.
        TestSupport.onDisk(() -> {
            TestSupport.dao().deleteUser();
            TestSupport.dao().insert(new User("hilang"));
            return true;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // peek leaves the intent queued, so the following getNextStartedActivity can still read
        // it.
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The spinner must be hidden even though the load failed.
        assertEquals(View.GONE, main.findViewById(R.id.progress_bar).getVisibility());
    }

    /**
     * Returns -1 while the list has no adapter, so a wait for a real count can't pass before the
     * list is set up.
     */
    private static int count(RecyclerView recycler) {
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }
}
