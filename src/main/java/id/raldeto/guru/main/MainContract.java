/*
 * Declares an empty view and presenter pair for the main screen.
 */
package id.raldeto.guru.main;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;

public interface MainContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
