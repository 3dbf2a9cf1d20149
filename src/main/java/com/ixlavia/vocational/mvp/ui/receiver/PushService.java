/*
 * An empty subclass of the JPush common service that adds no behavior of its own.
 */
package com.ixlavia.vocational.mvp.ui.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
