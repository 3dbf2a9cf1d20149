/*
 * Shows a bottom popup with options to take a photo, pick one from the album, save the image at
 * headUrl, or cancel. Each option first checks storage access. On Android 11 and above that means
 * all-files access; below, it means runtime permissions. Once access is in place, the popup
 * dismisses itself and runs the camera, the album picker or the download. A chosen photo's path is
 * posted on a LiveEventBus channel picked by type. A download shows a loading dialog, saves a
 * timestamp-named file under BaseConstants.downLoadPath and asks the media scanner to index it.
 */
package com.ixlavia.app.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.coder.zzq.smartshow.dialog.LoadingDialog
import com.coder.zzq.smartshow.toast.SmartToast
import com.ixlavia.app.R
import com.ixlavia.app.util.GlideEngine
import com.ixlavia.base.BaseActivity
import com.ixlavia.base.BaseConstants
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lxj.xpopup.core.BottomPopupView
import java.io.File

/**
 * description：选择拍照、从相册获取对话框
 */
class PictureSelectionDialog(val mContext: Context,private val headUrl: String?, private val type: Int) : BottomPopupView(mContext) {
    /**
     * Created on the first download and reused by later downloads from the same popup instance.
     * The completed, error and warn callbacks dismiss it.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * The layout must provide tvTakePicture, tvAlbumPicture and tvSavePicture. tvCancel is looked
     * up with an id from another module's R class.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_picture_selection
    }

    override fun onCreate() {
        super.onCreate()

        val tvTakePicture = findViewById<TextView>(R.id.tvTakePicture)
        val tvAlbumPicture = findViewById<TextView>(R.id.tvAlbumPicture)
        val tvSavePicture = findViewById<TextView>(R.id.tvSavePicture)
        // The save option appears only when headUrl is non-null and non-empty, so downLoad is only
        // reached with a URL to fetch.
        if (headUrl.isNullOrEmpty()){
            tvSavePicture.visibility=View.GONE
        }else{
            tvSavePicture.visibility=View.VISIBLE
        }

        // This id comes from com.ixlavia.vocational.R, not the app's R, so that module's layout
        // ids must match the inflated layout.
        val tvCancel = findViewById<TextView>(com.ixlavia.vocational.R.id.tvCancel)

        //拍照
        tvTakePicture.setOnClickListener{
            // On API 30 and above, storage is gated by all-files access, which is granted in
            // system settings rather than by a runtime request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // With all-files access already granted, only CAMERA is requested at runtime, and
                // createCamera runs only if it is granted.
                if (Environment.isExternalStorageManager()) {
                    //权限已允许
                    XXPermissions.with(mContext)
                        .permission(Permission.CAMERA)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                createCamera()
                            }

                            // On denial nothing happens, and the popup stays open because dismiss
                            // is only called inside createCamera.
                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            }
                        })
                }else{
                    //权限未允许
                    val dialog = EnsureDialog()
                    dialog.title("权限使用说明").message("需要申请相机及SD卡读写权限，用于拍照和访问相册")
                        .confirmBtn("确定") { _, _, _ ->
                            dialog.dismiss()
                            // Opens this package's all-files access settings page. No result comes
                            // back here, so after granting, the user has to tap the option again.
                            val intent=Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION) //跳转到设置页面
                            intent.data= Uri.parse("package:${mContext.packageName}")
                            mContext!!.startActivity(intent)
                        }
                        .cancelBtn("取消") { _, _, _ ->
                            dialog.dismiss()
                        }
                    // The explanation dialog is shown in whatever activity ActivityUtils reports
                    // as topmost, not necessarily the one behind mContext.
                    dialog.showInActivity(ActivityUtils.getTopActivity())
                }
            } else {
                // Below API 30, the explanation is skipped only if CAMERA and
                // WRITE_EXTERNAL_STORAGE are both granted. If either is missing, the user sees the
                // explanation first and then a request for both.
                if (!XXPermissions.isGranted(mContext, arrayOf(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE))){
                    val dialog = EnsureDialog()
                    dialog.title("权限使用说明").message("需要申请相机及SD卡读写权限，用于拍照和访问相册")
                        .confirmBtn("确定") { _, _, _ ->
                            dialog.dismiss()
                            // The runtime request is made only after the user confirms the
                            // explanation. Cancelling closes just the explanation dialog and
                            // leaves this popup showing.
                            XXPermissions.with(mContext)
                                .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        createCamera()
                                    }

                                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                    }
                                })
                        }
                        .cancelBtn("取消") { _, _, _ ->
                            dialog.dismiss()
                        }
                    dialog.showInActivity(ActivityUtils.getTopActivity())
                }else{
                    // Both permissions are already held, so the camera opens at once.
                    createCamera()
                }
            }
        }

        //从相册获取
        tvAlbumPicture.setOnClickListener{
            // The album needs only storage access, so on API 30 and above all-files access alone
            // decides; no runtime request is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    //权限已允许
                    createAlbum()
                }else{
                    //权限未允许
                    val dialog = EnsureDialog()
                    dialog.title("权限使用说明").message("需要申请SD卡读写权限，用于访问相册")
                        .confirmBtn("确定") { _, _, _ -> //当点击权限提示框的确定时，回调这里
                            dialog.dismiss()
                            val intent=Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION) //跳转到设置页面
                            intent.data= Uri.parse("package:${mContext.packageName}")
                            mContext!!.startActivity(intent)
                        }
                        .cancelBtn("取消") { _, _, _ ->
                            dialog.dismiss()
                        }
                    dialog.showInActivity(ActivityUtils.getTopActivity())
                }
            } else {
                // Below API 30 only WRITE_EXTERNAL_STORAGE is checked for the album; CAMERA is not
                // needed.
                if (!XXPermissions.isGranted(mContext, arrayOf(Permission.WRITE_EXTERNAL_STORAGE))){
                    val dialog = EnsureDialog()
                    dialog.title("权限使用说明").message("需要申请SD卡读写权限，用于访问相册")
                        .confirmBtn("确定") { _, _, _ -> //当点击权限提示框的确定时，回调这里
                            dialog.dismiss()
                            XXPermissions.with(mContext)
                                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        createAlbum()
                                    }

                                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                    }
                                })
                        }
                        .cancelBtn("取消") { _, _, _ ->
                            dialog.dismiss()
                        }
                    dialog.showInActivity(ActivityUtils.getTopActivity())
                }else{
                    createAlbum()
                }
            }
        }

        //下载图片
        tvSavePicture.setOnClickListener{
            // Saving uses the same storage gate as the album, but ends in downLoad.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    //权限已允许
                    downLoad()
                }else{
                    //权限未允许
                    val dialog = EnsureDialog()
                    dialog.title("权限使用说明").message("需要申请SD卡读写权限，用于下载保存图片")
                        .confirmBtn("确定") { _, _, _ -> //当点击权限提示框的确定时，回调这里
                            dialog.dismiss()
                            val intent=Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION) //跳转到设置页面
                            intent.data= Uri.parse("package:${mContext.packageName}")
                            mContext!!.startActivity(intent)
                        }
                        .cancelBtn("取消") { _, _, _ ->
                            dialog.dismiss()
                        }
                    dialog.showInActivity(ActivityUtils.getTopActivity())
                }
            } else {
                if (!XXPermissions.isGranted(mContext, arrayOf(Permission.WRITE_EXTERNAL_STORAGE))){
                    val dialog = EnsureDialog()
                    dialog.title("权限使用说明").message("需要申请SD卡读写权限，用于下载保存图片")
                        .confirmBtn("确定") { _, _, _ -> //当点击权限提示框的确定时，回调这里
                            dialog.dismiss()
                            XXPermissions.with(mContext)
                                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        downLoad()
                                    }

                                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                    }
                                })
                        }
                        .cancelBtn("取消") { _, _, _ ->
                            dialog.dismiss()
                        }
                    dialog.showInActivity(ActivityUtils.getTopActivity())
                }else{
                    downLoad()
                }
            }
        }

        //取消
        tvCancel.setOnClickListener{
            // Cancel only closes the popup; nothing is posted.
            dismiss()
        }
    }

    //下载保存图片
    private fun downLoad() {
        // The popup is dismissed first, so only the loading dialog is left on screen during the
        // download.
        dismiss()

        // The loading dialog is built lazily, and later downloads reuse this instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog().large().withMsg(true).message("正在下载")
        }
        // The isShowing check keeps a second tap from showing the same dialog twice.
        if (!mLoadingDialog!!.isShowing) {
            // The cast requires mContext to be a BaseActivity; any other Context throws
            // ClassCastException here. createAlbum and createCamera have the same requirement.
            mLoadingDialog!!.showInActivity((mContext as BaseActivity))
        }

        // The file name is the current time in milliseconds plus .png, for example
        // downLoadPath/1234567890123.png, so two downloads started in the same millisecond would
        // target the same path.
        val path= BaseConstants.downLoadPath +"/"+ TimeUtils.getNowMills()+".png"
        // A progress callback count is set, but pending, progress and paused are empty, so only
        // completed, error and warn change what the user sees.
        val downloadSingleTask = FileDownloader.getImpl().create(headUrl)
            .setPath(path).setCallbackProgressTimes(500)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                // Listener callbacks are posted to the UI thread through ThreadUtils before the
                // dialog or toast is touched.
                override fun completed(task: BaseDownloadTask) {
                    ThreadUtils.runOnUiThread {
                        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                            mLoadingDialog!!.dismiss()
                        }
                        SmartToast.showAtTop("下载成功")

                        //插入到系统的媒体库里头，让图库能够刷新出来
                        val file=File(path)
                        // The scan broadcast is sent only if the file actually exists at the
                        // chosen path.
                        if (file.exists()){
                            val uri = Uri.fromFile(file)
                            // ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri asks the media
                            // scanner to index this file, so gallery apps can list it.
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            intent.data = uri
                            mContext.sendBroadcast(intent)
                        }
                    }
                }
                // The exception is dropped; the user only sees the generic failure toast.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    ThreadUtils.runOnUiThread {
                        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                            mLoadingDialog!!.dismiss()
                        }
                        SmartToast.showAtTop("下载过程中出错")
                    }
                }
                // A warn callback is handled exactly like an error, with the same dismissal and
                // the same message.
                override fun warn(task: BaseDownloadTask) {
                    ThreadUtils.runOnUiThread {
                        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                            mLoadingDialog!!.dismiss()
                        }
                        SmartToast.showAtTop("下载过程中出错")
                    }
                }
            })
        // The download runs asynchronously; downLoad returns at once, and results arrive only
        // through the listener above.
        downloadSingleTask.start()
    }

    //相册获取
    private fun createAlbum() {
        // The popup closes before the picker opens, so a cancelled pick does not bring it back.
        dismiss()
        // setCount(1) limits the selection to one photo, which is why only photos[0] is read
        // below.
        EasyPhotos.createAlbum((mContext as BaseActivity), false, false, GlideEngine.getInstance())
            .setCount(1)
            .start(object : SelectCallback() {
                // A null or empty result posts nothing.
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    if (photos!=null){
                        if (photos.size > 0) {
                            val photo = photos[0]
                            // type picks the channel: 1 posts to update_avatar, 2 posts to
                            // update_avatar2, and any other value posts nothing. The payload is
                            // the photo's file path.
                            if (type==1){
                                //发送修改头像LiveEventBus通知
                                LiveEventBus.get("update_avatar", String::class.java).post(photo.path)
                            }else if (type==2){
                                LiveEventBus.get("update_avatar2", String::class.java).post(photo.path)
                            }
                        }
                    }
                }
                // Cancelling the picker does nothing, since the popup is already dismissed.
                override fun onCancel() {

                }
            })
    }

    //拍照
    private fun createCamera() {
        dismiss()
        // The captured image is shared through the FileProvider with the authority "<package
        // name>.fileprovider", built from the running app's package name.
        EasyPhotos.createCamera((mContext as BaseActivity),false)
            .setFileProviderAuthority(AppUtils.getAppPackageName() + ".fileprovider")
            .start(object : SelectCallback() {
                // The result is handled the same way as in createAlbum: the first photo's path
                // goes to the channel chosen by type.
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    if (photos!=null){
                        if (photos.size > 0) {
                            val photo = photos[0]
                            if (type==1){
                                //发送修改头像LiveEventBus通知
                                LiveEventBus.get("update_avatar", String::class.java).post(photo.path)
                            }else if (type==2){
                                LiveEventBus.get("update_avatar2", String::class.java).post(photo.path)
                            }
                        }
                    }
                }
                override fun onCancel() {

                }
            })
    }
}
