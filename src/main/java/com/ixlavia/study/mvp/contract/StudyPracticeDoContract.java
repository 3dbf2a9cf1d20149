/*
 * Submits a selected answer to one question.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyExamSubmitAnsResultBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyPracticeDoContract {
    interface View extends IView {
        /**
         * Receives the result bean exactly as submitTestAns emits it. submitFaild takes no
         * argument, so no error detail reaches the View.
         */
        void submitClack(StudyExamSubmitAnsResultBean studyExamSubmitBean);

        void submitFaild();
    }

    interface Model extends IModel {
        Observable<StudyExamSubmitAnsResultBean> submitTestAns(String questionId, String user_id, String study_id, String course_id, String selected);
    }
}
