/*
 * Holds one share grid entry in public fields: the Platform it stands for, a drawable resource id
 * for its icon, and its label text.
 */
package com.ixlavia.vocational.widget;

import androidx.annotation.NonNull;

public class ShareItem {

    public enum Platform {WECHAT, WECHAT_MOMENTS, QQ, QQ_ZONE, WEIBO}

    public ShareItem(Platform platform, int icon, @NonNull String name) {
        this.platform = platform;
        this.icon = icon;
        this.name = name;
    }

    public Platform platform;
    public int icon;
    public String name;
}
