/*
 * Loads the replies to a question and posts new replies.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyQuestionCommentBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionReplyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyQuestionDetailContract {
    interface View extends IView {
        /**
         * getReplay emits a raw String, so it has to be parsed into this list of reply beans.
         */
        void getReplyDone(List<StudyQuestionReplyBean> beans);

        /**
         * Receives only a flag, even though replyQuestion emits a list of comment beans.
         */
        void replyQuestionDone(boolean success);

        void showError();
    }

    interface Model extends IModel {
        Observable<List<StudyQuestionCommentBean>> replyQuestion(String commentId, String student_id, String content, String teacherId);

        Observable<String> getReplay(String questionId);
    }
}
