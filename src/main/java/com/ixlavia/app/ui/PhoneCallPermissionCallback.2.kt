package com.ixlavia.app.ui

import com.blankj.utilcode.util.PhoneUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 拨打电话权限回调
 */
class PhoneCallPermissionCallback(private val phoneNum: String, private val activity: TransparentWebActivity) :
    OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        try {
            // Failures from dial are caught and only logged, so the caller never sees an error.
            PhoneUtils.dial(phoneNum)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // Shown only when the permission is permanently denied; "去授权" opens the system settings
        // page for it.
        if (never) {
            val dialog = EnsureDialog()
            dialog.title("授权提醒")
            dialog.message("您需要给予APP相应权限，才能拔打电话")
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
