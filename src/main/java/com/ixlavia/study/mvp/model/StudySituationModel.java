/*
 * Fragment-scoped data source for the study situation list. getSituation asks the repository
 * manager for the StudySituationService and returns its Observable directly, leaving subscription,
 * threading and error handling to the caller. onDestroy releases the injected references.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudySituationContract;
import com.ixlavia.study.mvp.model.api.service.StudySituationService;
import com.ixlavia.study.mvp.model.bean.StudySituationBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class StudySituationModel extends BaseModel implements StudySituationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudySituationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<StudySituationBean>> getSituation() {
        // The course, class and user identifiers are read from StudyConstants on every call, so
        // they have to be set before this runs.
        return mRepositoryManager.obtainRetrofitService(StudySituationService.class).getSituation(StudyConstants.termCourseId,
                StudyConstants.classId, StudyConstants.userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
