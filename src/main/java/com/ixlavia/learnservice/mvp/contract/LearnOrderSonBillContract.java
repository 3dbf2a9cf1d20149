/*
 * Shows an order's bill detail and lets the user pay it or cancel it, with each call taking a
 * String-to-Object map. getOrderDetail wraps a list of LearnOrderPaymentDetailBean.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface LearnOrderSonBillContract {

    interface View extends IView {

        void onLoadSuccess(List<LearnOrderPaymentDetailBean> list);

        void onLoadFailure();

        void paymentSuccess(String info);

        void paymentFail();

        void cancelSuccess();

        void cancelFail(String msg);

    }

    interface Model extends IModel {
        Observable<LearnBaseBean<List<LearnOrderPaymentDetailBean>>> getOrderDetail(Map<String, Object> map);

        /**
         * Unlike the other two calls, this returns a bare String with no LearnBaseBean wrapper,
         * and paymentSuccess also takes a String. cancelFail carries a message, while paymentFail
         * does not.
         */
        Observable<String> payment(Map<String, Object> map);

        Observable<LearnBaseBean> cancelOrderBill(Map<String, Object> map);
    }

}
