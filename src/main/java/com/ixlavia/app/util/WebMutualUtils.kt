/*
 * Connects in-app web pages to native features. The get* methods answer web requests with JSON:
 * each wraps a result bean in a WebHostBean with a type string, filled from global login, user,
 * tenant and location values in com.ixlavia.base. The go* methods open native screens on the UI
 * thread, after DoubleClickUtil.isFastClick() lets them through. Mini-program sharing runs
 * shareApplet, downLoadWeChatImage, isDecodable, then doLuban or doShare, then compressSampling,
 * and ends in a WeChat sendReq. File and image downloads write into BaseConstants.downLoadPath,
 * and images are then added to the MediaStore gallery.
 */
package com.ixlavia.app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ThreadUtils
import com.coder.zzq.smartshow.dialog.LoadingDialog
import com.coder.zzq.smartshow.toast.SmartToast
import com.ixlavia.app.data.bean.BackInfoBean
import com.ixlavia.app.data.bean.EmployeeInfoBody
import com.ixlavia.app.data.bean.SchoolTokenBean
import com.ixlavia.app.data.bean.WebAppTypeBean
import com.ixlavia.app.data.bean.WebHostBean
import com.ixlavia.app.data.bean.WebLocationBean
import com.ixlavia.app.data.bean.WebTokenBean
import com.ixlavia.app.data.bean.WebUserDataBean
import com.ixlavia.app.data.bean.WebVersionBean
import com.ixlavia.app.ui.CeCollegeActivity
import com.ixlavia.app.ui.CloudPassWordLoginActivity
import com.ixlavia.app.ui.CloudPhoneLoginActivity
import com.ixlavia.app.ui.CompanyManagementActivity
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.OrgAddressActivity
import com.ixlavia.app.ui.PassWordLoginActivity
import com.ixlavia.app.ui.PhoneLoginActivity
import com.ixlavia.app.ui.SettingActivity
import com.ixlavia.app.ui.TransparentWebActivity
import com.ixlavia.base.BaseActivity
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.cityId
import com.ixlavia.base.cityName
import com.ixlavia.base.loginState
import com.ixlavia.base.siteName
import com.ixlavia.base.siteTenantId
import com.ixlavia.base.tenantId
import com.ixlavia.base.tenantName
import com.ixlavia.base.userFormJson
import com.ixlavia.base.userInfoFormJson
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class WebMutualUtils {
    /**
     * Every member lives in the companion, so callers use WebMutualUtils.method() with no
     * instance. The only state held here is appType, which is read once from the manifest
     * placeholder when the companion is first loaded.
     */
    companion object {

        /**
         * 当前APP类型
         */
        private val appType = ManifestPlaceholdersUtil.getInt("APP")

        /**
         * 微信客服h5
         *
         */
        fun weChatCustomerService(context: Context, corpId: String, url: String) {
            // This guard and the ones in the go* methods continue only when isFastClick() returns
            // true; on false the call returns silently.
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            // The WeChat request is built on the main thread, since bridge callbacks may arrive on
            // another thread.
            ThreadUtils.runOnUiThread(Runnable {
                // A new IWXAPI is created on each call. Unlike the share path, registerApp is not
                // called here.
                val api = WXAPIFactory.createWXAPI(context, BaseConstants.WECHAT_APP_ID, false)
                // 微信客服功能所需的最低微信版本
                if (api.wxAppSupportAPI >= 671090490) {
                    // Below the required API level nothing is sent and no message is shown.
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = corpId
                    req.url = url
                    api.sendReq(req)
                }
            })
        }

        /**
         * First step of the share flow. It downloads the cover image at imgUrl to a temporary file
         * and hands it on, unchanged, together with the other mini-program fields.
         */
        private fun downLoadWeChatImage(context: Context,userName: String,path: String,imgUrl:String,title:String) {
            // The dialog is shown in the passed context, so context must be a BaseActivity or the
            // cast throws ClassCastException.
            var dialog: LoadingDialog? = LoadingDialog().large().cancelable(false).cancelableOnTouchOutside(false).message("正在加载")
            dialog!!.showInActivity(context as BaseActivity)
            // The file is named after the current time in milliseconds, so each share writes a new
            // .jpeg in the download directory.
            var fileUri = BaseConstants.downLoadPath+ "/" + System.currentTimeMillis().toString()+ ".jpeg"
            FileDownloader.getImpl().create(imgUrl).setPath(fileUri).setListener(object : FileDownloadListener() {
                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                }

                // The warn, error and paused callbacks only dismiss the dialog; in those cases
                // nothing is shared and no toast appears.
                override fun warn(task: BaseDownloadTask?) {
                    dialog.dismiss()
                }
                override fun completed(task: BaseDownloadTask?) {
                    dialog.dismiss()
                    val fil = File(fileUri)
                    // If the file is missing or not an image, the flow ends here silently after
                    // the dialog closes.
                    if (fil.exists() && isDecodable(fileUri)){
                        // The threshold is 100 × 1024 = 102400 bytes. A 150 KB download is
                        // compressed by Luban first, while an 80 KB one goes straight to doShare.
                        if (fil.length()>100L*1024)
                        {
                            doLuban(context,userName, path, imgUrl, title,fil)
                        }else{
                            doShare(context,userName, path, imgUrl, title,fil)
                        }
                    }

                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    dialog.dismiss()
                    e?.printStackTrace()
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    dialog.dismiss()
                }

                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
            }).start()
        }

        /**
         * Compresses a large cover with Luban into BaseConstants.downLoadPath, then builds and
         * sends the same mini-program message as doShare. Any change to the message must be made
         * in both places.
         */
        private fun doLuban(context: Context,userName: String, path: String, imgUrl: String, title: String,imgFile:File){
            var dialog: LoadingDialog? = LoadingDialog().large().cancelable(false).cancelableOnTouchOutside(false).message("正在加载")
            Luban.with(context).load(imgFile).setTargetDir(BaseConstants.downLoadPath).setCompressListener(object:
                OnCompressListener {
                // The loading dialog is shown when Luban starts and is dismissed in onSuccess or
                // onError.
                override fun onStart() {
                    dialog!!.showInActivity(context as BaseActivity)
                }
                override fun onSuccess(file: File?) {
                    dialog!!.dismiss()
                    // If Luban reports a null file, nothing is sent.
                    file?.let {
                        var filePath=it.path
                        // The compressed file is decoded again at half size, so the thumbnail is
                        // shrunk twice: by Luban and by inSampleSize.
                        val bitmap1 = compressSampling(filePath)
                        val api = WXAPIFactory.createWXAPI(context, BaseConstants.WECHAT_APP_ID, false)
                        api.registerApp(BaseConstants.WECHAT_APP_ID)//发送到微信之前要向微信注册APPID

                        val miniProgramObj = WXMiniProgramObject()
                        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE//正式版:0，测试版:1，体验版:2
                        miniProgramObj.userName = userName//小程序的原始ID
                        miniProgramObj.path = path//小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                        miniProgramObj.webpageUrl = imgUrl//兼容低版本的网页链接

                        val msg = WXMediaMessage(miniProgramObj)
                        msg.title = title//小程序消息title

                        val thumbBmp = bitmap1//小程序消息封面图片，小于128k
                        // The thumbnail is re-encoded as JPEG at quality 50 to keep thumbData
                        // small.
                        msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG, 50)


                        val req = SendMessageToWX.Req()
                        // The transaction tag lets a WeChat response be matched to this request.
                        req.transaction = buildTransaction("miniProgram")
                        req.message = msg
                        req.scene = SendMessageToWX.Req.WXSceneSession//目前只支持会话

                        api.sendReq(req)
                    }
                }
                override fun onError(e: Throwable?) {
                    dialog!!.dismiss()
                    e?.printStackTrace()
                }
            }).launch()
        }

        /**
         * Sends the mini-program message for a cover already at or under 102400 bytes. It runs
         * directly in the download's completed callback with no compression step.
         */
        private fun doShare(context: Context,userName: String, path: String, imgUrl: String, title: String,file:File){
            // compressSampling returns a non-null Bitmap, so a file that fails to decode here
            // would throw. isDecodable in the caller is what guards this.
            val bitmap1 = compressSampling(file.path)
            val api = WXAPIFactory.createWXAPI(context, BaseConstants.WECHAT_APP_ID, false)
            api.registerApp(BaseConstants.WECHAT_APP_ID)//发送到微信之前要向微信注册APPID

            val miniProgramObj = WXMiniProgramObject()
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE//正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = userName//小程序的原始ID
            miniProgramObj.path = path//小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
            miniProgramObj.webpageUrl = imgUrl//兼容低版本的网页链接

            val msg = WXMediaMessage(miniProgramObj)
            msg.title = title//小程序消息title

            val thumbBmp = bitmap1//小程序消息封面图片，小于128k
            // The same JPEG quality 50 encoding as in doLuban, applied to the half-size bitmap.
            msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG, 50)


            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("miniProgram")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession//目前只支持会话

            api.sendReq(req)
        }

        /**
         * inSampleSize 2 decodes at half the width and half the height, so a 1200x800 file becomes
         * 600x400, a quarter of the pixels. The download is shared only when isDecodable found it
         * an image.
         */
        private fun compressSampling(filePath: String): Bitmap {
            val options = BitmapFactory.Options()
            options.inSampleSize = 2
            return BitmapFactory.decodeFile(filePath, options)
        }

        /**
         * Checks that the file has a readable image header without loading its pixels.
         */
        private fun isDecodable(filePath: String): Boolean {
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds set, decodeFile returns null and fills only
            // outWidth/outHeight. On failure these stay non-positive, so the result is false.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            return options.outWidth > 0 && options.outHeight > 0
        }

        /**
         * 分享小程序
         *
         * @param userName :小程序的ID
         * @param path :小程序的路径
         * @param imgUrl :封面图片地址
         * @param title :小程序显示的标题
         */
        fun shareApplet(context: Context,userName: String, path: String, imgUrl: String, title: String) {
            // Public entry point for sharing. All work, including the loading dialog, happens
            // asynchronously after the download, and the caller receives no result.
            downLoadWeChatImage(context,userName, path, imgUrl, title)
        }


        /**
         * Builds the tag as the type followed by the current milliseconds, for example
         * "miniProgram" plus digits. Two calls in the same millisecond get the same tag.
         */
        private fun buildTransaction(type: String): String {
            return type + System.currentTimeMillis()
        }


        fun getSchoolToken(): String {
            // When logged in, the global token is sent as exchangeToken. Otherwise an empty
            // SchoolTokenBean is serialized with its default fields, and the type string is the
            // same either way.
            if (loginState) {
                return GsonUtils.toJson(WebHostBean<SchoolTokenBean>().apply {
                    this.result = SchoolTokenBean().apply {
                        this.exchangeToken = com.ixlavia.base.token
                    }
                    this.type = "GETCOLLEGETOKEN"
                })
            } else {
                return GsonUtils.toJson(WebHostBean<SchoolTokenBean>().apply {
                    this.result = SchoolTokenBean()
                    this.type = "GETCOLLEGETOKEN"
                })
            }

        }

        /**
         * Reads the global latitude and longitude at call time. No new location fix is requested.
         */
        fun getLocationInfo(): String {

            return GsonUtils.toJson(WebHostBean<WebLocationBean>().apply {
                this.result = WebLocationBean().apply {
                    this.latitude = com.ixlavia.base.latitude
                    this.longitude = com.ixlavia.base.longitude
                }
                this.type = "locationInfo"
            })
        }

        /**
         * Always reports backEvent "1" under type "AppBackEvent"; nothing in the app state changes
         * it.
         */
        fun getBackInfo(): String {

            return GsonUtils.toJson(WebHostBean<BackInfoBean>().apply {
                this.result = BackInfoBean().apply {
                    this.backEvent = "1"
                }
                this.type = "AppBackEvent"
            })
        }

        fun getAppTypeInfo(): String {

            return GsonUtils.toJson(WebHostBean<WebAppTypeBean>().apply {
                this.result = WebAppTypeBean().apply {
                    // Uses the companion's cached appType. For example, a placeholder value of 3
                    // is sent as "3".
                    this.appType = WebMutualUtils.appType.toString()
                }
                this.type = "AppType"
            })
        }

        /**
         * Works like getSchoolToken but fills WebTokenBean.token under type "needToken". When
         * logged out, the token is left at the bean's default.
         */
        fun getAppToken(): String {
            if (loginState) {
                return GsonUtils.toJson(WebHostBean<WebTokenBean>().apply {
                    this.result = WebTokenBean().apply {
                        this.token = com.ixlavia.base.token
                    }
                    this.type = "needToken"
                })
            } else {
                return GsonUtils.toJson(WebHostBean<WebTokenBean>().apply {
                    this.result = WebTokenBean()
                    this.type = "needToken"
                })
            }

        }

        /**
         * Combines the two stored user objects and the tenant and city globals into one
         * WebUserDataBean. Either stored object may be null, and its fields are then simply left
         * unset.
         */
        fun getUserData(): String {


            val userInfo = userFormJson
            val userInfo2 = userInfoFormJson

            val data = WebUserDataBean()

            // Site tenant values replace the user's tenant when tenantId is "0" or the app type is
            // 1. For example, tenantId "0" sends siteTenantId; tenantId "12" with appType 2 sends
            // "12".
            if (tenantId == "0" || appType == 1){
                data.tenantId = siteTenantId
            }else data.tenantId = tenantId

            // The token and ID fields are filled only when userFormJson is non-null. userId is
            // written to both userId and id.
            userInfo?.apply {
                data.applicationId = com.ixlavia.base.applicationId
                data.employeeId = com.ixlavia.base.employeeId
                data.expiration = this.expiration
                data.expire = this.expire
                data.token = com.ixlavia.base.token
                data.userId = com.ixlavia.base.userId
                data.id = com.ixlavia.base.userId
            }

            val employeeInfo = EmployeeInfoBody()
            // Same rule as above. The site name goes with the site tenant ID, so the ID and name
            // always come from the same source.
            if (tenantId == "0" || appType == 1){
                employeeInfo.tenantId = siteTenantId
                employeeInfo.tenantName = siteName
            }else{
                employeeInfo.tenantId = tenantId
                employeeInfo.tenantName = tenantName
            }
            employeeInfo.curCityName = cityName
            employeeInfo.curCityId = cityId
            // Profile fields come from userInfoFormJson. Booleans and state are sent as their
            // toString() text, such as "true".
            userInfo2?.apply {
                data.avatar = this.avatar
                data.email = this.email
                data.employee = this.isEmployee.toString()
                data.mobile = this.mobile
                data.nickName = this.nickName
                data.sex = this.sex
                data.state = this.state.toString()
                data.idCard = this.idCard
                data.isCertificated = this.isCertificated.toString()
                data.realName = this.realName

                // mainOrgId, positionId and authStatus are copied only when the nested
                // employeeInfo exists.
                this.employeeInfo?.apply {
                    data.mainOrgId = this.mainOrgId
                    data.positionId = this.positionId
                    employeeInfo.authStatus = this.authStatus
                }
                employeeInfo.id = com.ixlavia.base.userId
            }
            // employeeInfo is always attached, even when both user objects are null, and then
            // carries only the tenant and city values.
            data.employeeInfo = employeeInfo

            return GsonUtils.toJson(WebHostBean<WebUserDataBean>().apply {
                this.result = data
                this.type = "needUserData"
            })
        }

        /**
         * Opens login by calling LogoutUtils.logOut3(), but only when none of the login screens
         * for this app type is already on the activity stack. A repeated call while login is
         * showing therefore does nothing.
         */
        fun goLogin() {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread(Runnable {
                // App type 3 uses the cloud login screens; every other type uses the phone and
                // password ones.
                if (appType == 3) {
                    if (!ActivityUtils.isActivityExistsInStack(CloudPhoneLoginActivity::class.java) && !ActivityUtils.isActivityExistsInStack(
                            CloudPassWordLoginActivity::class.java)
                    ) {
                        LogoutUtils.logOut3()
                    }
                } else {
                    if (!ActivityUtils.isActivityExistsInStack(PhoneLoginActivity::class.java) &&
                        !ActivityUtils.isActivityExistsInStack(PassWordLoginActivity::class.java)
                    ) {
                        LogoutUtils.logOut3()
                    }
                }
            })
        }

        /**
         * Opens the URL in CustomWebActivity on top of the current top activity instead of a
         * passed context.
         */
        fun goOtherWeb(url: String) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread(Runnable {
                CustomWebActivity.startActivity(ActivityUtils.getTopActivity(), url)
            })
        }

        fun goSetting() {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread(Runnable {
                ActivityUtils.startActivity(SettingActivity::class.java)
            })
        }

        fun goCompany() {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread(Runnable {
                ActivityUtils.startActivity(CompanyManagementActivity::class.java)
            })
        }

        /**
         * Only chatType "2" navigates anywhere. It opens the IM peer-to-peer chat page, passing
         * the ID both as the account ID and inside a UserInfo, with the avatar left null.
         */
        fun goChat(chatID: String, chatName: String, chatType: String) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread(Runnable {
                if (chatType == "1") {

                } else if (chatType == "2") {
                    var info = UserInfo(chatID, chatName, null)
                    XKitRouter.withKey("imkit://chat/p2pChat.fun.page")
                        .withParam("chat_account_id", chatID)
                        .withParam("chat_account", info)
                        .withContext(ActivityUtils.getTopActivity()).navigate()
                }
            })
        }

        /**
         * Forwards the raw JSON string unparsed to CeCollegeActivity.
         */
        fun goCeCollege(json: String) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread(Runnable {
                CeCollegeActivity.startActivity(ActivityUtils.getTopActivity(), json)
            })
        }

        fun goContacts() {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread(Runnable {
                ActivityUtils.startActivity(OrgAddressActivity::class.java)
            })
        }

        fun goClass(json: String) {
        }

        /**
         * Reads the APP placeholder again instead of using the cached appType. A value of 1
         * reports version "1", and any other value, for example 3, reports "2".
         */
        fun appVersionToWeb(): String {
            val app = ManifestPlaceholdersUtil.getInt("APP")
            return GsonUtils.toJson(WebHostBean<WebVersionBean>().apply {
                this.result = WebVersionBean().apply {
                    if (app == 1) version = "1" else version = "2"
                }
                this.type = "appVersion"
            })
        }

        /**
         * Unlike the other go* methods, this one starts the activity from the passed context
         * rather than the top activity.
         */
        fun goTransparentTitleBarWeb(context:Context,url: String, type: Int) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread(Runnable {
                TransparentWebActivity.startActivity(context,url,type)
            })
        }

        /**
         * 附件下载
         * @param url 下载地址
         * @param name 文件名称
         * @param suffix 文件后缀
         */
        fun downLoadFile(url: String, name: String, suffix: String, context: Context) {
            // name and suffix are joined with no separator, so the suffix must include its dot,
            // for example ".pdf".
            var fileUri = BaseConstants.downLoadPath+ "/" + name+ suffix
            // Refuses any path that does not resolve inside the download directory. In that case
            // it shows the failure toast and starts no download.
            if (!isInDownloadDir(fileUri)) {
                SmartToast.showAtTop("下载失败，请重试")
                return
            }
            // The context must be a BaseActivity for the cast below.
            var dialog: LoadingDialog? = LoadingDialog().large().cancelable(false).cancelableOnTouchOutside(false).message("正在下载")
            dialog!!.showInActivity(context as BaseActivity)
            FileDownloader.getImpl().create(url).setPath(fileUri).setListener(object : FileDownloadListener() {
                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                }

                override fun warn(task: BaseDownloadTask?) {
                    dialog.dismiss()
                    SmartToast.showAtTop("下载失败，请重试")
                }
                // Only a toast is shown on completion. Files saved this way are not added to the
                // gallery.
                override fun completed(task: BaseDownloadTask?) {
                    dialog.dismiss()
                    SmartToast.showAtTop("下载成功，文件保存在：/sdcard/EeLearnApp/download")
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    dialog.dismiss()
                    SmartToast.showAtTop("下载失败，请重试")
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    dialog.dismiss()
                    SmartToast.showAtTop("下载暂停")
                }

                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
            }).start()
        }

        /**
         * Returns true only when a parent of the canonical file is the canonical download
         * directory. For example, name "../x" with suffix ".pdf" resolves one level above it, no
         * parent matches, and the result is false.
         */
        private fun isInDownloadDir(filePath: String): Boolean {
            return try {
                // The trailing "/" has no effect once File normalizes the path. canonicalFile
                // resolves ".." and symbolic links on both sides before they are compared.
                val base = File(BaseConstants.downLoadPath + "/").canonicalFile
                var parent = File(filePath).canonicalFile.parentFile
                // The walk starts at the file's parent, so a path that resolves to the download
                // directory itself is rejected. Files in subfolders are accepted.
                while (parent != null) {
                    if (parent == base) return true
                    parent = parent.parentFile
                }
                false
            } catch (e: IOException) {
                false
            }
        }

        /**
         * 下载图片
         * @param img url 下载地址 base64
         */
        fun downLoadImage(img:String,context: Context){
            // Strings that RegexUtils accepts as URLs are downloaded. Everything else is handled
            // as Base64 image data.
            if (RegexUtils.isURL(img)){
                //url 图片
                var dialog: LoadingDialog? = LoadingDialog().large().cancelable(false).cancelableOnTouchOutside(false).message("正在下载")
                dialog!!.showInActivity(context as BaseActivity)
                // The timestamp name is used both for the file path and as the gallery title.
                val name = System.currentTimeMillis().toString()+ ".jpeg"
                var fileUri = BaseConstants.downLoadPath +"/"+ name
                FileDownloader.getImpl().create(img).setPath(fileUri).setListener(object : FileDownloadListener() {
                    override fun started(task: BaseDownloadTask?) {
                        super.started(task)
                    }

                    override fun warn(task: BaseDownloadTask?) {
                        dialog.dismiss()
                        SmartToast.showAtTop("下载失败，请重试")
                    }
                    // The success toast appears before the gallery insert runs. A failure in the
                    // insert or the broadcast is only logged.
                    override fun completed(task: BaseDownloadTask?) {
                        dialog.dismiss()
                        SmartToast.showAtTop("下载成功，已经保存在您的相册")
                        try {
                            val file = File(fileUri)
                            // insertImage adds a copy of the file to the gallery. The scan
                            // broadcast then announces the original file in the download
                            // directory.
                            MediaStore.Images.Media.insertImage(context.getContentResolver(), fileUri, name, null)
                            val uri =  Uri.fromFile(file)
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            intent.data = uri
                            context.sendBroadcast(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        dialog.dismiss()
                        SmartToast.showAtTop("下载失败，请重试")
                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        dialog.dismiss()
                        SmartToast.showAtTop("下载暂停")
                    }

                    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

                    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                }).start()
            }else{
                //base64
                baseStrImage(img,context)
            }
        }

        /**
         * base64转bitmap
         */
        private fun baseStrImage(codeStr: String,context: Context){
            // Decodes a data-URL style string such as "data:image/png;base64,<data>" into a Bitmap
            // and passes it to saveImageToGallery.
            var dialog: LoadingDialog? = LoadingDialog().large().cancelable(false).cancelableOnTouchOutside(false).message("正在保存")
            dialog!!.showInActivity(context as BaseActivity)
            // Only the text after the first comma is decoded. Without a comma, split[1] throws,
            // the catch shows "保存失败", and nothing is saved.
            val split = codeStr.split(",")
            var bitmap: Bitmap? = null
            try {
                val decode = Base64.decode(split[1], Base64.DEFAULT)
                // decodeByteArray returns null for bytes that are not an image. The bitmap then
                // stays null and nothing is saved, with no toast.
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            }catch (x:Exception){
                x.printStackTrace()
                SmartToast.showAtTop("保存失败")
            }finally {
                // This dialog is closed before saveImageToGallery opens its own.
                dialog.dismiss()
            }
            bitmap?.let {
                saveImageToGallery(it,context)
            }
        }

        /**
         * 保存bitmap到本地
         */
        private fun saveImageToGallery(bmp: Bitmap, context: Context){
            // Writes the bitmap synchronously on the calling thread, so the dialog covers only the
            // time of this call.
            var dialog: LoadingDialog? = LoadingDialog().large().cancelable(false).cancelableOnTouchOutside(false).message("正在保存")
            dialog!!.showInActivity(context as BaseActivity)
            val name = System.currentTimeMillis().toString()+ ".png"
            // appDir and fileUri name the same file: one as a File for the stream and the scan
            // URI, the other as a path for insertImage.
            val appDir = File(BaseConstants.downLoadPath, name)
            var fos: FileOutputStream? = null

            var fileUri = BaseConstants.downLoadPath +"/"+ name

            try {
                fos = FileOutputStream(appDir)
                // PNG is lossless, so the quality value 100 does not change the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()

                // Success is reported once the file is written, even if the gallery insert below
                // fails. That failure is only logged.
                SmartToast.showAtTop("保存成功，已经保存在您的相册")

                try {
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), fileUri, name, null)
                    val uri =  Uri.fromFile(appDir)
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = uri
                    context.sendBroadcast(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: IOException) {
                // Only an IOException from creating or writing the file shows "保存失败".
                e.printStackTrace()
                SmartToast.showAtTop("保存失败")
            } finally {
                dialog.dismiss()
                // The stream is closed in finally, so it is released on success and on failure
                // alike.
                try {
                    if (fos != null) fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

        }
    }
}
