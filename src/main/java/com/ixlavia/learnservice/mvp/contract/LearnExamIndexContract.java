/*
 * Loads exam batches. getExamBatch takes no arguments and wraps a LearnExamGsonBean, while
 * addExamList takes a List of LearnExamBean, so the View receives a list rather than the wrapped
 * bean. getExamBatchError carries no message.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnExamBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LearnExamIndexContract {

    interface View extends IView {
        void addExamList(List<LearnExamBean> list);

        void getExamBatchError();
    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean<LearnExamGsonBean>> getExamBatch();

    }

}
