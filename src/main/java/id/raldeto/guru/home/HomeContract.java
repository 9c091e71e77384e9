/*
 * Pairs the home screen's view with its presenter. The presenter loads banners and available
 * orders and answers only through the view's show and hide methods.
 */
package id.raldeto.guru.home;

import android.content.Context;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;
import id.raldeto.guru.data.ExistingOrder;

import java.util.List;

public interface HomeContract {

    interface View extends IBaseView<Presenter> {
        void showBannerImage(List<String> imagesUrl);

        void hideBannerImage();

        void showOrderList(List<ExistingOrder> existingOrders);

        void hideProgressBar();
    }

    interface Presenter extends IBasePresenter {
        void loadBannerImage();

        /**
         * The context is passed through so failed responses can be handled.
         */
        void getAvailableOrder(Context context);
    }
}
