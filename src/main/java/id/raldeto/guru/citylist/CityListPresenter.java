/*
 * Loads the city list from the remote service and hands the result to its view. The constructor
 * registers itself with the view, so creating it is enough to wire both sides. getListCity runs
 * the request off the main thread and delivers the outcome on it. A nonzero error code and a
 * thrown error both hide the progress bar and go to the error handlers inherited from
 * BasePresenter.
 */
package id.raldeto.guru.citylist;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BasePresenter;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.response.CityResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class CityListPresenter extends BasePresenter implements CityListContract.Presenter{

    private final CityListContract.View mCityListView;

    public CityListPresenter(@NonNull CityListContract.View cityListView, UserLocalDataSource userLocalDataSource) {
        super(userLocalDataSource);
        mCityListView = Preconditions.checkNotNull(cityListView, "cityListView can't be null");

        mCityListView.setPresenter(this);
    }

    @Override
    public void getListCity(final Context context) {
        // create an instance of the GuruService
        GuruService service = ServiceGenerator.createService(GuruService.class);

        Disposable disposable = service
                .listCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CityResponse>() {
                    @Override
                    public void onSuccess(CityResponse cityResponse) {
                        // Error code 0 counts as success; the view then hides its own progress bar
                        // inside setupCityList.
                        if (cityResponse.errorCode == 0){
                            mCityListView.setListCity(cityResponse.cities);
                        } else {
                            mCityListView.hideProgressBar();
                            handleResponseError(context, cityResponse, mCityListView);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        mCityListView.hideProgressBar();
                        handleThrowableError(error, mCityListView);
                    }
                });

        // Added to the inherited composite so the pending request can be disposed along with the
        // others; a disposed request delivers no callback to the view.
        mCompositeDisposable.add(disposable);
    }
}
