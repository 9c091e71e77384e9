/*
 * Pairs the active-order screen's view with its presenter: the presenter loads active orders using
 * a Context, and the view receives them through showOrderList or hides its progress bar.
 */
package id.raldeto.guru.orderlist.activeorderlist;

import android.content.Context;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;
import id.raldeto.guru.data.ExistingOrder;

import java.util.List;

public interface ActiveOrderListContract {
    interface View extends IBaseView<Presenter> {
        void showOrderList(List<ExistingOrder> existingOrders, boolean fillReportEnable);

        void hideProgressBar();
    }

    interface Presenter extends IBasePresenter {
        void getActiveOrder(Context context);
    }
}
