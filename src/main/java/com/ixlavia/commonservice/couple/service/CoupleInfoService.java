/*
 * ARouter provider contract for login by open id, logout, IM credentials, loading local data and
 * account lists, the unread count and incoming message data.
 */
package com.ixlavia.commonservice.couple.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 协同模块对外提供的服务
 */
public interface CoupleInfoService extends IProvider {

    void login(String openId);

    void logout();

    String getImToken();

    String getImAccount();

    void loadDataBase();

    void loadPublicAccounts(String publicAccountsData);

    void loadWorkNoticeAccounts(String workNoticeData);

    int unReadNum();

    void noticeMessage(String messageData);
}
