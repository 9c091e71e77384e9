/*
 * Binding that looks up the recycler, progress_bar and list_empty_body views inside the given
 * source view and stores them in the matching OrderListFragment fields. unbind nulls all three and
 * drops the target, so the fragment stops referencing those views; a second unbind throws
 * IllegalStateException.
 */
package id.raldeto.guru.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.raldeto.guru.R;

/**
 * Binds the list, progress bar and empty message shared by the order list screens. Subclass
 * bindings call this first and unbind it last.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.listEmpty = Utils.findRequiredViewAsType(source, R.id.list_empty_body, "field 'listEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call trips the check above.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.listEmpty = null;
  }
}
