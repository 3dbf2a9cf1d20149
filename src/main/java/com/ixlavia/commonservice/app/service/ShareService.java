/*
 * ARouter provider contract for sharing a titled link with text and an image, or for sharing a
 * bitmap given a dialog and an int type.
 */
package com.ixlavia.commonservice.app.service;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 宿主app对外提供的分享服务
 */
public interface ShareService extends IProvider {

    void showShare(Context context, String title, String content, String url, String img);

    void showShareImage(Context context, Dialog dialog, int type, Bitmap bitmap);
}
