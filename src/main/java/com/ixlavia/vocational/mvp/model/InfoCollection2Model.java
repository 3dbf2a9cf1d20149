/*
 * Builds the network requests for a screen that reads a config, lists, adds and deletes user data
 * records, and uploads a video file. Each request comes back as an RxJava Observable from the
 * AppService Retrofit interface. Every request method gets that service from the repository
 * manager held by the base class. Each one passes the current user's auth code as the first
 * argument. The injected Gson and Application fields are set after construction and cleared in
 * onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.InfoCollection2Contract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.AddUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.DeleteUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyUploadFileBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyUserDataBody;
import com.ixlavia.vocational.mvp.model.bean.UserDataContentBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class InfoCollection2Model extends BaseModel implements InfoCollection2Contract.Model {
    /**
     * Package-private rather than private so the members injector in this package can assign it
     * after the constructor has run.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InfoCollection2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SocietyHostBean<ConfigBean>> getConfig(ConfigBody body) {
        // The auth code is read from the User singleton at the moment the Observable is built, not
        // when the model is created, so a later login change is picked up by later calls.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getConfig(User.getInstance().getAuthCode(), body);
    }

    @Override
    public Observable<SocietyHostBean<List<UserDataContentBean>>> societyUserData(SocietyUserDataBody body) {
        // The response wraps a list of records; an empty result arrives as whatever list the
        // server sends, with no filtering here.
        return mRepositoryManager.obtainRetrofitService(AppService.class).societyUserData(User.getInstance().getAuthCode(), body);
    }

    @Override
    public Observable<SocietyHostBean> deleteUserData(DeleteUserDataBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).deleteUserData(User.getInstance().getAuthCode(), body);
    }

    @Override
    public Observable<SocietyHostBean<SocietyUploadFileBean>> societyUploadFile(File videoFile) {
        // The file is not read here; OkHttp streams its bytes when the request body is written, so
        // the file must still exist when the Observable is subscribed.
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/*"), videoFile);
        // MultipartBody.Part 的 Key 是 'file'
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", videoFile.getName(), requestFile);

        return mRepositoryManager.obtainRetrofitService(AppService.class).societyUploadFile(User.getInstance().getAuthCode(), body);

    }

    @Override
    public Observable<SocietyHostBean> addUserData(AddUserDataBody body) {
        // Like the other calls, the body object is passed through unchanged and serialized by the
        // Retrofit converter configured elsewhere.
        return mRepositoryManager.obtainRetrofitService(AppService.class).addUserData(User.getInstance().getAuthCode(), body);
    }
}
