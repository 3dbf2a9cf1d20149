/*
 * Implements the shared ShareService, registered under a router path, in two ways. showShare opens
 * a ShareDialog and, once the user picks a platform, builds a SharePlatform from the title, text,
 * link and image and hands it to ShareHelper, toasting the outcome. showShareImage skips the
 * dialog and sends a bitmap straight to one of two Wechat targets through ShareSDK. The context
 * given to showShare is kept in a field so the later share callback can still use it.
 */
package com.ixlavia.vocational.external;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.commonservice.app.service.ShareService;
import com.ixlavia.vocational.widget.ShareDialog;
import com.ixlavia.vocational.widget.ShareHelper;
import com.ixlavia.vocational.widget.SharePlatform;
import com.ixlavia.vocational.widget.SharePlatformActionListener;
import com.maning.mndialoglibrary.MToast;

import java.util.HashMap;

@Route(path = "/app/Share")
public class ShareServiceImpl implements ShareService {
    /**
     * Holds the context of the latest showShare call; shareBuild and its result toasts read it
     * after the dialog callback fires.
     */
    private Context mContext;

    /**
     * Does nothing, so mContext is only filled in by showShare.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void showShare(Context context, String title, String content, String url, String img) {
        mContext = context;
        ShareDialog dialog = new ShareDialog(mContext);
        dialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
            @Override
            public void doShare(String platformName) {
                // Built fresh on each platform choice, so the same title, text, link and image go
                // to whichever platform name the dialog reports.
                SharePlatform.Builder builder = new SharePlatform.Builder();
                builder
                        .title(title)
                        .text(content)
                        .link(url)
                        .image(img)
                        .platform(platformName);
                shareBuild(builder.build());
            }
        });
        dialog.show();
    }

    private void shareBuild(SharePlatform sharePlatform) {
        // Each of the three outcomes shows a short toast through mContext.
        ShareHelper.share(mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showShareImage(Context context, Dialog dialog, int type, Bitmap bitmap) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_IMAGE);
        shareParams.setImageData(bitmap);
        Platform platform;
        // Type 0 selects the Wechat friends platform; any other value selects WechatMoments.
        if (type == 0) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            platform = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                MToast.makeTextShort(context, "分享成功");
                // The caller's dialog is dismissed only on success; on error or cancel it stays
                // open.
                dialog.dismiss();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                MToast.makeTextShort(context, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                MToast.makeTextShort(context, "分享取消");
            }
        });
        // Sends the image data; the result arrives later through the listener set above.
        platform.share(shareParams);


    }
}
