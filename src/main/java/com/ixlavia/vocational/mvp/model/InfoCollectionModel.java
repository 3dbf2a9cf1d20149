/*
 * Builds the network requests for a screen that loads course data, checks face verification
 * status, deletes a stored item by key, and uploads an image or a video. Each request comes back
 * as an Observable from the AppService Retrofit interface, which every method gets from the
 * repository manager held by the base class. The user's auth code is read from the User singleton
 * on each call. The injected Gson and Application fields are set after construction and cleared in
 * onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.InfoCollectionContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceConfigBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.InformationBean;
import com.ixlavia.vocational.mvp.model.bean.UploadInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class InfoCollectionModel extends BaseModel implements InfoCollectionContract.Model {
    /**
     * Package-private so the members injector in this package can assign it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InfoCollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean<InformationBean>> getMyCourseData(String studyStatus) {
        // studyStatus is passed through as given, with no check for null or empty.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getMyCourseData(User.getInstance().getAuthCode(), studyStatus);
    }

    @Override
    public Observable<FaceHostBean<FaceConfigBean>> getFaceCheckStatus(String faceServer) {
        // Unlike the other calls, the auth code goes second here; the order must match the
        // parameter list of the AppService method.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getFaceCheckStatus(faceServer, User.getInstance().getAuthCode());
    }

    @Override
    public Observable<HostBean> deleteMyData(String key) {
        // The key is sent unchanged; the server decides what an unknown or empty key does.
        return mRepositoryManager.obtainRetrofitService(AppService.class).deleteMyData(User.getInstance().getAuthCode(), key);
    }

    @Override
    public Observable<HostBean<UploadInfoBean>> uploadImage(File image, String deviceid, String token) {
        // The image bytes are read only when OkHttp writes the request, so the file has to outlive
        // the subscription.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), image);
        // MultipartBody.Part 的 Key 是 'Filedata'
        MultipartBody.Part body = MultipartBody.Part.createFormData("Filedata", image.getName(), requestFile);

        // The upload part comes first here, then the auth code, device id and token, matching the
        // AppService signature.
        return mRepositoryManager.obtainRetrofitService(AppService.class).uploadImage(body, User.getInstance().getAuthCode(),deviceid,token);
    }

    @Override
    public Observable<HostBean<UploadInfoBean>> uploadVideo(File video, String deviceid, String token) {
        // Same field name as the image upload; only the declared media type differs.
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/*"), video);
        // MultipartBody.Part 的 Key 是 'Filedata'
        MultipartBody.Part body = MultipartBody.Part.createFormData("Filedata", video.getName(), requestFile);

        // The first argument is always the fixed string "desc"; the device id and token come from
        // the caller unchanged.
        return mRepositoryManager.obtainRetrofitService(AppService.class).uploadVideo("desc",body, User.getInstance().getAuthCode(),deviceid,token);
    }
}
