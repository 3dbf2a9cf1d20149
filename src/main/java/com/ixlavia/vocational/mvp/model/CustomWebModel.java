/*
 * Turns each network request the custom web screen needs into a call on the Retrofit AppService
 * taken from the repository manager. The resulting Observable is returned unchanged for the caller
 * to subscribe to. Several requests add the current auth code from the User singleton, and login
 * adds the device's Android ID. Both values are read when the method is called, not when the
 * Observable is subscribed. The injected Gson and Application references are released in
 * onDestroy.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.contract.CustomWebContract;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.HostBean;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyHostBean;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CustomWebModel extends BaseModel implements CustomWebContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CustomWebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then drops both injected references. Any later read of mGson or
     * mApplication sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HostBean> bindWx(String code, String state) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .bindWx(code, state);
    }

    /**
     * Sends the fixed values "1" and "2" ahead of the credentials and null as the last argument,
     * where EnuoLoginModel.login sends "college" instead.
     */
    @Override
    public Observable<HostBean<UserBean>> login(String username, String password) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .login("1", "2", username, password, DeviceUtils.getAndroidID(), null);
    }

    /**
     * The auth code is read from User when this method runs. An Observable built before the code
     * changes keeps the old value even if it is subscribed later.
     */
    @Override
    public Observable<FaceHostBean<CompanyConfigBean>> getCompanyConfig(String companyId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getCompanyConfig(companyId, User.getInstance().getAuthCode());
    }

    /**
     * regionTranslate and checkSite both send the fixed first argument "1" ahead of the caller's
     * value, which is forwarded without a null or empty check.
     */
    @Override
    public Observable<HostBean<CityCodeBean>> regionTranslate(String cityName) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .regionTranslate("1", cityName);
    }

    @Override
    public Observable<HostBean> checkSite(String site) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .checkSite("1", site);
    }

    @Override
    public Observable<FaceHostBean<UserStudyTimeBean>> getUserStudyTime(String userId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getUserStudyTimeByTime(User.getInstance().getAuthCode(), userId);
    }

    @Override
    public Observable<FaceHostBean> syncMember(SyncMemberBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .syncMember(body);
    }

    /**
     * This is the only request here whose Observable carries a plain String rather than a host
     * bean type.
     */
    @Override
    public Observable<String> reportDuration(ReportDurationBody body) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .reportDuration(body);
    }

    /**
     * getConfig and getSocietyStudyTime yield SocietyHostBean, while getCompanyConfig and
     * getUserStudyTime yield FaceHostBean, so callers must unwrap each result with its own type.
     */
    @Override
    public Observable<SocietyHostBean<ConfigBean>> getConfig(ConfigBody configBody) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getConfig(User.getInstance().getAuthCode(),configBody);
    }

    @Override
    public Observable<SocietyHostBean<UserStudyTimeBean>> getSocietyStudyTime(String userId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class)
                .getSocietyStudyTime(User.getInstance().getAuthCode(),userId);
    }
}
