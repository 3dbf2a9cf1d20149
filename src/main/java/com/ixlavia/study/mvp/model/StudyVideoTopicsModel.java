/*
 * Model that submits a user's answer to a video topic. It reads the topic id, correctness flag and
 * answer from a StudyVideoTopicCheckedBean and sends them with the caller's section and video ids
 * and the shared StudyConstants values. Gson and Application are field-injected and released in
 * onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyVideoTopicsContract;
import com.ixlavia.study.mvp.model.api.service.StudyVideoTopicsService;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyVideoTopicsModel extends BaseModel implements StudyVideoTopicsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyVideoTopicsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> submitVideoTopic(String sectionId, String videoId, StudyVideoTopicCheckedBean studyVideoTopicBean) {
        // The bean supplies three values (topic id, correctness and answer) through its getters. A
        // null studyVideoTopicBean throws NullPointerException before any service call is made.
        // The response is exposed as a raw String.
        return mRepositoryManager.obtainRetrofitService(StudyVideoTopicsService.class).submitVideoTopic(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId, StudyConstants.courseId, sectionId, videoId, studyVideoTopicBean.getTopicId(), studyVideoTopicBean.getIsRight(), studyVideoTopicBean.getAnswer(), StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after BaseModel's own cleanup, so later reads of these fields return null.
        this.mGson = null;
        this.mApplication = null;
    }
}
