/*
 * Binds the active-order fragment's toolbar and order-history view on top of the bindings
 * inherited from the order-list binding. The constructor looks up both required views in the
 * source view, and a click on the order-history view calls openOrderHistory through a debouncing
 * listener. unbind clears these fields and then the parent's; a second call throws because the
 * target is already null.
 */
package id.raldeto.guru.orderlist.activeorderlist;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.raldeto.guru.R;
import id.raldeto.guru.orderlist.OrderListFragment_ViewBinding;

public class ActiveOrderListFragment_ViewBinding extends OrderListFragment_ViewBinding {
  private ActiveOrderListFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View orderHistoryView;

  @UiThread
  public ActiveOrderListFragment_ViewBinding(final ActiveOrderListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.order_history, "method 'openOrderHistory'");
    orderHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrderHistory();
      }
    });
  }

  @Override
  public void unbind() {
    ActiveOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    orderHistoryView.setOnClickListener(null);
    orderHistoryView = null;

    // The parent's bindings are released only after this class's own fields.
    super.unbind();
  }
}
