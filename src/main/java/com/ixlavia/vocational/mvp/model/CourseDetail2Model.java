/*
 * Model behind CourseDetail2Contract, wrapping three AppService requests made through the
 * repository manager's Retrofit service. getChooseInfo fetches choice info for a preset year id.
 * getVideoInfo and updateStudyVideoTime forward their arguments unchanged and in order, and add
 * the fixed string "IOSPHONE" as the last argument. None of the three adds an auth code. Gson and
 * Application are only held here and are cleared in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.CourseDetail2Contract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoParentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.ChooseInfoBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CourseDetail2Model extends BaseModel implements CourseDetail2Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CourseDetail2Model(IRepositoryManager repositoryManager) {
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
        // The preset year id is forwarded as given; this method does no checking of it.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getChooseInfo(presetYearId);
    }

    @Override
    public Observable<String> updateStudyVideoTime(String videoId, String courseLibraryId, String duration, String codeRate, String total, String isMonthly, String isAylday, String studentNumber, String creditCode, String token, String presetLibCourseId, String presetLibChooseId) {

        // All twelve values are strings forwarded by position, so the compiler cannot catch two
        // swapped arguments at the call site; "IOSPHONE" is appended as the thirteenth.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateStudyVideoTime(videoId,courseLibraryId,duration,codeRate,total,isMonthly,isAylday,studentNumber,creditCode,token,presetLibCourseId,presetLibChooseId,"IOSPHONE");
    }

    @Override
    public Observable<AppStudyVideoParentInfoBean> getVideoInfo(String videoId, String codeRate, String duration, String isAlyDay, String isMonthly, String student_number,String B_Course) {
        // Seven caller values plus "IOSPHONE". Here codeRate comes before duration, the reverse of
        // updateStudyVideoTime, so callers must keep that order.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getVideoInfo(videoId,codeRate,duration,isAlyDay,isMonthly,student_number,B_Course,"IOSPHONE");
    }
}
