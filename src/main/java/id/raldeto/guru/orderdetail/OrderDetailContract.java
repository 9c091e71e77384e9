/*
 * Defines the two-way link for the order detail screen: the presenter loads an order or takes it,
 * and the view receives the loaded details, the take success and requests to hide either spinner.
 */
package id.raldeto.guru.orderdetail;

import android.content.Context;

import id.raldeto.guru.IBasePresenter;
import id.raldeto.guru.IBaseView;
import id.raldeto.guru.response.OrderDetailResponse;

public interface OrderDetailContract {
    interface View extends IBaseView<Presenter> {
        void showOrderDetail(OrderDetailResponse orderDetailResponse);
        void showTakeOrderSuccess();
        void hideButtonProgressBar();
        void hideProgressBar();
    }

    interface Presenter extends IBasePresenter {
        void getOrderDetail(Context context, String orderId);
        void takeOrder(Context context, String orderId);
    }
}
