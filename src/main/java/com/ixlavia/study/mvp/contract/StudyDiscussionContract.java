/*
 * Loads a page of a discussion for a user and discussion id. The emitted StudyDiscussionBean can
 * go to discussionDone unchanged, and showError is declared for the other outcome.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyDiscussionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyDiscussionContract {
    interface View extends IView {
        void discussionDone(StudyDiscussionBean bean);

        void showError();
    }

    interface Model extends IModel {
        Observable<StudyDiscussionBean> getDiscussion(String page, String user_id, String discussion_id);
    }
}
