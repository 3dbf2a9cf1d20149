package com.ixlavia.commonservice.app.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 宿主app对外提供的聊天服务
 */
public interface UserImService extends IProvider {

    /**
     * 跟班主任聊天
     */
    void goToHeadMaster();
}
