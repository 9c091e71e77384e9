/*
 * Tests SplashActivity, which decides between login and main at launch. With no stored user, it
 * shows any toast passed in the "toast" extra and opens LoginActivity, including after recreation.
 * With a stored user, it opens MainActivity and the stored bank is refreshed from the server. An
 * expired session deletes the stored user and opens login in a cleared task with a message.
 * nextActivity polls for the started intent, and bankName reads the stored bank through the DAO.
 */
package id.raldeto.guru.splash;

import android.app.Activity;
import android.content.Intent;

import id.raldeto.guru.TestSupport;
import id.raldeto.guru.data.Bank;
import id.raldeto.guru.data.User;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.login.LoginActivity;
import id.raldeto.guru.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static id.raldeto.guru.TestSupport.dao;
import static id.raldeto.guru.TestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1, start, and job 18, session expiry, as the launcher meets it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void noStoredUserShowsToastAndOpensLogin() throws Exception {
        // The "toast" extra must be shown as a toast before login opens.
        Intent start = new Intent(TestSupport.context(), SplashActivity.class).putExtra("toast", "Halo");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        assertEquals("Halo", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
    }

    @Test
    public void recreatedSplashStillOpensLogin() throws Exception {
        // Recreated immediately after setup, so the second instance must still reach login on its
        // own.
        SplashActivity activity =
                Robolectric.buildActivity(SplashActivity.class).setup().recreate().get();
        assertEquals(LoginActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
    }

    @Test
    public void storedUserIsRefreshedAndOpensMain() throws Exception {
        // The bank is changed locally through the data source. The wait below confirms the write,
        // so the later "BCA" can only come from the refresh.
        UserLocalDataSource source = UserLocalDataSource.getInstance(TestSupport.context());
        TestSupport.signIn("guru1", "rahasia1");
        Bank old = onDisk(() -> dao().getBank().blockingGet());
        old.name = "Lama";
        source.updateBank(old);
        TestSupport.waitFor(() -> "Lama".equals(bankName()));

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The refreshed bank is written after MainActivity starts, so it is polled.
        TestSupport.waitFor(() -> "BCA".equals(bankName()));
    }

    @Test
    public void expiredSessionDeletesUserAndOpensLogin() throws Exception {
        onDisk(() -> {
            // A stored user named "hilang", which the test expects the server to treat as an
            // expired session.
            dao().insert(new User("hilang"));
            return true;
        });

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextActivity(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so login replaces the whole task instead of
        // stacking on it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("Sesi Anda telah berakhir, silakan masuk kembali.", ShadowToast.getTextOfLatestToast());
        // The stored user is deleted asynchronously, so this is polled.
        TestSupport.waitFor(() -> TestSupport.storedUser() == null);
    }

    private static Intent nextActivity(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // Assigning inside the lambda keeps the intent that ended the wait, since a second get
        // would find the queue empty.
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String bankName() {
        return onDisk(() -> dao().getBank().blockingGet().name);
    }
}
