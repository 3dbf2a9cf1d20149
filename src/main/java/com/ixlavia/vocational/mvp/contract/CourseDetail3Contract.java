/*
 * Declares a course-video contract that adds study-session tracking to the video calls. Besides
 * choose info, video info and study-time updates, the Model has a training-time lookup and a set
 * of Society calls that start a study session, record its hours, end it and gather its duration.
 * The Society calls take request bodies and answer with SocietyHostBean, while the other calls
 * take String parameters and answer with HostBean or the bean itself.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoParentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.ChooseInfoBean;
import com.ixlavia.vocational.mvp.model.bean.GatherDurationBody;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyEndStudyBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyStartStudyBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyStudyHourBody;
import com.ixlavia.vocational.mvp.model.bean.TrainingTimeBean;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CourseDetail3Contract {
    interface View extends IView {
        void getChooseInfoDone(ChooseInfoBean bean);

        void getVideoInfoDone(AppStudyVideoParentInfoBean bean);

        void updateVideoDone(boolean success);

        void studyOver();

        void studyOver2();

        void gatherDurationDone();

        void getUserCurrentTrainingTimeDone(TrainingTimeBean bean);

        void getUserStudyTimeDone(UserStudyTimeBean userStudyTimeBean);
    }

    interface Model extends IModel {
        Observable<HostBean<ChooseInfoBean>> getChooseInfo(String companyId);

        Observable<AppStudyVideoParentInfoBean> getVideoInfo(String courseId, String chapterId, String videoId,
                                                             String userId, String xxzyId, String xzbjId, String sf);

        /**
         * Differs from CourseDetail2Contract's version: after totalTime it takes studentSign,
         * totalSign and status instead of start, end and time-string values.
         */
        Observable<String> updateStudyVideoTime(String courseId, String chapterId, String videoId, String userId,
                                                String xxzyId, String xzbjId, String sf, String studyTime, String totalTime, String studentSign, String totalSign, String status);

        /**
         * Looks up training time by mobile, company and department rather than by a user id.
         */
        Observable<HostBean<TrainingTimeBean>> getUserCurrentTrainingTime(String mobile, String companyId, String deptId);

        /**
         * Returns UserStudyTimeBean inside SocietyHostBean; getUserStudyTimeDone receives the bean
         * unwrapped.
         */
        Observable<SocietyHostBean<UserStudyTimeBean>> getSocietyStudyTime(String gid);

        Observable<SocietyHostBean> societyStudyHour(SocietyStudyHourBody body);

        Observable<SocietyHostBean> societyEndStudy(SocietyEndStudyBody body);

        Observable<SocietyHostBean> societyStartStudy(SocietyStartStudyBody body);

        Observable<SocietyHostBean> societyGatherDuration(GatherDurationBody body);
    }
}
