/*
 * Permission callback that prepares a share image for CeHomeFragment. When permissions are
 * granted, an img that is a URL is handed to downLoadImageFile. Otherwise img is treated as
 * comma-separated data whose second part is Base64 image bytes: it is decoded to a Bitmap and
 * saved as a timestamped JPEG under BaseConstants.downLoadPath. The file is then compressed and
 * shared through the fragment. On a permanent denial it offers to open the system permission
 * screen.
 */
package com.ixlavia.app.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.RegexUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.base.BaseConstants
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.io.File

class InSharePermissionListener(private val img: String, private val fragment: CeHomeFragment, private val url: String, private val title: String, private val content: String, private val shareType: Int) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (RegexUtils.isURL(img)) {
            fragment.downLoadImageFile(url, title, content, img, shareType)
        } else {
            // For input like "data:image/png;base64,AAAA", strings[1] is the part after the first
            // comma. With no comma, strings[1] throws, the catch absorbs it, and bitmap stays
            // null, so nothing is shared.
            val strings = img.split(",").toTypedArray()
            var bitmap: Bitmap? = null
            try {
                val decode = Base64.decode(strings[1], Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (bitmap != null) {
                val path = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                val saveRet = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
                // A failed save or a missing file ends the flow with no message to the user.
                if (saveRet) {
                    val file = File(path)
                    if (file.exists()) {
                        // The limit is 100 * 1024 = 102400 bytes. A 150 KB file goes to
                        // doCompress, while a 60 KB file is compressed to a Bitmap and shared at
                        // once.
                        if (file.length() > 100 * 1024) {
                            fragment.doCompress(url, title, content, shareType, file)
                        } else {
                            val newBitmap = fragment.compressImage(file.path)
                            fragment.shareWebPage(newBitmap, url, title, content, shareType)
                        }
                    }
                }
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // Only a denial with doNotAskAgain shows the dialog; an ordinary denial does nothing.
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
