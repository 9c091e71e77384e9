/*
 * Hosts the report-filling screen. It reads the order id from the launch intent, puts a
 * ReportFormFragment into the content frame unless one is already there, and pairs that fragment
 * with a new ReportFormPresenter backed by the local user store.
 */
package id.raldeto.guru.reportform;

import android.os.Bundle;
import android.support.annotation.Nullable;

import id.raldeto.guru.BaseActivity;
import id.raldeto.guru.R;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.util.ActivityUtils;

public class ReportFormActivity extends BaseActivity {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.report_form_act);
    ReportFormFragment fragment = (ReportFormFragment) getSupportFragmentManager()
        .findFragmentById(R.id.content_frame);

    // The launching intent must carry extras with the key "order id"; the id only reaches a newly
    // created fragment.
    String orderId = getIntent().getExtras().getString("order id");

    // After recreation the fragment manager already holds the restored fragment, so a second one
    // is added only when none is found.
    if (fragment == null) {
      // init
      fragment = ReportFormFragment.newInstance(orderId);
      ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
    }

    getSupportActionBar().setTitle(getString(R.string.isi_rapor));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // the presenter registers itself with the fragment
    new ReportFormPresenter(fragment,
        UserLocalDataSource.getInstance(getApplicationContext()));
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Up closes this screen instead of navigating to a declared parent.
    finish();
    return true;
  }

  @Override
  protected void onLeaveActivity() {
    overridePendingTransition(R.anim.slide_in_left_slow, R.anim.slide_out_right);
  }
}
