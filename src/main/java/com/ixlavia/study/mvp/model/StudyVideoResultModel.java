/*
 * Data-layer model for loading a video's result. It hands a request to a Retrofit service obtained
 * from the repository manager kept by BaseModel. Gson and Application are field-injected after
 * construction and released again in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyVideoResultContract;
import com.ixlavia.study.mvp.model.api.service.StudyVideoResultService;
import com.ixlavia.study.mvp.model.bean.StudyVideoResultBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyVideoResultModel extends BaseModel implements StudyVideoResultContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyVideoResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyVideoResultBean> loadVideoResult(String sectionId, String videoId) {
        // Four ids and the request type come from StudyConstants at the moment of the call, and
        // the section and video ids come from the caller. Changes to those shared values therefore
        // affect every later request.
        return mRepositoryManager.obtainRetrofitService(StudyVideoResultService.class).loadVideoResult(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId, StudyConstants.courseId, sectionId, videoId, StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After BaseModel's cleanup these references are dropped, so any code reading them after
        // onDestroy sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
