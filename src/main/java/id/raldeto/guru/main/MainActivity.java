/*
 * Hosts the main screen: a content frame under a bottom navigation bar with home, order, support
 * and account tabs. Start-up places a home fragment with its presenter in the frame. Each tab
 * selection builds a new fragment and presenter for that tab and replaces the frame's contents
 * with it. All presenters share one UserLocalDataSource taken from the application context. Back
 * closes the activity, and leaving it plays a slide-out-bottom transition.
 */
package id.raldeto.guru.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import id.raldeto.guru.BaseActivity;
import id.raldeto.guru.R;
import id.raldeto.guru.account.AccountFragment;
import id.raldeto.guru.account.AccountPresenter;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.home.HomeFragment;
import id.raldeto.guru.home.HomePresenter;
import id.raldeto.guru.orderlist.activeorderlist.ActiveOrderListFragment;
import id.raldeto.guru.orderlist.activeorderlist.ActiveOrderListPresenter;
import id.raldeto.guru.support.SupportFragment;
import id.raldeto.guru.support.SupportPresenter;
import id.raldeto.guru.util.ActivityUtils;

public class MainActivity extends BaseActivity {
    @BindView(R.id.navigation_menu)
    BottomNavigationViewEx navigationMenu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Saved fragments are not restored: a tab's fragment gets its presenter only where this
        // activity makes it, so after recreation the home tab is added again, as at start.
        super.onCreate(null);
        setContentView(R.layout.main_act);
        // Binding must come after setContentView, since navigationMenu is looked up in the layout
        // that call sets.
        ButterKnife.bind(this);
        final UserLocalDataSource userLocalDataSource = UserLocalDataSource.getInstance(getApplicationContext());
        setTitle(getString(R.string.beranda));
        HomeFragment homeFragment = HomeFragment.newInstance();
        // The presenter is not kept in a field; the fragment is handed to it before the fragment
        // is added.
        new HomePresenter(homeFragment, userLocalDataSource);
        // The first fragment is added to the empty frame, and later tab changes replace it.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), homeFragment, R.id.content_frame);

        // These three calls turn off animation and both shifting modes for the bar and its items.
        navigationMenu.enableAnimation(false);
        navigationMenu.enableShiftingMode(false);
        navigationMenu.enableItemShiftingMode(false);
        navigationMenu.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // A tab's fragment is never reused: each selection, even of home, makes a new
                // fragment and presenter, so earlier tab state is not kept.
                Fragment selectedFragment = null;
                switch (item.getItemId()) {
                    case R.id.menu_home:
                        selectedFragment = HomeFragment.newInstance();
                        new HomePresenter((HomeFragment) selectedFragment, userLocalDataSource);
                        break;
                    case R.id.menu_order:
                        selectedFragment = ActiveOrderListFragment.newInstance();
                        new ActiveOrderListPresenter((ActiveOrderListFragment) selectedFragment, userLocalDataSource);
                        break;
                    case R.id.menu_support:
                        selectedFragment = SupportFragment.newInstance();
                        new SupportPresenter((SupportFragment) selectedFragment, userLocalDataSource);
                        break;
                    case R.id.menu_account:
                        selectedFragment = AccountFragment.newInstance();
                        new AccountPresenter((AccountFragment) selectedFragment, userLocalDataSource);
                        break;
                }
                ActivityUtils.replaceFragmentOnActivity(getSupportFragmentManager(), selectedFragment, R.id.content_frame);
                // Returning true lets the tapped item show as selected.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly instead of using the default handling.
        finish();
    }

    @Override
    protected void onLeaveActivity() {
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }
}
