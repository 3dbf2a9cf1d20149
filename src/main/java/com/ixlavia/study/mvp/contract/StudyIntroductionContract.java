/*
 * Fetches introduction data for a student, exam and course.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyIntroductionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyIntroductionContract {
    interface View extends IView {
        /**
         * Despite its parameter name, this takes a single bean, so one element has to be chosen
         * from the list that getIntroduction emits.
         */
        void getIntroductionDone(StudyIntroductionBean introductionList);
    }

    interface Model extends IModel {
        Observable<List<StudyIntroductionBean>> getIntroduction(String student_id, String exam_id, String course_id);
    }
}
