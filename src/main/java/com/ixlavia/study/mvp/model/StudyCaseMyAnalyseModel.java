/*
 * Loads one page of the user's own case analyses through a Retrofit service and returns it as an
 * Observable. The caller supplies only the paging values, and the term course, class, user, course
 * and request type come from StudyConstants. Gson and the Application are set by field injection
 * and nulled in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyCaseMyAnalyseContract;
import com.ixlavia.study.mvp.model.api.service.StudyCaseMyAnalyseService;
import com.ixlavia.study.mvp.model.bean.StudyMyCaseAnalysisGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StudyCaseMyAnalyseModel extends BaseModel implements StudyCaseMyAnalyseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCaseMyAnalyseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyMyCaseAnalysisGsonBean> getMyCaseAnalysis(String beginIndex, String pageNum, String pageSize) {

        // The repository manager supplies the service for each request; pageNum is sent as both
        // the sixth and the eighth argument, so page "1" appears twice in the call.
        return mRepositoryManager.obtainRetrofitService(StudyCaseMyAnalyseService.class).getMyCaseAnalysis(StudyConstants.termCourseId,
                StudyConstants.classId, StudyConstants.userId,
                StudyConstants.courseId, beginIndex, pageNum, pageSize,
                pageNum, StudyConstants.reqType);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destruction the model no longer holds the Application or Gson; getMyCaseAnalysis
        // does not depend on either field.
        this.mGson = null;
        this.mApplication = null;
    }
}
