/*
 * Declares the same getEaxmInfo arguments and getExamDone callback as StudyExamContract.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyExamBean;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface StudyExamResultContract {
    interface View extends IView {
        /**
         * The bean and the integrated list are both parsed from the one String that getEaxmInfo
         * emits.
         */
        void getExamDone(StudyExamBean bean, ArrayList<StudyIntegratedBean> integratedList);
    }

    interface Model extends IModel {
        Observable<String> getEaxmInfo(String student_id, String exam_id, String course_id);
    }
}
