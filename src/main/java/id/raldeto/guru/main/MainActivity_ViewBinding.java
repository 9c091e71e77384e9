/*
 * Butter Knife style binding that assigns the navigation_menu view, typed as
 * BottomNavigationViewEx, to MainActivity.navigationMenu. When no source view is given, it looks
 * the view up from the window's decor view; unbind clears both the field and the held target.
 */
package id.raldeto.guru.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import id.raldeto.guru.R;

/**
 * Binds the bottom navigation of MainActivity. unbind may run only once; a second call throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view has another type.
    target.navigationMenu = Utils.findRequiredViewAsType(source, R.id.navigation_menu, "field 'navigationMenu'", BottomNavigationViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationMenu = null;
  }
}
