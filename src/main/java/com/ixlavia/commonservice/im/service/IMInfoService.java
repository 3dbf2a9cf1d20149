/*
 * ARouter provider contract for the IM module: setup, login with or without a student id, logout,
 * the unread count and login state. A single OnCallBack slot is exposed through a getter and a
 * setter.
 */
package com.ixlavia.commonservice.im.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 即时通讯模块对外提供的服务
 */
public interface IMInfoService extends IProvider {

    void helperInit(Context context);

    void login(Context context, String nickName, String account, String password, String studentId);

    void login(Context context, String nickName, String account, String password);

    void logout();

    OnCallBack getCallBack();

    void setCallBack(OnCallBack callBack);

    int getUnreadMessageCount();

    boolean isLogin();

    /**
     * 登录结果回调
     */
    interface OnCallBack {
        void onSuccess();

        void onProgress(int progress, String status);

        void onError(int code, String message);
    }
}
