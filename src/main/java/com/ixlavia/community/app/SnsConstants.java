/*
 * Shared settings for the community module: a default page size, plus three values read from
 * manifest placeholders through ManifestPlaceholdersUtil when the class is loaded.
 */
package com.ixlavia.community.app;

import com.ixlavia.commonsdk.util.ManifestPlaceholdersUtil;

/**
 * 微社区静态类
 */
public class SnsConstants {
    public static int              DEFAULT_PAGE_SIZE = 20;//每页默认条数

    public static int              APP_VERSION_TYPE  = ManifestPlaceholdersUtil.getInt("APP_SNS"); //版本类型
    public static String           APP_SIGN          = ManifestPlaceholdersUtil.getString("APP_SIGN"); //签名
    public static String           APP_GSIGN         = ManifestPlaceholdersUtil.getString("APP_GSIGN"); //网关调用时使用的签名
}
