/*
 * Connects OrderDetailFragment's annotated fields to the views inside a given root and routes
 * submit button clicks to its takeOrder method. The constructor looks up each view by id, fails if
 * it is missing or of another type, and stores it on the target. unbind reverses this by clearing
 * every field and the click listener, and may run only once.
 */
package id.raldeto.guru.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.raldeto.guru.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  private OrderDetailFragment target;

  /**
   * Keeps the submit button so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view2131296537;

  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view's
    // class doesn't match.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.orderDetailContainer = Utils.findRequiredViewAsType(source, R.id.order_detail_container, "field 'orderDetailContainer'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.session = Utils.findRequiredViewAsType(source, R.id.session, "field 'session'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.teacherGender = Utils.findRequiredViewAsType(source, R.id.teacher_gender, "field 'teacherGender'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.submitButtonContainer = Utils.findRequiredViewAsType(source, R.id.submit_button_container, "field 'submitButtonContainer'", RelativeLayout.class);
    // The button is looked up once and shared by the field and the click binding, which is why its
    // description names both.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'takeOrder'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    view2131296537 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap calls takeOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeOrder();
      }
    });
    target.buttonProgressBar = Utils.findRequiredViewAsType(source, R.id.button_progress_bar, "field 'buttonProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.orderDetailContainer = null;
    target.status = null;
    target.orderNumber = null;
    target.dateTime = null;
    target.session = null;
    target.type = null;
    target.teacherGender = null;
    target.city = null;
    target.address = null;
    target.total = null;
    target.submitButtonContainer = null;
    target.submitButton = null;
    target.buttonProgressBar = null;

    // Detaching the listener stops a later click from calling takeOrder on a fragment whose views
    // are gone.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
  }
}
