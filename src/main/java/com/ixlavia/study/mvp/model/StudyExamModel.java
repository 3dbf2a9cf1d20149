/*
 * Activity-scoped model for the exam screen. getEaxmInfo obtains the Retrofit StudyExamService
 * from the repository manager and returns its string Observable, and onDestroy releases the
 * injected references.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyExamContract;
import com.ixlavia.study.mvp.model.api.service.StudyExamService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 考试
 */
@ActivityScope
public class StudyExamModel extends BaseModel implements StudyExamContract.Model {

    /**
     * Filled by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyExamModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> getEaxmInfo(String userId, String termCourseId, String couserId) {
        // Four StudyConstants values come first, then the caller's three arguments, then
        // StudyConstants.reqType, and this order must match the service method's parameters.
        // Nothing here subscribes, so the caller decides when the request runs.
        return mRepositoryManager.obtainRetrofitService(StudyExamService.class).getEaxmInfo(StudyConstants.termCourseId,StudyConstants.classId,StudyConstants.userId,StudyConstants.courseId,userId,termCourseId,couserId,StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup, and any later use of these fields on this model will see
        // null.
        this.mGson = null;
        this.mApplication = null;
    }
}
