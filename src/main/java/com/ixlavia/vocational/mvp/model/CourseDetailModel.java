/*
 * Activity-scoped data source for the course detail screen. It covers study-progress reporting,
 * comments, video info, licensing and study-time lookups. Every method obtains the AppService
 * Retrofit interface from the repository manager and returns that call's Observable untouched,
 * sometimes adding fixed arguments or the User singleton's auth code. Injected Gson and
 * Application are cleared in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.CourseDetailContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.AddCommentBody;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoParentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.CourseDetailCommentCountBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.GatherDurationBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeEndStudyBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeStartStudyBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeStudyHourBody;
import com.ixlavia.vocational.mvp.model.bean.LicenseCourseGsonBean;
import com.ixlavia.vocational.mvp.model.bean.StarCommentBody;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CourseDetailModel extends BaseModel implements CourseDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the injected references after the base teardown; the request methods below never
     * read them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Forwards all twelve strings in the order received and appends the constant "IOSPHONE" as a
     * thirteenth argument. Every value, times included, is passed as text, so any formatting is
     * the caller's job.
     */
    @Override
    public Observable<String> updateStudyVideoTime(String courseWareId, String courseWareExtendId, String studyActId, String courseWareWareId, String courseWid, String appVerdioTime, String appWarePercent, String appWareStatus, String ssm, String studyStartTime, String studyEndTime, String appTime) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .updateStudyVideoTime(courseWareId, courseWareExtendId, studyActId, courseWareWareId, courseWid, appVerdioTime, appWarePercent, appWareStatus, ssm, studyStartTime, studyEndTime,appTime,"IOSPHONE");
    }

    /**
     * Adds the auth code, read from the User singleton when this runs, and the fixed type
     * "course_remark", the same constant the message model uses for its comment list.
     */
    @Override
    public Observable<FaceHostBean<CourseDetailCommentCountBean>> getCommentCount(String courseId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getCommentCount(User.getInstance().getAuthCode(), courseId, "course_remark");
    }

    /**
     * Sends the caller's body as is; no auth code or defaults are added here, and starComment
     * below follows the same pattern.
     */
    @Override
    public Observable<FaceHostBean> addComment(AddCommentBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .addComment( body);
    }

    @Override
    public Observable<FaceHostBean> starComment(StarCommentBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .starComment( body);
    }

    /**
     * Forwards the seven ids and the time in the order given, then appends the same "IOSPHONE"
     * constant that updateStudyVideoTime sends.
     */
    @Override
    public Observable<AppStudyVideoParentInfoBean> getVideoInfo(String CourseWareId, String courseWareExtendId, String courseWareWareId, String CourseWareScoId, String CourseWareScoExtendId, String courseWid,String appTime) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getVideoInfo(CourseWareId, courseWareExtendId, courseWareWareId, CourseWareScoId, CourseWareScoExtendId, courseWid, appTime, "IOSPHONE");
    }

    /**
     * Same request as the catalog model's getLicenseCourse, with the auth code taken from the User
     * singleton at call time.
     */
    @Override
    public Observable<LicenseCourseGsonBean> getLicenseCourse(String courseId, String courseWareExtendId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getLicenseCourse(User.getInstance().getAuthCode(), courseId, courseWareExtendId);
    }

    /**
     * invokeStartStudy, invokeStudyHour and invokeEndStudy each pass their own body type straight
     * to the matching service call. Nothing here enforces an order between them or keeps any
     * session state.
     */
    @Override
    public Observable<FaceHostBean> invokeStartStudy(InvokeStartStudyBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).invokeStartStudy(body);
    }

    @Override
    public Observable<FaceHostBean> invokeStudyHour(InvokeStudyHourBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).invokeStudyHour(body);
    }

    @Override
    public Observable<FaceHostBean> invokeEndStudy(InvokeEndStudyBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).invokeEndStudy(body);
    }

    /**
     * Forwards the duration body untouched and returns the service's Observable.
     */
    @Override
    public Observable<FaceHostBean> gatherDuration(GatherDurationBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).gatherDuration(body);
    }

    /**
     * Calls the service's getUserStudyTimeByTime endpoint, sending the current auth code before
     * the given user name.
     */
    @Override
    public Observable<FaceHostBean<UserStudyTimeBean>> getUserStudyTime(String userName) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getUserStudyTimeByTime(User.getInstance().getAuthCode(),userName);
    }
}
