/*
 * ARouter provider contract with one call that initializes customer service.
 */
package com.ixlavia.commonservice.customer.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 客服模块对外提供的初始化服务
 */
public interface KfInitService extends IProvider {

    void customerInit();
}
