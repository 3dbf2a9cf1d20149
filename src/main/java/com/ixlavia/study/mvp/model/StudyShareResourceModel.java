/*
 * Requests shared resource data for a layer through the StudyShareResourceService Retrofit
 * interface and returns the service's Observable of StudyShareResoureGsonBean. Gson and
 * Application are field-injected and released in onDestroy.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyShareResourceContract;
import com.ixlavia.study.mvp.model.api.service.StudyShareResourceService;
import com.ixlavia.study.mvp.model.bean.StudyShareResoureGsonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyShareResourceModel extends BaseModel implements StudyShareResourceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyShareResourceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only termCourseId, classId and userId from StudyConstants accompany layerId; unlike the
     * other models in this package, no courseId or reqType is sent.
     */
    @Override
    public Observable<StudyShareResoureGsonBean> getResoure(String layerId) {
        return mRepositoryManager.obtainRetrofitService(StudyShareResourceService.class)
                .getResoure(
                        StudyConstants.termCourseId,
                        StudyConstants.classId,
                        StudyConstants.userId,
                        layerId
                );
    }

    /**
     * Base teardown runs before the injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson=null;
        mApplication=null;
    }
}
