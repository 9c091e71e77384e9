/*
 * Pairs a login view and presenter: the presenter takes credentials and a Context, and the view
 * shows input errors, hides progress and opens the main screen.
 */
package id.raldeto.guru.login;

import android.content.Context;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;

public interface LoginContract {
    interface View extends IBaseView<Presenter> {
        void showUsernameInvalid();

        void showLoginDataUncomplete();

        void openMainScreen();

        void hideProgressBar();
    }

    interface Presenter extends IBasePresenter {
        void logInAccount(String username, String password, Context context);
    }
}
