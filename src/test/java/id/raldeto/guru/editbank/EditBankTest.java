/*
 * Walks the edit bank flow with Robolectric: from MainActivity's account tab through
 * EditBankActivity and its BankListActivity picker, and back to the tab. Robolectric only records
 * the activities that are started, so each next screen is built from the recorded intent and its
 * result is handed back with receiveResult, as the system would return it. guru2 is used because
 * its answer stores no bank, so the tab starts from the dash and the test can see the hidden
 * labels come back. A second test builds the form directly and checks that a submit without a
 * chosen bank is refused.
 */
package id.raldeto.guru.editbank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import id.raldeto.guru.R;
import id.raldeto.guru.TestSupport;
import id.raldeto.guru.banklist.BankListActivity;
import id.raldeto.guru.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static id.raldeto.guru.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Edit bank (job 15) from the account tab, with its bank picker.
 */
@RunWith(RobolectricTestRunner.class)
public class EditBankTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void completeFormUpdatesStoredAndShownBank() throws Exception {
        // guru2 starts with no stored bank, which the tab shows as "-".
        TestSupport.signIn("guru2", "rahasia2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_account).performClick();
        waitFor(() -> "-".equals(TestSupport.text(main, R.id.bank_name)));
        shadowOf(main).clickMenuItem(R.id.menu_edit_bank);
        // The recorded intent keeps its request code, which receiveResult needs later to route the
        // form's result to the tab.
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        EditBankActivity form = Robolectric.buildActivity(EditBankActivity.class, edit.intent)
                .setup().get();
        // The idle lets the work the form posted while starting run before the fields are typed.
        shadowOf(getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.account_name_input)).setText("Budi Santoso");
        ((TextView) form.findViewById(R.id.account_number_input)).setText("5550001");

        // The bank picker, built from the intent the form started; the third bank is BNI.
        TestSupport.tap(form.findViewById(R.id.bank_name_input));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, pick.intent)
                .setup().get();
        RecyclerView list = banks.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() == 4);
        // The third row is BNI, whose id 3 is what the wait below looks for in the store.
        list.getChildAt(2).performClick();
        // Hands the picker's result code and intent to the form, as onActivityResult would receive
        // them.
        shadowOf(form).receiveResult(pick.intent, shadowOf(banks).getResultCode(),
                shadowOf(banks).getResultIntent());
        assertEquals("BNI", TestSupport.text(form, R.id.bank_name_input));

        TestSupport.tap(form.findViewById(R.id.submit_button));
        // The form closes without waiting for the store, so the test waits for it.
        waitFor(() -> form.isFinishing() && TestSupport.onDisk(
                () -> TestSupport.dao().getBank().blockingGet()).id == 3);
        // Only after the store holds the new bank is the form's result handed back, so the tab
        // reloads the new values.
        shadowOf(main).receiveResult(edit.intent, shadowOf(form).getResultCode(),
                shadowOf(form).getResultIntent());
        waitFor(() -> "BNI".equals(TestSupport.text(main, R.id.bank_name)));
        assertEquals("5550001", TestSupport.text(main, R.id.bank_account_number));
        // The labels the dash had hidden show again with their values.
        View numberLabel = main.findViewById(R.id.bank_account_number_label);
        assertEquals(View.VISIBLE, numberLabel.getVisibility());
        View nameLabel = main.findViewById(R.id.bank_account_name_label);
        assertEquals(View.VISIBLE, nameLabel.getVisibility());
    }

    @Test
    public void refusesFormWithNoBankChosen() throws Exception {
        TestSupport.signIn("guru2", "rahasia2");
        // Built without an intent and with no bank picked, so the form lacks a bank when sent.
        EditBankActivity form = Robolectric.buildActivity(EditBankActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.account_name_input)).setText("Budi Santoso");
        ((TextView) form.findViewById(R.id.account_number_input)).setText("5550001");
        TestSupport.tap(form.findViewById(R.id.submit_button));
        // The refusal comes as a dialog whose message asks for the bank data to be completed.
        assertEquals(form.getString(R.string.mohon_lengkapi_data_bank), ((TextView) ShadowDialog
                .getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The submit button stays enabled and the form stays open, so the user can fix the form
        // and send it again.
        assertTrue(form.findViewById(R.id.submit_button).isEnabled());
        assertFalse(form.isFinishing());
    }
}
