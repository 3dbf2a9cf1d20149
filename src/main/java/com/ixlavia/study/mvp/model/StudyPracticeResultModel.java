/*
 * Requests practice information for the result screen through the StudyPracticeResultService
 * Retrofit interface, returning the reply body as an unparsed String.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyPracticeResultContract;
import com.ixlavia.study.mvp.model.api.service.StudyPracticeResultService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyPracticeResultModel extends BaseModel implements StudyPracticeResultContract.Model {
    /**
     * Assigned by StudyPracticeResultModel_MembersInjector after construction, so null inside the
     * constructor, and set to null again by onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyPracticeResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> getPracticeInfo(String paperId, String sectionId, String practiceType) {
        // The argument order matches the practice request: four session values from
        // StudyConstants, then paperId, sectionId and practiceType, with reqType last.
        return mRepositoryManager.obtainRetrofitService(StudyPracticeResultService.class).
                getPracticeInfo(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId, StudyConstants.courseId, paperId, sectionId, practiceType, StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
