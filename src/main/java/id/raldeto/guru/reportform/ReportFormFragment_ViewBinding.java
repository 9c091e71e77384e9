/*
 * Connects a ReportFormFragment to its layout. The constructor looks up each widget in the source
 * view, stores it on the fragment and routes submit-button clicks to fillReport. unbind undoes all
 * of it, once.
 */
package id.raldeto.guru.reportform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.raldeto.guru.R;

public class ReportFormFragment_ViewBinding implements Unbinder {
  private ReportFormFragment target;

  private View view7f090119;

  @UiThread
  public ReportFormFragment_ViewBinding(final ReportFormFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type, so
    // layout changes must keep these ids and widget types.
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.submitButtonContainer = Utils.findRequiredViewAsType(source, R.id.submit_button_container, "field 'submitButtonContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'fillReport'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    // Kept so that unbind can detach the click listener later.
    view7f090119 = view;
    // The debouncing listener collapses rapid repeated taps into one click, which limits duplicate
    // report submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fillReport();
      }
    });
    target.buttonProgressBar = Utils.findRequiredViewAsType(source, R.id.button_progress_bar, "field 'buttonProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFormFragment target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volume = null;
    target.page = null;
    target.note = null;
    target.submitButtonContainer = null;
    target.submitButton = null;
    target.buttonProgressBar = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
  }
}
