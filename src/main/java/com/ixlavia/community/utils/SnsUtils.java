/*
 * Small helpers for the community screens. One is a login guard that opens the login screen
 * through ARouter when no user is logged in. The others read integer status codes from server data
 * as booleans.
 */
package com.ixlavia.community.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.community.app.SnsUser;

/**
 * Description : 微社区工具类
 */

public class SnsUtils {

    /**
     * 根据是否登录进行管理操作
     */
    public static boolean isLogin(Context context) {
        if (SnsUser.getInstance().isLogin()) {
            return true;
        } else {
            // Opens the "/app/LoginActivity" route. The false return tells the caller to stop the
            // action that needed a login.
            ARouter.getInstance()
                    .build("/app/LoginActivity")
                    .navigation(context);
            return false;
        }
    }

    //================================================微社区类型================================================
    //================================================微社区类型================================================

    /**
     * 判断是否赞过
     *
     * @param digg 赞过状态
     */
    public static boolean isDigg(int digg) {
        return digg == 1;
    }

    /**
     * 是否关注(关注他人)
     */
    public static boolean isFollow(int follow) {
        // Codes 1 and 3 both count as following here, while isFollowWeiba accepts only 1 and
        // isMySelf accepts only 3.
        return follow == 1 || follow == 3;
    }

    /**
     * 是否关注(微社区)
     */
    public static boolean isFollowWeiba(int follow) {
        return follow == 1;
    }

    /**
     * 是否是自己
     */
    public static boolean isMySelf(int follow) {
        return follow == 3;
    }

}
