/*
 * Marks a question resolved by student id and an id. The View has only a success callback, which
 * takes no data.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LearnQuestionDetailContract {

    interface View extends IView {

        void resolvedSuccess();

    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean> resolved(String studentId, String id);

    }

}
