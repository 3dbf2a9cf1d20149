/*
 * Fetches discussion replies for a caller-chosen user through the my-reply Retrofit service and
 * returns the raw String response. Unlike the other discussion models, the user ID comes from the
 * parameter instead of StudyConstants. Injected Gson and Application are nulled in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyDiscussionMyReplyContract;
import com.ixlavia.study.mvp.model.api.service.StudyDiscussionMyReplyService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StudyDiscussionMyReplyModel extends BaseModel implements StudyDiscussionMyReplyContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyDiscussionMyReplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> getDiscussionReply(String page, String pageSize, String articleTitle, String userId) {
        // userId is the caller's argument, while term course, class and course IDs and reqType are
        // read from StudyConstants at call time.
        return mRepositoryManager.obtainRetrofitService(StudyDiscussionMyReplyService.class)
                .getDiscussionReply(StudyConstants.termCourseId, StudyConstants.classId, userId,
                        StudyConstants.courseId, page, pageSize, articleTitle, StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        // Teardown of the base class runs before the injected fields are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
