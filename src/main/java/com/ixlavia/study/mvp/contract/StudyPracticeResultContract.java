/*
 * Declares the same getPracticeInfo arguments and getPracticeDone callback as
 * StudyPracticeContract.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.ixlavia.study.mvp.model.bean.StudyPracticeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface StudyPracticeResultContract {
    interface View extends IView {
        /**
         * Both arguments are parsed from the one String that getPracticeInfo emits.
         */
        void getPracticeDone(StudyPracticeBean bean, ArrayList<StudyIntegratedBean> integratedList);
    }

    interface Model extends IModel {
        Observable<String> getPracticeInfo(String student_id, String examId, String course_id);
    }
}
