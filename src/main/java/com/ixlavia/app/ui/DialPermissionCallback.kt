/*
 * Handles the result of a phone-call permission request. When granted, it opens the device dialer
 * with the stored number. When the denial is permanent, it shows a confirmation dialog that can
 * send the user to the permission settings screen.
 */
package com.ixlavia.app.ui

import android.app.Activity
import com.blankj.utilcode.util.PhoneUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class DialPermissionCallback(phoneNum: String, activity: Activity) : OnPermissionCallback {
    private var activity: Activity = activity
    private var phoneNum: String = phoneNum

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {

        // Any exception from the dial call is caught and only printed, so a failed dial leaves the
        // screen unchanged.
        try {
            //跳转到本机的拨号程序并传递电话号码
            PhoneUtils.dial(phoneNum)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        if (never) {
            val dialog = EnsureDialog().let {
                it.title("授权提醒")
                it.message("您需要给予APP相应权限，才能拔打电话")
                it.cancelBtn("拒绝") { _, _, _ ->
                    it.dismiss()
                }
                it.confirmBtn("去授权") { _, _, _ ->
                    it.dismiss()
                    XXPermissions.startPermissionActivity(activity, permissions)
                }
                it
            }
            dialog.showInActivity(activity)
        }
    }
}
