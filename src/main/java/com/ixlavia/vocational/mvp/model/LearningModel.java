/*
 * Loads data for a fragment-scoped learning screen: specialty study statistics, a student's list,
 * the student's teacher, and the student's info. Each method gets AppService from the repository
 * manager and returns its Observable without mapping, so the caller handles threads and errors.
 * Gson and Application are set on the fields after the constructor and set to null in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.LearningContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.AppSpecialtyStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyKbDataBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.InstructorBean;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LearningModel extends BaseModel implements LearningContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearningModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<AppStudyBean<AppSpecialtyStudyBean>> specialtyStudyStatis(String schoolCode, String sessionId) {
        // The school code and session id go through as they are.
        return mRepositoryManager.obtainRetrofitService(AppService.class).specialtyStudyStatis(schoolCode, sessionId);
    }

    @Override
    public Observable<AppStudyBean<AppStudyKbDataBean>> getKbList(String stdid, String sessionId) {
        // The middle argument is always the fixed value 6. Callers cannot change it through this
        // method, because only the student id and session id come from them.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getKbList(stdid, 6, sessionId);
    }

    @Override
    public Observable<InstructorBean> findTeacher(String studentId) {
        // Unlike the other calls here, this one takes only the student id and no session id.
        return mRepositoryManager.obtainRetrofitService(AppService.class).findTeacher(studentId);
    }

    @Override
    public Observable<HostBean<StudentInfoBean>> getStudentInfo(String stdid, String sessionId) {
        // This makes the same request, with the same arguments, as LearnModel.getStudentInfo.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getStudentInfo(stdid, sessionId);
    }
}
