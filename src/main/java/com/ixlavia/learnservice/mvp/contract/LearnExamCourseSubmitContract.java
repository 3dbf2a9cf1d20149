/*
 * Submits an exam appointment. makeAppointment sends the order, exam, address, vpId and user ids
 * and wraps a LearnMakeAppointmentBean, which makeAppointmentDone receives; the View declares no
 * error callback.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnMakeAppointmentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LearnExamCourseSubmitContract {

    interface View extends IView {

        void makeAppointmentDone(LearnMakeAppointmentBean bean);

    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean<LearnMakeAppointmentBean>> makeAppointment(String orderSID, String examId, String addressId, String vpId, String userid);

    }

}
