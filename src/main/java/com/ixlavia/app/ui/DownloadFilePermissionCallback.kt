/*
 * Runs a file download once the requested permissions are granted, passing the stored url, name
 * and suffix to WebMutualUtils.downLoadFile along with the activity. When the user has permanently
 * denied them, a two-button dialog offers to open the permission settings. A denial that is not
 * permanent shows nothing.
 */
package com.ixlavia.app.ui

import android.app.Activity
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.util.WebMutualUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class DownloadFilePermissionCallback(url: String, name: String, suffix: String, activity: Activity) :
    OnPermissionCallback {
    private var url: String = url
    private var name: String = name
    private var suffix: String = suffix
    private var activity: Activity = activity
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        WebMutualUtils.downLoadFile(url, name, suffix, activity)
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
                    // The dialog is dismissed first, then the settings screen is launched for the
                    // same permissions that were denied.
                    XXPermissions.startPermissionActivity(activity, permissions)
                }
                it
            }
            dialog.showInActivity(activity)
        }
    }
}
