/*
 * Handles the result of an XXPermissions request made before dialing: on grant it launches an
 * ACTION_VIEW intent for telUrl from the activity, and on a permanent denial it offers a dialog
 * that can forward the denied permissions to XXPermissions.startPermissionActivity.
 */
package com.ixlavia.app.ui

import android.content.Intent
import android.net.Uri

import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 获取权限回调
 */
class GetPermissionCallback(private val telUrl: Uri, private val activity: TransparentWebActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, telUrl)
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Any failure to start the intent, such as no app handling the Uri, is only printed,
            // so the user sees nothing.
            e.printStackTrace()
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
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
