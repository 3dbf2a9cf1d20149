/*
 * Fetches member lists for the community screens and sends follow and unfollow requests. The lists
 * are likers of a feed item or post, members of a weiba, and the user's follows and followers.
 * Every method repeats the same steps: it builds a device id, the app version and a timestamp,
 * encrypts them into a gsign string, and passes these with the stored user token to the matching
 * SnsBaseService call from the repository manager. Nothing is kept between calls, so device,
 * version, time and user state are read again on each call. The injected mGson and mApplication
 * are not read by these methods; onDestroy clears them.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsMemberContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserDataBean;
import com.ixlavia.community.mvp.model.bean.SnsMemberDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Built through SnsMemberModel_Factory, which runs the constructor first and only then fills mGson
 * and mApplication.
 */
@ActivityScope
public class SnsMemberModel extends BaseModel implements SnsMemberContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsMemberModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls super.onDestroy first, then drops both injected references; any later read of mGson or
     * mApplication here would get null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getWeiboDiggList(int page,String feedId) {
        // did is the Android ID prefixed with APP_GSIGN; the same string is sent as a parameter
        // and embedded in the signed text, so both must come from this one variable.
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        // The time is fixed when this method runs, not when the returned Observable is subscribed,
        // so subscribing to it again resends the same timestamp and gsign.
        String timeStamp= NetAutoUtil.getTimestamp();
        // request signature: device id, time and version encrypted with the shared key
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");

        // The first seven arguments are the same in every method of this class; feedId goes last,
        // after the page number and DEFAULT_PAGE_SIZE.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getWeiboDiggList(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign,page,SnsConstants.DEFAULT_PAGE_SIZE,feedId);
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsGroupFollowUserDataBean>> getWeibaMemberList(int page, String weibaId) {
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String timeStamp= NetAutoUtil.getTimestamp();
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");

        // Unlike the like lists, this call also sends the user's phone from SnsUser, placed
        // between gsign and page, and its data type is SnsGroupFollowUserDataBean rather than
        // SnsMemberDataBean.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getWeibaMemberList(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign,SnsUser.getInstance().getPhone(),page,SnsConstants.DEFAULT_PAGE_SIZE,weibaId);
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getPostDiggList(int page, String postId) {
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String timeStamp= NetAutoUtil.getTimestamp();
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");

        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getPostDiggList(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign,page,SnsConstants.DEFAULT_PAGE_SIZE,postId);
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getFollow(int page) {
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String timeStamp= NetAutoUtil.getTimestamp();
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");

        // No user id is passed; the list is requested with only the access token and the page, so
        // it follows whichever user that token belongs to.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getFollow(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign,page,SnsConstants.DEFAULT_PAGE_SIZE);
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getFollower(int page) {
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String timeStamp= NetAutoUtil.getTimestamp();
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");

        // Same arguments as getFollow; only the service method differs.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getFollower(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign,page,SnsConstants.DEFAULT_PAGE_SIZE);
    }

    @Override
    public Observable<SnsNewHostBaseBean> addFollow(String uid) {
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String timeStamp= NetAutoUtil.getTimestamp();
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");

        // Returns the base bean with no data type; uid is the only argument specific to this
        // request.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .addFollow(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign,uid);
    }

    @Override
    public Observable<SnsNewHostBaseBean> cancelFollow(String uid) {
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String timeStamp= NetAutoUtil.getTimestamp();
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");

        // Takes the same arguments as addFollow, sent to the cancelling endpoint.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .cancelFollow(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign,uid);
    }
}
