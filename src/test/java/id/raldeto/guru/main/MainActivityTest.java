/*
 * Checks that the bottom navigation in MainActivity swaps the fragment in content_frame, with
 * guru1 signed in. One test taps each menu item in turn and asserts the matching fragment is shown
 * and resumed and the item is selected. The other test recreates the activity from the account
 * tab. It expects the home tab back as the only fragment.
 */
package id.raldeto.guru.main;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import id.raldeto.guru.R;
import id.raldeto.guru.TestSupport;
import id.raldeto.guru.account.AccountFragment;
import id.raldeto.guru.home.HomeFragment;
import id.raldeto.guru.orderlist.activeorderlist.ActiveOrderListFragment;
import id.raldeto.guru.support.SupportFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 19: the bottom navigation switches the four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.signIn("guru1", "rahasia1");
    }

    @Test
    public void eachNavigationItemShowsItsTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home must be the first tab shown.
        assertTab(activity, HomeFragment.class);

        // Items and fragment classes are paired by index. The list ends on menu_home, so switching
        // back to the first tab is checked too.
        int[] items = {R.id.menu_order, R.id.menu_support, R.id.menu_account, R.id.menu_home};
        Class<?>[] tabs = {ActiveOrderListFragment.class, SupportFragment.class,
                AccountFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(activity.findViewById(items[i]).performClick());
            // Runs the fragment transaction the click posted to the main looper before checking
            // it.
            shadowOf(getMainLooper()).idle();
            assertTab(activity, tabs[i]);
            // The selected item must follow the tap, so the menu and the shown fragment can't
            // disagree.
            assertEquals(items[i],
                    ((BottomNavigationView) activity.findViewById(R.id.navigation_menu)).getSelectedItemId());
        }
    }

    @Test
    public void recreationShowsTheHomeTabAgain() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.menu_account).performClick();
        shadowOf(getMainLooper()).idle();
        // Recreation must not restore the account tab.
        MainActivity activity = controller.recreate().get();
        assertTab(activity, HomeFragment.class);
        // Exactly one fragment must be attached, so the account fragment was not kept alongside
        // home.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(R.id.menu_home,
                ((BottomNavigationView) activity.findViewById(R.id.navigation_menu)).getSelectedItemId());
    }

    private static void assertTab(MainActivity activity, Class<?> tab) {
        // Compares exact classes, so a subclass would fail. The fragment must also be resumed, not
        // just added.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(tab, shown.getClass());
        assertTrue(shown.isResumed());
    }
}
