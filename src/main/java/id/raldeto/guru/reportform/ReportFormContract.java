/*
 * Pairs the report form's view and presenter: the view receives its presenter through the base
 * view interface, and the presenter sends one report per fillReport call.
 */
package id.raldeto.guru.reportform;

import android.content.Context;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;

public interface ReportFormContract {
  interface View extends IBaseView<Presenter> {
    void hideButtonProgressBar();

    void showReportFillingSuccess();
  }

  interface Presenter extends IBasePresenter {
    void fillReport(Context context, String orderId, String volume, String page, String note);
  }
}
