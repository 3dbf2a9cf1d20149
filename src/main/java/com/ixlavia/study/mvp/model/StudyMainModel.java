package com.ixlavia.study.mvp.model;

import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.contract.StudyMainContract;
import com.ixlavia.study.mvp.model.api.service.StudyMainService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Records the start and the end of a study session with the tracker. The course and user come
 * from StudyConstants at call time; the login also sends the device's model, brand, screen size,
 * CPU and system and app versions.
 */
@ActivityScope
public class StudyMainModel extends BaseModel implements StudyMainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> monitorLogin() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return mRepositoryManager.obtainRetrofitService(StudyMainService.class)
                .monitorLogin(StudyConstants.chooseId, StudyConstants.userName, StudyConstants.courseName,
                        StudyConstants.userId, StudyConstants.courseId, StudyConstants.typeId, StudyConstants.appId,
                        Build.MODEL, Build.BRAND, metrics.widthPixels + "*" + metrics.heightPixels, Build.HARDWARE,
                        Build.DEVICE, "Android", Build.VERSION.RELEASE, AppUtils.getAppVersionName());
    }

    @Override
    public Observable<String> monitorLogout() {
        return mRepositoryManager.obtainRetrofitService(StudyMainService.class)
                .monitorLogout(StudyConstants.appId, StudyConstants.userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
