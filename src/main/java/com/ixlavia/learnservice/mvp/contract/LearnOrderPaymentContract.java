/*
 * Lists orders for payment. getOrderList takes a String-to-Object map and wraps a
 * LearnOrderPaymentGsonBean in LearnBaseBean, but onLoadSuccess takes a list of
 * LearnOrderPaymentBean, so the View takes a list rather than that bean.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface LearnOrderPaymentContract {

    interface View extends IView {

        void onLoadSuccess(List<LearnOrderPaymentBean> list);

        void onLoadFailure();
    }

    interface Model extends IModel {
        Observable<LearnBaseBean<LearnOrderPaymentGsonBean>> getOrderList(Map<String, Object> map);

    }

}
