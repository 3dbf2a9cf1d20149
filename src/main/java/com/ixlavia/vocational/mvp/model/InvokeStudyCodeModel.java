/*
 * Builds requests that ask for a verification code and then check it, through two families of
 * calls. The invoke calls send only their body and return a FaceHostBean. The society calls add
 * the user's auth code and return a SocietyHostBean. Each call gets the AppService Retrofit
 * interface from the base class's repository manager. The injected Gson and Application fields are
 * set after construction and cleared in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.InvokeStudyCodeContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeCodeBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeCodeBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeVerifyCodeBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyCodeBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyCodeBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyVerifyCodeBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class InvokeStudyCodeModel extends BaseModel implements InvokeStudyCodeContract.Model {
    /**
     * Package-private so the members injector in this package can set it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InvokeStudyCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FaceHostBean<InvokeCodeBean>> invokeVerificationCode(InvokeCodeBody body) {
        // No auth code is attached here; the request carries only the body.
        return mRepositoryManager.obtainRetrofitService(AppService.class).invokeVerificationCode(body);
    }

    @Override
    public Observable<FaceHostBean> invokeVerifyCode(InvokeVerifyCodeBody body) {
        // The raw FaceHostBean type means the response carries no typed payload, so callers can
        // only read the wrapper's own fields.
        return mRepositoryManager.obtainRetrofitService(AppService.class).invokeVerifyCode(body);
    }

    @Override
    public Observable<SocietyHostBean<SocietyCodeBean>> societyVerificationCode(SocietyCodeBody body) {
        // The auth code is read from the User singleton each time this is called, then the body
        // follows it.
        return mRepositoryManager.obtainRetrofitService(AppService.class).societyVerificationCode(User.getInstance().getAuthCode(), body);
    }

    @Override
    public Observable<SocietyHostBean> societyVerifyCode(SocietyVerifyCodeBody body) {
        // Returns the raw SocietyHostBean, so any payload in the response is not typed.
        return mRepositoryManager.obtainRetrofitService(AppService.class).societyVerifyCode(User.getInstance().getAuthCode(), body);
    }
}
