/*
 * Permission callback for the scanner. When camera permission is granted, it starts
 * CaptureActivity from the host for a result. On a permanent denial it shows a dialog that leads
 * to the permission settings page.
 */
package com.ixlavia.app.ui

import android.content.Intent
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.yzq.zxinglibrary.android.CaptureActivity

//扫一扫回调
class CameraPermissionCallback(private val host: CustomWebActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        val intent = Intent(host, CaptureActivity::class.java)
        // The scan result comes back to the host's onActivityResult under request code 1024, so
        // the host must check for that same code.
        host.startActivityForResult(intent, 1024)
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        if (never) {
            EnsureDialog().let {
                val activity = host
                it.title("授权提醒")
                it.message("您需要给予APP相应权限，才能使用相机")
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
