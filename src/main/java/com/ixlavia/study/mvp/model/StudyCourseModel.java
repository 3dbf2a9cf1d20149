/*
 * Fetches course-period and study-situation data, syncs a study status and reads a config layer.
 * Each call obtains a Retrofit service from the repository manager and returns its Observable
 * without subscribing, so no request runs until a caller subscribes. The two course queries take
 * their term course, class and user IDs from static StudyConstants fields, so those fields must
 * hold valid values before these methods are called. Gson and Application are injected into fields
 * after construction and cleared again in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyCourseContract;
import com.ixlavia.study.mvp.model.api.service.StudyCourseService;
import com.ixlavia.study.mvp.model.api.service.StudySectionService;
import com.ixlavia.study.mvp.model.api.service.StudySituationService;
import com.ixlavia.study.mvp.model.bean.StudyConfigLayerBean;
import com.ixlavia.study.mvp.model.bean.StudyCoursePeriodGsonBean;
import com.ixlavia.study.mvp.model.bean.StudySituationBean;
import com.ixlavia.study.mvp.model.bean.StudyStatusBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment scope means the component gives one shared model per fragment component rather than a
 * new one per injection site.
 */
@FragmentScope
public class StudyCourseModel extends BaseModel implements StudyCourseContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyCoursePeriodGsonBean> getCoursePeriod() {
        // The three IDs are read from StudyConstants when the method is called, not cached in the
        // model.
        return mRepositoryManager.obtainRetrofitService(StudyCourseService.class).getCoursePeriod(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId);
    }

    @Override
    public Observable<List<StudySituationBean>> getSituation() {
        // Uses the same StudyConstants IDs as getCoursePeriod but a separate service, and the
        // result is a list of situation beans.
        return mRepositoryManager.obtainRetrofitService(StudySituationService.class)
                .getSituation(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId);
    }

    @Override
    public Observable<StudyStatusBean> syncStudyStatus(String custom_stuent_cell_id, String study_status, String study_mode) {
        // Passes the caller's three strings straight through with no StudyConstants values added.
        return mRepositoryManager.obtainRetrofitService(StudySectionService.class)
                .syncStudyStatus(custom_stuent_cell_id, study_status, study_mode);
    }

    @Override
    public Observable<StudyStatusBean<StudyConfigLayerBean>> appConfigLayer(String configKey) {
        // Shares StudySectionService with syncStudyStatus. The config key alone chooses which
        // layer is returned.
        return mRepositoryManager.obtainRetrofitService(StudySectionService.class).appConfigLayer(configKey);
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs first, and then the injected references are dropped so the
        // model no longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
