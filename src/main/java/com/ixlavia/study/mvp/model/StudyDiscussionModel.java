/*
 * Loads one page of discussion posts, filtered by article title, through the discussion Retrofit
 * service. Term course, class, user and course IDs and reqType come from StudyConstants, while
 * paging and title come from the caller. Injected Gson and Application are cleared in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyDiscussionContract;
import com.ixlavia.study.mvp.model.api.service.StudyDiscussionService;
import com.ixlavia.study.mvp.model.bean.StudyDiscussionBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity scope, unlike the fragment-scoped course models.
 */
@ActivityScope
public class StudyDiscussionModel extends BaseModel implements StudyDiscussionContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyDiscussionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyDiscussionBean> getDiscussion(String page, String pageSize, String articleTitle) {
        // The Observable is returned unsubscribed. Static IDs are read at call time and sent in
        // the order the service method declares.
        return mRepositoryManager.obtainRetrofitService(StudyDiscussionService.class)
                .getDiscussion(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                        StudyConstants.courseId, page, pageSize, articleTitle, StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        // Runs BaseModel's teardown before dropping the injected references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
