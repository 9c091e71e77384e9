/*
 * Loads the signed-in user's order history and passes it to the view. getPastOrder reads the user
 * from the local data source, builds an auth payload from the user name and a device ID, and calls
 * the orderHistory endpoint. The response, which uses the same type as active orders, is delivered
 * on the main thread. A zero error code shows the list with report filling disabled. A nonzero
 * code or a thrown error goes to the base presenter's shared handlers, and the progress bar is
 * hidden afterwards.
 */
package id.raldeto.guru.orderlist.pastorderlist;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BasePresenter;
import id.raldeto.guru.data.User;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.payload.BasicAuthPayload;
import id.raldeto.guru.response.ActiveOrderListResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;
import id.raldeto.guru.util.AuthUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

public class PastOrderListPresenter extends BasePresenter implements PastOrderListContract.Presenter {

    private final PastOrderListContract.View mOrderView;

    public PastOrderListPresenter(@NonNull PastOrderListContract.View orderView,
                                  UserLocalDataSource userLocalDataSource) {
        super(userLocalDataSource);

        // Guava's checkNotNull throws NullPointerException for a null view; otherwise the view is
        // given this presenter.
        mOrderView = Preconditions.checkNotNull(orderView, "pastOrderView can't be null");
        mOrderView.setPresenter(this);
    }

    @Override
    public void getPastOrder(Context context) {
        Disposable disposable = mUserLocalDataSource.getUserObserver()
                .flatMap(new Function<User, Single<ActiveOrderListResponse>>() {
                    @Override
                    public Single<ActiveOrderListResponse> apply(User user) {
                        // Built inside flatMap, so the history request starts only after the user
                        // has been emitted.
                        GuruService guruService = ServiceGenerator.createService(GuruService.class);
                        BasicAuthPayload basicAuthPayload =
                                new BasicAuthPayload(user.name, AuthUtil.getUniquePsuedoID());
                        return guruService.orderHistory(basicAuthPayload);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ActiveOrderListResponse>() {
                    @Override
                    public void onSuccess(ActiveOrderListResponse activeOrderListResponse) {
                        // An errorCode of 0 means success. Any other code goes to the shared error
                        // handler, and the progress bar is hidden after it.
                        if (activeOrderListResponse.errorCode == 0) {
                            // false keeps report filling off for past orders, where the
                            // active-order presenter passes true.
                            mOrderView.showOrderList(activeOrderListResponse.existingOrders, false);
                        } else {
                            handleResponseError(context, activeOrderListResponse, mOrderView);
                            mOrderView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures of either the user lookup or the request arrive here instead of
                        // in onSuccess.
                        handleThrowableError(throwable, mOrderView);
                        mOrderView.hideProgressBar();
                    }
                });

        // Held in the inherited composite disposable so it can be disposed along with the others
        // stored there.
        mCompositeDisposable.add(disposable);
    }
}
