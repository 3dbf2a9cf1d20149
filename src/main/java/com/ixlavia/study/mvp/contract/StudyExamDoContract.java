/*
 * Declares how exam answers are sent: the model submits one topic's answer at a time and,
 * separately, a list of ratings against a test score, while the view receives a submission result
 * or a yes-or-no completion flag.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyAutoResultBean;
import com.ixlavia.study.mvp.model.bean.StudyExamSubmitAnsResultBean;
import com.ixlavia.study.mvp.model.bean.StudyRatingBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyExamDoContract {
    interface View extends IView {
        void submitClack(StudyExamSubmitAnsResultBean resultBean);

        void submitAutoDone(boolean isOk);
    }

    interface Model extends IModel {
        /**
         * Every argument, score and order included, is a string; the result emits as a list
         * although the view's submitClack takes one StudyExamSubmitAnsResultBean.
         */
        Observable<List<StudyExamSubmitAnsResultBean>> submitAns(String examID, String recordID, String paperID, String testMainID,
                                                                 String topicID, String topicScore, String topicTypeID, String TestTypeID,
                                                                 String topicOrder, String resultTextID, String submitType, String answer);

        /**
         * Returns null (after a toast) when there is nothing to rate.
         */
        Observable<List<StudyAutoResultBean>> submitRating(String examID, String recordID, String paperID,
                                                           String testMainID, String testScoreID, List<StudyRatingBean> topics,
                                                           String reqType);
    }
}
