/*
 * Pairs the view callbacks and model calls for a discussion's reply list: the model loads one
 * range of replies as raw text and posts a comment, and the view receives the loaded page or the
 * result of posting.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyAddDiscussionReplyBean;
import com.ixlavia.study.mvp.model.bean.StudyDiscussionReplyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyDiscussionReplyContract {
    interface View extends IView {
        void discussionReplyDone(StudyDiscussionReplyBean bean);

        void onReleaseSuccess();

        void onReleaseFailure();
    }

    interface Model extends IModel {
        /**
         * Emits the raw answer, which the presenter reads as a StudyDiscussionReplyBean.
         */
        Observable<String> getDiscussionReply(String topicId, String startIndex, String endIndex, String result);

        /**
         * Unlike getDiscussionReply, this emits a parsed bean rather than raw text.
         */
        Observable<StudyAddDiscussionReplyBean> releaseComment(String topicId, String replyId, String messageId,
                                                               String messageTitle, String messageContent, String userId, String objectId,
                                                               String sendType, String messageType, String isReply);
    }
}
