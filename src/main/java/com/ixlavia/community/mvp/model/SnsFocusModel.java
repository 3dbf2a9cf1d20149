/*
 * Supplies the focus feed, digg and follow changes and course group lists by turning each call
 * into a request on the SnsBaseService Retrofit interface and returning its RxJava Observable
 * unsubscribed. Every method first builds the same request fields: a did made from
 * SnsConstants.APP_GSIGN plus the Android ID, the app version name, a timestamp, and a sign that
 * is the AES encryption of those values joined as a query string. The access token is read from
 * the SnsUser singleton on each call, so a request carries whichever user is logged in at that
 * moment.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsFocusContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsFocusBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * One instance lives per fragment-scoped component. The repository manager comes in through the
 * constructor, while Gson and Application are set afterwards by field injection, so both are null
 * inside the constructor.
 */
@FragmentScope
public class SnsFocusModel extends BaseModel implements SnsFocusContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsFocusModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the two injected fields after the base class cleanup, so the model stops holding the
     * Application and Gson once its scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns one page of the focus feed. The page is passed through unchanged and the size is
     * fixed at SnsConstants.DEFAULT_PAGE_SIZE, so the caller only advances the page number.
     */
    @Override
    public Observable<SnsNewHostBaseBean<SnsFocusBean>> getFocusData(int page) {
        // The did value is the APP_GSIGN prefix followed by this device's Android ID, so devices
        // that share the prefix still send different values.
        String gsign = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        // The timestamp is read once so the same value goes into both the signed text and the
        // plain time field; reading it twice could leave the two disagreeing.
        String time = NetAutoUtil.getTimestamp();
        StringBuilder pramas = new StringBuilder();
        // Builds the sign plaintext with its keys in a fixed alphabetical order. For example, did
        // G, time T and version 1.0 give apptype=android&did=G&time=T&version=1.0. Changing the
        // order or the separators changes the encrypted sign.
        pramas.append("apptype=").append("android").append("&").append("did=")
                .append(gsign).append("&").append("time=").append(time)
                .append("&").append("version=").append(version);
        //加密
        String sign = AESCipher.encryptData(pramas.toString(), "AES_KEY_16_BYTES");
        // The arguments are positional and must follow the parameter order of
        // SnsBaseService.getFocusData. Here APP_SIGN sits just before the page and page size.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getFocusData(gsign, "android", version, time, SnsConstants.APP_VERSION_TYPE,
                        SnsUser.getInstance().getAccessUserToken(), sign, SnsConstants.APP_SIGN, page, SnsConstants.DEFAULT_PAGE_SIZE);
    }

    /**
     * Sends a digg for dataId with the same signed fields. The response type is the raw
     * SnsNewHostBaseBean, so callers read only the base response fields.
     */
    @Override
    public Observable<SnsNewHostBaseBean> addDigg(String dataId) {
        String gsign = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        StringBuilder pramas = new StringBuilder();
        pramas.append("apptype=").append("android").append("&").append("did=")
                .append(gsign).append("&").append("time=").append(time)
                .append("&").append("version=").append(version);
        //加密
        String sign = AESCipher.encryptData(pramas.toString(), "AES_KEY_16_BYTES");
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .addDigg(gsign, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, dataId);
    }

    /**
     * Follows targetId, building the request exactly like addDigg and differing only in the
     * service method called.
     */
    @Override
    public Observable<SnsNewHostBaseBean> addFollow(String targetId) {
        String gsign = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        StringBuilder pramas = new StringBuilder();
        pramas.append("apptype=").append("android").append("&").append("did=")
                .append(gsign).append("&").append("time=").append(time)
                .append("&").append("version=").append(version);
        //加密
        String sign = AESCipher.encryptData(pramas.toString(), "AES_KEY_16_BYTES");
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .addFollow(gsign, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, targetId);
    }

    /**
     * Cancels a digg on targetId. The id goes in the last position, just as addDigg passes dataId.
     */
    @Override
    public Observable<SnsNewHostBaseBean> cancelDigg(String targetId) {
        String gsign = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        StringBuilder pramas = new StringBuilder();
        pramas.append("apptype=").append("android").append("&").append("did=")
                .append(gsign).append("&").append("time=").append(time)
                .append("&").append("version=").append(version);
        //加密
        String sign = AESCipher.encryptData(pramas.toString(), "AES_KEY_16_BYTES");
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .cancelDigg(gsign, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, targetId);
    }

    /**
     * Reverses addFollow for targetId with an identically built signed request.
     */
    @Override
    public Observable<SnsNewHostBaseBean> cancelFollow(String targetId) {
        String gsign = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        StringBuilder pramas = new StringBuilder();
        pramas.append("apptype=").append("android").append("&").append("did=")
                .append(gsign).append("&").append("time=").append(time)
                .append("&").append("version=").append(version);
        //加密
        String sign = AESCipher.encryptData(pramas.toString(), "AES_KEY_16_BYTES");
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .cancelFollow(gsign, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, targetId);
    }

    /**
     * Looks up course groups for keyWord and courseId. Both strings are forwarded unchanged, with
     * no check here for empty or null values.
     */
    @Override
    public Observable<SnsNewHostBaseBean<List<SnsCourseGroupBean>>> getCourseGroupList(String keyWord, String courseId) {
        String gsign = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        StringBuilder pramas = new StringBuilder();
        pramas.append("apptype=").append("android").append("&").append("did=")
                .append(gsign).append("&").append("time=").append(time)
                .append("&").append("version=").append(version);
        //加密
        String sign = AESCipher.encryptData(pramas.toString(), "AES_KEY_16_BYTES");
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getCourseGroupList(gsign, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, keyWord, courseId);
    }
}
