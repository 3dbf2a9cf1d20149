/*
 * Backs the topic screen's model layer: it fetches a page of topics by offset and keyword, and
 * likes, follows or removes a like from a topic. Each of the four request methods builds the same
 * fresh set of values: a device id (a constant prefix plus the Android ID), the app version name
 * and a timestamp. It joins them into one fixed-order string and encrypts it with AESCipher to
 * make a sign. It then passes those values, the signed string and the current user's access token
 * to the matching SnsBaseService method, taken from the repository manager. Nothing here
 * subscribes to the returned Observable.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsWeiboTopicContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsTopicListBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Scoped to the activity component, so one model serves that component; onDestroy drops the
 * injected references when it ends.
 */
@ActivityScope
public class SnsWeiboTopicModel extends BaseModel implements SnsWeiboTopicContract.Model {
    /**
     * Set by SnsWeiboTopicModel_MembersInjector after the constructor returns, so it is still null
     * while the constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsWeiboTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then nulls both injected fields so this model no longer holds
     * the Gson or Application objects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsTopicListBean>> getTopicList(int offset, String keyword) {
        // The same did value goes into the signed string and the request, so the server gets an id
        // that matches the sign.
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String versionName = AppUtils.getAppVersionName();
        // Read once and reused, so the time in the sign and the time sent match exactly.
        String timestamp = NetAutoUtil.getTimestamp();
        StringBuffer preSign = new StringBuffer();
        // Key order and values are fixed; for did "Xa", time "123" and version "2.1" this builds
        // "apptype=android&did=Xa&time=123&version=2.1", and any change here changes the sign.
        preSign.append("apptype=android").append("&did=").append(did).append("&time=").append(timestamp).append("&version=").append(versionName);
        // Only apptype, did, time and version are encrypted; the token, offset, keyword and topic
        // id are sent outside the sign.
        String sign = AESCipher.encryptData(preSign.toString(), "AES_KEY_16_BYTES");
        // Arguments are positional and must follow the service method's parameter order; offset
        // and keyword pass through unchanged with the constant page size.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getTopicList(did, "android", versionName, timestamp,
                        SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().
                                getAccessUserToken(), sign, offset, SnsConstants.DEFAULT_PAGE_SIZE, keyword);
    }

    /**
     * Uses the same signing steps as getTopicList, with the topic id as the only extra argument.
     */
    @Override
    public Observable<SnsNewHostBaseBean> addDigg(String topicId) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String versionName = AppUtils.getAppVersionName();
        String timestamp = NetAutoUtil.getTimestamp();
        StringBuffer preSign = new StringBuffer();
        preSign.append("apptype=android").append("&did=").append(did).append("&time=").append(timestamp).append("&version=").append(versionName);
        String sign = AESCipher.encryptData(preSign.toString(), "AES_KEY_16_BYTES");
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .addDigg(did, "android", versionName, timestamp,
                        SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().
                                getAccessUserToken(), sign, topicId);
    }

    @Override
    public Observable<SnsNewHostBaseBean> addFollow(String topicId) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String versionName = AppUtils.getAppVersionName();
        String timestamp = NetAutoUtil.getTimestamp();
        StringBuffer preSign = new StringBuffer();
        preSign.append("apptype=android").append("&did=").append(did).append("&time=").append(timestamp).append("&version=").append(versionName);
        String sign = AESCipher.encryptData(preSign.toString(), "AES_KEY_16_BYTES");
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .addFollow(did, "android", versionName, timestamp,
                        SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().
                                getAccessUserToken(), sign, topicId);
    }

    @Override
    public Observable<SnsNewHostBaseBean> cancelDigg(String topicId) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String versionName = AppUtils.getAppVersionName();
        String timestamp = NetAutoUtil.getTimestamp();
        StringBuffer preSign = new StringBuffer();
        preSign.append("apptype=android").append("&did=").append(did).append("&time=").append(timestamp).append("&version=").append(versionName);
        String sign = AESCipher.encryptData(preSign.toString(), "AES_KEY_16_BYTES");
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .cancelDigg(did, "android", versionName, timestamp,
                        SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().
                                getAccessUserToken(), sign, topicId);
    }
}
