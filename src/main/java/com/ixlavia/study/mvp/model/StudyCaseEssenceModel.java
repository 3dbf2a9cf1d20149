/*
 * Fetches one page of case-essence data as an Observable by passing the caller's paging values to
 * a Retrofit service and filling the other request fields from StudyConstants. Gson and the
 * Application arrive by field injection after the constructor runs, and onDestroy releases them.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyCaseEssenceContract;
import com.ixlavia.study.mvp.model.api.service.StudyCaseEssenceService;
import com.ixlavia.study.mvp.model.bean.StudyCaseEssenceGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StudyCaseEssenceModel extends BaseModel implements StudyCaseEssenceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyCaseEssenceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<StudyCaseEssenceGsonBean> getCaseEssence(String beginIndex, String pageNum, String pageSize) {

        // The service is obtained from the repository manager on every call; pageNum fills both
        // the sixth and the eighth argument, so a call with page "2" sends "2" in both places.
        return mRepositoryManager.obtainRetrofitService(StudyCaseEssenceService.class).getCaseEssence(StudyConstants.termCourseId,
                StudyConstants.classId, StudyConstants.userId,
                StudyConstants.courseId, beginIndex, pageNum, pageSize,
                pageNum, StudyConstants.reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the fields stops a destroyed model from keeping the Application and Gson
        // reachable; getCaseEssence never reads either field.
        this.mGson = null;
        this.mApplication = null;
    }
}
