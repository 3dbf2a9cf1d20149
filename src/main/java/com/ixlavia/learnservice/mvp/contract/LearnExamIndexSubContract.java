/*
 * Serves a part of the exam index through five RxJava calls, each keyed by a user id plus either
 * an exam batch id or an orderSID. Three of them, examCourse, appointmentExam and checkScore, wrap
 * the same LearnExamCourseGsonBean that addCourseList receives.
 */
package com.ixlavia.learnservice.mvp.contract;

import com.ixlavia.learnservice.mvp.model.bean.LearnExamCancelBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCourseGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamEnrolmentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LearnExamIndexSubContract {

    interface View extends IView {
        void addCourseList(LearnExamCourseGsonBean bean);

        void getCourseError();

        void getCancelExamList(List<LearnExamCancelBean> list);

        void getAppointmentCourse(LearnExamEnrolmentBean bean);

    }

    interface Model extends IModel {

        Observable<LearnHostBaseBean<LearnExamCourseGsonBean>> examCourse(String examSyId, String userId);

        Observable<LearnHostBaseBean<LearnExamCourseGsonBean>> appointmentExam(String examSyId, String userId);

        /**
         * Returns a list of LearnExamCancelBean filtered by batchType, which matches what
         * getCancelExamList takes. getCourseError is the View's only error callback and carries no
         * message.
         */
        Observable<LearnHostBaseBean<List<LearnExamCancelBean>>> getCancelExamBatch(String batchType, String userId);

        Observable<LearnHostBaseBean<LearnExamEnrolmentBean>> appointmentCourse(String orderSID, String userId);

        Observable<LearnHostBaseBean<LearnExamCourseGsonBean>> checkScore(String orderSID, String userId);
    }

}
