/*
 * Model for the offline cache screen. loadVideoManagement obtains the StudyOfflineCacheService
 * Retrofit interface from the repository manager and requests the offline video data for a
 * chapter. It adds the course, class and user values from StudyConstants. The reply is emitted as
 * a StudyOfflineBean once the caller subscribes.
 */
package com.ixlavia.study.mvp.model;

import android.app.Application;

import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyOfflineCacheContract;
import com.ixlavia.study.mvp.model.api.service.StudyOfflineCacheService;
import com.ixlavia.study.mvp.model.bean.StudyOfflineBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StudyOfflineCacheModel extends BaseModel implements StudyOfflineCacheContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyOfflineCacheModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public Observable<StudyOfflineBean> loadVideoManagement(String chapterId) {
        // StudyConstants values are captured when this method is called, so they must be set
        // beforehand.
        return mRepositoryManager.obtainRetrofitService(StudyOfflineCacheService.class)
                .loadVideoManagement(StudyConstants.termCourseId, StudyConstants.classId, StudyConstants.userId, chapterId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
