/*
 * Handles the result of an XXPermissions request made before sharing a web page with a thumbnail
 * image. A granted request with a URL img goes to activity.downLoadImageFile along with url,
 * title, content and shareType. Any other img is read as comma-separated Base64 data, decoded,
 * saved as a JPEG under BaseConstants.downLoadPath and routed by file size. A permanent denial
 * offers XXPermissions.startPermissionActivity.
 */
package com.ixlavia.app.ui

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

/**
 * 分享权限回调
 */
class TransparentInSharePermissionCallback(
    private val img: String,
    private val activity: TransparentWebActivity,
    private val url: String,
    private val title: String,
    private val content: String,
    private val shareType: Int
    ) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // Only img is checked as a URL; url is the page being shared and is passed along unchanged
        // on every path.
        if (RegexUtils.isURL(img)) {
            activity.downLoadImageFile(url, title, content, img, shareType)
        } else {
            val imgContent = img.split(",").toTypedArray()
            var bitmap: Bitmap? = null
            try {
                // Only the part after the first comma is decoded; an img with no comma or invalid
                // Base64 fails inside this try, leaving bitmap null so nothing is shared.
                val bytes = Base64.decode(imgContent[1], Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (bitmap != null) {
                val path = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                // A failed save or missing file also ends the share without notice.
                if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) {
                    val file = File(path)
                    if (file.exists()) {
                        // Files over 102400 bytes, such as 150 KB, go to doCompress; smaller ones
                        // pass through compressImage and go straight to shareWebPage.
                        if (file.length() > 100 * 1024) {
                            activity.doCompress(url, title, content, shareType, file)
                        } else {
                            val compressImage = activity.compressImage(file.path)
                            activity.shareWebPage(compressImage, url, title, content, shareType)
                        }
                    }
                }
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // A denial with never false shows nothing and drops the share.
        if (never) {
            val dialog = EnsureDialog()
            dialog.title("授权提醒")
            dialog.message("您需要给予APP相应权限，才能继续使用")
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
