/*
 * Model for the ID photo upload contract, offering two remote calls through LearnService: a
 * multipart file upload and an update of a user value. Each method fetches the service from the
 * repository manager when called and returns its Observable unchanged. Gson and Application arrive
 * through field injection after construction, and onDestroy clears them.
 */
package com.ixlavia.learnservice.mvp.model;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnExamUploadIDPhotoContract;
import com.ixlavia.learnservice.mvp.model.api.service.LearnService;
import com.ixlavia.learnservice.mvp.model.bean.LearnFileUploadGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class LearnExamUploadIDPhotoModel extends BaseModel implements LearnExamUploadIDPhotoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearnExamUploadIDPhotoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The caller builds the multipart part and supplies every string, and all five values go to
     * the service in the same order; compare LearnGraduationPromiseModel, which builds the part
     * itself and fixes the strings.
     */
    @Override
    public Observable<LearnFileUploadGsonBean> uploadFile(MultipartBody.Part file, String type, String milli, String captcha, String idToken) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).uploadFile(file, type, milli, captcha, idToken);
    }

    /**
     * Forwards atn, val and atcs in that order; the response wrapper is left without a type
     * argument.
     */
    @Override
    public Observable<LearnHostBaseBean> updateUserJZ(String atn, String val, String atcs) {
        return mRepositoryManager.obtainRetrofitService(LearnService.class).updateUserJZ(atn, val, atcs);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
