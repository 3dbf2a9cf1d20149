/*
 * Model behind CourseDetail3Contract, turning each contract call into one AppService request
 * through the repository manager's Retrofit service. Besides the choice-info, video-info and
 * video-time calls, which match CourseDetail2Model in form, it posts society start, hour, end and
 * gathered-duration bodies, reads society study time for a position, and reads training time for a
 * student over a date range. Only the society requests carry the User singleton's auth code, read
 * at call time, and they return SocietyHostBean rather than HostBean. Each method returns the
 * Observable directly, so nothing is sent until it is subscribed to, and errors reach the
 * subscriber.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.CourseDetail3Contract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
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
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CourseDetail3Model extends BaseModel implements CourseDetail3Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseDetail3Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<HostBean<ChooseInfoBean>> getChooseInfo(String presetYearId) {
        // Forwarded as given, with no auth code, just as in CourseDetail2Model.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getChooseInfo(presetYearId);
    }

    @Override
    public Observable<SocietyHostBean> societyStartStudy(SocietyStartStudyBody body) {
        // The auth code is passed before the body, and the body goes out unchanged; this model
        // neither checks nor fills its fields.
        return mRepositoryManager.obtainRetrofitService(AppService.class).societyStartStudy(User.getInstance().getAuthCode(),body);
    }

    @Override
    public Observable<SocietyHostBean> societyStudyHour(SocietyStudyHourBody body) {
        // Same auth-code-then-body form as the start request, with its own body type, so a start
        // body cannot be passed here by mistake.
        return mRepositoryManager.obtainRetrofitService(AppService.class).societyStudyHour(User.getInstance().getAuthCode(),body);
    }

    @Override
    public Observable<SocietyHostBean> societyEndStudy(SocietyEndStudyBody body) {
        // Same shape again, for the end request; any order among start, hour and end calls is left
        // to the caller, since this model keeps no state between them.
        return mRepositoryManager.obtainRetrofitService(AppService.class).societyEndStudy(User.getInstance().getAuthCode(),body);
    }

    @Override
    public Observable<String> updateStudyVideoTime(String videoId, String courseLibraryId, String duration, String codeRate, String total, String isMonthly, String isAylday, String studentNumber, String creditCode, String token, String presetLibCourseId, String presetLibChooseId) {

        // Twelve strings forwarded by position with "IOSPHONE" appended; swapped arguments compile
        // without error.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateStudyVideoTime(videoId,courseLibraryId,duration,codeRate,total,isMonthly,isAylday,studentNumber,creditCode,token,presetLibCourseId,presetLibChooseId,"IOSPHONE");
    }

    @Override
    public Observable<AppStudyVideoParentInfoBean> getVideoInfo(String videoId, String codeRate, String duration, String isAlyDay, String isMonthly, String student_number,String B_Course) {
        // Here codeRate precedes duration, the reverse of updateStudyVideoTime; "IOSPHONE" is
        // appended last.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getVideoInfo(videoId,codeRate,duration,isAlyDay,isMonthly,student_number,B_Course,"IOSPHONE");
    }

    @Override
    public Observable<SocietyHostBean> societyGatherDuration(GatherDurationBody body) {
        // Auth code first, then the gathered-duration body unchanged; the reply is the untyped
        // SocietyHostBean, like the start, hour and end calls.
        return mRepositoryManager.obtainRetrofitService(AppService.class).societyGatherDuration(User.getInstance().getAuthCode(),body);
    }

    @Override
    public Observable<SocietyHostBean<UserStudyTimeBean>> getSocietyStudyTime(String positionId) {
        // Unlike the other society calls, this one sends a position id rather than a body, and its
        // reply carries a UserStudyTimeBean payload.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getSocietyStudyTime(User.getInstance().getAuthCode(),positionId);
    }

    @Override
    public Observable<HostBean<TrainingTimeBean>> getUserCurrentTrainingTime(String studentNum, String beginDate, String endDate) {
        // No auth code is sent. The student number and both dates are forwarded as strings without
        // parsing, so their format is whatever the caller supplies.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getUserCurrentTrainingTime(studentNum, beginDate, endDate);
    }
}
