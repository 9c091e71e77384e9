/*
 * Drives MainActivity's account tab through Robolectric against the stub API server, with a user
 * signed in and stored by TestSupport before each activity is built. Each test opens the tab with
 * openAccountTab, then checks the shown profile and bank fields, the logout confirmation, or the
 * edit password dialog filled and sent through submitPassword. Loading from the store and calls to
 * the server run on background threads, so the tests poll with waitFor, which idles the main
 * looper between checks, instead of asserting right after a click.
 */
package id.raldeto.guru.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import id.raldeto.guru.R;
import id.raldeto.guru.TestSupport;
import id.raldeto.guru.login.LoginActivity;
import id.raldeto.guru.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static id.raldeto.guru.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account tab (job 11), its edit password dialog (job 14) and its logout (job 17), as
 * MainActivity shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before each test so it starts with a reset server and a new, empty database, and only
     * the user signed in by that test is stored.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void showsStoredProfileAndBank() throws Exception {
        // guru1's answer from the stub carries a bank, so the tab can show real bank fields.
        TestSupport.signIn("guru1", "rahasia1");
        MainActivity main = openAccountTab();
        // Only the bank name is awaited; the other fields are asserted without waiting, so they
        // are expected to be filled by the time it shows.
        waitFor(() -> "BCA".equals(TestSupport.text(main, R.id.bank_name)));
        assertEquals("Siti Aminah", TestSupport.text(main, R.id.account_name));
        assertEquals("Jakarta", TestSupport.text(main, R.id.account_city));
        assertEquals("guru1@example.com", TestSupport.text(main, R.id.account_email));
        assertEquals("Sudirman", TestSupport.text(main, R.id.bank_branch));
        assertEquals("1234567890", TestSupport.text(main, R.id.bank_account_number));
    }

    @Test
    public void showsDashWhenNoBankIsStored() throws Exception {
        // guru2's answer stores no bank details, so the tab shows "-" as the bank name and hides
        // the rows that would hold them.
        TestSupport.signIn("guru2", "rahasia2");
        MainActivity main = openAccountTab();
        waitFor(() -> "-".equals(TestSupport.text(main, R.id.bank_name)));
        assertEquals("Budi Santoso", TestSupport.text(main, R.id.account_name));
        assertEquals(View.GONE, main.findViewById(R.id.bank_account_number).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bank_branch_label).getVisibility());
    }

    @Test
    public void logoutAsksThenDeletesUserAndOpensLogin() throws Exception {
        TestSupport.signIn("guru1", "rahasia1");
        MainActivity main = openAccountTab();
        // Logout only asks first; nothing is deleted until the dialog's positive button is
        // pressed.
        shadowOf(main).clickMenuItem(R.id.menu_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.konfirmasi_logout),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The stored user is deleted on a background thread, so the test waits for the store to be
        // empty before looking at the started activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> TestSupport.storedUser() == null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void editPasswordWithRightPasswordOpensLogin() throws Exception {
        // The current password sent later must match the one signed in with here, or the server
        // refuses the change.
        TestSupport.signIn("guru1", "rahasia1");
        MainActivity main = openAccountTab();
        Dialog dialog = openEditPassword(main);
        submitPassword(dialog, "rahasia1", "baru1234", "baru1234");
        // peekNextStartedActivity leaves the intent in place, so the assertion below can still
        // take it with getNextStartedActivity.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(main.getString(R.string.edit_password_success),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editPasswordRefusesEmptyFieldAndWrongPassword() throws Exception {
        TestSupport.signIn("guru1", "rahasia1");
        MainActivity main = openAccountTab();
        Dialog dialog = openEditPassword(main);
        // An empty current password is caught on the form: the error is set on its TextInputLayout
        // and the submit button stays enabled so the form can be sent again.
        submitPassword(dialog, "", "baru1234", "baru1234");
        assertEquals(main.getString(R.string.cannot_empty), ((TextInputLayout)
                dialog.findViewById(R.id.input_current_password)).getError().toString());
        assertTrue(dialog.findViewById(R.id.submit_button).isEnabled());

        // A wrong current password passes the form and reaches the server, whose refusal appears
        // in a new dialog, so the test waits until the latest dialog is no longer the edit dialog.
        submitPassword(dialog, "salah", "baru1234", "baru1234");
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals("Password lama salah.", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        // No activity is started after a refused change.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * The dialog is shown after the menu click has been handled, so the test waits for it before
     * returning it.
     */
    private static Dialog openEditPassword(MainActivity main) throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_edit_password);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void submitPassword(Dialog dialog, String current, String next, String again)
            throws Exception {
        ((TextView) dialog.findViewById(R.id.current_password)).setText(current);
        ((TextView) dialog.findViewById(R.id.new_password)).setText(next);
        ((TextView) dialog.findViewById(R.id.new_password_confirmation)).setText(again);
        // The idle lets the main looper run what the click posted, including any check that sets a
        // field error.
        dialog.findViewById(R.id.submit_button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start and resume; the account views exist only
     * once the tab has been switched to, hence the wait on account_name.
     */
    private static MainActivity openAccountTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_account).performClick();
        waitFor(() -> main.findViewById(R.id.account_name) != null);
        return main;
    }
}
