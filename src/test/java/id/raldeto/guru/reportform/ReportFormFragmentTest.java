/*
 * Tests ReportFormActivity opened from an active order's detail screen, with guru1 signed in. A
 * valid report must finish the form with RESULT_OK and a success toast and reach the server's
 * state. Passing that result back to the detail screen must hide its submit button. A refused
 * report keeps the form open with the server's message. fill is shared with OrderListFragmentTest,
 * and reportOnServer reads the server's private state by reflection to see what was stored.
 */
package id.raldeto.guru.reportform;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import apistub.ApiStubServer;
import id.raldeto.guru.Constant;
import id.raldeto.guru.R;
import id.raldeto.guru.TestSupport;
import id.raldeto.guru.orderdetail.OrderDetailActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8: filling the lesson report from an active order's detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFormFragmentTest {

    /**
     * Kept from setUp so reportOnServer can read its state.
     */
    private ApiStubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestSupport.setUp();
        TestSupport.signIn("guru1", "rahasia1");
    }

    @Test
    public void fillingTheReportSendsItAndHidesTheDetailButton() throws Exception {
        // FILL_REPORT_ENABLE makes the detail's submit button read isi_rapor and open the form
        // instead of taking the order.
        Intent intent = new Intent(TestSupport.context(), OrderDetailActivity.class)
                .putExtra(Constant.ORDER_ID, "1005").putExtra(Constant.FILL_REPORT_ENABLE, true);
        OrderDetailActivity detail =
                Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView number = detail.findViewById(R.id.order_number);
        TestSupport.waitFor(() -> "1005".equals(number.getText().toString()));
        Button submit = detail.findViewById(R.id.submit_button);
        assertEquals(detail.getString(R.string.isi_rapor), submit.getText().toString());
        submit.performClick();

        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportFormActivity.class.getName(), form.getComponent().getClassName());
        ReportFormActivity report = fill(form, "4", "20", "Lancar.");
        // fill returns right after the tap, so finishing is awaited here.
        TestSupport.waitFor(() -> report.isFinishing());
        ShadowActivity result = shadowOf(report);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(report.getString(R.string.isi_rapor_sukses), ShadowToast.getTextOfLatestToast());
        // The server must have stored the three fields under the names jilid, halaman and note.
        JsonObject sent = reportOnServer("1005");
        assertEquals("4", sent.get("jilid").getAsString());
        assertEquals("20", sent.get("halaman").getAsString());
        assertEquals("Lancar.", sent.get("note").getAsString());

        // Separately built Robolectric activities are not linked, so the form's result is handed
        // to the detail with receiveResult.
        shadowOf(detail).receiveResult(form, result.getResultCode(), result.getResultIntent());
        assertEquals(View.GONE, detail.findViewById(R.id.submit_button_container).getVisibility());
    }

    @Test
    public void aRefusedReportKeepsTheFormOpenWithTheServerMessage() throws Exception {
        // The test expects the server to refuse 1001 as not one of guru1's active orders.
        Intent form = new Intent(TestSupport.context(), ReportFormActivity.class)
                .putExtra(Constant.ORDER_ID, "1001");
        ReportFormActivity report = fill(form, "1", "2", "");
        String refusal = "Pesanan ini bukan pesanan aktif Anda.";
        TestSupport.waitFor(() -> refusal.equals(TestSupport.dialogMessage()));
        assertFalse(report.isFinishing());
        assertTrue(report.findViewById(R.id.submit_button).isEnabled());
        // The refusal must leave no report stored for 1001.
        assertNull(reportOnServer("1001"));
    }

    /**
     * Builds the form from the given intent, fills volume, page and note, and taps submit without
     * waiting. Callers wait for the outcome.
     */
    public static ReportFormActivity fill(Intent form, String volume, String page, String note) {
        ReportFormActivity report =
                Robolectric.buildActivity(ReportFormActivity.class, form).setup().get();
        ((TextView) report.findViewById(R.id.volume)).setText(volume);
        ((TextView) report.findViewById(R.id.page)).setText(page);
        ((TextView) report.findViewById(R.id.note)).setText(note);
        report.findViewById(R.id.submit_button).performClick();
        return report;
    }

    /**
     * The report the stand-in stored for the order, read from its state; null when none.
     */
    private JsonObject reportOnServer(String orderId) throws Exception {
        // Reads the server's private mState field. The test expects a Gson object with an "orders"
        // array whose entries carry order_id and, once reported, a report object.
        Field state = ApiStubServer.class.getDeclaredField("mState");
        state.setAccessible(true);
        for (JsonElement order : ((JsonObject) state.get(mServer)).getAsJsonArray("orders")) {
            if (orderId.equals(order.getAsJsonObject().get("order_id").getAsString())) {
                // getAsJsonObject returns null when the order has no report member.
                return order.getAsJsonObject().getAsJsonObject("report");
            }
        }
        // No order with that id.
        return null;
    }
}
