/*
 * Sends the order detail and take order requests for the fragment and reports each outcome back
 * through the View callbacks on the main thread. The constructor registers itself with the view
 * through setPresenter, so it must run before the fragment's onCreate asks for the detail. Both
 * requests follow the same chain: read the stored user, build a payload from the user's name, a
 * device pseudo id and the order id, call the service, then treat errorCode 0 as success. Each
 * subscription goes into the inherited composite disposable.
 */
package id.raldeto.guru.orderdetail;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BasePresenter;
import id.raldeto.guru.data.User;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.payload.OrderByIdPayload;
import id.raldeto.guru.response.OrderDetailResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;
import id.raldeto.guru.util.AuthUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {

    @NonNull
    private final OrderDetailContract.View mOrderDetailView;

    public OrderDetailPresenter(@NonNull OrderDetailContract.View orderDetailView, UserLocalDataSource userLocalDataSource) {
        super(userLocalDataSource);
        // The view is fixed for the presenter's life; a null view fails here rather than on the
        // first callback.
        mOrderDetailView = Preconditions.checkNotNull(orderDetailView, "orderDetailView can't be null");
        mOrderDetailView.setPresenter(this);
    }

    @Override
    public void getOrderDetail(Context context, String orderId) {
        // If the user source fails, flatMap never runs, no request is sent, and the failure
        // reaches onError.
        Disposable disposable = mUserLocalDataSource.getUserObserver()
                .flatMap(new Function<User, Single<OrderDetailResponse>>() {
                    @Override
                    public Single<OrderDetailResponse> apply(User user) throws Exception {

                        // A new service is made for every request; the presenter caches nothing.
                        GuruService guruService =
                                ServiceGenerator.createService(GuruService.class);

                        OrderByIdPayload orderByIdPayload = new OrderByIdPayload(user.name, AuthUtil.getUniquePsuedoID(), orderId);

                        return guruService.orderDetail(orderByIdPayload);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<OrderDetailResponse>() {
                    @Override
                    public void onSuccess(OrderDetailResponse orderDetailResponse) {
                        // A nonzero errorCode counts as failure even though the call itself
                        // succeeded; for example errorCode 1 goes to handleResponseError and only
                        // the progress bar is hidden, leaving the details container untouched.
                        if (orderDetailResponse.errorCode == 0) {
                            mOrderDetailView.showOrderDetail(orderDetailResponse);
                        } else {
                            handleResponseError(context, orderDetailResponse, mOrderDetailView);
                            mOrderDetailView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures end here; the progress bar still has to be
                        // hidden because showOrderDetail never ran.
                        handleThrowableError(e, mOrderDetailView);
                        mOrderDetailView.hideProgressBar();
                    }
                });

        // Kept in the inherited composite so this subscription can be disposed together with the
        // others.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void takeOrder(Context context, String orderId) {
        Disposable disposable = mUserLocalDataSource.getUserObserver()
                .flatMap(new Function<User, Single<OrderDetailResponse>>() {
                    @Override
                    public Single<OrderDetailResponse> apply(User user) throws Exception {

                        GuruService guruService =
                                ServiceGenerator.createService(GuruService.class);

                        OrderByIdPayload orderByIdPayload = new OrderByIdPayload(user.name, AuthUtil.getUniquePsuedoID(), orderId);

                        // Answers with the same response type as the detail call, though only
                        // errorCode is read below.
                        return guruService.takeOrder(orderByIdPayload);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<OrderDetailResponse>() {
                    @Override
                    public void onSuccess(OrderDetailResponse orderDetailResponse) {
                        // Success keeps the submit button disabled through showTakeOrderSuccess;
                        // both failure paths call hideButtonProgressBar instead so the user can
                        // try again.
                        if (orderDetailResponse.errorCode == 0) {
                            mOrderDetailView.showTakeOrderSuccess();
                        } else {
                            handleResponseError(context, orderDetailResponse, mOrderDetailView);
                            mOrderDetailView.hideButtonProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleThrowableError(e, mOrderDetailView);
                        mOrderDetailView.hideButtonProgressBar();
                    }
                });

        mCompositeDisposable.add(disposable);
    }
}
