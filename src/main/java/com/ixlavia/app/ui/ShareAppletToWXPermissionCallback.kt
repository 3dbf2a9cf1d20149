/*
 * Handles the result of an XXPermissions request made before sharing an applet: on grant it passes
 * the stored activity, userName, path, imgUrl and title straight to WebMutualUtils.shareApplet,
 * and on a permanent denial it shows a confirm dialog.
 */
package com.ixlavia.app.ui

import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.util.WebMutualUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 分享小程序到微信权限回调
 */
class ShareAppletToWXPermissionCallback(
    private val activity: TransparentWebActivity,
    private val userName: String,
    private val path: String,
    private val imgUrl: String,
    private val title: String
) :
    OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        WebMutualUtils.shareApplet(activity, userName, path, imgUrl,title)
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // A denial with never false shows nothing and drops the share; the confirm button
        // dismisses the dialog before handing the same permission list to
        // XXPermissions.startPermissionActivity.
        if (never) {
            val dialog = EnsureDialog()
            dialog.title("授权提醒")
            dialog.message("您需要给予APP相应权限，才能继续使用")
            dialog.cancelBtn("拒绝", { _, _, _ -> dialog.dismiss() })
            dialog.confirmBtn(
                "去授权",
                { _, _, _ ->
                    dialog.dismiss()
                    XXPermissions.startPermissionActivity(activity, permissions)
                })
            dialog.showInActivity(activity)
        }
    }
}
