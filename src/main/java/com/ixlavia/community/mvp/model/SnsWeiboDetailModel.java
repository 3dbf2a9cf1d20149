/*
 * Wraps the requests behind a single shared post's detail screen: loading the post, its like list
 * and a page of comments, liking and unliking, following a user, and sending or deleting comments.
 * Each of the eight methods repeats the same preamble of device id, app version, timestamp and
 * encrypted signature, then returns the Retrofit service's Observable without subscribing. The
 * methods share no state between calls. Dagger constructs the model with a repository manager and
 * field-injects Gson and Application, which onDestroy clears.
 */
package com.ixlavia.community.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.contract.SnsWeiboDetailContract;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsCommentDataBean;
import com.ixlavia.community.mvp.model.bean.SnsDiggDataBean;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsNewWeiboBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SnsWeiboDetailModel extends BaseModel implements SnsWeiboDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SnsWeiboDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No request method reads these fields, so clearing them does not affect the
        // request-building code below.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsNewWeiboBean>> getShareDetail(String shareId) {
        // Every method rebuilds did, version and time, and the same variables feed both the signed
        // query and the separate request arguments, keeping them consistent within one call.
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        // Only apptype, did, time and version are encrypted, in this order, with the literal key;
        // the token and shareId travel outside the sign, and reordering these fields changes the
        // resulting sign.
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .getShareDetail(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, shareId);
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsDiggDataBean>> getDiggList(String shareId) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        // The like list for a post is requested whole, since no page or page size is sent, unlike
        // getCommentList below.
        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .getDiggList(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, shareId);
    }

    @Override
    public Observable<SnsNewHostBaseBean<SnsCommentDataBean>> getCommentList(String shareId, int page) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        // Comments are paged, with the page size fixed at SnsConstants.DEFAULT_PAGE_SIZE.
        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .getCommentList(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, shareId, page, SnsConstants.DEFAULT_PAGE_SIZE);
    }

    @Override
    public Observable<SnsNewHostBaseBean> addDigg(String shareId) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        // Liking and unliking are separate endpoints taking the same shareId. This model keeps no
        // like state, so the caller has to track which of the two applies.
        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .addDigg(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, shareId);
    }

    @Override
    public Observable<SnsNewHostBaseBean> addFollow(String accessUserId) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        // Follows by accessUserId, not by shareId, but otherwise sends the same header arguments.
        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .addFollow(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, accessUserId);
    }

    @Override
    public Observable<SnsNewHostBaseBean> cancelDigg(String shareId) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        // Unliking sends exactly the arguments addDigg sends; only the service method differs.
        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .cancelDigg(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, shareId);
    }

    @Override
    public Observable<SnsNewHostBaseBean> sendComment(String shareId, String commentContent) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        // commentContent is passed through as given, with no length or empty check in this method.
        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .sendComment(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, shareId, commentContent);
    }

    @Override
    public Observable<SnsNewHostBaseBean> deleteComment(String shareId, String commentId, String deleteReplyId) {
        String did = SnsConstants.APP_GSIGN + DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String query = "apptype=android&did=" + did + "&time=" + time + "&version=" + version;
        String sign = AESCipher.encryptData(query, "YOUR_AES_KEY_16B");

        // A deletion is addressed by shareId, commentId and deleteReplyId together, all passed to
        // the service unchanged as strings.
        return mRepositoryManager
                .obtainRetrofitService(SnsBaseService.class)
                .deleteComment(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, shareId, commentId, deleteReplyId);
    }

}
