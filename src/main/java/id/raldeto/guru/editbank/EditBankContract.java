/*
 * Pairs the edit-bank view and presenter: the presenter loads the stored bank into the view and
 * checks and submits edits, and the view reports progress, missing fields or success back to the
 * user.
 */
package id.raldeto.guru.editbank;

import android.content.Context;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;
import id.raldeto.guru.data.Bank;

public interface EditBankContract {

    interface View extends IBaseView<Presenter> {

        void showBank(Bank bank);

        void hideButtonProgressBar();

        void showBankDataUncompleted();

        void showEditBankSuccess();
    }

    interface Presenter extends IBasePresenter {

        void setupCurrentData();

        /**
         * A bankId of 0 means no bank was picked, and the presenter rejects it.
         */
        void editBank(Context context, String accountName, String accountNumber, int bankId, String branch);
    }

}
