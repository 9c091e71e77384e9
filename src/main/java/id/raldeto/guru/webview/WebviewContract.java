/*
 * Pairs the web page screen's view and presenter; neither adds methods beyond its base.
 */
package id.raldeto.guru.webview;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;

public interface WebviewContract {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {
    }
}
