/*
 * Backs course choice for an exam. appointmentCourse loads, for an exam and an orderSID, a
 * LearnExamEnrolmentBean that courseSuccess receives, and rebuildCourse submits a course for that
 * exam. rebuildCourseSuccess takes no data, and showError carries no message.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnExamEnrolmentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LearnExamCourseChooseContract {

    interface View extends IView {

        void courseSuccess(LearnExamEnrolmentBean bean);

        void rebuildCourseSuccess();

        void showError();
    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean> rebuildCourse(String examId, String courseId, String orderSID);

        Observable<LearnHostBaseBean<LearnExamEnrolmentBean>> appointmentCourse(String examId, String orderSID);

    }

}
