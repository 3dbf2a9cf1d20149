package com.ixlavia.vocational.utils;

import android.content.Context;

import com.ixlavia.vocational.app.AppConstants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program (its original id) at a page path through the WeChat SDK. Without
 * WeChat installed the request is not sent.
 */
public class AppletsUtil {

    public static void callApplets(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
