/*
 * Stand-in for the PolyV live SDK, which no registry serves: the e-commerce live and playback screens. Without the live SDK's player they cannot be
 * opened, and each launch says so in its result.
 */
package com.easefun.polyv.liveecommerce.scenes;

import android.app.Activity;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

public class PLVECLiveEcommerceActivity extends Activity {
    static final String UNAVAILABLE = "直播播放器不可用";

    public static PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType,
                                             String viewerId, String viewerName, String viewerAvatar, String lang) {
        return PLVLaunchResult.error(UNAVAILABLE);
    }

    public static PLVLaunchResult launchLive(Activity activity, String channelId, String viewerId,
                                             String viewerName, String viewerAvatar) {
        return PLVLaunchResult.error(UNAVAILABLE);
    }

    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, String videoId, String viewerId,
                                                 String viewerName, String viewerAvatar,
                                                 PLVPlaybackListType listType, String lang) {
        return PLVLaunchResult.error(UNAVAILABLE);
    }

    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, String videoId, String viewerId,
                                                 String viewerName, String viewerAvatar,
                                                 PLVPlaybackListType listType) {
        return PLVLaunchResult.error(UNAVAILABLE);
    }
}
