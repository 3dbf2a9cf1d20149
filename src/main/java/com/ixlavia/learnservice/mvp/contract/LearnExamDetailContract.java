/*
 * Cancels an exam appointment identified by orderSID, exam id and parkId. The View has only a
 * success callback, which takes no data.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LearnExamDetailContract {

    interface View extends IView {

        void cancelAppointmentSuccess();

    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean> cancelAppointment(String orderSID, String examId, String parkId);

    }

}
