/*
 * Permission callback for placing a call. Once the permission is granted, it passes telUrl to
 * PhoneUtils.dial. If the denial is permanent, it shows a dialog in the host activity whose
 * confirm button opens the permission settings for the denied permissions.
 */
package com.ixlavia.app.ui

import com.blankj.utilcode.util.PhoneUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

//打电话回调
class CallPermissionCallback(private val telUrl:String,private val host: CustomWebActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        try {
            PhoneUtils.dial(telUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // An ordinary denial does nothing; the dialog appears only when never is true.
        if (never) {
            EnsureDialog().let {
                val activity = host
                it.title("授权提醒")
                it.message("您需要给予APP相应权限，才能拔打电话")
                it.cancelBtn("拒绝"){ _, _, _ ->
                    it.dismiss()
                }
                it.confirmBtn("去授权"){ _, _, _ ->
                    it.dismiss()
                    XXPermissions.startPermissionActivity(activity, permissions)
                }
                it.showInActivity(activity)
            }

        }
    }

}
