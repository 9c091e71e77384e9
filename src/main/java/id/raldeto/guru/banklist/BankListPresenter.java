/*
 * Loads the bank list from the server and reports the outcome to a BankListContract.View. The
 * constructor registers itself with the view, so creating it is enough to wire the screen.
 * getListBank runs the request on the io scheduler, delivers the result on the main thread and
 * keeps the subscription in the inherited composite disposable.
 */
package id.raldeto.guru.banklist;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BasePresenter;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.response.BankResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class BankListPresenter extends BasePresenter implements BankListContract.Presenter {
    private final BankListContract.View mBankListView;

    public BankListPresenter(@NonNull BankListContract.View bankListView, UserLocalDataSource userLocalDataSource) {
        super(userLocalDataSource);
        mBankListView = Preconditions.checkNotNull(bankListView, "bankListView can't be null");
        mBankListView.setPresenter(this);
    }

    @Override
    public void getListBank(final Context context) {
        final GuruService guruService = ServiceGenerator.createService(GuruService.class);
        Disposable disposable = guruService.listBank()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<BankResponse>() {
                    @Override
                    public void onSuccess(BankResponse response) {
                        // errorCode 0 counts as success. In that case the view's setListBank hides
                        // the progress bar itself, so only the failure paths hide it here.
                        if (response.errorCode == 0) {
                            mBankListView.setListBank(response.banks);
                        } else {
                            mBankListView.hideProgressBar();
                            // This is the context passed to getListBank, captured so it can be
                            // used when the response arrives.
                            handleResponseError(context, response, mBankListView);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBankListView.hideProgressBar();
                        handleThrowableError(e, mBankListView);
                    }
                });

        mCompositeDisposable.add(disposable);
    }
}
