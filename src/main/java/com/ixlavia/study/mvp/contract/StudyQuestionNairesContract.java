/*
 * Loads a questionnaire and submits its answers.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesTopicOptBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface StudyQuestionNairesContract {
    interface View extends IView {
        /**
         * getQuestionNaires emits StudyQuestionNairesBean elements, so the topic option beans
         * passed here have to be derived from them.
         */
        void getQuestionNairesDone(List<StudyQuestionNairesTopicOptBean> bean);

        void submitDone();

        void showError();
    }

    interface Model extends IModel {
        /**
         * Answers go as a String-to-String map alongside the questionnaire and student ids.
         * submitDone takes no argument, so the emitted String does not reach the View.
         */
        Observable<String> submitQuestionNaires(String quesnaiId, String studentId, Map<String, String> quesMapList);


        Observable<List<StudyQuestionNairesBean>> getQuestionNaires(String quesnaiId, String course_id,
                                                                    String student_id);
    }
}
