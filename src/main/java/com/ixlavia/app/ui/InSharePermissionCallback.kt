/*
 * Shares a web page with a thumbnail image once the requested permissions are granted, carrying
 * url, title, content and shareType through to the activity. A URL image goes to
 * downLoadImageFile. Otherwise the string is decoded as base64 and written as a timestamped JPEG
 * in BaseConstants.downLoadPath. The file then goes either to doCompress or through compressImage
 * to shareWebPage. A permanent denial offers a dialog leading to the permission settings.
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

class InSharePermissionCallback(
    img: String,
    activity: CustomWebActivity,
    url: String,
    title: String,
    content: String,
    shareType: Int
) :
    OnPermissionCallback {
    private var url: String = url
    private var img: String = img
    private var title: String = title
    private var content: String = content
    private var activity: CustomWebActivity = activity
    private var shareType: Int = shareType
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (RegexUtils.isURL(img)) {
            activity.downLoadImageFile(url, title, content, img, shareType)
        } else {
            //base64 转Bitmap
            val s: List<String> = img.split(",")
            var bitmap: Bitmap? = null
            try {
                val asByteArray = Base64.decode(s[1], Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(asByteArray, 0, asByteArray.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (bitmap != null) {
                val path = "${BaseConstants.downLoadPath}/${System.currentTimeMillis()}.jpeg"
                // If the save reports failure, or the file is missing afterwards, the share ends
                // here without any message.
                if (ImageUtils.save(
                        bitmap,
                        path,
                        Bitmap.CompressFormat.JPEG
                    )
                ) {
                    val file = File(path)
                    if (file.exists()) {
                        // Files above 102400 bytes (100 * 1024), such as a 200 KB save, go to
                        // doCompress. A 60 KB file is compressed and shared directly.
                        if (file.length() > 100 * 1024) {
                            activity.doCompress(url, title, content, shareType, file)
                        } else {
                            val bitmap = activity.compressImage(file.path)
                            activity.shareWebPage(bitmap, url, title, content, shareType)
                        }
                    }
                }
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        if (never) {
            val dialog = EnsureDialog().let {
                it.title("授权提醒")
                it.message("您需要给予APP相应权限，才能继续使用")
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
