/*
 * Fragment-scoped model that fetches the topic data attached to a video. It obtains a Retrofit
 * service through the BaseModel repository manager and passes on the caller's section, video and
 * type values together with shared StudyConstants values. Gson and Application arrive by field
 * injection and are cleared in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyVideoTopicContract;
import com.ixlavia.study.mvp.model.api.service.StudyVideoTopicService;
import com.ixlavia.study.mvp.model.bean.StudyVideoParentBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StudyVideoTopicModel extends BaseModel implements StudyVideoTopicContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyVideoTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyVideoParentBean> getVideoTopic(String sectionId, String videoId, String type) {
        // Unlike the result request, this call also forwards the caller's type argument. The
        // shared term course, class, user and course ids and the request type are read from
        // StudyConstants at call time.
        return mRepositoryManager.obtainRetrofitService(StudyVideoTopicService.class).getVideoTopic(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId, StudyConstants.courseId, sectionId, videoId, type, StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup, so they read as null from then
        // on.
        this.mGson = null;
        this.mApplication = null;
    }
}
