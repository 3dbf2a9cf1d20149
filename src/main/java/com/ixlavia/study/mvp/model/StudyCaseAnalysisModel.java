/*
 * Requests a case analysis for a video from the server through a Retrofit service taken from the
 * repository manager. The caller supplies only the video id, an id and the content. Term course,
 * class, user, course and request type come from StudyConstants static fields when the call is
 * made.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyCaseAnalysisContract;
import com.ixlavia.study.mvp.model.api.service.StudyCaseAnalysisService;
import com.ixlavia.study.mvp.model.bean.StudyCaseAnalyseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyCaseAnalysisModel extends BaseModel implements StudyCaseAnalysisContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCaseAnalysisModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyCaseAnalyseBean> getCaseAnalysis(String videoId, String id, String content) {
        // StudyConstants values are read on each call, so they must be set before this runs.
        // Content is sent without the URL encoding that StudyAddQuestionModel applies.
        return mRepositoryManager.obtainRetrofitService(StudyCaseAnalysisService.class)
                .getCaseAnalysis(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                        StudyConstants.courseId, videoId, id, content, StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
