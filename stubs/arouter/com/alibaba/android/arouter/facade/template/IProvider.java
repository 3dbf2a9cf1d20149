/*
 * Stand-in for ARouter (com.alibaba.android.arouter.facade.template.IProvider): a service reached
 * through ARouter; init runs once, when it is first asked for.
 */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
