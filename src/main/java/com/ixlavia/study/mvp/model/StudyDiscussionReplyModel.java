/*
 * Builds the network calls that read and post replies under a discussion topic. Each method
 * obtains StudyDiscussionReplyService from the repository manager. It combines the caller's
 * arguments with course, class and request-type values read from StudyConstants at the moment of
 * the call. It returns the service's Observable without subscribing to it. Free text in a posted
 * comment is URL-encoded first through the private encode helper.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyDiscussionReplyContract;
import com.ixlavia.study.mvp.model.api.service.StudyDiscussionReplyService;
import com.ixlavia.study.mvp.model.bean.StudyAddDiscussionReplyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

/**
 * 讨论帖回复
 */

@FragmentScope
public class StudyDiscussionReplyModel extends BaseModel implements StudyDiscussionReplyContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyDiscussionReplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The caller's result value fills the slot where the other requests send
     * StudyConstants.userId. startIndex and endIndex are passed through as given, so the caller
     * computes the paging bounds.
     */
    @Override
    public Observable<String> getDiscussionReply(String topicId, String startIndex, String endIndex, String result) {

        return mRepositoryManager.obtainRetrofitService(StudyDiscussionReplyService.class)
                .getDiscussionReply(StudyConstants.termCourseId,StudyConstants.classId, result,
                        StudyConstants.courseId, topicId, startIndex, endIndex,
                        StudyConstants.reqType);
    }

    /**
     * Only messageTitle and messageContent are encoded; the ids and flags go out unchanged. The
     * userId argument is sent alongside StudyConstants.userId rather than replacing it.
     */
    @Override
    public Observable<StudyAddDiscussionReplyBean> releaseComment(String topicId, String replyId, String messageId,
                                                                   String messageTitle,String messageContent,String userId,String objectId,
                                                                   String sendType,String messageType,String isReply) {

        return mRepositoryManager.obtainRetrofitService(StudyDiscussionReplyService.class)
                .releaseComment(StudyConstants.termCourseId,StudyConstants.classId, StudyConstants.userId,
                        StudyConstants.courseId,replyId, topicId, messageId,encode(messageTitle),
                        encode(messageContent),userId,objectId,sendType,messageType,isReply,
                        StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown, so any later use of these two
        // fields sees null.
        this.mGson = null;
        this.mApplication = null;
    }
    /**
     * URL 编码（utf-8）
     */
    private String encode(String msg) {
        // For example, "a b&c" becomes "a+b%26c". If the encoding is rejected, the stack trace is
        // printed and the original text is returned unchanged.
        try {
            msg = URLEncoder.encode(msg, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return msg;
    }
}
