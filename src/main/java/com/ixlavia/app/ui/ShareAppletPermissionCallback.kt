/*
 * Permission callback that, once permission is granted, hands the stored user name, path, image
 * URL and title unchanged to WebMutualUtils.shareApplet with the host activity. On a permanent
 * denial it shows the same settings dialog as the call and camera callbacks.
 */
package com.ixlavia.app.ui

import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.util.WebMutualUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

//小程序分享回调
class ShareAppletPermissionCallback(private val host: CustomWebActivity,private val userName: String,private val path:String,private val imgUrl:String,private val title:String) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        //微信小程序
        WebMutualUtils.shareApplet(host,userName, path, imgUrl, title)
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // An ordinary denial returns silently, so the user can simply try the share again.
        if (never) {
            EnsureDialog().let {
                val activity = host
                it.title("授权提醒")
                it.message("您需要给予APP相应权限，才能继续使用")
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
