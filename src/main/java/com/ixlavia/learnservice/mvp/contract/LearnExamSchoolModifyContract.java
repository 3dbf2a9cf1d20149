/*
 * Loads the exam sites of an order. getExamPoint takes an orderSID and a user id and wraps a
 * LearnExamPointDataBean, while getExamPointDone takes a list of LearnExamPointBean; showError
 * carries no message.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnExamPointBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamPointDataBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LearnExamSchoolModifyContract {

    interface View extends IView {

        void getExamPointDone(List<LearnExamPointBean> beans);

        void showError();
    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean<LearnExamPointDataBean>> getExamPoint(String orderSID, String userid);

    }

}
