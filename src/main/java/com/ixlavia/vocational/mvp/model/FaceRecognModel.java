/*
 * Model for face recognition, sending a face image to AppService in three ways: a check tied to
 * the current user's ucid, a comparison of a user image against an ID-card image authorised by an
 * API token from the disk cache, and a variant that adds the user's auth code. User and cache
 * values are read when each method is called, and each result is an RxJava Observable for the
 * presenter to subscribe to. onDestroy clears the injected Gson and Application after the base
 * cleanup.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.FaceRecognContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceAuthBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyFacePunchBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FaceRecognModel extends BaseModel implements FaceRecognContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FaceRecognModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FaceHostBean<FaceAuthBean>> faceCheck(String image, String deviceNo) {
        // Sends the ucid, the image, the fixed platform string "android" and the device number, in
        // that order.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .faceCheck(User.getInstance().getUcid(),image,"android",deviceNo);
    }

    @Override
    public Observable<HostBean> newFaceCompare(String userImage, String idcardImage, String userId) {
        // The token comes from the "ApiToken" disk-cache entry at call time and goes last; an
        // absent entry is not checked here.
        String apiToken = CacheDiskUtils.getInstance().getString("ApiToken");
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .newFaceCompare(userImage,idcardImage,userId,apiToken);
    }

    @Override
    public Observable<SocietyHostBean<SocietyFacePunchBean>> societyFaceCompare(String image, String deviceNo) {
        // The order is auth code, image, ucid, device number, then "android" last, unlike
        // faceCheck, where "android" comes before the device number.
        return mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .societyFaceCompare(User.getInstance().getAuthCode(),image,User.getInstance().getUcid(),deviceNo,"android");
    }

}
