/*
 * Fragment-scoped model that loads introduction data. getIntroduction obtains
 * StudyIntroductionService from the repository manager and returns an Observable of a list of
 * StudyIntroductionBean, and onDestroy drops the injected references.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyIntroductionContract;
import com.ixlavia.study.mvp.model.api.service.StudyIntroductionService;
import com.ixlavia.study.mvp.model.bean.StudyIntroductionBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class StudyIntroductionModel extends BaseModel implements StudyIntroductionContract.Model {

    /**
     * Filled by field injection after construction, so it is null while the constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyIntroductionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<List<StudyIntroductionBean>> getIntroduction(String studentId, String examIds, String subjectIds) {
        // The caller's studentId, examIds and subjectIds go between four leading StudyConstants
        // values and the trailing StudyConstants.reqType, matching the service parameter order. No
        // request is made until a subscriber attaches.
        return mRepositoryManager.obtainRetrofitService(StudyIntroductionService.class).getIntroduction(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,StudyConstants.courseId, studentId, examIds, subjectIds,StudyConstants.reqType);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after the base cleanup, and later use of these fields on this model sees
        // null.
        this.mGson = null;
        this.mApplication = null;
    }
}
