/*
 * Declares the main course-detail contract, covering comments, video playback records,
 * license-course data and study-time reporting. Comment, study-session and study-time calls answer
 * with FaceHostBean, while video info and time updates take String parameters and return the bean
 * or a raw String. The invoke calls start a study session, record its hours and end it, and
 * gatherDuration and getUserStudyTime report and read totals.
 */
package com.ixlavia.vocational.mvp.contract;

import com.ixlavia.vocational.mvp.model.bean.AddCommentBody;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoParentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.CourseDetailCommentCountBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.GatherDurationBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeEndStudyBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeStartStudyBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeStudyHourBody;
import com.ixlavia.vocational.mvp.model.bean.LicenseCourseBean;
import com.ixlavia.vocational.mvp.model.bean.LicenseCourseGsonBean;
import com.ixlavia.vocational.mvp.model.bean.StarCommentBody;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CourseDetailContract {
    interface View extends IView {

        void getCommentCountDone(CourseDetailCommentCountBean body);

        void getVideoInfoDone(AppStudyVideoParentInfoBean bean);

        void updateVideoDone(boolean success);

        /**
         * starCommentDone and addCommentDone report success only as a boolean, without any updated
         * comment data.
         */
        void starCommentDone(boolean b);

        void addCommentDone(boolean b);

        void getLicenseCourseDone(LicenseCourseBean bean);

        void gatherDurationDone();

        void getUserStudyTimeDone(UserStudyTimeBean bean);
    }

    interface Model extends IModel {
        /**
         * Counts are looked up by communityId and arrive wrapped in FaceHostBean.
         */
        Observable<FaceHostBean<CourseDetailCommentCountBean>> getCommentCount(String communityId);

        Observable<AppStudyVideoParentInfoBean> getVideoInfo(String courseId, String chapterId, String taskId, String userId, String xxzyId, String xzbjId, String sf);

        /**
         * Same twelve String parameters as CourseDetail2Contract's version, ending in start, end
         * and time-string values.
         */
        Observable<String> updateStudyVideoTime(String courseId, String chapterId, String taskId, String userId, String xxzyId, String xzbjId, String sf, String studyTime, String totalTime, String startTime, String endTime, String timeString);

        Observable<FaceHostBean> starComment(StarCommentBody body);

        Observable<FaceHostBean> addComment(AddCommentBody addCommentBody);

        Observable<LicenseCourseGsonBean> getLicenseCourse(String xxzyId, String courseId);

        Observable<FaceHostBean> invokeStartStudy(InvokeStartStudyBody body);

        Observable<FaceHostBean> invokeStudyHour(InvokeStudyHourBody body);

        Observable<FaceHostBean> invokeEndStudy(InvokeEndStudyBody body);

        Observable<FaceHostBean> gatherDuration(GatherDurationBody body);

        /**
         * Keyed by xxzyId, whereas CustomWebContract's method of the same name takes a student id.
         */
        Observable<FaceHostBean<UserStudyTimeBean>> getUserStudyTime(String xxzyId);
    }
}
