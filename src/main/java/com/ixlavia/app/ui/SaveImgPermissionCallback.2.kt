package com.ixlavia.app.ui

import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.util.WebMutualUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 保存图片权限回调
 */
class SaveImgPermissionCallback (
    private val img: String,
    private val activity: TransparentWebActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // The img download starts only after permission is granted.
        WebMutualUtils.downLoadImage(img,activity)
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // A non-permanent denial does nothing; a permanent one offers a jump to the settings page.
        if (never) {
            val dialog = EnsureDialog()
            dialog.title("授权提醒")
            dialog.message("您需要给予APP相应权限，才能下载")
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
