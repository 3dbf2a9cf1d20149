/*
 * Model for the marker screen. getMarker obtains the StudyMarkerService Retrofit interface from
 * the repository manager and forwards the chapter id and marker type to it. The course, class,
 * user and request-type values are added from StudyConstants. The Observable is returned
 * unsubscribed, so the request runs only when the caller subscribes.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyMarkerContract;
import com.ixlavia.study.mvp.model.api.service.StudyMarkerService;
import com.ixlavia.study.mvp.model.bean.StudyMarkerGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyMarkerModel extends BaseModel implements StudyMarkerContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyMarkerModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public Observable<StudyMarkerGsonBean> getMarker(String chapterID, String markerType) {
        // StudyConstants is read when getMarker is called, not at subscription, so those fields
        // must already be set by then.
        return mRepositoryManager.obtainRetrofitService(StudyMarkerService.class)
                .getMarker(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId, StudyConstants.reqType, markerType, chapterID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; any later use of these fields would find null.
        mGson = null;
        mApplication = null;
    }
}
