/*
 * Declares the posting of an untitled comment under a parent: the model emits the raw answer as
 * text, and the view is told only of success or failure.
 */
package com.ixlavia.study.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyDiscussionReplyDetailContract {
    interface View extends IView {
        void onReleaseSuccess();

        void onReleaseFailure();
    }

    interface Model extends IModel {
        Observable<String> releaseNoTitleComment(String actId, String taskId, String forumId, String content,
                                                 String parentId, String mainCount, String layerCount, String needCode,
                                                 String needPoint, String userName, String replyCount);
    }
}
