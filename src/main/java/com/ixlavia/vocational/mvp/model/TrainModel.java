/*
 * Supplies the train screen's network calls as RxJava Observables. Each one is taken from the
 * repository manager's Retrofit service for AppService and returned unsubscribed, because nothing
 * in this class subscribes. Most calls add the current user's auth code from the User singleton.
 * onDestroy clears the injected Gson and Application, which none of the request methods read.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.TrainContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.AdDataBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SpecialCountBean;
import com.ixlavia.vocational.mvp.model.bean.TrainStatusBean;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TrainModel extends BaseModel implements TrainContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TrainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean<SpecialCountBean>> getMySpecialCount() {
        // The auth code is read when this method runs, not when the Observable is subscribed. An
        // Observable obtained before a login change still carries the old code.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getMySpecialCount(User.getInstance().getAuthCode());
    }

    @Override
    public Observable<FaceHostBean<TrainStatusBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getUserInfo(User.getInstance().getAuthCode());
    }

    @Override
    public Observable<FaceHostBean<CompanyConfigBean>> getCompanyConfig(String trainType) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getCompanyConfig(trainType, User.getInstance().getAuthCode());
    }

    @Override
    public Observable<HostBean<AdDataBean>> getAd(String key) {
        // The only request here without the auth code. The first two arguments are fixed literals
        // passed as they are, and only key changes between calls.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getAd("2","android",key);
    }

    @Override
    public Observable<FaceHostBean<UserStudyTimeBean>> getUserStudyTime(String startTime) {
        // Here the auth code comes first and startTime second, the reverse of getCompanyConfig,
        // where the caller's value leads. Keep the order in line with getUserStudyTimeByTime's
        // parameters.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getUserStudyTimeByTime(User.getInstance().getAuthCode(),startTime);
    }

    @Override
    public Observable<SocietyHostBean<ConfigBean>> getConfig(ConfigBody configBody) {
        // configBody is passed on unchanged as the second argument. This model neither copies nor
        // checks it.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getConfig(User.getInstance().getAuthCode(),configBody);
    }

    @Override
    public Observable<SocietyHostBean<UserStudyTimeBean>> getSocietyStudyTime(String startTime) {
        // Same arguments as getUserStudyTime, but it calls a different service method and the
        // result is wrapped in SocietyHostBean instead of FaceHostBean.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getSocietyStudyTime(User.getInstance().getAuthCode(),startTime);
    }
}
