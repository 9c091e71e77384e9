/*
 * Drives LoginActivity through sign-in and the reset-password dialog against the API server that
 * TestSupport.setUp starts. Sign-in cases cover an empty field rejected before any request, a
 * wrong password answered with the server's message, and a right password that stores the user and
 * profile and opens MainActivity. The reset case first checks the empty-field error and then the
 * server's answer shown in a toast. A fresh activity is built in setUp after TestSupport is reset,
 * and the submit helper fills both fields and taps the button.
 */
package id.raldeto.guru.login;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import id.raldeto.guru.R;
import id.raldeto.guru.TestSupport;
import id.raldeto.guru.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static id.raldeto.guru.TestSupport.dao;
import static id.raldeto.guru.TestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2, sign in, and job 3, reset password, through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Built fresh for each test in setUp.
     */
    private LoginActivity mActivity;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        mActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void emptyFieldShowsMessageAndSendsNothing() {
        // The password is empty, so the screen must answer with a toast alone.
        submit("guru1", "");
        assertEquals("Username dan password harus diisi", ShadowToast.getTextOfLatestToast());
        // A sent request would keep the button off until its answer comes through the looper.
        assertTrue(mActivity.findViewById(R.id.submit_button).isEnabled());
        // Pending main-looper work is run first. A request that came back with an error would then
        // have shown a dialog, so no dialog means nothing was sent.
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        submit("guru1", "salah");
        // The error message comes from the server's answer and is shown in a dialog rather than a
        // toast.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Username atau password salah.", TestSupport.dialogMessage());
        assertTrue(mActivity.findViewById(R.id.submit_button).isEnabled());
        // A failed sign-in must leave no stored user.
        assertNull(TestSupport.storedUser());
    }

    @Test
    public void rightPasswordStoresUserAndOpensMain() throws Exception {
        submit("guru1", "rahasia1");
        // A one-element array lets the lambda hand the intent out, since a lambda can only capture
        // effectively final locals.
        final Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(mActivity).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(mActivity.isFinishing());
        // The user may be stored after MainActivity has already started, so this is polled
        // separately.
        TestSupport.waitFor(() -> "guru1".equals(TestSupport.storedUser()));
        // The profile name comes from guru1's record on the server, read back through the DAO.
        assertEquals("Siti Aminah", onDisk(() -> dao().getProfile().blockingGet()).name);
    }

    @Test
    public void resetPasswordMarksEmptyFieldThenShowsServerAnswer() throws Exception {
        TestSupport.tap(mActivity.findViewById(R.id.reset_password));
        // The dialog is looked up by the tag "reset_password_dialog", which the login screen gives
        // it when showing it.
        ResetPasswordDialog dialog = (ResetPasswordDialog) mActivity.getSupportFragmentManager()
                .findFragmentByTag("reset_password_dialog");
        View root = dialog.getView();

        // With both fields empty, submitting must put the error on the username's TextInputLayout.
        TestSupport.tap(root.findViewById(R.id.submit_button));
        assertEquals("Tidak boleh kosong",
                ((TextInputLayout) root.findViewById(R.id.input_username)).getError());

        ((TextView) root.findViewById(R.id.username)).setText("guru1");
        ((TextView) root.findViewById(R.id.email)).setText("guru1@example.com");
        // With both fields filled, the new password must come back in a toast. The dialog must
        // then be dismissed or hidden.
        TestSupport.tap(root.findViewById(R.id.submit_button));
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Password baru Anda: "));
        TestSupport.waitFor(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    /**
     * Fills both login fields and taps submit.
     */
    private void submit(String username, String password) {
        ((TextView) mActivity.findViewById(R.id.username_input)).setText(username);
        ((TextView) mActivity.findViewById(R.id.password_input)).setText(password);
        // performClick returns true only when a click listener ran, so this also proves the button
        // is wired.
        assertTrue(mActivity.findViewById(R.id.submit_button).performClick());
    }
}
