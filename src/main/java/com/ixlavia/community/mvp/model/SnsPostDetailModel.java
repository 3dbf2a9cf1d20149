/*
 * Loads and changes data for a post detail screen: a page of comments, a short list of users who
 * liked the post, liking and unliking, and sending a reply. Each method builds the device id,
 * version, timestamp and encrypted gsign the same way, then calls SnsBaseService with those
 * values, the user token and its own arguments. Several calls also read the phone number or the
 * user bean from SnsUser at call time, so that user state must be set before they run.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsPostDetailContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsMemberDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsPostDataBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Created by SnsPostDetailModel_Factory, which sets both fields after the constructor returns.
 */
@ActivityScope
public class SnsPostDetailModel extends BaseModel implements SnsPostDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsPostDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected references after the base cleanup; neither field is read by the request
     * methods below.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsPostDataBean>> getPostComment(String postId,int page) {
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String timeStamp= NetAutoUtil.getTimestamp();
        // request signature: device id, time and version encrypted with the shared key
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");

        // The method takes postId before page, but the service receives page, DEFAULT_PAGE_SIZE,
        // postId and then the phone number; keep this order if either signature changes.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getPostComment(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign,page,SnsConstants.DEFAULT_PAGE_SIZE,postId,SnsUser.getInstance().getPhone());
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsMemberDataBean>> getGroupFollow(String postId, int page) {
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String timeStamp= NetAutoUtil.getTimestamp();
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");

        // Reuses the getPostDiggList endpoint with a fixed page size of 5 in place of
        // DEFAULT_PAGE_SIZE; postId again goes last.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .getPostDiggList(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign,page,5,postId);
    }

    @Override
    public Observable<SnsNewHostBaseBean> addPostDigg(String weibaId) {
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String timeStamp= NetAutoUtil.getTimestamp();
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");

        // The parameter is named weibaId but is passed as the last argument of addPostDigg, after
        // the user's phone.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .addPostDigg(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign,SnsUser.getInstance().getPhone(),weibaId);
    }

    @Override
    public Observable<SnsNewHostBaseBean> cancelPostDigg(String weibaId) {
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String timeStamp= NetAutoUtil.getTimestamp();
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");

        // Same argument list as addPostDigg, sent to the cancelling endpoint.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .cancelPostDigg(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign,SnsUser.getInstance().getPhone(),weibaId);
    }

    @Override
    public Observable<SnsNewHostBaseBean> postReply(String postId, String content, String reply_to_uid) {
        String did = SnsConstants.APP_GSIGN+ DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String timeStamp= NetAutoUtil.getTimestamp();
        String gsign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + timeStamp + "&version=" + version, "YOUR_AES_KEY_16B");

        // Besides the reply fields, this sends the current user's name from SnsUser's user bean;
        // if getSnsNewUserBean returns null, this throws NullPointerException before any
        // Observable exists.
        return mRepositoryManager.obtainRetrofitService(SnsBaseService.class)
                .postreply(did, "android", version, timeStamp,SnsConstants.APP_VERSION_TYPE,SnsUser.getInstance().getAccessUserToken(),gsign,
                        postId, content, reply_to_uid, SnsUser.getInstance().getSnsNewUserBean().getName());
    }
}
