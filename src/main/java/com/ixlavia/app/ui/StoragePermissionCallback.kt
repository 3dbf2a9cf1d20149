/*
 * Downloads img through WebMutualUtils.downLoadImage once the requested permissions are granted.
 * If the user has permanently denied them, a dialog with a refuse button and an authorise button
 * is shown. The authorise button closes the dialog and opens the permission settings for the
 * denied permissions. A denial that is not permanent does nothing.
 */
package com.ixlavia.app.ui

import android.app.Activity
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.util.WebMutualUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class StoragePermissionCallback(img: String, activity: Activity) : OnPermissionCallback {
    private var img: String = img
    private var activity: Activity = activity
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        WebMutualUtils.downLoadImage(img, activity)
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        if (never) {
            val dialog = EnsureDialog().let {
                it.title("授权提醒")
                it.message("您需要给予APP相应权限，才能下载")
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
