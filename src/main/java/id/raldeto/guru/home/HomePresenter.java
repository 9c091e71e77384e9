/*
 * Drives the home screen. Banners come from the Config the local data source provides. Orders come
 * from the stored user: the presenter builds a basic-auth payload from the user's name and a
 * device pseudo id, calls the availableOrder service, and delivers the result on the main thread.
 * Both subscriptions go into the base class's mCompositeDisposable so unsubscribing can cancel
 * them. The constructor registers itself with the view, so the view has its presenter as soon as
 * this object exists.
 */
package id.raldeto.guru.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BasePresenter;
import id.raldeto.guru.data.Config;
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

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    private final HomeContract.View mHomeView;


    public HomePresenter(@NonNull HomeContract.View homeView,
                         UserLocalDataSource userLocalDataSource) {
        super(userLocalDataSource);

        mHomeView = Preconditions.checkNotNull(homeView, "homeView can't be null");
        // Hands this presenter to the view here, since the fragment calls mPresenter in its
        // lifecycle methods.
        mHomeView.setPresenter(this);
    }

    @Override
    public void loadBannerImage() {
        Disposable disposable = mUserLocalDataSource.getConfigDisposable(
                new DisposableSingleObserver<Config>() {

                    @Override
                    public void onSuccess(Config config) {
                            // The slider list is passed as-is as the banner image URLs.
                            mHomeView.showBannerImage(config.slider);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure to get the config hides both the banner pager and its
                        // indicator, rather than leaving them empty.
                        mHomeView.hideBannerImage();
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getAvailableOrder(final Context context) {
        Disposable disposable = mUserLocalDataSource
                .getUserObserver()
                .flatMap(new Function<User, Single<ActiveOrderListResponse>>() {
                    @Override
                    public Single<ActiveOrderListResponse> apply(User user) throws Exception {
                        // A new service is created for each order request.
                        GuruService guruService = ServiceGenerator.createService(GuruService.class);
                        BasicAuthPayload basicAuthPayload = new BasicAuthPayload(
                                user.name, AuthUtil.getUniquePsuedoID()
                        );
                        return guruService.availableOrder(basicAuthPayload);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ActiveOrderListResponse>() {
                    @Override
                    public void onSuccess(ActiveOrderListResponse activeOrderListResponse) {
                        // Only errorCode 0 counts as success, and the view itself handles an empty
                        // or null list.
                        if (activeOrderListResponse.errorCode == 0) {
                            mHomeView.showOrderList(activeOrderListResponse.existingOrders);
                        } else {
                            handleResponseError(context, activeOrderListResponse, mHomeView);
                            // The progress bar must be hidden here because showOrderList, which
                            // would hide it, is not called.
                            mHomeView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        handleThrowableError(error, mHomeView);
                        // Same as above: after a thrown error, nothing else hides the progress
                        // bar.
                        mHomeView.hideProgressBar();
                    }
                });
        // Registered so unsubscribe can dispose an order request that is still running.
        mCompositeDisposable.add(disposable);
    }
}
