/*
 * Binds the support fragment's toolbar and four label views, and routes each label's click to the
 * matching fragment method; unbind undoes all of it. Clicks go through DebouncingOnClickListener,
 * which drops rapid repeat clicks. The constructor binds everything at once, and unbind may run
 * only once after it.
 */
package id.raldeto.guru.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.raldeto.guru.R;

public class SupportFragment_ViewBinding implements Unbinder {
  private SupportFragment target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View tncLabelView;
  private View pnpLabelView;
  private View faqLabelView;
  private View contactUsLabelView;

  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // findRequiredView throws if the id is absent from the layout, and names the bound method in
    // its message.
    view = Utils.findRequiredView(source, R.id.tnc_label, "method 'openTnc'");
    tncLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTnc();
      }
    });
    view = Utils.findRequiredView(source, R.id.pnp_label, "method 'openPnp'");
    pnpLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPnp();
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_label, "method 'openFaq'");
    faqLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFaq();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_label, "method 'openContactUs'");
    contactUsLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openContactUs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listeners stops the views from holding references to the fragment.
    tncLabelView.setOnClickListener(null);
    tncLabelView = null;
    pnpLabelView.setOnClickListener(null);
    pnpLabelView = null;
    faqLabelView.setOnClickListener(null);
    faqLabelView = null;
    contactUsLabelView.setOnClickListener(null);
    contactUsLabelView = null;
  }
}
