/*
 * Stand-in for the PolyV live SDK, which no registry serves: signs in to a live channel. The live service is not reachable here, so every sign-in reports
 * a failure.
 */
package com.plv.livescenes.feature.login;

import java.io.IOException;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                             OnLoginListener<PLVLiveLoginResult> listener) {
        if (listener != null) {
            listener.onLoginFailed("直播服务不可用", new IOException("live service unreachable"));
        }
    }

    @Override
    public void destroy() {
    }
}
