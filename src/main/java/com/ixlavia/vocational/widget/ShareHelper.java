/*
 * Sends share requests through ShareSDK. Each public entry point calls checkInit and then doShare
 * with a different mix of image, bitmap and link flags. doShare drops null data and any platform
 * name other than Wechat.NAME and WechatMoments.NAME. Otherwise it fills ShareParams, attaches a
 * listener and starts the share. SDK callbacks reach the caller's SharePlatformActionListener by
 * being posted through one shared WeakHandler.
 */
package com.ixlavia.vocational.widget;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.badoo.mobile.util.WeakHandler;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShareHelper {

    /**
     * Shared by every share call to re-post SDK callbacks to the caller's listener.
     */
    private static WeakHandler sHandler = new WeakHandler();

    public static void share(Context context, SharePlatform data, final SharePlatformActionListener listener) {
        checkInit(context);
        // All flags false: a webpage share carrying text, title, image URL and link.
        doShare(data, listener, false, false, false);
    }

    public static void shareLink(Context context, SharePlatform data, final SharePlatformActionListener listener) {
        checkInit(context);
        // isLink only: a webpage share with title and link, where text and image URL are cleared.
        doShare(data, listener, false, false, true);
    }

    public static void shareImage(Context context, SharePlatform data, final SharePlatformActionListener listener) {
        checkInit(context);
        // isImage only: an image share from the data's image URL.
        doShare(data, listener, true, false, false);
    }

    public static void shareBaseImage(Context context, SharePlatform data, final SharePlatformActionListener listener) {
        checkInit(context);
        // isImage and isBitmap: an image share from the data's Bitmap.
        doShare(data, listener, true, true, false);
    }

    /**
     * isImage is checked before isLink, so it wins if both are true; an unsupported platform
     * returns without calling the listener at all.
     */
    private static void doShare(SharePlatform data, final SharePlatformActionListener listener, boolean isImage, boolean isBitmap, boolean isLink) {
        if (data == null) {
            return;
        }
        if (!isSupport(data.getPlatform())) {
            return;
        }
        Platform platform = ShareSDK.getPlatform(data.getPlatform());
        Platform.ShareParams sp = new Platform.ShareParams();
        if (isImage) {
            if (isBitmap) {
                sp.setImageData(data.getBitmap());
            } else {
                sp.setImageUrl(data.getImageUrl());
            }
            sp.setShareType(Platform.SHARE_IMAGE);
        } else if(isLink){
            sp.setText("");
            sp.setTitle(data.getTitle());
            sp.setImageUrl("");
            sp.setUrl(data.getLink());
            sp.setShareType(Platform.SHARE_WEBPAGE);
        } else {
            sp.setText(data.getText());
            sp.setTitle(data.getTitle());
            sp.setImageUrl(data.getImageUrl());
            sp.setUrl(data.getLink());
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        // Each callback is skipped when listener is null; otherwise its arguments are captured and
        // the listener is called later through sHandler rather than directly inside the SDK
        // callback.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, final int i, final HashMap<String, Object> hashMap) {
                if (listener != null) {
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(platform, i, hashMap);
                        }
                    });
                }
            }

            @Override
            public void onError(final Platform platform, final int i, final Throwable throwable) {
                if (listener != null) {
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(platform, i, throwable);
                        }
                    });
                }
            }

            @Override
            public void onCancel(final Platform platform, final int i) {
                if (listener != null) {
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancel(platform, i);
                        }
                    });
                }
            }
        });
        platform.share(sp);
    }

    /**
     * A null or empty name returns false, as does any name besides the two Wechat class NAME
     * constants.
     */
    private static boolean isSupport(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (name.equals(Wechat.NAME) || name.equals(WechatMoments.NAME)) {
            return true;
        }
        return false;
    }

    private static AtomicBoolean sInit = new AtomicBoolean(false);

    /**
     * Once sInit is true, later calls skip init; the flag is set before init runs, so an exception
     * from init is not retried.
     */
    private static void checkInit(Context context) {
        if (sInit.get()) {
            return;
        }
        sInit.set(true);
        ShareHelper.init(context);
    }

    public static void init(Context context) {
    }
}
