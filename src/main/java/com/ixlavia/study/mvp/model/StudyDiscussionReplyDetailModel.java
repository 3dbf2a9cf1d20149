/*
 * Posts an untitled comment through StudyDiscussionReplyDetailService obtained from the repository
 * manager, adding context ids from StudyConstants; the returned Observable carries the raw answer
 * and sends nothing until subscribed.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyDiscussionReplyDetailContract;
import com.ixlavia.study.mvp.model.api.service.StudyDiscussionReplyDetailService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

/**
 * 讨论帖回复详情: replies to one reply
 */
@ActivityScope
public class StudyDiscussionReplyDetailModel extends BaseModel implements StudyDiscussionReplyDetailContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyDiscussionReplyDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The content is URL-encoded like the discussion reply's; term course, class, user and course
     * come from StudyConstants.
     */
    @Override
    public Observable<String> releaseNoTitleComment(String actId, String taskId, String forumId, String content,
                                                    String parentId, String mainCount, String layerCount, String needCode,
                                                    String needPoint, String userName, String replyCount) {
        // The service takes arguments in its own order, not this method's: taskId precedes actId,
        // and replyCount comes right after layerCount, ahead of needCode and needPoint.
        return mRepositoryManager.obtainRetrofitService(StudyDiscussionReplyDetailService.class)
                .releaseNoTitleComment(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId,
                        StudyConstants.courseId, taskId, actId, forumId, encode(content), parentId, mainCount,
                        layerCount, replyCount, needCode, needPoint, userName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the injected fields drops this model's references to them once its owner is
        // destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    private String encode(String msg) {
        try {
            // Worked case: "a b&c" becomes "a+b%26c". A null msg makes URLEncoder throw
            // NullPointerException, which is not caught here.
            msg = URLEncoder.encode(msg, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this fallback to the
            // unchanged msg is not expected.
            e.printStackTrace();
        }
        return msg;
    }
}
