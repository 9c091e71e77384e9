/*
 * Tests the order tab and the order history screen. Taken orders open with report filling enabled
 * and reported ones open without it. Once the last taken order is reported, coming back to the tab
 * shows the empty state. Two more cases cover the history's empty message and its spinner stopping
 * when the session has expired. openOnlyRow waits for a list of exactly one order, checks its id
 * and spinner, taps it, and returns the intent for the detail screen.
 */
package id.raldeto.guru.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import id.raldeto.guru.Constant;
import id.raldeto.guru.R;
import id.raldeto.guru.TestSupport;
import id.raldeto.guru.data.User;
import id.raldeto.guru.main.MainActivity;
import id.raldeto.guru.orderdetail.OrderDetailActivity;
import id.raldeto.guru.orderlist.activeorderlist.ActiveOrderListFragment;
import id.raldeto.guru.orderlist.pastorderlist.PastOrderListActivity;
import id.raldeto.guru.reportform.ReportFormActivity;
import id.raldeto.guru.reportform.ReportFormFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 6 and 7: the order tab lists the user's taken orders with report filling, and its history
 * button opens the reported ones without it. A reported order leaves the tab when it is back.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    @Before
    public void setUp() throws Exception {
        // No sign-in here. Each test signs in its own user or stores one directly.
        TestSupport.setUp();
    }

    @Test
    public void orderTabListsTakenOrdersAndHistoryListsReportedOnes() throws Exception {
        TestSupport.signIn("guru1", "rahasia1");
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.menu_order).performClick();
        // The tab fragment is replaced asynchronously, so its view is read only after the wait.
        TestSupport.waitFor(() -> main.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame) instanceof ActiveOrderListFragment);
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();

        // Order 1005 must be guru1's only taken order, and it must open with report filling
        // enabled.
        Intent detail = openOnlyRow(main, tab, "1005");
        assertTrue(detail.getBooleanExtra(Constant.FILL_REPORT_ENABLE, false));

        tab.findViewById(R.id.order_history).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PastOrderListActivity.class.getName(), next.getComponent().getClassName());
        PastOrderListActivity past =
                Robolectric.buildActivity(PastOrderListActivity.class, next).setup().get();
        // The history must hold only order 1006. Its detail intent must not enable report filling,
        // and the default of true makes a missing extra fail.
        detail = openOnlyRow(past, past.findViewById(R.id.content_frame), "1006");
        assertFalse(detail.getBooleanExtra(Constant.FILL_REPORT_ENABLE, true));

        // Reporting the last taken order, then coming back to the tab, leaves no row.
        ReportFormActivity report = ReportFormFragmentTest.fill(
                new Intent(main, ReportFormActivity.class).putExtra(Constant.ORDER_ID, "1005"),
                "4", "20", "Lancar.");
        TestSupport.waitFor(() -> report.isFinishing());
        // Pausing and resuming the main activity brings the tab back to the foreground. The test
        // expects the tab to reload then and drop the reported order.
        controller.pause().resume();
        View empty = tab.findViewById(R.id.list_empty_body);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // Besides the visible empty body, the list must have no rows left.
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.recycler)).getChildCount());
    }

    @Test
    public void noPastOrdersShowsTheEmptyMessage() throws Exception {
        // guru2 has no reported orders.
        TestSupport.signIn("guru2", "rahasia2");
        PastOrderListActivity past =
                Robolectric.buildActivity(PastOrderListActivity.class).setup().get();
        View empty = past.findViewById(R.id.list_empty_body);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, past.findViewById(R.id.progress_bar).getVisibility());
        // In the empty case the list never gets an adapter.
        assertNull(((RecyclerView) past.findViewById(R.id.recycler)).getAdapter());
    }

    @Test
    public void expiredSessionStopsTheHistorySpinner() throws Exception {
        // Stores a user named "hilang", which the test expects the server to treat as an expired
        // session.
        TestSupport.onDisk(() -> {
            TestSupport.dao().insert(new User("hilang"));
            return true;
        });
        PastOrderListActivity past =
                Robolectric.buildActivity(PastOrderListActivity.class).setup().get();
        // Only waits for some next activity to start. The check that follows is that the spinner
        // is hidden after the failure.
        TestSupport.waitFor(() -> shadowOf(past).peekNextStartedActivity() != null);
        assertEquals(View.GONE, past.findViewById(R.id.progress_bar).getVisibility());
    }

    /**
     * Waits for a list of one order, checks it and taps it; returns the detail screen's intent.
     */
    private static Intent openOnlyRow(Activity activity, View screen, String orderId)
            throws Exception {
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        // Both conditions are needed: the adapter may be set before the first row is laid out.
        TestSupport.waitFor(() -> recycler.getAdapter() != null
                && recycler.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(orderId, ((TextView) row.findViewById(R.id.order_id)).getText().toString());
        row.performClick();
        // The intent is taken from the activity that owns the list, since the row click starts the
        // detail from there.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(orderId, intent.getStringExtra(Constant.ORDER_ID));
        return intent;
    }
}
