/*
 * Declares a video-study contract: the Model fetches video info, reports study time and fetches
 * choose info for a company, and the View has one callback for each.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoParentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.ChooseInfoBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CourseDetail2Contract {
    interface View extends IView {
        void getVideoInfoDone(AppStudyVideoParentInfoBean bean);

        void updateVideoDone(boolean success);

        void getChooseInfoDone(ChooseInfoBean bean);

    }

    interface Model extends IModel {
        Observable<AppStudyVideoParentInfoBean> getVideoInfo(String courseId, String chapterId, String taskId, String userId, String xxzyId, String xzbjId, String sf);

        /**
         * Takes the same seven identifiers as getVideoInfo plus five timing values, all as
         * Strings, and returns a raw String body; updateVideoDone reports only a boolean.
         */
        Observable<String> updateStudyVideoTime(String courseId, String chapterId, String taskId, String userId, String xxzyId, String xzbjId, String sf, String studyTime, String totalTime, String startTime, String endTime, String timeString);

        Observable<HostBean<ChooseInfoBean>> getChooseInfo(String companyId);
    }
}
