/*
 * Wraps four group requests as Observables from one Retrofit service: a page of group detail, a
 * page of group followers, and joining or leaving a group. Every method builds the same device id,
 * version, timestamp and encrypted signature before the call, and only the trailing arguments
 * differ. Dagger supplies the repository manager through the constructor and Gson and Application
 * through fields, which onDestroy clears.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsWeibaDetailContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsGroupDetailDataBean;
import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SnsWeibaDetailModel extends BaseModel implements SnsWeibaDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsWeibaDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // None of the request methods read these fields, so clearing them leaves request building
        // unchanged.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsGroupDetailDataBean>> getGroupDetail(String orderType, String keyword, int page) {
        // did, version and time are computed fresh on each call. Each value appears both in the
        // signed query and as its own request argument, so both must come from the same variables.
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        // The sign encrypts only the four query fields, in this fixed order, with the literal key;
        // the user token, phone and paging arguments are outside it.
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        // Besides the token, this call sends the user's phone from SnsUser, and it passes
        // orderType and keyword after the page size.
        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .getGroupDetail(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, SnsUser.getInstance().getPhone(), page, SnsConstants.DEFAULT_PAGE_SIZE, orderType, keyword);
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsGroupFollowUserDataBean>> getGroupFollow(String accessGroupId, int page) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        // The page size here is a literal 5 rather than SnsConstants.DEFAULT_PAGE_SIZE, and the
        // group is identified by the accessGroupId string.
        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .getGroupFollow(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, SnsUser.getInstance().getPhone(), page, 5, accessGroupId);
    }

    @Override
    public Observable<SnsNewHostBaseBean> addGroup(int groupId) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        // The group id is sent as an int, and the result is the raw base response with no typed
        // data payload.
        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .addGroup(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, groupId);
    }

    @Override
    public Observable<SnsNewHostBaseBean> cancelGroup(int groupId) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        // Leaving a group maps to the service's deleteGroup call, with the same header arguments
        // as addGroup.
        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .deleteGroup(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, groupId);
    }

}
