/*
 * Hosts a Tencent smtt web page inside a title bar and pull-to-refresh layout, and exposes a
 * JavaScript bridge named Phone. Through it the page opens native screens, asks for permissions,
 * shares to WeChat, picks files and requests app data. Native answers go back by evaluating
 * ZgjyAppSdk.zgjyAppCallback with a JSON string. Bridge calls write shared fields such as
 * upLoadType, newFlag, refreshFlag, mShareType and the share fields, which the web clients,
 * pickers and title bar read later. Classroom study runs a view-model chain before CourseActivity
 * opens: class settings, then an optional time-window check, then a study-duration check.
 */
package com.ixlavia.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.coder.zzq.smartshow.dialog.NotificationDialog
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.DYPlayBean
import com.ixlavia.app.data.bean.GoodsInfoBean
import com.ixlavia.app.data.bean.ImUnreadCountBean
import com.ixlavia.app.data.bean.ScanDataBean
import com.ixlavia.app.data.bean.ShareClickBean
import com.ixlavia.app.data.bean.StudyTypeBean
import com.ixlavia.app.data.bean.SuperviseBean
import com.ixlavia.app.data.bean.VerifyFaceResultBean
import com.ixlavia.app.data.bean.WebHostBean
import com.ixlavia.app.data.bean.WebLiveBean
import com.ixlavia.app.data.bean.WebLiveRecordBean
import com.ixlavia.app.data.bean.body.StudyDurationBody
import com.ixlavia.app.data.vm.CustomWebViewModel
import com.ixlavia.app.ui.dialog.WeChatShareDialog
import com.ixlavia.app.util.DoubleClickUtil
import com.ixlavia.app.util.GlideEngine
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.app.util.WebMutualUtils
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.GlideApp
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.loginState
import com.ixlavia.base.setSchoolId
import com.ixlavia.whiteboard.app.WhiteBoardConstant
import com.github.gzuliyujiang.filepicker.ExplorerConfig
import com.github.gzuliyujiang.filepicker.FilePicker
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
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.yzq.zxinglibrary.android.CaptureActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.getViewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CustomWebActivity : BaseVMActivity<CustomWebViewModel>() {

    /**
     * Raw classroomStudy JSON that is handed to CourseActivity. It is lateinit, so the duration
     * observer in startObserve relies on classroomStudy setting it before getClassSetting is
     * called; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mJson: String
    /**
     * Parsed form of mJson. Its classId, courseId and studentId build every StudyDurationBody sent
     * from the class-settings observer.
     */
    private lateinit var mStudyTypeBean: StudyTypeBean
    /**
     * Supervision settings from the latest class-settings result. A null value means no time
     * window and no duration check, so CourseActivity opens straight away with null.
     */
    private var mSuperviseBean: SuperviseBean? = null

    /**
     * Start address taken from the "URL" extra. initWebView loads it once, and isOwnHost uses its
     * host as the reference host.
     */
    private var mUrl: String? = null
    /**
     * Pending chooser callbacks: the single-Uri openFileChooser entry sets uploadFile, and
     * onShowFileChooser sets uploadFiles. Each picker answers whichever one is non-null and then
     * clears it, so no callback is answered twice.
     */
    private var uploadFile: ValueCallback<Uri>? = null
    private var uploadFiles: ValueCallback<Array<Uri>>? = null
    /**
     * Set to true when an item in the bottom list is chosen. The list's onDismiss then leaves the
     * pending callbacks for the chosen picker instead of answering them with null.
     */
    private var xPopupFlag = false
    /**
     * Set by notCourseStudy and classroomStudy before leaving for a course screen. onResume clears
     * it and reloads the page once when the user comes back.
     */
    private var isRefresh = false
    /**
     * Copied from scan's needCallback argument. onActivityResult sends the scanned text to the
     * page only while this is true.
     */
    private var scanNeedCallback = false
    /**
     * When true, http and https navigations open in a new CustomWebActivity instead of the current
     * WebView. openAndroidWebView sets it.
     */
    private var newFlag = false
    /**
     * Gates the scroll listener. While true, pull-to-refresh is enabled only with the page
     * scrolled to the top. refreshable(2) sets it false so scrolling can no longer turn refresh
     * back on.
     */
    private var refreshFlag = true
    /**
     * Chooses what the right title-bar button does: 1 (set by openShareButton) shows
     * WeChatShareDialog, 2 (set by showShareButton) posts a shareBtnClick callback to the page,
     * and 0 does nothing.
     */
    private var mShareType = 0
    /**
     * setShareContent fills shareTitle, shareContent, shareImageUrl and shareUrl, and the
     * wechat_share2 observer reads them. If any of title, content or url is null or empty, that
     * observer shares only the image.
     */
    var shareTitle: String? = null
    var shareContent: String? = null
    /**
     * Holds either an http(s) address, which is loaded through Glide, or a data string whose
     * Base64 payload is its second comma-separated part.
     */
    private var shareImageUrl: String? = null
    var shareUrl: String? = null
    /**
     * Chosen by the page through toUpLoadType: 1 opens the photo album, 2 the video album, 3 the
     * file explorer, and any other value a bottom list offering all three. The default is 1.
     */
    private var upLoadType = 1
    /**
     * Read from the "APP" manifest placeholder. Values 1, 2 and 3 pick the root activity in
     * popToRootView and the shareAppClient suffix in shareWebPage; value 3 also picks
     * CloudPhoneLoginActivity for login redirects.
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    companion object {
        // The context only builds the Intent; ActivityUtils.startActivity launches it. The URL
        // travels in the "URL" extra, which initView reads back.
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, CustomWebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("URL", url)
            intent.putExtras(bundle)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_custom_web

    /**
     * Obtained through Koin's getViewModel, so the instance is tied to this activity's ViewModel
     * store.
     */
    override fun initVM(): CustomWebViewModel = getViewModel()

    /**
     * Three LiveData streams drive the classroom flow and user refresh. All three handle errorCode
     * the same way: 40001 calls LogoutUtils.logOut, and 40008 posts handler_999 on the bus.
     */
    override fun startObserve() {
        // Result of getUserInfo2, which authDone and modifyUserInfo request. When showEnd is set,
        // the page is reloaded and update_user_info is posted.
        mViewModel.mInfo2Status.observe(this) {
            if (it.showEnd) {
                if(findViewById<CustomWebView>(R.id.webView)!=null) {
                    findViewById<CustomWebView>(R.id.webView).reload()
                }

                LiveEventBus.get("update_user_info", Boolean::class.java).post(true)
            }

            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }

            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        // Result of getStudyDuration. showSuccess carries a number: above zero opens
        // CourseActivity with mJson and the current mSuperviseBean, and zero or less shows the
        // daily-limit dialog quoting learningTimeLimit.
        mViewModel.mStudyDurationStatus.observe(this) {
            if (it.showLoading) {
                showProgressDialog("正在加载")
            } else {
                dismissProgressDialog()
            }

            it.showSuccess?.let {num->
                dismissProgressDialog()
                // Example: num 3 opens the course. num 0 shows a non-cancelable notice whose only
                // button dismisses it.
                if (num > 0) {
                    CourseActivity.startActivity(this,mJson, mSuperviseBean)
                } else {
                    NotificationDialog().apply {
                        cancelable(false)
                        cancelableOnTouchOutside(false)
                        title("提示")
                        message("你已超出今天学习时长(${mSuperviseBean?.learningTimeLimit}小时)，明天再来学习吧~")
                        confirmBtn("好的") { _, _, _ ->
                            dismiss()
                        }
                    }.showInActivity(this)
                }
            }

            // An error dismisses the progress dialog and shows the message as a toast; no course
            // screen opens.
            it.showError?.let {
                dismissProgressDialog()
                showToast(it)
            }

            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }

            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        // Result of getClassSetting, requested by classroomStudy. A non-null settingResultVO
        // becomes mSuperviseBean and decides whether a time-window check runs before the duration
        // check.
        mViewModel.mClassSettingStatus.observe(this) {
            if (it.showLoading) {
                showProgressDialog("正在加载")
            } else {
                dismissProgressDialog()
            }

            it.showSuccess?.let {
                dismissProgressDialog()
                // Stored before branching, so the later duration observer passes the same settings
                // on to CourseActivity.
                mSuperviseBean = it.settingResultVO
                val superviseBean = mSuperviseBean
                if (superviseBean != null) {
                    val learningPeriods = superviseBean.learningPeriod
                    // A null list behaves like an empty one: no time window applies, and the
                    // StudyDurationBody is sent with its last field null.
                    if (learningPeriods.isNullOrEmpty()) {//直接验证学习时长
                        mViewModel.getStudyDuration(
                            StudyDurationBody(
                                mStudyTypeBean.classId,
                                mStudyTypeBean.courseId,
                                mStudyTypeBean.studentId,
                                null
                            )
                        )
                    } else {//判断当前是否满足开放学习时间段
                        // Current local time as zero-padded HH:mm, so plain string comparison
                        // orders times correctly. For "09:30" against a period "08:00" to "11:30",
                        // both "09:30" >= "08:00" and "09:30" <= "11:30" hold, so the period
                        // matches.
                        val currentTime = TimeUtils.getNowString(SimpleDateFormat("HH:mm", Locale.CHINESE))

                        // Becomes true if any period with both ends set contains the current time;
                        // periods missing start or end are ignored. Both bounds are inclusive. A
                        // period whose end sorts before its start, such as "22:00" to "02:00",
                        // never matches, because no time is both >= "22:00" and <= "02:00".
                        var flag = false
                        learningPeriods.forEach { learningPeriod ->
                            if(!learningPeriod.start.isNullOrEmpty()) {
                                if (!learningPeriod.end.isNullOrEmpty() && (currentTime >= learningPeriod.start!!) && (currentTime <= learningPeriod.end!!)) {
                                    flag = true
                                }
                            }
                        }

                        if (flag) { //学习时间段合法
                            // Same StudyDurationBody as the branch with no window, last field null
                            // in both.
                            mViewModel.getStudyDuration(StudyDurationBody(mStudyTypeBean.classId, mStudyTypeBean.courseId, mStudyTypeBean.studentId, null))
                        } else { //学习时间段不合法
                            // Lists every period as "start ~ end" joined by ", ". For periods
                            // 08:00–11:30 and 14:00–17:00 the dialog shows "08:00 ~ 11:30, 14:00 ~
                            // 17:00".
                            val stringBuilder = StringBuilder()
                            for (i in learningPeriods.indices) {
                                if (i == learningPeriods.size - 1) {
                                    stringBuilder.append(learningPeriods[i].start + " ~ " + learningPeriods[i].end)
                                } else {
                                    stringBuilder.append(learningPeriods[i].start + " ~ " + learningPeriods[i].end + ", ")
                                }
                            }

                            // Shown instead of opening the course when no period contains the
                            // current time; confirming only dismisses it.
                            NotificationDialog().apply {
                                cancelable(false)
                                cancelableOnTouchOutside(false)
                                title("提示")
                                message("当前时间不开放学习，允许学习时间段为：$stringBuilder")
                                confirmBtn("好的") { _, _, _ ->
                                    dismiss()
                                }
                            }.showInActivity(this)
                        }
                    }
                } else {
                    // With no supervision settings, the course opens without any time or duration
                    // check.
                    CourseActivity.startActivity(this,mJson, null)
                }
            }

            it.showError?.let {
                dismissProgressDialog()
                showToast(it)
            }

            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }

            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

    }

    /**
     * Reads the start URL, wires the title bar and refresh layout, configures and loads the
     * WebView through initWebView, then subscribes to bus events that feed results back into the
     * page. Every observer is bound to this activity's lifecycle.
     */
    override fun initView(savedInstanceState: Bundle?) {
        intent.extras?.let {
            mUrl = it.getString("URL")
        }

        // The back and close icons live in the title bar's custom left view and use ids from
        // com.ixlavia.vocational resources. Back steps through web history before finishing; close
        // always finishes.
        val ivBack = findViewById<CommonTitleBar>(R.id.titleBar).leftCustomView.findViewById<ImageView>(com.ixlavia.vocational.R.id.ivBack)
        val ivClose = findViewById<CommonTitleBar>(R.id.titleBar).leftCustomView.findViewById<ImageView>(com.ixlavia.vocational.R.id.ivClose)
        ivBack.setOnClickListener {
            if (findViewById<CustomWebView>(R.id.webView).canGoBack()) {
                findViewById<CustomWebView>(R.id.webView).goBack()
                // The title is read again after goBack so the bar shows the entry now current.
                setWebTitle()
            } else {
                finish()
            }
        }
        ivClose.setOnClickListener {
            finish()
        }
        // Stays hidden until openShareButton or showShareButton makes it visible and sets
        // mShareType.
        findViewById<CommonTitleBar>(R.id.titleBar).rightImageButton.visibility = View.GONE
        findViewById<CommonTitleBar>(R.id.titleBar).rightImageButton.setOnClickListener {
            if (mShareType == 1) {
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .isDestroyOnDismiss(false)
                    .isViewMode(true)
                    .asCustom(WeChatShareDialog(this,2))
                    .show()
            } else if (mShareType == 2) {
                // Tells the page that the native share button was pressed. The JSON is a
                // WebHostBean of type shareBtnClick carrying shareBtnClick "1", and it is passed
                // as a single-quoted string to ZgjyAppSdk.zgjyAppCallback.
                val shareBtnClickBean = ShareClickBean()
                shareBtnClickBean.setShareBtnClick("1")
                val bean = WebHostBean<ShareClickBean>()
                bean.setResult(shareBtnClickBean)
                bean.setType("shareBtnClick")
                val json = GsonUtils.toJson(bean)
                if(findViewById<CustomWebView>(R.id.webView)!=null) {
                    findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+json+"')")
                }
            }
        }
        // Pulling down reloads the page. onProgressChanged ends the refresh animation when loading
        // reaches 100.
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            findViewById<CustomWebView>(R.id.webView).reload()
        }
        refreshLayout.setEnableLoadMore(false)


        // Runs after the title bar and refresh layout are wired, because the scroll listener and
        // progress callback it installs reach those views.
        initWebView()


        // Reloads the page after a login_logout event so it is rendered with the current session.
        LiveEventBus.get("login_logout",Boolean::class.java).observe(this, {
            findViewById<CustomWebView>(R.id.webView).reload()
        })

        // Forwards a face-verification result to the page as a VerifyFace callback, with success
        // set from the event's Boolean value.
        LiveEventBus.get("verify_face_result",Boolean::class.java).observe(this, {
            val bean = VerifyFaceResultBean()
            bean.setSuccess(it)
            val bean2 = WebHostBean<VerifyFaceResultBean>()
            bean2.setResult(bean)
            bean2.setType("VerifyFace")
            val json = GsonUtils.toJson(bean2)
            ThreadUtils.runOnUiThread {
                if(findViewById<CustomWebView>(R.id.webView)!=null) {
                    findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + json + "')")
                }
            }
        })

        // Fired with the scene chosen in the share dialog; 0 and 1 match the scene rule in
        // shareWebPage and shareImage. The data stored earlier by setShareContent decides between
        // an image share and a web-page share.
        LiveEventBus.get("wechat_share2",Int::class.java).observe(this, {//0:微会话；1:朋友圈

            if(shareTitle.isNullOrEmpty() || shareContent.isNullOrEmpty() || shareUrl.isNullOrEmpty()){//分享图片
                // A URL image is loaded by Glide as a bitmap into a ShareImageTarget built with
                // this activity and the scene value. Anything else is treated as a data string.
                if(RegexUtils.isURL(shareImageUrl)){
                    GlideApp.with(this)
                        .asBitmap()
                        .load(shareImageUrl)
                        .into(ShareImageTarget(this,it))
                }else {
                    // A null or empty shareImageUrl leads to no share at all.
                    if(!shareImageUrl.isNullOrEmpty()) {
                        // The payload is the second comma-separated part, as in
                        // "data:image/png;base64,<payload>". A string without a comma makes
                        // split[1] throw, the catch absorbs it, and bitmap2 stays null, so nothing
                        // is shared. Undecodable bytes also leave it null.
                        val split = shareImageUrl!!.split(",")
                        var bitmap2: Bitmap? = null
                        try {
                            val bytes1 = Base64.decode(split[1], Base64.DEFAULT)
                            bitmap2 = BitmapFactory.decodeByteArray(bytes1, 0, bytes1.size)
                        } catch (e: Exception) {
                           e.printStackTrace()
                        }

                        bitmap2?.let { itt ->
                            shareImage(itt, it)
                        }
                    }
                }
            }else {//分享网页
                // Uses the same two image sources as the image branch, but the bitmap goes into a
                // web-page share together with shareUrl, shareTitle and shareContent.
                if(RegexUtils.isURL(shareImageUrl)){
                    GlideApp.with(this)
                        .asBitmap()
                        .load(shareImageUrl)
                        .into(ShareWebPageTarget(this,it))
                }else {
                    if(!shareImageUrl.isNullOrEmpty()) {
                        val split = shareImageUrl!!.split(",")
                        var bitmap2: Bitmap? = null
                        try {
                            val bytes1 = Base64.decode(split[1], Base64.DEFAULT)
                            bitmap2 = BitmapFactory.decodeByteArray(bytes1, 0, bytes1.size)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The !! on the share fields holds here because this else branch runs only
                        // when all three were non-empty.
                        bitmap2?.let { itt ->
                            shareWebPage(itt, shareUrl!!, shareTitle!!, shareContent!!, it)
                        }
                    }
                }

            }

        })

    }

    /**
     * Reloads at most once per trip to a course screen. The flag is cleared before the reload, so
     * later resumes do nothing until notCourseStudy or classroomStudy sets it again.
     */
    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            isRefresh = false
            findViewById<CustomWebView>(R.id.webView).reload()
        }
    }

    /**
     * Back walks the WebView history first and finishes only at the first entry. Returning true
     * consumes the key, so the default back handling does not also run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<CustomWebView>(R.id.webView).canGoBack()) {
                findViewById<CustomWebView>(R.id.webView).goBack()
                setWebTitle()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {

    }

    /**
     * Only the scanner started by scan uses request code 1024. The result is forwarded only when
     * the page asked for a callback, the scan returned RESULT_OK and data is present. The text in
     * the codedContent extra goes to the page as a NEEDSCANDATA callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 扫描二维码回调
        if (scanNeedCallback) {
            if (requestCode == 1024) {
                if (resultCode == Activity.RESULT_OK) {//RESULT_OK = -1
                    if (null != data) {
                        val scanData = data.getStringExtra("codedContent")
                        val bean = ScanDataBean()
                        bean.setScanData(scanData)
                        val bean2 = WebHostBean<ScanDataBean>()
                        bean2.setResult(bean)
                        bean2.setType("NEEDSCANDATA")
                        val json = GsonUtils.toJson(bean2)
                        ThreadUtils.runOnUiThread {
                            if(findViewById<CustomWebView>(R.id.webView)!=null) {
                                findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + json + "')")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initWebView() {
        // Enables pull-to-refresh only while the page sits at the top (scrollY <= 0), so a
        // downward drag mid-page scrolls the content. The listener changes nothing while
        // refreshFlag is false.
        findViewById<CustomWebView>(R.id.webView).setOnScrollListener(object : CustomWebView.IScrollListener {
            override fun onScrollChanged(scrollY: Int) {
                if(refreshFlag) {
                    if (scrollY <= 0) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
                    }
                }
            }
        })

        // Both clients are inner classes, so they read newFlag, upLoadType and the chooser
        // callbacks directly from this activity.
        findViewById<CustomWebView>(R.id.webView).webViewClient = CustomerWebClient()
        findViewById<CustomWebView>(R.id.webView).webChromeClient = CustomerWebChromeClient()
        findViewById<CustomWebView>(R.id.webView).setOnLongClickListener { true }//屏蔽长按复制和选择文字功能
        findViewById<CustomWebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_DEFAULT // 使用默认缓存模式
        findViewById<CustomWebView>(R.id.webView).settings.javaScriptEnabled = true // 设置可以支持js
        findViewById<CustomWebView>(R.id.webView).settings.domStorageEnabled = true // 启用或关闭 DOM 存储API(H5解析localStorage缓存)
        findViewById<CustomWebView>(R.id.webView).settings.allowFileAccess = true // 是否允许访问文件
        findViewById<CustomWebView>(R.id.webView).settings.useWideViewPort = true // 将图片调整到适合webview的大小
        findViewById<CustomWebView>(R.id.webView).settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        findViewById<CustomWebView>(R.id.webView).settings.defaultTextEncodingName = "UTF-8" // 设置默认编码
        // onProgressChanged lifts this block when progress reaches 100, so pictures start loading
        // only once the page reports full progress.
        findViewById<CustomWebView>(R.id.webView).settings.blockNetworkImage = true// 禁止显示网络图片
        findViewById<CustomWebView>(R.id.webView).settings.setAllowFileAccessFromFileURLs(true)//允许file协议页面中的JS访问其它file URL
        findViewById<CustomWebView>(R.id.webView).settings.setAllowUniversalAccessFromFileURLs(true)//允许file协议页面中的JS访问任意来源
        // Appends ;zgjyApp to the stock user agent, so the marker goes out in every request's
        // User-Agent header and page scripts can see it in navigator.userAgent.
        val userAgent = findViewById<CustomWebView>(R.id.webView).settings.userAgentString
        findViewById<CustomWebView>(R.id.webView).settings.userAgentString = "$userAgent;zgjyApp"// 设置userAgent
        //添加js方法（重要）
        findViewById<CustomWebView>(R.id.webView).addJavascriptInterface(WebApp(),"Phone")
        //请求头带上Referer
        val extra_headers: MutableMap<String, String> = HashMap()
        // The Referer header travels only with this first loadUrl call; later navigations inside
        // the page do not carry it from here.
        extra_headers["Referer"] = "https://pay.example"
        //加载网页
        findViewById<CustomWebView>(R.id.webView).loadUrl(mUrl, extra_headers)

    }

    /**
     * Decides for each navigation whether the WebView loads the URL itself or the app hands it
     * off. The two shouldOverrideUrlLoading overloads apply the same rules, one taking a request
     * and one taking a string URL, so a change to one must be made in the other.
     */
    inner class CustomerWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        /**
         * Checks run in order: payment schemes, then tel:, then http/https, then anything else. A
         * null request returns true, which cancels the navigation. Every branch except http/https
         * with newFlag false returns true, so the WebView itself loads only plain web links.
         */
        override fun shouldOverrideUrlLoading(web: WebView?, request: WebResourceRequest?): Boolean {
            if (request == null) {
                return true
            }
            // Payment-app links are opened with an ACTION_VIEW intent. If no app handles the
            // scheme, startActivity throws, the exception is caught, and the page stays where it
            // was.
            if (request.url.toString().startsWith("weixin://wap/pay?") || request.url.toString().startsWith("alipays://platformapi/startApp?")) {
                try {
                    val uri = Uri.parse(request.url.toString())
                    val intent = Intent("android.intent.action.VIEW", uri)
                    this@CustomWebActivity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            } else if (request.url.toString().startsWith("tel:")) {
                // Dialing goes through getPermission, which asks for CALL_PHONE first when it is
                // missing. The whole tel: string is passed on.
                getPermission(request.url.toString())
                return true
            } else if (request.url.toString().startsWith("http://") || request.url.toString().startsWith("https://")) {
                // With newFlag set by openAndroidWebView, each web link opens in a new
                // CustomWebActivity and the current page stays unchanged. Otherwise the default
                // WebViewClient behaviour decides.
                return if (newFlag) {
                    CustomWebActivity.startActivity(this@CustomWebActivity, request.url.toString())
                    true
                } else {
                    super.shouldOverrideUrlLoading(web, request)
                }
            } else {
                // Any other scheme, such as an app deep link, is offered to the system as
                // ACTION_VIEW. Failures are caught, and the navigation is cancelled either way.
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(request.url.toString()))
                    this@CustomWebActivity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return true
        }

        /**
         * String-URL variant with the same order of checks. A null or empty URL is cancelled.
         */
        override fun shouldOverrideUrlLoading(web: WebView?, url: String?): Boolean {
            if (url.isNullOrEmpty()) {
                return true
            }
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp?")) {
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    this@CustomWebActivity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            } else if (url.startsWith("tel:")) {
                getPermission(url)
                return true
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                return if (newFlag) {
                    CustomWebActivity.startActivity(this@CustomWebActivity, url)
                    true
                } else {
                    super.shouldOverrideUrlLoading(web, url)
                }
            } else {
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    this@CustomWebActivity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return true
        }
    }

    /**
     * Routes file inputs to the picker chosen by upLoadType. When loading completes it restores
     * network images and ends the refresh animation. It also keeps the title bar in step with the
     * page title.
     */
    inner class CustomerWebChromeClient: WebChromeClient() {
        /**
         * Legacy entry that expects a single Uri back. It stores the callback in uploadFile, and
         * the chosen picker answers whichever field is set.
         */
        override fun openFileChooser(valueCallback: ValueCallback<Uri>?, s: String?, s1: String?) {
            uploadFile = valueCallback
            if (upLoadType == 1){
                openPhotoChoose()
            } else if (upLoadType == 2){
                openVideoChoose()
            }else if (upLoadType == 3){
                openFileChoose()
            }else{
                openFilePhotoChoose()
            }
        }
        /**
         * Returning true tells the WebView that the app will answer valueCallback itself. Each
         * picker here answers both on selection and on cancel, with null on cancel, and clears the
         * field afterwards.
         */
        override fun onShowFileChooser(webView: WebView?, valueCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            uploadFiles = valueCallback
            if (upLoadType == 1){
                openPhotoChoose()
            } else if (upLoadType == 2){
                openVideoChoose()
            } else if (upLoadType == 3){
                openFileChoose()
            } else{
                openFilePhotoChoose()
            }
            return true
        }

        /**
         * At 100, the image block set in initWebView is lifted and a running pull-to-refresh
         * finishes as successful. Lower progress values change nothing.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100) {
                if((findViewById<CustomWebView>(R.id.webView) != null) && (findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null)) {
                    findViewById<CustomWebView>(R.id.webView).settings.blockNetworkImage = false// 恢复加载网络图片
                    if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(true)
                    }
                }
            }
        }
        /**
         * Each newly received page title refreshes the title bar through setWebTitle.
         */
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            setWebTitle()
        }

    }

    /**
     * Opens a non-cancelable file explorer rooted at external storage that lists hidden entries.
     * The picked file is returned to the pending chooser callback.
     */
    private fun openFileChoose() {
        val config = ExplorerConfig(this)
        config.rootDir = Environment.getExternalStorageDirectory()
        config.isLoadAsync = true
        config.explorerMode = 1
        config.isShowHomeDir = true
        config.isShowUpDir = true
        config.isShowHideDir = true
        // Uri.fromFile yields a file: Uri, which is wrapped in a one-element array for the
        // multi-Uri callback. Clearing each field after use keeps a later pick from answering the
        // same input again.
        config.setOnFilePickedListener { file ->
            if (uploadFile != null) {
                val result = Uri.fromFile(file)
                uploadFile?.onReceiveValue(result)
                uploadFile = null
            }
            if (uploadFiles != null) {
                val result = Uri.fromFile(file)
                uploadFiles?.onReceiveValue(arrayOf(result))
                uploadFiles = null
            }
        }
        val picker = FilePicker(this)
        picker.explorerConfig = config
        // Touching outside and pressing back cannot dismiss the picker. Its cancel button is
        // therefore the only way out without a pick, and that button answers the callbacks with
        // null.
        picker.setCanceledOnTouchOutside(false)
        picker.setCancelable(false)
        picker.cancelView.setOnClickListener {
            if (uploadFile != null) {
                uploadFile?.onReceiveValue(null)
                uploadFile = null
            }
            if (uploadFiles != null) {
                uploadFiles?.onReceiveValue(null)
                uploadFiles = null
            }
            picker.dismiss()
        }
        picker.show()
    }

    /**
     * Album limited to one item. An empty result and onCancel both answer the pending callback
     * with null; otherwise the first photo's Uri is returned.
     */
    private fun openPhotoChoose() {
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setCount(1)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    //这里的isOriginal在设置了选择原图时才为true
                    if (photos.isNullOrEmpty()) {
                        if (uploadFile != null) {
                            uploadFile?.onReceiveValue(null)
                            uploadFile = null
                        }
                        if (uploadFiles != null) {
                            uploadFiles?.onReceiveValue(null)
                            uploadFiles = null
                        }
                    } else {
                        // With setCount(1), index 0 is the only entry a non-empty result can hold.
                        val result = photos[0].uri
                        if (uploadFile != null) {
                            uploadFile?.onReceiveValue(result)
                            uploadFile = null
                        }
                        if (uploadFiles != null) {
                            uploadFiles?.onReceiveValue(arrayOf(result))
                            uploadFiles = null
                        }
                    }
                }

                override fun onCancel() {
                    if (uploadFile != null) {
                        uploadFile?.onReceiveValue(null)
                        uploadFile = null
                    }
                    if (uploadFiles != null) {
                        uploadFiles?.onReceiveValue(null)
                        uploadFiles = null
                    }
                }
            })
    }

    /**
     * Same flow as openPhotoChoose, but the album is filtered to videos, so the returned Uri
     * points at a single video.
     */
    private fun openVideoChoose() {
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setCount(1)
            .filter("video")
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    //这里的isOriginal在设置了选择原图时才为true
                    if (photos.isNullOrEmpty()) {
                        if (uploadFile != null) {
                            uploadFile?.onReceiveValue(null)
                            uploadFile = null
                        }
                        if (uploadFiles != null) {
                            uploadFiles?.onReceiveValue(null)
                            uploadFiles = null
                        }
                    } else {
                        val result = photos[0].uri
                        if (uploadFile != null) {
                            uploadFile?.onReceiveValue(result)
                            uploadFile = null
                        }
                        if (uploadFiles != null) {
                            uploadFiles?.onReceiveValue(arrayOf(result))
                            uploadFiles = null
                        }
                    }
                }

                override fun onCancel() {
                    if (uploadFile != null) {
                        uploadFile?.onReceiveValue(null)
                        uploadFile = null
                    }
                    if (uploadFiles != null) {
                        uploadFiles?.onReceiveValue(null)
                        uploadFiles = null
                    }
                }
            })
    }

    /**
     * Bottom list used when upLoadType is not 1, 2 or 3. Back and outside taps are disabled and
     * onBackPressed returns true, so the list closes through a choice or through other dismissal,
     * which onDismiss handles.
     */
    private fun openFilePhotoChoose() {
        XPopup.Builder(this)
            .dismissOnBackPressed(false)//是否按返回键关闭弹窗，默认true
            .dismissOnTouchOutside(false)//是否点击外部关闭弹窗，默认true
            .moveUpToKeyboard(true)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView) {}
                // If the list closes without a choice, the pending callbacks get null so the
                // page's file input is released. After a choice xPopupFlag is true, and the chosen
                // picker answers instead.
                override fun onDismiss(popupView: BasePopupView) {
                    if (!xPopupFlag) {
                        if (uploadFile != null) {
                            uploadFile?.onReceiveValue(null)
                            uploadFile = null
                        }
                        if (uploadFiles != null) {
                            uploadFiles?.onReceiveValue(null)
                            uploadFiles = null
                        }
                        xPopupFlag = false
                    }
                }

                override fun beforeShow(popupView: BasePopupView) {}
                override fun beforeDismiss(popupView: BasePopupView) {}
                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return true
                }
                override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {}
                override fun onDrag(popupView: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean) {}
                override fun onClickOutside(popupView: BasePopupView) {}
                override fun onCreated(popupView: BasePopupView) {}
            })
            .asBottomList("请选择以下操作", arrayOf("选择文件", "选择照片", "选择视频")) { position, text ->
                when (position) {
                    // The flag is set before the picker starts because the list's onDismiss must
                    // see it and leave the callbacks for that picker.
                    0 -> {
                        xPopupFlag = true
                        openFileChoose()
                    }
                    1 -> {
                        xPopupFlag = true
                        openPhotoChoose()
                    }
                    2 -> {
                        xPopupFlag = true
                        openVideoChoose()
                    }
                }
            }
            .show()
    }

    /**
     * Reads the title from the WebView's back-forward list rather than taking a parameter, so it
     * serves both onReceivedTitle and the back actions. A missing entry or an empty title leaves
     * the title bar unchanged.
     */
    private fun setWebTitle() {
        val currentItem = findViewById<CustomWebView>(R.id.webView).copyBackForwardList().currentItem
        if (currentItem != null) {
            val webTitle = currentItem.title
            if (!webTitle.isNullOrEmpty()) {
                if (findViewById<CommonTitleBar>(R.id.titleBar).centerTextView != null) {
                    findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = currentItem.title
                }
            }
        }
    }

    /**
     * True only when url's host equals the start URL's host, ignoring case, so hosts "M.Host" and
     * "m.host" match. A null url, a null mUrl or a URL without a host gives false. It gates the
     * bridge calls that return user data, the token and the school token.
     */
    private fun isOwnHost(url: String?): Boolean {
        val host = Uri.parse(url ?: return false).host
        return host != null && host.equals(Uri.parse(mUrl ?: return false).host, true)
    }

    // ---------------------------------------------------------
    // 拨打电话
    // ---------------------------------------------------------
    private fun getPermission(telUrl: String) {
        // With CALL_PHONE already granted, it dials at once. Otherwise an explanation dialog comes
        // first, and only its confirm button starts the XXPermissions request. A permanent denial
        // sends the user to the app's permission settings page.
        if (XXPermissions.isGranted(this, Permission.CALL_PHONE)) {
            try {
                PhoneUtils.dial(telUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            EnsureDialog().apply {
                title("权限使用说明")
                message("需要申请呼叫权限，用于拔打电话")
                confirmBtn("确定") { _, _, _ ->
                    dismiss()
                    XXPermissions.with(this@CustomWebActivity)
                        .permission(Permission.CALL_PHONE)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                try {
                                    PhoneUtils.dial(telUrl)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                if (doNotAskAgain) {
                                    showToast("权限被永久拒绝授权，请手动授予权限")
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(this@CustomWebActivity, permissions)
                                } else {
                                    showToast("获取权限失败")
                                }
                            }
                        })
                }
                cancelBtn("取消") { _, _, _ ->
                    dismiss()
                }
            }.showInActivity(this)
        }
    }

    // ---------------------------------------------------------
    // 分享下载图片
    // ---------------------------------------------------------
    fun downLoadImageFile(url: String, title: String, content: String,img: String, shareType: Int) {
        // Downloads the share thumbnail into downLoadPath under a millisecond-timestamp .jpeg
        // name, then shares the page. Files over 100 * 1024 = 102400 bytes go through Luban in
        // doCompress first; smaller ones are decoded at half size and passed straight to
        // shareWebPage. Paused, error and warn only dismiss the progress dialog, so no share
        // happens then.
        val fileUri = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
        FileDownloader.getImpl().create(img).setPath(fileUri)
            .setListener(object : FileDownloadListener() {

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                override fun started(task: BaseDownloadTask) {
                    super.started(task)
                    showProgressDialog("正在加载")
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                override fun completed(task: BaseDownloadTask) {
                    dismissProgressDialog()
                    val file = File(fileUri)
                    // Example: a 150 KB download exceeds 102400 bytes and is compressed first,
                    // while an 80 KB one is shared directly.
                    if (file.exists()) {
                        if (file.length() > 100 * 1024) {
                            doCompress(url, title, content, shareType, file)
                        } else {
                            //直接发送分享
                            val path = file.path
                            val bitmap = compressImage(path)
                            shareWebPage(bitmap, url, title, content, shareType)
                        }
                    }
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    dismissProgressDialog()
                }

                override fun error(task: BaseDownloadTask, e: Throwable?) {
                    e?.printStackTrace()
                    dismissProgressDialog()
                }

                override fun warn(task: BaseDownloadTask) {
                    dismissProgressDialog()
                }
            }).start()
    }

    fun downLoadImageFile2(img: String,shareType: Int) {
        // Image-only twin of downLoadImageFile. It uses the same download and size rule but ends
        // in doCompress2 or shareImage instead of a web-page share.
        val fileUri = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
        FileDownloader.getImpl().create(img).setPath(fileUri)
            .setListener(object : FileDownloadListener() {

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                override fun started(task: BaseDownloadTask) {
                    super.started(task)
                    showProgressDialog("正在加载")
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                override fun completed(task: BaseDownloadTask) {
                    dismissProgressDialog()
                    val file = File(fileUri)
                    if (file.exists()) {
                        if (file.length() > 100 * 1024) {
                            doCompress2(shareType, file)
                        } else {
                            //直接发送分享
                            val path = file.path
                            val bitmap = compressImage(path)
                            shareImage(bitmap,shareType)
                        }
                    }
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    dismissProgressDialog()
                }

                override fun error(task: BaseDownloadTask, e: Throwable?) {
                    e?.printStackTrace()
                    dismissProgressDialog()
                }

                override fun warn(task: BaseDownloadTask) {
                    dismissProgressDialog()
                }
            }).start()
    }

    /**
     * Luban writes a compressed copy into downLoadPath. onSuccess decodes that copy at half size
     * and shares the page. A null result file or onError closes the progress dialog and ends
     * without a share.
     */
    fun doCompress(url: String, title: String, content: String, shareType: Int , imgFile: File) {
        Luban.with(this)
            .load(imgFile)
            .setTargetDir(BaseConstants.downLoadPath)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showProgressDialog("正在加载")
                }

                override fun onSuccess(file: File?) {
                    dismissProgressDialog()
                    //直接发送分享
                    file?.let {
                        val path = file.path
                        val bitmap = compressImage(path)
                        shareWebPage(bitmap, url, title, content, shareType)
                    }
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    dismissProgressDialog()
                }
            }).launch()
    }

    /**
     * Same compression as doCompress, ending in shareImage with the scene value.
     */
    fun doCompress2(shareType: Int , imgFile: File) {
        Luban.with(this)
            .load(imgFile)
            .setTargetDir(BaseConstants.downLoadPath)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showProgressDialog("正在加载")
                }

                override fun onSuccess(file: File?) {
                    dismissProgressDialog()
                    //直接发送分享
                    file?.let {
                        val path = file.path
                        val bitmap = compressImage(path)
                        shareImage(bitmap, shareType)
                    }
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    dismissProgressDialog()
                }
            }).launch()
    }

    /**
     * inSampleSize 2 halves each dimension, so a 1200×800 file decodes to 600×400, a quarter of
     * the pixels, before it is handed to the WeChat message.
     */
    fun compressImage(filePath: String): Bitmap {
        val options = BitmapFactory.Options()
        options.inSampleSize = 2
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * Appends the current epoch milliseconds to type, such as "img" followed by the digits, so
     * successive requests carry distinct transaction ids.
     */
    private fun buildTransaction(type: String): String {
        return type + System.currentTimeMillis()
    }

    /**
     * Builds and sends a WeChat web-page message. The link gets a shareAppClient parameter chosen
     * by appType, the bitmap becomes a 150×150 JPEG thumbnail at quality 50, and shareType picks
     * the target scene.
     */
    fun shareWebPage(bitmap: Bitmap, url: String, title: String, content: String, shareType: Int) {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(this, BaseConstants.WECHAT_APP_ID, false)
        iwxapi.registerApp(BaseConstants.WECHAT_APP_ID)

        val webpageObject = WXWebpageObject()
        // The parameter is joined with & when the URL already has a query and with ? otherwise.
        // For appType 2, "page?id=5" becomes "page?id=5&shareAppClient=zgjy" and "page" becomes
        // "page?shareAppClient=zgjy". An appType outside 1 to 3 leaves webpageUrl unset.
        if (url.contains("?")) {
            when (appType) {
                1 -> {
                    webpageObject.webpageUrl = url + "&shareAppClient=yqc"
                }
                2 -> {
                    webpageObject.webpageUrl = url + "&shareAppClient=zgjy"
                }
                3 -> {
                    webpageObject.webpageUrl = url + "&shareAppClient=szyx"
                }
            }
        } else {
            when (appType) {
                1 -> {
                    webpageObject.webpageUrl = url + "?shareAppClient=yqc"
                }
                2 -> {
                    webpageObject.webpageUrl = url + "?shareAppClient=zgjy"
                }
                3 -> {
                    webpageObject.webpageUrl = url + "?shareAppClient=szyx"
                }
            }
        }
        val msg = WXMediaMessage(webpageObject)
        msg.title = title
        msg.description = content
        // The source bitmap is recycled once a separate scaled copy exists, so callers must not
        // use it after this call.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        if (thumbBmp !== bitmap) bitmap.recycle()
        msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG, 50)


        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        // 0 sends to a chat session and 1 to the timeline. Any other value leaves scene unset.
        when (shareType) {
            0 -> req.scene = SendMessageToWX.Req.WXSceneSession
            1 -> req.scene = SendMessageToWX.Req.WXSceneTimeline
        }
        iwxapi.sendReq(req)
    }

    /**
     * Sends the bitmap itself as a WeChat image message with a 150×150 JPEG thumbnail at quality
     * 50. The scene follows the same 0/1 rule as shareWebPage.
     */
    fun shareImage(bitmap: Bitmap, shareType: Int) {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(this, BaseConstants.WECHAT_APP_ID, false)
        iwxapi.registerApp(BaseConstants.WECHAT_APP_ID)

        val imgObj: WXImageObject = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        if (thumbBmp !== bitmap) bitmap.recycle()
        msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG, 50)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        when (shareType) {
            0 -> req.scene = SendMessageToWX.Req.WXSceneSession
            1 -> req.scene = SendMessageToWX.Req.WXSceneTimeline
        }
        iwxapi.sendReq(req)
    }

    // ===================================================================
    //webView Js Interface
    inner class WebApp {
        // ====================学校地图========================================
        @JavascriptInterface
        fun goSchoolMapView() {
            // Bridge methods wrapped in DoubleClickUtil.isFastClick() act only when it returns
            // true. Those that start screens or touch views post that work through
            // ThreadUtils.runOnUiThread so it runs on the main thread.
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    ActivityUtils.startActivity(SchoolMapActivity::class.java)
                }
            }
        }

        // ====================用户资料，未登录时跳转登录========================================
        @JavascriptInterface
        fun goUserInfo() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // A logged-in user sees the profile screen. Otherwise the login screen depends
                    // on appType: CloudPhoneLoginActivity for 3 and PhoneLoginActivity for every
                    // other value.
                    if (loginState) {
                        ActivityUtils.startActivity(UserDataActivity::class.java)
                    } else if (appType == 3) {
                        ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
                    } else {
                        ActivityUtils.startActivity(PhoneLoginActivity::class.java)
                    }
                }
            }
        }

        // ====================职业选择完成========================================
        @JavascriptInterface
        fun selectCareerDone() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Only posts refresh_Career on the bus; nothing else happens here.
                    LiveEventBus.get("refresh_Career", Boolean::class.java).post(true)
                }
            }
        }

        // ====================意见反馈，未登录时跳转登录========================================
        @JavascriptInterface
        fun goAppFeedback() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Same login fallback as goUserInfo, leading to FeedbackActivity when logged
                    // in.
                    if (loginState) {
                        ActivityUtils.startActivity(FeedbackActivity::class.java)
                    } else if (appType == 3) {
                        ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
                    } else {
                        ActivityUtils.startActivity(PhoneLoginActivity::class.java)
                    }
                }
            }
        }

        // ====================跳转SCRM页面========================================
        @JavascriptInterface
        fun pushToSCRM(jsonStr: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // The page's JSON string is passed to ScrmActivity unchanged.
                    ScrmActivity.startActivity(this@CustomWebActivity, jsonStr)
                }
            }
        }

        // ====================白板回放========================================
        @JavascriptInterface
        fun goEEBoardRecord(jsonStr: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Gson parse of the page's JSON. A null result skips the launch.
                    val bean = GsonUtils.fromJson(jsonStr, WebLiveRecordBean::class.java)
                    if (bean != null) {
                        VodWhiteBoardActivity.startActivity(this@CustomWebActivity, bean)
                    }
                }
            }
        }

        // ====================白板直播========================================
        @JavascriptInterface
        fun goEEBoard(jsonStr: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    val bean = GsonUtils.fromJson(jsonStr, WebLiveBean::class.java)
                    if (bean != null) {
                        // Starts LiveWhiteBoardActivity with WhiteBoardConstant.APP_KEY, a fixed
                        // whiteboard page address and the parsed WebLiveBean.
                        LiveWhiteBoardActivity.startActivity(this@CustomWebActivity, WhiteBoardConstant.APP_KEY, "https://whiteboard.example/webview/g2/webview.html", bean)
                    }
                }
            }
        }

        // ====================下载图片保存相册========================================
        @JavascriptInterface
        fun saveImg(img: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // On API 30 and up, saving needs all-files access. Without it, a dialog sends
                    // the user to the system settings page and nothing is saved on this call.
                    // Below API 30, WRITE_EXTERNAL_STORAGE is checked instead, and when it is
                    // missing the confirm button requests it with StoragePermissionCallback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if(!Environment.isExternalStorageManager()) {
                            EnsureDialog().apply {
                                title("权限使用说明")
                                message("需要申请SD卡读写权限，用于下载保存图片")
                                confirmBtn("确定") { _, _, _ ->
                                    dismiss()
                                    //申请Android R 管理所有文件的权限
                                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                    intent.data = Uri.parse("package:$packageName")
                                    startActivity(intent)
                                }
                                cancelBtn("取消") { _, _, _ ->
                                    dismiss()
                                }
                            }.showInActivity(this@CustomWebActivity)
                        }else{
                            WebMutualUtils.downLoadImage(img,this@CustomWebActivity)
                        }
                    }else{
                        if(XXPermissions.isGranted(this@CustomWebActivity,Permission.WRITE_EXTERNAL_STORAGE)){
                            // With the permission already granted, the download starts at once
                            // through WebMutualUtils.downLoadImage.
                            WebMutualUtils.downLoadImage(img,this@CustomWebActivity)
                        }else{
                            EnsureDialog().apply {
                                title("权限使用说明")
                                message("需要申请SD卡读写权限，用于下载保存图片")
                                confirmBtn("确定") { _, _, _ ->
                                    dismiss()
                                    //申请Android 11 以下扩展存储设备的权限

                                    XXPermissions.with(this@CustomWebActivity)
                                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                        .request(StoragePermissionCallback(img,this@CustomWebActivity))
                                }
                                cancelBtn("取消") { _, _, _ ->
                                    dismiss()
                                }
                            }.showInActivity(this@CustomWebActivity)
                        }
                    }
                }
            }
        }

        // ====================关闭右上角分享功能========================================
        @JavascriptInterface
        fun closeShareButton() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Hides the button but leaves mShareType as it was.
                    findViewById<CommonTitleBar>(R.id.titleBar).rightImageButton.visibility = View.GONE
                }
            }
        }

        // ====================启动右上角分享功能========================================
        @JavascriptInterface
        fun openShareButton() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // mShareType is set before the button becomes visible, so the first tap
                    // already opens WeChatShareDialog.
                    mShareType = 1
                    findViewById<CommonTitleBar>(R.id.titleBar).rightImageButton.visibility = View.VISIBLE
                }
            }
        }

        // ====================显示右上角分享按钮，客户端分享功能========================================
        @JavascriptInterface
        fun showShareButton() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Type 2 makes taps call back into the page as shareBtnClick instead of
                    // opening the native dialog.
                    mShareType = 2
                    findViewById<CommonTitleBar>(R.id.titleBar).rightImageButton.visibility = View.VISIBLE
                }
            }
        }

        // ====================设置分享数据========================================
        @JavascriptInterface
        fun setShareContent(title: String?, content: String?, imgDataOrUrl: String?, url: String?){
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Stores the share data for a later wechat_share2 event. Nulls are kept as
                    // null, which makes that observer share the image alone.
                    shareTitle = title
                    shareContent = content
                    shareImageUrl = imgDataOrUrl
                    shareUrl = url
                }
            }
        }

        // ====================微信分享网页========================================
        @JavascriptInterface
        fun inShare(url: String, title: String, content:String, img: String, shareType: Int) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Shares a web page to WeChat behind the same storage gate as saveImg. A URL
                    // image is downloaded by downLoadImageFile. A data string is decoded, saved as
                    // JPEG under downLoadPath, and then follows the same 102400-byte rule: larger
                    // files go through doCompress, and smaller ones are decoded at half size and
                    // sent by shareWebPage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if(!Environment.isExternalStorageManager()) {
                            EnsureDialog().apply {
                                title("权限使用说明")
                                message("需要申请SD卡读写权限，用于下载保存图片")
                                confirmBtn("确定") { _, _, _ ->
                                    dismiss()
                                    //申请Android R 管理所有文件的权限
                                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                    intent.data = Uri.parse("package:$packageName")
                                    startActivity(intent)
                                }
                                cancelBtn("取消") { _, _, _ ->
                                    dismiss()
                                }
                            }.showInActivity(this@CustomWebActivity)
                        }else{
                            //下载图片再分享
                            if(RegexUtils.isURL(img)){
                                downLoadImageFile(url, title, content, img, shareType)
                            }else {
                                val split = img.split(",")
                                var bitmap:Bitmap? = null
                                try {
                                    val bytes1 = Base64.decode(split[1], Base64.DEFAULT)
                                    bitmap = BitmapFactory.decodeByteArray(bytes1, 0, bytes1.size)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // Saving the decoded bitmap to a file first lets data-string
                                // images take the same size check and Luban path as downloaded
                                // ones. A failed save or decode ends without a share.
                                bitmap?.let { itt ->
                                    val fileUri = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                                    if (ImageUtils.save(itt, fileUri, Bitmap.CompressFormat.JPEG)) {
                                        val file = File(fileUri)
                                        if (file.exists()) {
                                            if (file.length() > 100 * 1024) {
                                                doCompress(url, title, content, shareType, file)
                                            } else {
                                                //直接发送分享
                                                val path = file.path
                                                val bitmap = compressImage(path)
                                                shareWebPage(bitmap, url, title, content, shareType)
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }else{
                        // Below API 30 the same logic runs once WRITE_EXTERNAL_STORAGE is granted.
                        // When it must first be requested, InSharePermissionCallback is given the
                        // image and every share argument.
                        if(XXPermissions.isGranted(this@CustomWebActivity,Permission.WRITE_EXTERNAL_STORAGE)){
                            //下载图片再分享
                            if(RegexUtils.isURL(img)) {
                                downLoadImageFile(url, title, content, img, shareType)
                            }else {
                                val split = img.split(",")
                                var bitmap:Bitmap? = null
                                try {
                                    val bytes1 = Base64.decode(split[1], Base64.DEFAULT)
                                    bitmap = BitmapFactory.decodeByteArray(bytes1, 0, bytes1.size)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                bitmap?.let { itt ->
                                    val fileUri = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                                    if (ImageUtils.save(itt, fileUri, Bitmap.CompressFormat.JPEG)) {
                                        val file = File(fileUri)
                                        if (file.exists()) {
                                            if (file.length() > 100 * 1024) {
                                                doCompress(url, title, content, shareType, file)
                                            } else {
                                                //直接发送分享
                                                val path = file.path
                                                val bitmap = compressImage(path)
                                                shareWebPage(bitmap, url, title, content, shareType)
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            EnsureDialog().apply {
                                title("权限使用说明")
                                message("需要申请SD卡读写权限，用于下载保存图片")
                                confirmBtn("确定") { _, _, _ ->
                                    dismiss()
                                    //申请Android 11 以下扩展存储设备的权限

                                    XXPermissions.with(this@CustomWebActivity)
                                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                        .request(InSharePermissionCallback(img,this@CustomWebActivity, url, title, content, shareType))
                                }
                                cancelBtn("取消") { _, _, _ ->
                                    dismiss()
                                }
                            }.showInActivity(this@CustomWebActivity)
                        }
                    }
                }
            }
        }

        // ====================微信分享图片========================================
        @JavascriptInterface
        fun inShareImage(img: String, shareType: Int) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Image-only counterpart of inShare. It uses the same permission gate and
                    // image sources, ending in downLoadImageFile2, doCompress2 or shareImage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if(!Environment.isExternalStorageManager()) {
                            EnsureDialog().apply {
                                title("权限使用说明")
                                message("需要申请SD卡读写权限，用于下载保存图片")
                                confirmBtn("确定") { _, _, _ ->
                                    dismiss()
                                    //申请Android R 管理所有文件的权限
                                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                    intent.data = Uri.parse("package:$packageName")
                                    startActivity(intent)
                                }
                                cancelBtn("取消") { _, _, _ ->
                                    dismiss()
                                }
                            }.showInActivity(this@CustomWebActivity)
                        }else{
                            //下载图片再分享
                            if(RegexUtils.isURL(img)) {
                                downLoadImageFile2(img, shareType)
                            }else {
                                val split = img.split(",")
                                var bitmap:Bitmap? = null
                                try {
                                    val bytes1 = Base64.decode(split[1], Base64.DEFAULT)
                                    bitmap = BitmapFactory.decodeByteArray(bytes1, 0, bytes1.size)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                bitmap?.let { itt ->
                                    val fileUri = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                                    if (ImageUtils.save(itt, fileUri, Bitmap.CompressFormat.JPEG)) {
                                        val file = File(fileUri)
                                        if (file.exists()) {
                                            if (file.length() > 100 * 1024) {
                                                doCompress2(shareType, file)
                                            } else {
                                                //直接发送分享
                                                val path = file.path
                                                val bitmap = compressImage(path)
                                                shareImage(bitmap, shareType)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }else{
                        // When the permission must first be requested,
                        // InShareImagePermissionCallback is given the image and the scene value.
                        if(XXPermissions.isGranted(this@CustomWebActivity,Permission.WRITE_EXTERNAL_STORAGE)){
                            //下载图片再分享
                            if(RegexUtils.isURL(img)) {
                                downLoadImageFile2(img, shareType)
                            }else {
                                val split = img.split(",")
                                var bitmap:Bitmap? = null
                                try {
                                    val bytes1 = Base64.decode(split[1], Base64.DEFAULT)
                                    bitmap = BitmapFactory.decodeByteArray(bytes1, 0, bytes1.size)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                bitmap?.let { itt ->
                                    val fileUri = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                                    if (ImageUtils.save(itt, fileUri, Bitmap.CompressFormat.JPEG)) {
                                        val file = File(fileUri)
                                        if (file.exists()) {
                                            if (file.length() > 100 * 1024) {
                                                doCompress2(shareType, file)
                                            } else {
                                                //直接发送分享
                                                val path = file.path
                                                val bitmap = compressImage(path)
                                                shareImage(bitmap, shareType)
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            EnsureDialog().apply {
                                title("权限使用说明")
                                message("需要申请SD卡读写权限，用于下载保存图片")
                                confirmBtn("确定") { _, _, _ ->
                                    dismiss()
                                    //申请Android 11 以下扩展存储设备的权限

                                    XXPermissions.with(this@CustomWebActivity)
                                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                        .request(InShareImagePermissionCallback(img,this@CustomWebActivity, shareType))
                                }
                                cancelBtn("取消") { _, _, _ ->
                                    dismiss()
                                }
                            }.showInActivity(this@CustomWebActivity)
                        }
                    }
                }
            }
        }

        // ====================关闭当前web========================================
        @JavascriptInterface
        fun closeWeb(){
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Finishes the whole activity, not just one page of history.
                    finish()
                }
            }
        }

        // ====================打开非课程学习页面========================================
        @JavascriptInterface
        fun notCourseStudy(activityContentId: String?,activityId: String?,classId: String?,studyType: String?,schoolId: String?, contentId: String?) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // isRefresh makes the page reload on return. schoolId is asserted non-null, so
                    // a null from the page throws before setSchoolId and the launch.
                    isRefresh = true
                    setSchoolId(schoolId!!)
                    CourseTwoActivity.startActivity(this@CustomWebActivity, activityContentId, activityId, classId, studyType, contentId)
                }
            }
        }

        // ====================打开短信写消息页面，预填内容========================================
        @JavascriptInterface
        fun sendMsg(phone: String,content: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    try {
                        // Any exception from PhoneUtils.sendSms is caught, so a failure leaves the
                        // page as it was.
                        PhoneUtils.sendSms(phone, content)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // ====================获取用户信息========================================
        @JavascriptInterface
        fun needUserData() {
            // The data is gathered on the calling thread. It is posted to the page only if, on the
            // main thread, the current page's host still matches the start host according to
            // isOwnHost; otherwise nothing is sent.
            val userDataToWeb = WebMutualUtils.getUserData()

            ThreadUtils.runOnUiThread {
                if(findViewById<CustomWebView>(R.id.webView)!=null && isOwnHost(findViewById<CustomWebView>(R.id.webView).url)) {
                    findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userDataToWeb + "')")
                }
            }
        }

        // ====================获取定位信息========================================
        @JavascriptInterface
        fun needLocationInfo() {
            // Gathers the location string on the calling thread and posts it to the page as a
            // callback.
            val locationInfo = WebMutualUtils.getLocationInfo()

            ThreadUtils.runOnUiThread {
                if(findViewById<CustomWebView>(R.id.webView)!=null) {
                    findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + locationInfo + "')")
                }
            }
        }

        // ====================校验App类型========================================
        @JavascriptInterface
        fun judgeApp() {
            // Returns WebMutualUtils.getAppTypeInfo() through the same callback pattern.
            val appTypeInfo = WebMutualUtils.getAppTypeInfo()
            ThreadUtils.runOnUiThread {
                if(findViewById<CustomWebView>(R.id.webView)!=null) {
                    findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + appTypeInfo + "')")
                }
            }
        }

        // ====================h5发送商品给im========================================
        @JavascriptInterface
        fun sendGoodsToIM(chatID: String, chatName: String, goodsInfo: String) {
            ThreadUtils.runOnUiThread {
                if (goodsInfo.isNotEmpty()) {
                    val bean = GsonUtils.fromJson(goodsInfo, GoodsInfoBean::class.java)
                }
            }
        }

        // ====================跳转登录========================================
        @JavascriptInterface
        fun pushToLogin(useless:String) {
            // The useless argument is not read.
            WebMutualUtils.goLogin()
        }

        // ====================客户端通知webview从首页调起二级页面========================================
        @JavascriptInterface
        fun goSecondWeb(url: String) {
            // Calls straight through to WebMutualUtils without a fast-click guard or main-thread
            // post. goSetting, goCompanyManagement, goContactsView, chatRoom, pushToCE,
            // goCustomerService and goTransparentTitleBarWeb do the same.
            WebMutualUtils.goOtherWeb(url)
        }

        // ====================客户端通知webview从首页调起系统设置========================================
        @JavascriptInterface
        fun goSetting() {
            WebMutualUtils.goSetting()
        }

        // ====================获取登录token========================================
        @JavascriptInterface
        fun needToken() {
            // The token goes only to a page on the start host, checked on the main thread just
            // before loadUrl.
            val token = WebMutualUtils.getAppToken()

            ThreadUtils.runOnUiThread {
                if(findViewById<CustomWebView>(R.id.webView)!=null && isOwnHost(findViewById<CustomWebView>(R.id.webView).url)) {
                    findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')")
                }
            }
        }

        // ====================客户端通知webview从首页跳转到企业管理页========================================
        @JavascriptInterface
        fun goCompanyManagement() {
            WebMutualUtils.goCompany()
        }

        // ====================刷新功能控制========================================
        @JavascriptInterface
        fun refreshable(index: Int) {
            // 1 turns pull-to-refresh on and lets the scroll listener manage it again. 2 turns it
            // off and stops the listener from turning it back on. Other values change nothing. The
            // flag is written on the calling thread, and the view change is posted to the main
            // thread.
            when(index){
                1->{//打开
                    refreshFlag = true
                    ThreadUtils.runOnUiThread {
                        if(findViewById<SmartRefreshLayout>(R.id.refreshLayout)!=null) {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
                        }
                    }
                }
                2->{//关闭
                    refreshFlag = false
                    ThreadUtils.runOnUiThread {
                        if(findViewById<SmartRefreshLayout>(R.id.refreshLayout)!=null) {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
                        }
                    }
                }
            }
        }

        // ====================课堂学习========================================
        @JavascriptInterface
        fun classroomStudy(json: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {

                    // The JSON is parsed once to read ignoreClass and classId; the same string is
                    // stored in mJson when the class-settings chain runs.
                    val bean = GsonUtils.fromJson(json, StudyTypeBean::class.java)

                    // Set on both paths so the page reloads when the user returns.
                    isRefresh = true

                    // A non-empty ignoreClass skips the class-settings chain and opens
                    // OtherCourseActivity with the raw JSON.
                    if (bean.ignoreClass.isNullOrEmpty()){
                        // mJson and mStudyTypeBean must be assigned before getClassSetting,
                        // because the observers in startObserve read both when the results arrive.
                        mJson = json
                        mStudyTypeBean = GsonUtils.fromJson(mJson, StudyTypeBean::class.java)
                        // schoolId is asserted non-null; a null value throws before
                        // getClassSetting runs.
                        setSchoolId(mStudyTypeBean.schoolId!!)

                        mViewModel.getClassSetting(bean.classId)
                    } else {
                        OtherCourseActivity.startActivity(this@CustomWebActivity, json)
                    }
                }
            }
        }

        // ====================返回根页面========================================
        @JavascriptInterface
        fun popToRootView() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Keeps only the main activity for the appType (Main2Activity, Main3Activity
                    // or CeCollegeActivity for 1, 2 or 3) and finishes all others, this one
                    // included. Any other appType does nothing.
                    if (appType == 1){
                        ActivityUtils.finishOtherActivities(Main2Activity::class.java)
                    } else if (appType == 2){
                        ActivityUtils.finishOtherActivities(Main3Activity::class.java)
                    } else if (appType == 3){
                        ActivityUtils.finishOtherActivities(CeCollegeActivity::class.java)
                    }
                }
            }
        }

        // ====================联系人========================================
        @JavascriptInterface
        fun goContactsView() {
            WebMutualUtils.goContacts()
        }

        // ====================web返回上一页========================================
        @JavascriptInterface
        fun webGoBack() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    if(findViewById<CustomWebView>(R.id.webView)!=null) {
                        // Unlike the back key and the back icon, this never finishes the activity
                        // when there is no history.
                        if (findViewById<CustomWebView>(R.id.webView).canGoBack()) {
                            findViewById<CustomWebView>(R.id.webView).goBack()
                            setWebTitle()
                        }
                    }

                }
            }
        }

        // ====================设置链接是否在新页面打开========================================
        @JavascriptInterface
        fun openAndroidWebView(flag:Boolean) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Takes effect for the next link navigation, where shouldOverrideUrlLoading
                    // reads it.
                    newFlag = flag
                }
            }
        }

        // =======================H5短视频功能======================================================
        @JavascriptInterface
        fun pushToDYPlayer(jsonStr: String){
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    val bean = GsonUtils.fromJson(jsonStr, DYPlayBean::class.java)
                }
            }
        }

        // ====================发起IM对话========================================
        @JavascriptInterface
        fun chatRoom(chatID: String, chatName: String, chatType: String) {
            WebMutualUtils.goChat(chatID,chatName,chatType)
        }

        // ====================退出登录========================================
        @JavascriptInterface
        fun userOffLine() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Posts handler_999, the same event startObserve posts for errorCode 40008.
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            }
        }

        // ====================扫描二维码========================================
        @JavascriptInterface
        fun scan(needCallback: Int) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // The callback choice is recorded before the scanner starts so
                    // onActivityResult knows whether to answer. With CAMERA granted,
                    // CaptureActivity starts for request 1024. Otherwise the explanation dialog
                    // leads to a request whose result goes to CameraPermissionCallback.
                    scanNeedCallback = needCallback == 1
                    if(XXPermissions.isGranted(this@CustomWebActivity,Permission.CAMERA)){
                        startActivityForResult(Intent(this@CustomWebActivity, CaptureActivity::class.java), 1024)
                    }else{
                        EnsureDialog().apply {
                            title("权限使用说明")
                            message("需要申请相机权限，用于扫二维码")
                            confirmBtn("确定") { _, _, _ ->
                                dismiss()
                                //申请相机权限

                                XXPermissions.with(this@CustomWebActivity)
                                    .permission(Permission.CAMERA)
                                    .request(CameraPermissionCallback(this@CustomWebActivity))
                            }
                            cancelBtn("取消") { _, _, _ ->
                                dismiss()
                            }
                        }.showInActivity(this@CustomWebActivity)
                    }
                }
            }
        }

        // ====================获取collegeToken========================================
        @JavascriptInterface
        fun getCollegeToken(collegeID: String) {
            // Sends WebMutualUtils.getSchoolToken() through the callback, again only to a page on
            // the start host.
            val schoolToken= WebMutualUtils.getSchoolToken()
            ThreadUtils.runOnUiThread {
                if(findViewById<CustomWebView>(R.id.webView)!=null && isOwnHost(findViewById<CustomWebView>(R.id.webView).url)) {
                    findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + schoolToken + "')")
                }
            }
        }

        // ====================认证完成后刷新用户信息========================================
        @JavascriptInterface
        fun authDone() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // getUserInfo2's result arrives in mInfo2Status, whose showEnd branch reloads
                    // this page and posts update_user_info.
                    mViewModel.getUserInfo2()
                }
            }
        }

        // ====================客户端跳转客户端办精品========================================
        @JavascriptInterface
        fun pushToCE(json: String) {
            WebMutualUtils.goCeCollege(json)
        }

        // ====================自定义webView Title========================================
        @JavascriptInterface
        fun setAppWebTitle(titleStr: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Overrides the title bar text. The next onReceivedTitle or back navigation
                    // replaces it through setWebTitle.
                    if (findViewById<CommonTitleBar>(R.id.titleBar)!=null) {
                        if (findViewById<CommonTitleBar>(R.id.titleBar).centerTextView != null) {
                            findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = titleStr
                        }
                    }
                }
            }
        }

        // ====================手机浏览器打开url========================================
        @JavascriptInterface
        fun goPhoneBrowser(url: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Hands the URL to the system as ACTION_VIEW, so whichever app handles the
                    // address opens it outside this WebView.
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                }
            }
        }

        // ====================客户端获取版本========================================
        @JavascriptInterface
        fun appVersion() {
            // Same callback pattern as needLocationInfo, with the value from appVersionToWeb.
            val appVersionToWeb = WebMutualUtils.appVersionToWeb()

            ThreadUtils.runOnUiThread {
                if(findViewById<CustomWebView>(R.id.webView)!=null) {
                    findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + appVersionToWeb + "')")
                }
            }
        }

        // ====================设置上传类型========================================
        @JavascriptInterface
        fun toUpLoadType(type: Int) {
            // Must be called before the page opens its file input, since both chooser entry points
            // read upLoadType at that moment. The value stays until changed again.
            upLoadType = type
        }

        // ====================企业微信客服========================================
        @JavascriptInterface
        fun goCustomerService(corpId: String, url: String) {
            WebMutualUtils.weChatCustomerService(this@CustomWebActivity,corpId,url)
        }

        // ====================拨打电话========================================
        @JavascriptInterface
        fun phoneCall(phoneNum: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Passes phoneNum as given to PhoneUtils.dial. The permission path mirrors
                    // getPermission, with DialPermissionCallback receiving the request result.
                    if(XXPermissions.isGranted(this@CustomWebActivity,Permission.CALL_PHONE)){
                        PhoneUtils.dial(phoneNum)
                    }else{
                        EnsureDialog().apply {
                            title("权限使用说明")
                            message("需要申请呼叫权限，用于拔打电话")
                            confirmBtn("确定") { _, _, _ ->
                                dismiss()
                                //申请电话权限
                                XXPermissions.with(this@CustomWebActivity)
                                    .permission(Permission.CALL_PHONE)
                                    .request(DialPermissionCallback(phoneNum, this@CustomWebActivity))
                            }
                            cancelBtn("取消") { _, _, _ ->
                                dismiss()
                            }
                        }.showInActivity(this@CustomWebActivity)
                    }
                }
            }
        }

        // ====================进入直播========================================
        @JavascriptInterface
        fun goAppLive(channel_id: String, liveType: Int) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Does nothing when not logged in. Otherwise it logs into the live SDK with
                    // the PLV constants and channel_id, and GoAppLiveLoginListener receives
                    // liveType and channel_id for the next step.
                    if (loginState) {
                        val sceneLoginManager = PLVSceneLoginManager()
                        //自定义登录
                        sceneLoginManager.loginLiveNew(BaseConstants.PLV_AppId,BaseConstants.PLV_AppSecret,BaseConstants.PLV_UserId,channel_id,GoAppLiveLoginListener(this@CustomWebActivity, liveType, channel_id))
                    }
                }
            }
        }

        // ====================直播回放========================================
        @JavascriptInterface
        fun goAppLivePlayback(channel_id: String, videoId: String, liveType: Int) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Same login as goAppLive, with videoId also handed to
                    // GoAppLivePlaybackLoginListener.
                    if (loginState) {
                        val sceneLoginManager = PLVSceneLoginManager()
                        //自定义登录
                        sceneLoginManager.loginLiveNew(BaseConstants.PLV_AppId,BaseConstants.PLV_AppSecret,BaseConstants.PLV_UserId,channel_id,GoAppLivePlaybackLoginListener(this@CustomWebActivity, liveType, channel_id, videoId))
                    }
                }
            }
        }

        // ====================修改用户信息后刷新用户信息========================================
        @JavascriptInterface
        fun modifyUserInfo() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    //获取用户信息
                    mViewModel.getUserInfo2()
                }
            }
        }

        // ====================拦截web返回事件========================================
        @JavascriptInterface
        fun interceptBackEvent() {
            // Answers with WebMutualUtils.getBackInfo(). The native back handling in onKeyDown is
            // not changed here.
            val backInfo = WebMutualUtils.getBackInfo()

            ThreadUtils.runOnUiThread {
                if(findViewById<CustomWebView>(R.id.webView)!=null) {
                    findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + backInfo + "')")
                }
            }
        }

        // ====================IM获取未读消息数========================================
        @JavascriptInterface
        fun imUnreadCount(userId: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // The count defaults to 0 if ConversationRepo.getMsgUnreadCount throws. It is
                    // sent as a string inside an IMUnreadCount WebHostBean, so 5 becomes num "5".
                    var num = 0
                    try {
                        num = ConversationRepo.getMsgUnreadCount()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val bean = ImUnreadCountBean()
                    bean.setNum(num.toString())
                    val bean2 = WebHostBean<ImUnreadCountBean>()
                    bean2.setResult(bean)
                    bean2.setType("IMUnreadCount")
                    val json = GsonUtils.toJson(bean2)
                    if(findViewById<CustomWebView>(R.id.webView)!=null) {
                        findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+json+"')")
                    }
                }
            }
        }

        // ====================唤起第三方应用========================================
        @JavascriptInterface
        fun wakeupThirdApp(url:String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Any URL containing "weixin" just opens the WeChat app through the SDK, and
                    // the URL itself is not passed on. Other URLs go to the system as ACTION_VIEW.
                    if (url.contains("weixin")) {
                        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(this@CustomWebActivity, BaseConstants.WECHAT_APP_ID, false)
                        iwxapi.registerApp(BaseConstants.WECHAT_APP_ID)
                        iwxapi.openWXApp()
                    }else{
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }
        }

        // ====================跳转脸验========================================
        @JavascriptInterface
        fun goVerifyFace(faceId:String,agreementNo:String,openApiNonce:String,openApiUserId:String,openApiSign:String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // The outcome reaches the page only through a verify_face_result event, which
                    // initView turns into a VerifyFace callback.
                    OnlyVerifyFaceActivity.startActivity(this@CustomWebActivity,faceId, agreementNo, openApiNonce, openApiUserId, openApiSign)
                }
            }
        }

        // ====================客户切换到app底部导航栏========================================
        @JavascriptInterface
        fun exchangeAppTabIndex(indexStr: String) {
            // Posts main_tab with the index string; this activity stays open.
            LiveEventBus.get("main_tab",String::class.java).post(indexStr)
        }

        // ====================切换办精品tab========================================
        @JavascriptInterface
        fun exchangeCETabIndex(indexString: String) {
            // Posts ce_index first, then finishes every activity except CeCollegeActivity, this
            // one included.
            LiveEventBus.get("ce_index",String::class.java).post(indexString)
            ActivityUtils.finishOtherActivities(CeCollegeActivity::class.java)
        }

        // ====================下载文件========================================
        @JavascriptInterface
        fun downLoadFile(url: String, name: String, suffix: String){
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Same storage gate as saveImg, with DownloadFilePermissionCallback below API
                    // 30. The download itself is done by WebMutualUtils.downLoadFile.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if(!Environment.isExternalStorageManager()) {
                            EnsureDialog().apply {
                                title("权限使用说明")
                                message("需要申请SD卡读写权限，用于下载保存文件")
                                confirmBtn("确定") { _, _, _ ->
                                    dismiss()
                                    //申请Android R 管理所有文件的权限
                                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                    intent.data = Uri.parse("package:$packageName")
                                    startActivity(intent)
                                }
                                cancelBtn("取消") { _, _, _ ->
                                    dismiss()
                                }
                            }.showInActivity(this@CustomWebActivity)
                        }else{
                            WebMutualUtils.downLoadFile(url,name,suffix,this@CustomWebActivity)
                        }
                    }else{
                        if(XXPermissions.isGranted(this@CustomWebActivity,Permission.WRITE_EXTERNAL_STORAGE)){
                            WebMutualUtils.downLoadFile(url,name,suffix,this@CustomWebActivity)
                        }else{
                            EnsureDialog().apply {
                                title("权限使用说明")
                                message("需要申请SD卡读写权限，用于下载保存文件")
                                confirmBtn("确定") { _, _, _ ->
                                    dismiss()
                                    //申请Android 11 以下扩展存储设备的权限

                                    XXPermissions.with(this@CustomWebActivity)
                                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                        .request(DownloadFilePermissionCallback(url,name,suffix,this@CustomWebActivity))
                                }
                                cancelBtn("取消") { _, _, _ ->
                                    dismiss()
                                }
                            }.showInActivity(this@CustomWebActivity)
                        }
                    }
                }
            }
        }

        // ====================打开透明标题栏web========================================
        @JavascriptInterface
        fun goTransparentTitleBarWeb(url: String, type: Int) {
            // The page passes a path, which is appended to a fixed base address before it reaches
            // goTransparentTitleBarWeb together with type.
            WebMutualUtils.goTransparentTitleBarWeb(this@CustomWebActivity,"https://m.example/"+url,type)
        }

        // ====================分享小程序========================================
        @JavascriptInterface
        fun shareAppletToWX(userName: String, path: String, imgUrl: String, title: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Needs the same storage access as the image shares before
                    // WebMutualUtils.shareApplet runs. When the permission must first be
                    // requested, ShareAppletPermissionCallback is given every argument.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if(!Environment.isExternalStorageManager()) {
                            EnsureDialog().apply {
                                title("权限使用说明")
                                message("需要申请SD卡读写权限，用于下载保存图片")
                                confirmBtn("确定") { _, _, _ ->
                                    dismiss()
                                    //申请Android R 管理所有文件的权限
                                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                    intent.data = Uri.parse("package:$packageName")
                                    startActivity(intent)
                                }
                                cancelBtn("取消") { _, _, _ ->
                                    dismiss()
                                }
                            }.showInActivity(this@CustomWebActivity)
                        }else{
                            WebMutualUtils.shareApplet(this@CustomWebActivity,userName,path,imgUrl,title)
                        }
                    }else{
                        if(XXPermissions.isGranted(this@CustomWebActivity,Permission.WRITE_EXTERNAL_STORAGE)){
                            WebMutualUtils.shareApplet(this@CustomWebActivity,userName,path,imgUrl,title)
                        }else{
                            EnsureDialog().apply {
                                title("权限使用说明")
                                message("需要申请SD卡读写权限，用于下载保存图片")
                                confirmBtn("确定") { _, _, _ ->
                                    dismiss()
                                    //申请Android 11 以下扩展存储设备的权限

                                    XXPermissions.with(this@CustomWebActivity)
                                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                        .request(ShareAppletPermissionCallback(this@CustomWebActivity,userName,path,imgUrl,title))
                                }
                                cancelBtn("取消") { _, _, _ ->
                                    dismiss()
                                }
                            }.showInActivity(this@CustomWebActivity)
                        }
                    }
                }
            }
        }

        // ====================打开微信小程序========================================
        @JavascriptInterface
        fun goApplets(appletsId: String, appletsPath: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(this@CustomWebActivity, BaseConstants.WECHAT_APP_ID, false)
                    val req = WXLaunchMiniProgram.Req()
                    // appletsId becomes the mini program's userName. An empty path leaves req.path
                    // unset, and the release build is always requested.
                    req.userName = appletsId
                    if (appletsPath.isNotEmpty()) {
                        req.path = appletsPath
                    }
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版
                    iwxapi.sendReq(req)
                }
            }
        }

        // ====================相册APP引导页========================================
        @JavascriptInterface
        fun goAppSchoolAlbum() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    ActivityUtils.startActivity(SchoolAlbumActivity::class.java)
                }
            }
        }
    }



}
