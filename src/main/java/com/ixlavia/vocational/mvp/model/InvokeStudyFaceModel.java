/*
 * Makes the face-check network calls for a study screen. Each method gets the AppService Retrofit
 * interface from the repository manager held by BaseModel and returns that service's Observable as
 * it is. The invoke* calls send only the request body. The society* calls also send the auth code,
 * which is read from the User singleton on every call. Gson and Application are set on the fields
 * after the constructor runs, and onDestroy sets them back to null.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.InvokeStudyFaceContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceCompareBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceCompareBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class InvokeStudyFaceModel extends BaseModel implements InvokeStudyFaceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InvokeStudyFaceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy() has run, so anything that reads them from here
        // on gets null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FaceHostBean<InvokeFaceBean>> invokeFaceCompareConfig(InvokeFaceBody body) {
        // The service is fetched from the repository manager on every call. The Observable comes
        // back with no scheduler, mapping or error handling, so the caller must choose threads and
        // deal with failures.
        return mRepositoryManager.obtainRetrofitService(AppService.class).invokeFaceCompareConfig(body);
    }

    @Override
    public Observable<FaceHostBean> invokeFaceCompare(InvokeFaceCompareBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).invokeFaceCompare(body);
    }

    @Override
    public Observable<SocietyHostBean<SocietyFaceBean>> societyFaceCompareConfig(SocietyFaceCompareBody body) {
        // The auth code is read when the method is called and is not stored, so if User has been
        // updated since the last request, the new code is sent.
        return mRepositoryManager.obtainRetrofitService(AppService.class).societyFaceCompareConfig(User.getInstance().getAuthCode(), body);
    }

    @Override
    public Observable<SocietyHostBean> societyFaceCompare(SocietyFaceBody body) {
        // This is the same pattern as societyFaceCompareConfig. The result is typed as a raw
        // SocietyHostBean, so the caller gets no typed payload.
        return mRepositoryManager.obtainRetrofitService(AppService.class).societyFaceCompare(User.getInstance().getAuthCode(), body);
    }
}
