/*
 * Loads a user's notices page by page and updates a single notice.
 */
package com.ixlavia.study.mvp.contract;

import com.ixlavia.study.mvp.model.bean.StudyNoticeBean;
import com.ixlavia.study.mvp.model.bean.StudyNoticeGsonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyNoticeIndexContract {
    interface View extends IView {
        void noticeDataDone(List<StudyNoticeBean> noticeList);

        /**
         * Takes an int, which is the type of updateNotice's position argument, not of its String
         * notice id.
         */
        void noticeUpdateDone(int checkNoticeId);

        void showError();
    }

    interface Model extends IModel {
        Observable<StudyNoticeGsonBean> getNotice(String page, String user_id);

        Observable<String> updateNotice(int position, String checkNoticeId);
    }
}
