/*
 * Loads the replies to one comment in a discussion.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyDiscussionReplyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyDiscussionMyReplyContract {
    interface View extends IView {
        void discussionReplyDone(StudyDiscussionReplyBean bean);
    }

    interface Model extends IModel {
        /**
         * comment_id comes before the page, user and discussion ids. The String result has to be
         * parsed into a StudyDiscussionReplyBean.
         */
        Observable<String> getDiscussionReply(String comment_id, String page, String user_id, String discussion_id);
    }
}
