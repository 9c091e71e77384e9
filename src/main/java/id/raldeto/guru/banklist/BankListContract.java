/*
 * Pairs the bank list screen with its presenter. The presenter fetches banks and either delivers
 * them through setListBank or calls hideProgressBar when loading fails.
 */
package id.raldeto.guru.banklist;

import android.content.Context;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;
import id.raldeto.guru.data.BankOffice;

import java.util.List;

public interface BankListContract {

    interface View extends IBaseView<BankListContract.Presenter> {

        void setListBank(List<BankOffice> bankList);

        void hideProgressBar();
    }

    interface Presenter extends IBasePresenter {

        void getListBank(Context context);
    }
}
