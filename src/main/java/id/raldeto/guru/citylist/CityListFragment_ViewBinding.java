/*
 * Binds CityListFragment's view fields. The constructor looks up the progress bar, search view and
 * recycler by id in the inflated view and assigns them to the fragment, failing if any is missing
 * or of the wrong type. unbind nulls those fields along with its own target.
 */
package id.raldeto.guru.citylist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.raldeto.guru.R;

public class CityListFragment_ViewBinding implements Unbinder {
  private CityListFragment target;

  @UiThread
  public CityListFragment_ViewBinding(CityListFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind call throw IllegalStateException
    // instead of silently running again.
    CityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.searchView = null;
    target.recyclerView = null;
  }
}
