/*
 * Loads and posts replies for a single question through StudyQuestionDetailService. It sends no
 * StudyConstants session values; every argument comes from the caller and is passed through
 * unchanged.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.mvp.contract.StudyQuestionDetailContract;
import com.ixlavia.study.mvp.model.api.service.StudyQuestionDetailService;
import com.ixlavia.study.mvp.model.bean.StudyQuestionCommentBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class StudyQuestionDetailModel extends BaseModel implements StudyQuestionDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyQuestionDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> getReplay(String questionId) {
        // Returns the raw reply text for questionId, leaving parsing to the subscriber.
        return mRepositoryManager.obtainRetrofitService(StudyQuestionDetailService.class).getReplay(questionId);
    }

    @Override
    public Observable<List<StudyQuestionCommentBean>> replyQuestion(String questionId, String content, String replyId, String isResponse) {
        // Unlike getReplay, this call is typed: the response arrives as a list of
        // StudyQuestionCommentBean rather than as a String.
        return mRepositoryManager.obtainRetrofitService(StudyQuestionDetailService.class).replyQuestion(questionId, content, replyId, isResponse);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
