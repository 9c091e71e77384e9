/*
 * Sends a filled report for one order. It reads the stored user and builds a payload from that
 * user's name, a device id and the form values. It then posts the payload through the API and
 * reports the outcome to the view on the main thread. Constructing it registers it with the view,
 * and each request's subscription is kept in the inherited mCompositeDisposable.
 */
package id.raldeto.guru.reportform;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BasePresenter;
import id.raldeto.guru.data.User;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.payload.FillReportPayload;
import id.raldeto.guru.response.BaseResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;
import id.raldeto.guru.util.AuthUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

public class ReportFormPresenter extends BasePresenter implements ReportFormContract.Presenter {
  private final ReportFormContract.View mReportFormView;

  public ReportFormPresenter(@NonNull ReportFormContract.View reportFormView,
                       UserLocalDataSource userLocalDataSource) {
    super(userLocalDataSource);

    // Checking here makes a missing view fail at construction rather than inside a later callback.
    mReportFormView = Preconditions.checkNotNull(reportFormView, "reportFormView can't be null");
    mReportFormView.setPresenter(this);
  }

  @Override
  public void fillReport(final Context context, final String orderId, final String volume,
                         final String page, final String note) {
    // The network call starts only after the user is emitted; if reading the user fails, no
    // request is made and onError runs.
    Disposable disposable = mUserLocalDataSource.getUserObserver()
        .flatMap(new Function<User, Single<BaseResponse>>() {
          @Override public Single<BaseResponse> apply(User user) {
            // A new service proxy is created for each request, but every proxy shares the single
            // Retrofit instance from ServiceGenerator.
            GuruService service = ServiceGenerator.createService(GuruService.class);
            FillReportPayload payload = new FillReportPayload(user.name,
                AuthUtil.getUniquePsuedoID(), orderId, volume, page, note);

            return service.fillReport(payload);
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<BaseResponse>() {
          @Override public void onSuccess(BaseResponse baseResponse) {
            // The progress bar is hidden before branching, so it stops on both server success and
            // server error.
            mReportFormView.hideButtonProgressBar();

            // The server reports failure inside a normal response, so only error code 0 counts as
            // success.
            if (baseResponse.errorCode == 0) {
              mReportFormView.showReportFillingSuccess();
            } else {
              handleResponseError(context, baseResponse, mReportFormView);
            }
          }

          @Override public void onError(Throwable error) {
            handleThrowableError(error, mReportFormView);
            mReportFormView.hideButtonProgressBar();
          }
        });

    mCompositeDisposable.add(disposable);
  }
}
