/*
 * Activity-scoped model for the exam result screen. getEaxmInfo builds the same StudyExamService
 * request as the exam model and returns its string Observable, and onDestroy nulls the injected
 * fields.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyExamResultContract;
import com.ixlavia.study.mvp.model.api.service.StudyExamService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 考试结果
 */
@ActivityScope
public class StudyExamResultModel extends BaseModel implements StudyExamResultContract.Model {

    /**
     * Set after construction by field injection, so it cannot be used from the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public StudyExamResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> getEaxmInfo(String userId, String termCourseId, String couserId) {
        // The argument order is four StudyConstants values, the three caller arguments, then
        // StudyConstants.reqType, and it must follow the service method's signature. The request
        // is not started here.
        return mRepositoryManager.obtainRetrofitService(StudyExamService.class).getEaxmInfo(StudyConstants.termCourseId,StudyConstants.classId,StudyConstants.userId,StudyConstants.courseId,userId,termCourseId,couserId,StudyConstants.reqType);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling happens after super.onDestroy, and later reads of these fields get null.
        this.mGson = null;
        this.mApplication = null;
    }
}
