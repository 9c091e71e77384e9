/*
 * Loads the stored bank into the edit view and sends edits to the server. editBank first rejects a
 * missing bank id, account name or account number. Otherwise it reads the stored user on the io
 * scheduler, builds a payload from the user name, a device id and the form values, calls the
 * edit-bank service, and switches to the main thread for the result. On errorCode 0 the returned
 * bank is saved locally under the user's name and the view finishes. Other codes and thrown errors
 * go to the inherited error handlers, and each subscription joins the inherited composite
 * disposable.
 */
package id.raldeto.guru.editbank;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;

import id.raldeto.guru.BasePresenter;
import id.raldeto.guru.data.Bank;
import id.raldeto.guru.data.User;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.payload.EditBankPayload;
import id.raldeto.guru.response.EditBankResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;
import id.raldeto.guru.util.AuthUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

public class EditBankPresenter extends BasePresenter implements EditBankContract.Presenter {

    private final EditBankContract.View mEditBankView;

    public EditBankPresenter(@NonNull EditBankContract.View editBankView,
                               UserLocalDataSource userLocalDataSource) {
        super(userLocalDataSource);

        mEditBankView = Preconditions.checkNotNull(editBankView, "EditBankView can't be null");
        // Registers itself with the view, which is how the fragment gets its presenter; the
        // activity keeps no other reference to it.
        mEditBankView.setPresenter(this);
    }

    @Override
    public void setupCurrentData() {
        Disposable disposable = mUserLocalDataSource.getBankDisposable(new DisposableSingleObserver<Bank>() {
            @Override
            public void onSuccess(Bank bank) {
                mEditBankView.showBank(bank);
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        // Added to the shared composite so it can be disposed together with the other
        // subscriptions.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void editBank(final Context context, String accountName, String accountNumber, int bankId, String branch) {
        // For example, a picked bank with an empty account number fails here, and nothing is read
        // or sent.
        if (bankId == 0 || TextUtils.isEmpty(accountName) || TextUtils.isEmpty(accountNumber)) {
            // The bank data is uncompleted.
            mEditBankView.showBankDataUncompleted();
            return;
        }

        // A one-element array lets the flatMap stage pass the user name to the success stage:
        // anonymous classes can only capture effectively final locals, but they may write into the
        // array that such a local points to.
        final String[] userName = new String[1];

        Disposable disposable = mUserLocalDataSource
                .getUserObserver()
                .flatMap(new Function<User, Single<EditBankResponse>>() {
                    @Override
                    public Single<EditBankResponse> apply(User user) {
                        userName[0] = user.name;

                        GuruService guruService = ServiceGenerator.createService(GuruService.class);
                        EditBankPayload editBankPayload = new EditBankPayload(
                                user.name,
                                AuthUtil.getUniquePsuedoID(),
                                accountName,
                                accountNumber,
                                bankId,
                                branch);
                        return guruService.editBank(editBankPayload);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<EditBankResponse>() {
                    @Override
                    public void onSuccess(EditBankResponse response) {
                        // Runs on the main thread because of the observeOn above, so the view may
                        // be touched; the spinner is hidden before the branch, for both success
                        // and server errors.
                        mEditBankView.hideButtonProgressBar();

                        if (response.errorCode == 0) {
                            Bank bank = response.bank;
                            // Tagged with the user name captured in flatMap before the local
                            // update; updateBank only queues the write, so the screen may finish
                            // before the write lands.
                            bank.userName = userName[0];
                            mUserLocalDataSource.updateBank(bank);
                            mEditBankView.showEditBankSuccess();
                        } else {
                            handleResponseError(context, response, mEditBankView);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Reached when either the local user read or the network call fails,
                        // because an error in either stage ends the chain here.
                        handleThrowableError(error, mEditBankView);
                        mEditBankView.hideButtonProgressBar();
                    }
                });

        mCompositeDisposable.add(disposable);
    }

}
