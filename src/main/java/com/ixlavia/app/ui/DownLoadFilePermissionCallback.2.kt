package com.ixlavia.app.ui

import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.util.WebMutualUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 下载文件权限回调
 */
class DownLoadFilePermissionCallback(
    private val url: String,
    private val name: String,
    private val suffix: String,
    private val activity: TransparentWebActivity) : OnPermissionCallback {
    /**
     * Runs only once the requested permissions are granted, and downloads with the url, name and
     * suffix captured at construction.
     */
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        WebMutualUtils.downLoadFile(url,name,suffix,activity)
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // Only a permanent denial shows a dialog, whose confirm button opens the settings page; an
        // ordinary denial returns silently.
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
