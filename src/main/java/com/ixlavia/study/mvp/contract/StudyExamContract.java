/*
 * Loads an exam for a student and course.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyExamBean;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface StudyExamContract {
    interface View extends IView {
        /**
         * Both arguments come from the single String that getEaxmInfo emits, so that string has to
         * be parsed into each of them.
         */
        void getExamDone(StudyExamBean bean, ArrayList<StudyIntegratedBean> integratedList);
    }

    interface Model extends IModel {
        Observable<String> getEaxmInfo(String student_id, String exam_id, String course_id);
    }
}
