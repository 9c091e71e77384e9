/*
 * Looks up the four views of one available-order row by id and stores them in the given holder's
 * fields, then nulls those fields again on unbind. The constructor must run first, and each
 * binding can be unbound only once.
 */
package id.raldeto.guru.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.raldeto.guru.R;

public class AvailableOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvailableOrderListAdapter.ViewHolder target;

  @UiThread
  public AvailableOrderListAdapter$ViewHolder_ViewBinding(AvailableOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row layout or has another view type,
    // and the quoted text names the field in that error.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.orderCity = Utils.findRequiredViewAsType(source, R.id.order_city, "field 'orderCity'", TextView.class);
    target.orderTypeIcon = Utils.findRequiredViewAsType(source, R.id.order_type_icon, "field 'orderTypeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call reaches the check above and
    // throws.
    this.target = null;

    target.orderId = null;
    target.orderDate = null;
    target.orderCity = null;
    target.orderTypeIcon = null;
  }
}
