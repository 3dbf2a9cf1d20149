/*
 * Builds download URLs by putting a bucket name and a file name into the shared download URL
 * format, with one helper per bucket. isLogo checks a URL for the path segment of an icon bucket.
 */
package com.ixlavia.couple.utils;

import com.ixlavia.couple.mvp.model.service.CoupleURLConstant;

/**
 * Download URLs of the IM server's files (CoupleURLConstant.FILE_DOWNLOAD_URL: bucket, name).
 */
public class CoupleFileURLBuilder {

    public static final String BUCKET_USER_ICON = "user-icon";
    public static final String BUCKET_USER_BANNER = "user-banner";
    public static final String BUCKET_GROUP_ICON = "group-icon";
    public static final String BUCKET_APP_ICON = "app-icon";
    public static final String BUCKET_CHAT = "chat-space";

    private CoupleFileURLBuilder() {
    }

    /**
     * The bucket fills the format's first placeholder and the name the second; for example,
     * getGroupIconUrl(42) passes the bucket "group-icon" and the name "42".
     */
    public static String getFileUrl(String bucket, String name) {
        return String.format(CoupleURLConstant.FILE_DOWNLOAD_URL, bucket, name);
    }

    public static String getUserIconUrl(String account) {
        return getFileUrl(BUCKET_USER_ICON, account);
    }

    public static String getUserBannerUrl(String account) {
        return getFileUrl(BUCKET_USER_BANNER, account);
    }

    public static String getGroupIconUrl(long groupId) {
        return getFileUrl(BUCKET_GROUP_ICON, String.valueOf(groupId));
    }

    public static String getAppIconUrl(String account) {
        return getFileUrl(BUCKET_APP_ICON, account);
    }

    public static String getChatFileUrl(String file) {
        return getFileUrl(BUCKET_CHAT, file);
    }

    /**
     * True for the URL of a user's, group's or app's icon.
     */
    public static boolean isLogo(String url) {
        // Each bucket is wrapped in slashes so that it matches only as a whole path segment; a
        // null URL gives false, and a chat or banner URL gives false.
        return url != null && (url.contains("/" + BUCKET_USER_ICON + "/") || url.contains("/" + BUCKET_GROUP_ICON + "/")
                || url.contains("/" + BUCKET_APP_ICON + "/"));
    }
}
