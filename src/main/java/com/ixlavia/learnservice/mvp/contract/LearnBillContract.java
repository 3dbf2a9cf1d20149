/*
 * Fetches a bill list. getBill takes its request parameters as a String-to-Object map and wraps
 * the list in LearnBaseBean, and the View gets either that list or an onLoadFailure that carries
 * no detail.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnBillBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface LearnBillContract {

    interface View extends IView {

        void onLoadSuccess(List<LearnBillBean> list);

        void onLoadFailure();
    }

    interface Model extends IModel {
        Observable<LearnBaseBean<List<LearnBillBean>>> getBill(Map<String, Object> map);
    }

}
