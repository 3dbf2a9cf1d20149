/*
 * Fetches practice information through a Retrofit service obtained from the repository manager and
 * returns the server reply as a raw String Observable, with no mapping or scheduling added here.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyPracticeContract;
import com.ixlavia.study.mvp.model.api.service.StudyPracticeService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyPracticeModel extends BaseModel implements StudyPracticeContract.Model {
    /**
     * Set by StudyPracticeModel_MembersInjector after the constructor returns, so still null while
     * the constructor runs, and cleared again in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyPracticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> getPracticeInfo(String paperId, String sectionId, String practiceType) {

        // Session-wide ids and reqType are read from StudyConstants at call time, while only
        // paperId, sectionId and practiceType vary per request.
        return mRepositoryManager.obtainRetrofitService(StudyPracticeService.class).
                getPracticeInfo(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId, StudyConstants.courseId, paperId, sectionId, practiceType, StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
