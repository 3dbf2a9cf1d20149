/*
 * Sets an activity's presenter through the package-private injectPresenter, so callers outside
 * this package can assign mPresenter under a Dagger-style name.
 */
package com.ixlavia.commonsdk.core;

import com.jess.arms.mvp.IPresenter;

/**
 * 与 Dagger 生成的注入器同名同签名，供各模块手写的 _MembersInjector 调用
 */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.injectPresenter(mPresenter);
    }
}
