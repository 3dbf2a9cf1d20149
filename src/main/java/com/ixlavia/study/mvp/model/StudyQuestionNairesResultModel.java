/*
 * Loads questionnaire result lists. getQuestionNaires merges the caller's layer and code arguments
 * with session values from StudyConstants and forwards them to the
 * StudyQuestionNairesResultService Retrofit interface. Gson and Application arrive by field
 * injection after construction and are cleared in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyQuestionNairesResultContract;
import com.ixlavia.study.mvp.model.api.service.StudyQuestionNairesResultService;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class StudyQuestionNairesResultModel extends BaseModel implements StudyQuestionNairesResultContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyQuestionNairesResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service's Observable is handed back unchanged, so threading, errors and subscription are
     * the caller's concern.
     */
    @Override
    public Observable<List<StudyQuestionNairesBean>> getQuestionNaires(String layerSite,String aCode,String sCode) {
        return mRepositoryManager.obtainRetrofitService(StudyQuestionNairesResultService.class).getQuestionNaires(
                StudyConstants.termCourseId,
                StudyConstants.classId,
                StudyConstants.userId,
                StudyConstants.courseId,
                layerSite,aCode,layerSite,sCode,
                StudyConstants.reqType
        );
    }

    /**
     * The base class is torn down first; nulling the two injected fields afterwards stops the
     * destroyed model from keeping the Application and Gson reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson=null;
        mApplication=null;
    }
}
