/*
 * Provides the network calls for a main screen. Each method fetches the AppService Retrofit
 * interface from the repository manager, makes exactly one call on it, and returns that Observable
 * without subscribing. Some methods pass values from the caller as given. Others add a fixed
 * leading literal or read the auth code from the User singleton at call time. Gson and Application
 * are filled in after construction and set to null in onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.Main2Contract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.MyTaskNumBean;
import com.ixlavia.vocational.mvp.model.bean.OfficialAccountBean;
import com.ixlavia.vocational.mvp.model.bean.OpenApiCodeBean;
import com.ixlavia.vocational.mvp.model.bean.OpenApiTokenBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.VersionBean;
import com.ixlavia.vocational.mvp.model.bean.VirtualBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class Main2Model extends BaseModel implements Main2Contract.Model {
    /**
     * Injected after the constructor, so it is null during construction and again once onDestroy
     * has run.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Main2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Parent cleanup runs first, then both injected references are released, and reads after this
     * see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Device and version strings are forwarded untouched. The model does not compare versions
     * itself, and the response arrives as a VersionBean without a HostBean wrapper.
     */
    @Override
    public Observable<VersionBean> checkUpdate(String device, String version) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .checkUpdate(device, version);
    }

    /**
     * Prepends the fixed literal "1" to the site id, and regionTranslate uses the same scheme.
     */
    @Override
    public Observable<HostBean> checkSite(String siteId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .checkSite("1", siteId);
    }

    @Override
    public Observable<HostBean<CityCodeBean>> regionTranslate(String siteId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .regionTranslate("1", siteId);
    }

    /**
     * The auth code is read from the User singleton when this method is called. If it changes
     * before subscription, the request still carries the old value.
     */
    @Override
    public Observable<FaceHostBean> checkLogin() {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .checkLogin(User.getInstance().getAuthCode());
    }

    /**
     * Uses the same call-time auth code lookup as checkLogin, so an Observable built before a
     * login change keeps the earlier code.
     */
    @Override
    public Observable<FaceHostBean<MyTaskNumBean>> getMyTaskNum() {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getMyTaskNum(User.getInstance().getAuthCode());
    }

    @Override
    public Observable<HostBean<OpenApiCodeBean>> getApiCode(String cliendId, String loginUserId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getApiCode(cliendId, loginUserId);
    }

    /**
     * The four arguments are forwarded in the same order, and the model neither checks nor stores
     * the token that comes back.
     */
    @Override
    public Observable<HostBean<OpenApiTokenBean>> getAccessToken(String grant_type, String client_id, String code, String client_secret) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getAccessToken( grant_type,  client_id,  code,  client_secret);
    }

    /**
     * Unlike checkLogin, the auth code is supplied by the caller. Page and page size are strings
     * sent as given, and no paging state is kept here, so the caller must track the current page.
     */
    @Override
    public Observable<FaceHostBean<List<OfficialAccountBean>>> officialList(String authCode, String page, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .officialList( authCode,  page,  pageSize);
    }

    @Override
    public Observable<FaceHostBean<List<VirtualBean>>> virtualList(String authCode, String page, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .virtualList( authCode,  page,  pageSize);
    }

    /**
     * The body is passed through unchanged, and the reply is exposed as a plain String.
     */
    @Override
    public Observable<String> reportDuration(ReportDurationBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .reportDuration(body);
    }

    /**
     * Takes the same four arguments as openApns but calls a different endpoint, so swapping the
     * two methods reverses the effect asked of the server.
     */
    @Override
    public Observable<FaceHostBean> closeApns(String authCode, String deviceToken, String appId, String termlType) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .closeApns( authCode,  deviceToken,  appId,  termlType);
    }

    @Override
    public Observable<FaceHostBean> openApns(String authCode, String deviceToken, String appId, String termlType) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .openApns( authCode,  deviceToken,  appId,  termlType);
    }


}
