/*
 * ARouter provider contract through which other modules read the user's login state, identifiers,
 * name, phone, company and coordinates, without depending on the module that implements it.
 */
package com.ixlavia.commonservice.app.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 宿主app对外提供的用户信息服务
 */
public interface UserInfoService extends IProvider {

    boolean isStudent();

    boolean isLogin();

    boolean needChangePassWord();

    String getStudentId();

    String getUid();

    String getName();

    String getPhone();

    String getCompanyId();

    String getUcid();

    String getAuthCode();

    String getCompanyName();

    String getNetinStatus();

    double getLatitude();

    double getLongitude();
}
