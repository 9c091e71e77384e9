/*
 * Pairs the past-order screen's view with its presenter: the presenter loads past orders using a
 * Context, and the view receives them through showOrderList or hides its progress bar.
 */
package id.raldeto.guru.orderlist.pastorderlist;

import android.content.Context;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;
import id.raldeto.guru.data.ExistingOrder;

import java.util.List;

public interface PastOrderListContract {
    interface View extends IBaseView<Presenter> {
        void showOrderList(List<ExistingOrder> existingOrders, boolean fillReportEnable);

        void hideProgressBar();
    }

    interface Presenter extends IBasePresenter {
        void getPastOrder(Context context);
    }
}
