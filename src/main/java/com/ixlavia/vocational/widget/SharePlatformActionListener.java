/*
 * Caller-side callbacks for a share started by ShareHelper, which forwards the SDK's platform,
 * action code and result map or error unchanged.
 */
package com.ixlavia.vocational.widget;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public interface SharePlatformActionListener {
    /**
     * 分享成功
     */
    void onComplete(Platform platform, int i, HashMap<String, Object> hashMap);

    /**
     * 分享失败
     */
    void onError(Platform platform, int i, Throwable throwable);

    /**
     * 分享取消
     */
    void onCancel(Platform platform, int i);
}
