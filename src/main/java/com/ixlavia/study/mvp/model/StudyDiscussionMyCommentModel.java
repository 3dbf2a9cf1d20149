/*
 * Requests the user's discussion comments through the my-comment Retrofit service and returns the
 * raw response as an Observable of String, which callers parse themselves. IDs and reqType come
 * from StudyConstants, while paging and title come from the caller. Gson and Application are
 * injected fields that are cleared in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyDiscussionMyCommentContract;
import com.ixlavia.study.mvp.model.api.service.StudyDiscussionMyCommentService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StudyDiscussionMyCommentModel extends BaseModel implements StudyDiscussionMyCommentContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyDiscussionMyCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> getDiscussionMyComment(String page, String pageSize, String articleTitle) {
        // Arguments go to the service in the order written here. StudyConstants values are read at
        // call time, and nothing is sent until the Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(StudyDiscussionMyCommentService.class)
                .getDiscussionMyComment(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                        StudyConstants.courseId, pageSize, page, articleTitle, StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        // Parent teardown first, then the injected references are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
