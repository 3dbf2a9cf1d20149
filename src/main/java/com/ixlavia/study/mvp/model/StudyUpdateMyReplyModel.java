/*
 * Activity-scoped data source that sends an updated reply analysis to StudyUpdateMyReplyService.
 * updateAnalysis URL-encodes the free-text comment and answer as UTF-8. It then combines them with
 * the caller's ids and percent, and with course, class, user and request-type values read from
 * StudyConstants. The Observable is returned unsubscribed.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyUpdateMyReplyContract;
import com.ixlavia.study.mvp.model.api.service.StudyUpdateMyReplyService;
import com.ixlavia.study.mvp.model.bean.StudyReleaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

@ActivityScope
public class StudyUpdateMyReplyModel extends BaseModel implements StudyUpdateMyReplyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyUpdateMyReplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyReleaseBean> updateAnalysis(String lableId, String questionId, String myReplyId, String percent,
                                                       String comment, String answer) {
        try {
            // Encoding happens here rather than in the service, so callers pass raw text; for
            // example "a b&c" becomes "a+b%26c". A null comment or answer makes URLEncoder throw
            // NullPointerException.
            comment = URLEncoder.encode(comment, "utf-8");
            answer = URLEncoder.encode(answer, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // lableId fills two consecutive parameters of the service call; myReplyId and percent are
        // passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(StudyUpdateMyReplyService.class).updateAnalysis(StudyConstants.termCourseId,
                StudyConstants.classId, StudyConstants.userId, StudyConstants.courseId, questionId, lableId, lableId,
                StudyConstants.reqType, myReplyId, percent, comment, answer);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
