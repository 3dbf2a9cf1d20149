/*
 * Declares three network calls, each returned as an Observable: a detail fetch, a teacher-info
 * fetch and a video-record save. The View side receives the detail, the teacher info or an error.
 */
package com.ixlavia.live.mvp.contract;

import com.ixlavia.live.mvp.model.bean.LiveDetailBean;
import com.ixlavia.live.mvp.model.bean.LiveHostBaseBean;
import com.ixlavia.live.mvp.model.bean.LiveTeacherInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LiveDetailContract {

    interface Model extends IModel {
        Observable<LiveHostBaseBean<LiveDetailBean>> getLiveDetail(String userId, String liveId);
        /**
         * Takes liveId before userId, the reverse of getLiveDetail. LiveDetailModel passes both to
         * the service in this same order.
         */
        Observable<LiveHostBaseBean<LiveTeacherInfoBean>> getLiveTeacherInfo(String liveId, String userId);
        Observable<LiveHostBaseBean> saveLiveVedioRecord(String userId, String liveId, String videoId, String courseId);
    }

    interface View extends IView {

        void addData(LiveDetailBean data);

        void getLiveTeacherInfoDone(LiveTeacherInfoBean data);
        void getError();
    }
}
