/*
 * Declares the splash screen's presenter, which picks the next screen, and the view it can send
 * home.
 */
package id.raldeto.guru.splash;

import android.content.Context;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;

public interface SplashContract {

    interface Presenter extends IBasePresenter {

        void redirectScreen(Context context);

    }

    interface View extends IBaseView<Presenter> {

        void goToHomeScreen();

    }
}
