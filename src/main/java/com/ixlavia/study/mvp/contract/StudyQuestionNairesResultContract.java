/*
 * Fetches a questionnaire with the same three arguments as StudyQuestionNairesContract, but this
 * View declares no error callback.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesTopicOptBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyQuestionNairesResultContract {
    interface View extends IView {
        /**
         * userName is not among the getQuestionNaires arguments, so it has to come from elsewhere.
         * The topic list is derived from the emitted beans.
         */
        void getQuestionNairesDone(List<StudyQuestionNairesTopicOptBean> bean, String userName);
    }

    interface Model extends IModel {

        Observable<List<StudyQuestionNairesBean>> getQuestionNaires(String quesnaiId, String course_id,
                                                                    String student_id);
    }
}
