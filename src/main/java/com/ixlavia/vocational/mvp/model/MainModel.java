/*
 * Holds the network calls for a main screen. Each method gets the AppService Retrofit interface
 * from the repository manager, issues one call, and returns the unsubscribed Observable, so the
 * request is only sent once the caller subscribes. Arguments are forwarded as given, except for a
 * fixed leading literal in some calls and an auth code read from the User singleton in others.
 * Gson and Application are injected after construction and cleared by onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.MainContract;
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
public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Filled in only after the constructor finishes, so it is null during construction and after
     * onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup first, then both references are dropped, and later reads return null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Forwards device and version as given. Any version comparison is left to the server or the
     * caller.
     */
    @Override
    public Observable<VersionBean> checkUpdate(String device, String version) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .checkUpdate(device, version);
    }

    /**
     * Adds the fixed literal "1" before the site id, the same leading value regionTranslate sends.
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
     * Reads the auth code from the User singleton at call time, not at subscription. A code that
     * changes in between is not reflected in the request.
     */
    @Override
    public Observable<FaceHostBean> checkLogin() {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .checkLogin(User.getInstance().getAuthCode());
    }

    /**
     * Same call-time auth code lookup as checkLogin.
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
     * All four values go through in order, and nothing from the returned token is stored by this
     * model.
     */
    @Override
    public Observable<HostBean<OpenApiTokenBean>> getAccessToken(String grant_type, String client_id, String code, String client_secret) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getAccessToken( grant_type,  client_id,  code,  client_secret);
    }

    /**
     * Here the caller supplies the auth code, page and page size. The model keeps no page counter,
     * so requesting the next page is up to the caller.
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
     * Passes the body unchanged and returns the raw String response.
     */
    @Override
    public Observable<String> reportDuration(ReportDurationBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .reportDuration(body);
    }

    /**
     * Has the same signature as openApns but targets a different endpoint, so the caller picks the
     * effect by choosing the method.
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
