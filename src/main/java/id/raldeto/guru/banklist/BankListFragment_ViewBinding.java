/*
 * Fills BankListFragment's progress bar, search view and list from its inflated layout, and clears
 * them again in unbind. Each lookup throws if the id is missing or the view has another type. A
 * second unbind throws IllegalStateException, and CallSuper obliges overriding subclasses to call
 * this unbind.
 */
package id.raldeto.guru.banklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.raldeto.guru.R;

public class BankListFragment_ViewBinding implements Unbinder {
  private BankListFragment target;

  @UiThread
  public BankListFragment_ViewBinding(BankListFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.searchView = null;
    target.recyclerView = null;
  }
}
