/*
 * Declares the support screen's presenter, which loads the support links and opens each one, and a
 * view that shows a titled web page.
 */
package id.raldeto.guru.support;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;

public interface SupportContract {

    interface Presenter extends IBasePresenter {

        void getSupportUrls();

        void openTnc();

        void openPnp();

        void openFaq();

        void openContactUs();

    }

    interface View extends IBaseView<SupportContract.Presenter> {

        void openWebView(int titleId, String url);

    }
}
