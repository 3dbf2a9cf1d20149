/*
 * Implements CommunityInfoService on top of the SnsUser singleton. The token getters read from it,
 * and the login, logout and setup methods write to it. Changes are announced on the default
 * EventBus under the tags LOGIN and LOGOUT. Both network calls build the same signed device fields
 * and send them through the app component's Retrofit service. They act only in onNext, and only
 * when the response reports success.
 */
package com.ixlavia.community.external;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.commonservice.community.service.CommunityInfoService;
import com.ixlavia.commonservice.event.SnsTjEvent;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.model.api.service.SnsBaseService;
import com.ixlavia.community.mvp.model.bean.SnsNewHostBaseBean;
import com.ixlavia.community.mvp.model.bean.SnsNewUserBean;
import com.ixlavia.community.mvp.model.bean.SnsUserTjBean;
import com.ixlavia.community.mvp.ui.event.SnsLoginEvent;
import com.ixlavia.community.mvp.ui.event.SnsLogoutEvent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

public class SnsInfoServiceImpl implements CommunityInfoService {

    @Override
    public void init(Context context) {

    }

    @Override
    public String getAccessUserToken() {
        // Each token getter returns an empty string while SnsUser reports no login, so callers
        // must treat an empty string as logged out.
        return SnsUser.getInstance().isLogin() ? SnsUser.getInstance().getAccessUserToken():"";
    }

    @Override
    public String getOauthToken() {
        return SnsUser.getInstance().isLogin() ? SnsUser.getInstance().getOauthToken():"";
    }

    @Override
    public String getOauthTokenSecret() {
        return SnsUser.getInstance().isLogin() ? SnsUser.getInstance().getOauthTokenSecret():"";
    }

    @Override
    public void login(Context context, String oauthToken, String oauthTokenSecret, String studentId) {
        // The device id, version and timestamp are each read once. The same values are sent as
        // plain fields and inside the signed string, so the two always agree.
        String did = DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String sign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + time + "&version=" + version, "AES_KEY_PLACEHOLDER");

        // The student id is stored before the request is sent, so it is kept even if the login
        // fails.
        SnsUser.getInstance().saveStudentId(studentId);

        // The request sends whatever access token SnsUser holds now, together with the OAuth pair.
        // A failed stream is retried up to 3 times, 2 seconds apart, and results are observed on
        // the Android main thread.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(SnsBaseService.class)
                .login(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign, oauthToken, oauthTokenSecret)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers
                        .mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsNewUserBean>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsNewUserBean> hostBaseBean) {
                        // Only a successful response replaces the stored user and posts LOGIN. An
                        // unsuccessful body posts nothing.
                        if (hostBaseBean.isSuccess()) {

                            SnsUser.getInstance().saveSnsUserBean(hostBaseBean.getData());

                            EventBus.getDefault().post(new SnsLoginEvent(), "LOGIN");
                        }
                    }
                });

    }

    @Override
    public void logout() {
        // SnsUser.logout() runs before LOGOUT is posted, so every subscriber handles the event
        // after it has run.
        SnsUser.getInstance().logout();
        EventBus.getDefault().post(new SnsLogoutEvent(), "LOGOUT");
    }

    @Override
    public void getUserTj(Context context) {
        String did = DeviceUtils.getAndroidID();
        String version = AppUtils.getAppVersionName();
        String time = NetAutoUtil.getTimestamp();
        String sign = AESCipher.encryptData("apptype=android&did=" + did + "&time=" + time + "&version=" + version, "AES_KEY_PLACEHOLDER");

        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(SnsBaseService.class)
                .getUserTj(did, "android", version, time, SnsConstants.APP_VERSION_TYPE, SnsUser.getInstance().getAccessUserToken(), sign)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers
                        .mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<SnsNewHostBaseBean<SnsUserTjBean>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SnsNewHostBaseBean<SnsUserTjBean> hostBaseBean) {
                        // The data is null-checked because four of its fields are read. They are
                        // passed to SnsTjEvent in the order follow, follower, post, uid.
                        if (hostBaseBean.isSuccess() && hostBaseBean.getData() != null) {
                            EventBus.getDefault().post(new SnsTjEvent(hostBaseBean.getData().getFollow(), hostBaseBean.getData().getFollower(), hostBaseBean.getData().getPost(), hostBaseBean.getData().getUid()), "SNSTJ");
                        }
                    }
                });

    }

    /**
     * Logs in without a request. The user bean is built from the given profile fields, and the
     * student id is stored separately, not in the bean. It posts the same LOGIN event as the
     * network login.
     */
    @Override
    public void login(Context context, String uId, String name, String sex, String phone, String email, String avatar, String school, String college, String major, String grade, String studentId) {
        SnsNewUserBean bean = new SnsNewUserBean(uId,name,sex,phone,email,avatar,school,college,major,grade);
        SnsUser.getInstance().saveSnsUserBean(bean);
        SnsUser.getInstance().saveStudentId(studentId);
        EventBus.getDefault().post(new SnsLoginEvent(), "LOGIN");
    }

    @Override
    public void initUser(String userPhone, String zxName) {
        // Only the phone and name are set on a new bean. No event is posted, so LOGIN subscribers
        // are not notified.
        SnsNewUserBean bean = new SnsNewUserBean();
        bean.setPhone(userPhone);
        bean.setName(zxName);
        SnsUser.getInstance().setSnsNewUserBean(bean);
    }
}
