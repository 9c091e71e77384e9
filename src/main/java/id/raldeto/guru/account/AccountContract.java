/*
 * Pairs the account screen's view with its presenter. The presenter loads profile and bank data
 * and clears the stored user state; the view renders the profile and either shows or hides the
 * bank details.
 */
package id.raldeto.guru.account;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;
import id.raldeto.guru.data.Bank;
import id.raldeto.guru.data.Profile;

/**
 * Specifies the contract between the view and the presenter.
 */
public interface AccountContract {

    interface View extends IBaseView<Presenter> {

        void showUserProfile(Profile profile);

        void showBank(Bank bank);

        void hideBank();
    }

    interface Presenter extends IBasePresenter {

        void loadUserProfile();

        void loadBank();

        void clearUserData();

        void deleteFirebaseInstanceId();
    }
}
