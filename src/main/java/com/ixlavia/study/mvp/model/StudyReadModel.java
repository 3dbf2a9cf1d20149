/*
 * Talks to the StudyReadService Retrofit interface for two calls: getReadInfo returns an
 * Observable of StudyReadBean lists and updateReadAct returns an Observable of String. Both put
 * the same four session values from StudyConstants in front of the caller's arguments and end with
 * its reqType. Gson and Application are field-injected and released in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyReadContract;
import com.ixlavia.study.mvp.model.api.service.StudyReadService;
import com.ixlavia.study.mvp.model.bean.StudyReadBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class StudyReadModel extends BaseModel implements StudyReadContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyReadModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * layerSite, aCode and sCode go to the service in that order after the session values; the
     * Observable comes back with no scheduling or mapping added here.
     */
    @Override
    public Observable<List<StudyReadBean>> getReadInfo(String layerSite, String aCode, String sCode) {
        return mRepositoryManager.obtainRetrofitService(StudyReadService.class).getReadInfo(
                StudyConstants.termCourseId,
                StudyConstants.classId,
                StudyConstants.userId,
                StudyConstants.courseId,
                layerSite,aCode,sCode,
                StudyConstants.reqType
        );
    }

    /**
     * cwid, position and hasFace are forwarded without encoding, so they reach the service exactly
     * as passed.
     */
    @Override
    public Observable<String> updateReadAct(String cwid, String position, String hasFace) {
        return mRepositoryManager.obtainRetrofitService(StudyReadService.class).updateReadAct(
                StudyConstants.termCourseId,
                StudyConstants.classId,
                StudyConstants.userId,
                StudyConstants.courseId,
                cwid,position,hasFace,StudyConstants.reqType
        );
    }

    /**
     * Calls the base teardown, then drops the references to Gson and Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson=null;
        mApplication=null;
    }
}
