/*
 * Makes the network calls for the video step of a study check. Upload methods wrap a local file as
 * a multipart part and send it. The submit and check methods send a request body. Each one returns
 * the AppService Retrofit Observable as it is. The invoke* methods pass no auth code. The society*
 * methods pass the auth code read from the User singleton at call time. Injected Gson and
 * Application fields are set to null in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.InvokeStudyVideoContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeSubmitVideoBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeUploadFileBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietySubmitVideoBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyUploadFileBean;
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
public class InvokeStudyVideoModel extends BaseModel implements InvokeStudyVideoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InvokeStudyVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FaceHostBean> invokeSubmitVideo(InvokeSubmitVideoBody body) {
        // This submit sends only the body, and no auth code goes with it.
        return mRepositoryManager.obtainRetrofitService(AppService.class).invokeSubmitVideo(body);
    }

    @Override
    public Observable<FaceHostBean<InvokeUploadFileBean>> invokeUploadFile(File file) {
        RequestBody imageBody = RequestBody.create(MediaType.parse("video/*"), file);
        // The form field is named "file" and the file's own name is sent as the filename. For
        // example, /sdcard/clip.mp4 goes out as clip.mp4.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
        return mRepositoryManager.obtainRetrofitService(AppService.class).invokeUploadFile(part);
    }

    @Override
    public Observable<SocietyHostBean> societySubmitVideo(SocietySubmitVideoBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).societySubmitVideo(User.getInstance().getAuthCode(), body);
    }

    @Override
    public Observable<SocietyHostBean<SocietyUploadFileBean>> societyUploadFile(File file) {
        // This builds the multipart body the same way as invokeUploadFile. Only the endpoint and
        // the added auth code are different.
        RequestBody imageBody = RequestBody.create(MediaType.parse("video/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
        return mRepositoryManager.obtainRetrofitService(AppService.class).societyUploadFile(User.getInstance().getAuthCode(), part);
    }

    @Override
    public Observable<SocietyHostBean> societyVideoCheck(SocietySubmitVideoBody body) {
        // This sends the same body type as societySubmitVideo, but to the separate check call on
        // AppService.
        return mRepositoryManager.obtainRetrofitService(AppService.class).societyVideoCheck(User.getInstance().getAuthCode(), body);
    }
}
