/*
 * ARouter provider contract for the community module: token getters, login, logout, user
 * statistics and user setup.
 */
package com.ixlavia.commonservice.community.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 社区模块对外提供的服务
 */
public interface CommunityInfoService extends IProvider {

    String getAccessUserToken();

    String getOauthToken();

    String getOauthTokenSecret();

    /**
     * There are two login overloads. One takes an existing OAuth token and secret, the other takes
     * full profile fields; both end with studentId.
     */
    void login(Context context, String oauthToken, String oauthTokenSecret, String studentId);

    void login(Context context, String uId, String name, String sex, String phone, String email, String avatar,
               String school, String college, String major, String grade, String studentId);

    void logout();

    void getUserTj(Context context);

    void initUser(String userPhone, String zxName);
}
