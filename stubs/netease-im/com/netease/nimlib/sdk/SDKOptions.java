/*
 * Stand-in for the NetEase IM SDK (NIM / IM UIKit), which no registry serves: the SDK's start-up options.
 */
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
}
