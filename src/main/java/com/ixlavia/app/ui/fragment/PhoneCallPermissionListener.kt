/*
 * Permission callback that dials phoneNum through PhoneUtils once granted. After a permanent
 * denial it shows a dialog whose confirm button opens the permission settings for the denied
 * permissions.
 */
package com.ixlavia.app.ui.fragment

import com.blankj.utilcode.util.PhoneUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PhoneCallPermissionListener(private val phoneNum: String, private val fragment: CeHomeFragment) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        try {
            // Any exception from dialing is printed and swallowed, so the user sees no error.
            PhoneUtils.dial(phoneNum)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // A denial without doNotAskAgain is ignored, so the call just does not happen.
        if (doNotAskAgain) {
            EnsureDialog().also {
                it.title("授权提醒")
                it.message("您需要给予APP相应权限，才能继续使用")
                it.cancelBtn("拒绝") { _, _, _ -> it.dismiss() }
                it.confirmBtn("去授权") { _, _, _ ->
                    it.dismiss()
                    XXPermissions.startPermissionActivity(fragment.requireContext(), permissions)
                }
                it.showInFragment(fragment)
            }
        }
    }
}
