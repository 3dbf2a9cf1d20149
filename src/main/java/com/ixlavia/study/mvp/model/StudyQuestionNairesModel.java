/*
 * Loads a questionnaire's items and submits its answers, both through StudyQuestionNairesService
 * with session ids from StudyConstants. Loading yields a list of StudyQuestionNairesBean, while
 * submitting returns the server reply as a String.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyQuestionNairesContract;
import com.ixlavia.study.mvp.model.api.service.StudyQuestionNairesService;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class StudyQuestionNairesModel extends BaseModel implements StudyQuestionNairesContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyQuestionNairesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<StudyQuestionNairesBean>> getQuestionNaires(String paperId, String paperType,
                                                                       String itemId) {
        // paperId fills both the fifth and the seventh argument, with paperType between them and
        // itemId after, and reqType closes the list as in the other requests.
        return mRepositoryManager.obtainRetrofitService(StudyQuestionNairesService.class).getQuestionNaires(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId, StudyConstants.courseId, paperId, paperType, paperId, itemId, StudyConstants.reqType);
    }

    @Override
    public Observable<String> submitQuestionNaires(String paperId, String paperAnswerId, Map<String, String> itemId_answer) {
        // The answer map is handed to the service as is. paperId again appears in two positions,
        // on either side of paperAnswerId.
        return mRepositoryManager.obtainRetrofitService(StudyQuestionNairesService.class).submitQuestionNaires(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId, StudyConstants.courseId, paperId, paperAnswerId, paperId, itemId_answer, StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected fields are cleared, so they are still set
        // while it runs.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
