/*
 * Fills HomeFragment's six view fields from its inflated layout and routes refresh_button clicks
 * to getAvailableOrder. Each lookup fails with an error naming the field or method if the id is
 * missing or has the wrong type. unbind nulls the fields and removes the click listener, and it
 * can run only once per binding because it clears its own target first.
 */
package id.raldeto.guru.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.raldeto.guru.R;

import me.relex.circleindicator.CircleIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the click listener later.
   */
  private View refreshButton;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'bannerPager'", ViewPager.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", CircleIndicator.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.listEmptyContainer = Utils.findRequiredViewAsType(source, R.id.list_empty_container, "field 'listEmptyContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'getAvailableOrder'");
    refreshButton = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap starts one
    // order load rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAvailableOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a second unbind reaches the check above and
    // throws.
    this.target = null;

    target.toolbar = null;
    target.bannerPager = null;
    target.bannerIndicator = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.listEmptyContainer = null;

    // Removing the listener drops its captured reference to the fragment, not just the button
    // reference.
    refreshButton.setOnClickListener(null);
    refreshButton = null;
  }
}
