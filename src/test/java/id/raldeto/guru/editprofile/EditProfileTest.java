/*
 * Walks the edit profile flow with Robolectric: from MainActivity's account tab through
 * EditProfileActivity, its gender list, date picker and CityListActivity picker, and back to the
 * tab. Screens started for a result are built from the recorded intent and their results are
 * handed back with receiveResult, as the system would return them. The form is filled from guru2's
 * stored profile, changed field by field and sent, then the test waits for the store to change
 * before letting the tab reload. Stored values are read with storedProfile, off the main thread.
 */
package id.raldeto.guru.editprofile;

import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.raldeto.guru.R;
import id.raldeto.guru.TestSupport;
import id.raldeto.guru.citylist.CityListActivity;
import id.raldeto.guru.data.Profile;
import id.raldeto.guru.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static id.raldeto.guru.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Edit profile (job 12) from the account tab, with its gender list, date picker and city picker.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void sendsFormAndAccountTabShowsIt() throws Exception {
        // guru2's stored profile is Budi Santoso, male, in Bandung, which the form must show
        // before anything is changed.
        TestSupport.signIn("guru2", "rahasia2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_account).performClick();
        waitFor(() -> "Budi Santoso".equals(TestSupport.text(main, R.id.account_name)));
        shadowOf(main).clickMenuItem(R.id.menu_edit_profile);
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        EditProfileActivity form = Robolectric.buildActivity(EditProfileActivity.class, edit.intent)
                .setup().get();
        // The city is awaited because the form fills in from the store in the background; once it
        // shows, the other fields are asserted without waiting.
        waitFor(() -> "Bandung".equals(TestSupport.text(form, R.id.city_input)));
        assertEquals("Budi Santoso", TestSupport.text(form, R.id.name_input));
        assertEquals(form.getString(R.string.pria), TestSupport.text(form, R.id.gender_input));

        // Gender from its list: the second entry, wanita.
        AutoCompleteTextView gender = form.findViewById(R.id.gender_input);
        TestSupport.tap(form.findViewById(R.id.gender_input));
        assertTrue(gender.isPopupShowing());
        // Index 1 is the second entry of the list, shown in the field as wanita.
        shadowOf(form.getApplication()).getLatestListPopupWindow().performItemClick(1);
        assertEquals(form.getString(R.string.wanita), TestSupport.text(form, R.id.gender_input));

        // The date picker, picked as its calendar would on a tap, then OK.
        TestSupport.tap(form.findViewById(R.id.birth_date_input));
        // The picker is a framework fragment, so it is found through getFragmentManager by its
        // tag.
        DatePickerDialog picker = (DatePickerDialog) form.getFragmentManager()
                .findFragmentByTag("DatePickerDialog");
        // The month is counted from zero: month 4 with day 7 and year 1991 is shown as "07 - 05 -
        // 1991" and stored as "1991-05-07".
        picker.onDayOfMonthSelected(1991, 4, 7);
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        assertEquals("07 - 05 - 1991", TestSupport.text(form, R.id.birth_date_input));

        // The city picker, built from the intent the form started; the third city is Surabaya.
        TestSupport.tap(form.findViewById(R.id.city_input));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CityListActivity.class.getName(), pick.intent.getComponent().getClassName());
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, pick.intent)
                .setup().get();
        RecyclerView list = cities.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() == 5);
        // The third row is Surabaya, whose city id 3 is what the wait below looks for in the
        // store.
        list.getChildAt(2).performClick();
        shadowOf(form).receiveResult(pick.intent, shadowOf(cities).getResultCode(),
                shadowOf(cities).getResultIntent());
        assertEquals("Surabaya", TestSupport.text(form, R.id.city_input));

        TestSupport.tap(form.findViewById(R.id.submit_button));
        // The form closes without waiting for the store, so the test waits for it.
        waitFor(() -> form.isFinishing() && storedProfile().cityId == 3);
        // The wanita chosen above is stored as the code "P".
        assertEquals("P", storedProfile().gender);
        assertEquals("1991-05-07", storedProfile().birthDate);
        // Only after the store has changed is the form's result handed back, so the tab reloads
        // and shows the new city.
        shadowOf(main).receiveResult(edit.intent, shadowOf(form).getResultCode(),
                shadowOf(form).getResultIntent());
        waitFor(() -> "Surabaya".equals(TestSupport.text(main, R.id.account_city)));
    }
    /**
     * Reads the stored profile off the main thread, where Room allows the query; it throws when
     * there is no profile.
     */
    private static Profile storedProfile() {
        return TestSupport.onDisk(() -> TestSupport.dao().getProfile().blockingGet());
    }
}
