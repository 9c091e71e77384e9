/*
 * Tests OrderDetailActivity, with guru1 signed in, as it takes an order, reports errors and
 * survives recreation. Taking goes through a confirm dialog. Declining re-enables the button, and
 * accepting shows the success dialog and keeps the button disabled. A second detail screen on the
 * same order gets the server's refusal and an enabled button. openTakeable waits for the order to
 * load before any tap, and confirmDialog checks the dialog's message before its buttons are used.
 */
package id.raldeto.guru.orderdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import id.raldeto.guru.Constant;
import id.raldeto.guru.R;
import id.raldeto.guru.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: taking an order from its detail screen, through the confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.signIn("guru1", "rahasia1");
    }

    @Test
    public void takingAnOrderShowsSuccessAndASecondTakeShowsTheRefusal() throws Exception {
        OrderDetailActivity detail = openTakeable("1001");
        Button submit = detail.findViewById(R.id.submit_button);

        // Declining the confirmation takes nothing and gives the button back.
        submit.performClick();
        // The negative button must take nothing and re-enable submit after pending looper work
        // runs.
        confirmDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(submit.isEnabled());

        submit.performClick();
        // Accepting must bring the success dialog. The button stays disabled afterwards, so the
        // same screen can't take the order twice.
        confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String success = detail.getString(R.string.take_order_sukses_body);
        TestSupport.waitFor(() -> success.equals(TestSupport.dialogMessage()));
        assertFalse(submit.isEnabled());

        // A second screen for the same order sends the take again, which the server refuses with
        // its message. The button is enabled again afterwards.
        OrderDetailActivity again = openTakeable("1001");
        Button secondSubmit = again.findViewById(R.id.submit_button);
        secondSubmit.performClick();
        confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "Pesanan sudah diambil guru.".equals(TestSupport.dialogMessage()));
        assertTrue(secondSubmit.isEnabled());
    }

    @Test
    public void unknownOrderShowsTheRefusalAndStopsLoading() throws Exception {
        // This intent has no TAKEABLE extra, and the server knows no order 9999.
        Intent intent = new Intent(TestSupport.context(), OrderDetailActivity.class)
                .putExtra(Constant.ORDER_ID, "9999");
        OrderDetailActivity detail =
                Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> "Pesanan tidak ditemukan.".equals(TestSupport.dialogMessage()));
        // The spinner must be hidden once the refusal arrives.
        assertEquals(View.GONE, detail.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void recreatedDetailLoadsItsOrderAgain() throws Exception {
        Intent intent = new Intent(TestSupport.context(), OrderDetailActivity.class)
                .putExtra(Constant.ORDER_ID, "1002");
        ActivityController<OrderDetailActivity> controller =
                Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        // Recreated straight after setup, so the new instance must fetch order 1002 itself for the
        // number to appear.
        controller.recreate();
        TextView number = controller.get().findViewById(R.id.order_number);
        TestSupport.waitFor(() -> "1002".equals(number.getText().toString()));
    }

    /**
     * Waits until the order number shows, so the submit button is used only on a loaded order.
     */
    private static OrderDetailActivity openTakeable(String orderId) throws Exception {
        Intent intent = new Intent(TestSupport.context(), OrderDetailActivity.class)
                .putExtra(Constant.ORDER_ID, orderId).putExtra(Constant.TAKEABLE, true);
        OrderDetailActivity detail =
                Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView number = detail.findViewById(R.id.order_number);
        TestSupport.waitFor(() -> orderId.equals(number.getText().toString()));
        return detail;
    }

    private static AlertDialog confirmDialog() {
        // The cast throws if the latest dialog is of another type. A dialog with another message
        // fails the check below.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(dialog.getContext().getString(R.string.konfirmasi_ambil_pesanan),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }
}
