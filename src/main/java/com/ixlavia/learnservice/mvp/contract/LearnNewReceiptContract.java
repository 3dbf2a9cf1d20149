/*
 * Fetches receipts. getReceipt takes a String-to-Object parameter map and wraps a list of
 * LearnNewReceiptBean in LearnBaseBean, and the View gets either that list or an onLoadFailure
 * that carries no detail.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnNewReceiptBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface LearnNewReceiptContract {

    interface View extends IView {

        void onLoadSuccess(List<LearnNewReceiptBean> list);

        void onLoadFailure();
    }

    interface Model extends IModel {
        Observable<LearnBaseBean<List<LearnNewReceiptBean>>> getReceipt(Map<String, Object> map);

    }

}
