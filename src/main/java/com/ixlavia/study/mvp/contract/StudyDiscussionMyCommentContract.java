/*
 * Loads the user's comments on a discussion.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyDiscussionMyCommentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyDiscussionMyCommentContract {
    interface View extends IView {
        void discussionMyCommentDone(StudyDiscussionMyCommentBean bean);
    }

    interface Model extends IModel {
        /**
         * Emits a raw String, which has to be parsed into the StudyDiscussionMyCommentBean that
         * the View expects.
         */
        Observable<String> getDiscussionMyComment(String page, String user_id, String discussion_id);
    }
}
