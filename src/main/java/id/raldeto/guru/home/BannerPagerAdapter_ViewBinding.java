/*
 * Binds the banner_image view into a BannerPagerAdapter's bannerImage field and clears it on
 * unbind. The target is nulled before the field, so a second unbind throws "Bindings already
 * cleared."
 */
package id.raldeto.guru.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.raldeto.guru.R;

public class BannerPagerAdapter_ViewBinding implements Unbinder {
  private BannerPagerAdapter target;

  @UiThread
  public BannerPagerAdapter_ViewBinding(BannerPagerAdapter target, View source) {
    this.target = target;

    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerPagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImage = null;
  }
}
