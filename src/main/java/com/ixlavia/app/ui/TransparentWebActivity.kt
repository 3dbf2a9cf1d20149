/*
 * Hosts one web page in a WebView and connects its scripts to native phone, file, permission and
 * WeChat sharing features. The launch Intent's URL and Type choose what to load and which of three
 * title bars is shown. Scroll position sets the third bar's colour and whether pull-to-refresh is
 * on. Page scripts call the WebApp object registered as "Phone". Its calls set shared fields
 * (newFlag, upLoadType, refreshFlag) that CustomerWebClient, CustomerWebChromeClient and the
 * scroll listener read later, and it answers data requests by running ZgjyAppSdk.zgjyAppCallback
 * on the UI thread. File-chooser callbacks wait in uploadFile or uploadFiles until a picker
 * reports a result or a cancel, while share requests pass through a permission check, a download
 * or Base64 decode, optional Luban compression and then a WeChat request.
 */
package com.ixlavia.app.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ThreadUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.GoodsInfoBean
import com.ixlavia.app.data.vm.CustomWebViewModel
import com.ixlavia.app.util.DoubleClickUtil
import com.ixlavia.app.util.GlideEngine
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.app.util.WebMutualUtils
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.github.gzuliyujiang.filepicker.ExplorerConfig
import com.github.gzuliyujiang.filepicker.FilePicker
import com.hjq.permissions.OnPermissionCallback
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebViewClient
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

import java.io.File

import kotlinx.android.synthetic.main.activity_transparent_web.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Implements the hooks of BaseVMActivity: the layout id, the view model from initVM, the observers
 * and the view setup. mViewModel, used in startObserve and by the bridge's authDone and
 * modifyUserInfo, is the CustomWebViewModel that initVM returns.
 */
class TransparentWebActivity : BaseVMActivity<CustomWebViewModel>() {

    /**
     * 应用类型 1、2、3，决定首页与分享来源标识
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    //上传文件
    private var uploadFile: ValueCallback<Uri>? = null
    /**
     * Pending answers to the page's file input. uploadFile is filled by the single-Uri
     * openFileChooser path and uploadFiles by onShowFileChooser. Every picker result or cancel
     * goes to whichever one is non-null and then clears it, so each callback is answered once and
     * a stale one is not reused by the next chooser.
     */
    private var uploadFiles: ValueCallback<Array<Uri>>? = null

    //地址
    private var mUrl: String? = null
    //显示类型
    private var mType: Int = 0

    //控制跳转页面是否打开新页面  false：当前页 true：新页面
    private var newFlag = false

    //是否已在弹框中选择了操作  true：已选择  false：未选择
    private var xPopupFlag: Boolean = false

    //上传类型  1：图片 2：视频 3:文件 其他：弹框选择文件、图片或视频
    private var upLoadType: Int = 0

    //刷新开关，默认打开，关闭是：false
    private var refreshFlag: Boolean = true

    /**
     * The single entry point for opening this screen, used from outside and from within (the
     * grow-step button and links opened while newFlag is set).
     */
    companion object {
        /**
         * The "URL" and "Type" keys must match the ones initView reads. The context is used only
         * to build the Intent; ActivityUtils does the actual launch.
         */
        fun startActivity(context: Context, url: String, type: Int) {
            val intent = Intent(context, TransparentWebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("URL", url)
            bundle.putInt("Type", type)
            intent.putExtras(bundle)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_transparent_web
    }

    override fun initVM(): CustomWebViewModel {
        return getViewModel()
    }

    /**
     * Reacts to results of getUserInfo2, which authDone and modifyUserInfo start. The three checks
     * are separate ifs, so one state can trigger more than one action.
     */
    override fun startObserve() {
        mViewModel.mInfo2Status.observe(this, Observer { state ->
            //刷新
            if (state.showEnd) {
                // The synthetic view reference can be null if the layout is gone by the time the
                // result arrives, so reload only when the view still exists.
                if (webView != null) {
                    webView.reload()
                }
                // Tells other screens listening on "update_user_info" that user data changed,
                // after the page itself has been reloaded.
                LiveEventBus.get("update_user_info", Boolean::class.java).post(true)
            }
            //token过期
            if (state.errorCode == 40001) {
                // The existing comment marks 40001 as an expired token. The user is logged out
                // instead of the page being reloaded.
                LogoutUtils.logOut()
            }
            if (state.errorCode == 40008) {
                // Posts the same "handler_999" event that the bridge method userOffLine posts, so
                // both paths share one listener.
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        })
    }

    override fun initData() {
    }

    /**
     * Must run before initWebView, because mUrl and mType come from the Intent here, and
     * initWebView and the scroll listener depend on both.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //获取地址
        if (intent.extras != null) {
            // Missing extras leave mUrl null and mType 0. getInt also returns 0 when only "Type"
            // is absent.
            mUrl = intent.extras!!.getString("URL")
            mType = intent.extras!!.getInt("Type")
        }

        // Exactly one bar is shown for Type 1, 2 or 3. Type 3's bar also changes colour as the
        // page scrolls. Any other Type changes no visibility, so the bars keep their layout
        // defaults, and setAppWebTitle and onReceivedTitle then write no title.
        if (mType == 1) {
            titleBar1.visibility = View.VISIBLE
            // In Type 1 the right-hand custom view is hidden even though it has a click listener
            // below.
            titleBar1.rightCustomView.visibility = View.GONE
            titleBar2.visibility = View.GONE
            titleBar3.visibility = View.GONE
        } else if (mType == 2) {
            titleBar1.visibility = View.GONE
            titleBar2.visibility = View.VISIBLE
            titleBar3.visibility = View.GONE
        } else if (mType == 3) {
            titleBar1.visibility = View.GONE
            titleBar2.visibility = View.GONE
            titleBar3.visibility = View.VISIBLE
        }

        // The left button walks back through the WebView history first and closes the screen only
        // when there is nothing to go back to. This matches the hardware back handling in
        // onKeyDown.
        titleBar1.setListener { v, action, extra ->
            when (action) {
                CommonTitleBar.ACTION_LEFT_BUTTON -> {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        finish()
                    }
                }
            }
        }

        // Opens the grow-step page for appType 1 or 2 as a new instance of this screen with Type
        // 2. Any other appType makes the click do nothing.
        titleBar1.rightCustomView.setOnClickListener {
            if (appType == 1) {
                startActivity(
                    this@TransparentWebActivity,
                    "https://m.portal.example/pages/person-manage/grow-manage/grow-step/index", 2
                )
            } else if (appType == 2) {
                startActivity(
                    this@TransparentWebActivity,
                    "https://m.portal.example/pages/company/grow-manage/grow-step/index", 2
                )
            }
        }

        // Same back-or-finish behaviour as titleBar1, for screens launched with Type 2.
        titleBar2.setListener { v, action, extra ->
            when (action) {
                CommonTitleBar.ACTION_LEFT_BUTTON -> {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        finish()
                    }
                }
            }
        }

        // Same back-or-finish behaviour again, for Type 3.
        titleBar3.setListener { v, action, extra ->
            when (action) {
                CommonTitleBar.ACTION_LEFT_BUTTON -> {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        finish()
                    }
                }
            }
        }

        //下拉刷新
        refreshLayout.setOnRefreshListener {
            // The spinner is not stopped here. onProgressChanged calls finishRefresh once the
            // reload reaches 100 percent.
            webView.reload()
        }
        // Only pull-down refresh is used. Paging is left to the page itself.
        refreshLayout.setEnableLoadMore(false)

        //初始化WebView
        initWebView()
    }

    /**
     * Back is always consumed (true is returned), so super never sees KEYCODE_BACK. History is
     * popped first, and only an empty history finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("JavascriptInterface")
    private fun initWebView() {

        // Runs on every scroll change. Example for Type 3: scrollY 0 makes the bar and status bar
        // transparent so the page shows through; scrollY 120 makes both white.
        webView.setOnScrollListener(object : CustomWebView.IScrollListener {
            override fun onScrollChanged(scrollY: Int) {
                if (mType == 3) {
                    if (scrollY == 0) {
                        titleBar3.setBackgroundColor(Color.parseColor("#00000000"))
                        titleBar3.setStatusBarColor(Color.parseColor("#00000000"))
                    } else {
                        titleBar3.setBackgroundColor(Color.parseColor("#ffffff"))
                        titleBar3.setStatusBarColor(Color.parseColor("#ffffff"))
                    }
                }

                // Refresh is allowed only while the page is at the top, so a pull gesture in
                // mid-page scrolls instead of refreshing. After the page turns refresh off with
                // refreshable(2), refreshFlag is false and this block leaves the layout alone.
                if (refreshFlag) {
                    if (scrollY <= 0) {
                        refreshLayout.setEnableRefresh(true)
                    } else {
                        refreshLayout.setEnableRefresh(false)
                    }
                }
            }
        })

        //加载
        webView.setWebViewClient(CustomerWebClient())
        //选择
        webView.setWebChromeClient(CustomerWebChromeClient())
        //屏蔽长按
        webView.setOnLongClickListener { true }

        // webSettings
        val webSettings = webView.settings
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT //默认缓存使用模式
        webSettings.javaScriptEnabled = true //设置JS(false禁止加载)
        webSettings.domStorageEnabled = true //设置适应Html5的一些方法
        webSettings.allowFileAccess = true //设置可以访问文件
        webSettings.useWideViewPort = true //支持viewport属性
        webSettings.loadWithOverviewMode = true //缩放至屏幕大小
        webSettings.defaultTextEncodingName = "UTF-8" //设置编码
        // Images are held back while the page loads. onProgressChanged clears this flag at 100
        // percent so the images then load.
        webSettings.blockNetworkImage = true //设置网页在加载过程中不加载图片
        webSettings.allowFileAccessFromFileURLs = false // 是否允许通过file url加载的Javascript读取其他的本地文件
        webSettings.allowUniversalAccessFromFileURLs = false // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)

        // UA 追加应用标识
        val userAgent = webSettings.userAgentString
        // The default string is read first and kept whole, and the marker is added after a
        // semicolon.
        webSettings.userAgentString = "$userAgent;zgjyApp"
        // WebView中JS接口（在JS中调用）
        webView.addJavascriptInterface(WebApp(), "Phone") //交互接口
        // 请求头
        val map = HashMap<String, String>()
        map["Referer"] = "https://pays.payment.example"
        // The extra header map applies to this first load only. Later navigations that the WebView
        // handles itself through super.shouldOverrideUrlLoading do not carry it.
        webView.loadUrl(mUrl, map)
    }

    /**
     * 打开文件管理器选取文件
     */
    private fun openFileChoose() {
        //文件选择器相关配置信息
        val fileConfig = ExplorerConfig(this)
        //设置根目录
        fileConfig.setRootDir(Environment.getExternalStorageDirectory())
        //文件列表异步加载
        fileConfig.setLoadAsync(true)
        //文件浏览模式
        fileConfig.setExplorerMode(1)
        //是否显示主目录
        fileConfig.setShowHomeDir(true)
        //是否显示上级目录
        fileConfig.setShowUpDir(true)
        //是否显示隐藏目录
        fileConfig.setShowHideDir(true)
        //文件选中回调
        fileConfig.setOnFilePickedListener { file ->
            if (uploadFile != null) {
                // The picked file is passed as a file: Uri. Both callbacks are checked because
                // either the legacy or the current chooser entry may be the one waiting.
                val result = Uri.fromFile(file)
                uploadFile!!.onReceiveValue(result)
                uploadFile = null
            }
            if (uploadFiles != null) {
                val result = Uri.fromFile(file)
                uploadFiles!!.onReceiveValue(arrayOf(result))
                uploadFiles = null
            }
        }
        //创建文件选择对话框
        val filePicker = FilePicker(this)
        // The dialog cannot be dismissed by an outside touch or by back, so the cancel view is the
        // only way out without a choice, and it always answers the pending callback.
        filePicker.setExplorerConfig(fileConfig)
        filePicker.setCanceledOnTouchOutside(false)
        filePicker.setCancelable(false)
        filePicker.cancelView.setOnClickListener {
            //关闭
            if (uploadFile != null) {
                // The callback is answered with null rather than left open. A callback that is
                // never answered can stop the page's file input from opening the chooser again.
                uploadFile!!.onReceiveValue(null)
                uploadFile = null
            }
            if (uploadFiles != null) {
                uploadFiles!!.onReceiveValue(null)
                uploadFiles = null
            }
            filePicker.dismiss()
        }
        filePicker.show()
    }

    /**
     * 打开相册中选择图片
     */
    private fun openPhotoChoose() {
        // Picks at most one item. The chosen Uri goes to whichever chooser callback is waiting.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance()) //参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快），[配置Glide为图片加载引擎]
            .setCount(1) //参数说明：最大可选择数量
            .start(object : SelectCallback() {
                override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
                    // An empty or null list is treated like a cancel and answered with null.
                    if (photos.isNullOrEmpty()) {
                        if (uploadFile != null) {
                            uploadFile!!.onReceiveValue(null)
                            uploadFile = null
                        }
                        if (uploadFiles != null) {
                            uploadFiles!!.onReceiveValue(null)
                            uploadFiles = null
                        }
                    } else {
                        // Only the first photo is used. setCount(1) means the list holds at most
                        // one item anyway.
                        val photo: Photo = photos[0]
                        if (uploadFile != null) {
                            uploadFile!!.onReceiveValue(photo.uri)
                            uploadFile = null
                        }
                        if (uploadFiles != null) {
                            uploadFiles!!.onReceiveValue(arrayOf(photo.uri))
                            uploadFiles = null
                        }
                    }
                }

                // Cancelling the album also releases the pending callback with null, as in the
                // file picker's cancel view.
                override fun onCancel() {
                    if (uploadFile != null) {
                        uploadFile!!.onReceiveValue(null)
                        uploadFile = null
                    }
                    if (uploadFiles != null) {
                        uploadFiles!!.onReceiveValue(null)
                        uploadFiles = null
                    }
                }
            })
    }

    /**
     * 打开相册中选择视频
     */
    private fun openVideoChoose() {
        // Same flow as openPhotoChoose, but the album is filtered to videos. One selected video is
        // delivered as a single Uri.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance()) //参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快），[配置Glide为图片加载引擎]
            .setCount(1) //参数说明：最大可选择数量
            .filter("video") //过滤类型
            .start(object : SelectCallback() {
                override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
                    // Empty selection answers null, exactly as in the photo picker.
                    if (photos.isNullOrEmpty()) {
                        if (uploadFile != null) {
                            uploadFile!!.onReceiveValue(null)
                            uploadFile = null
                        }
                        if (uploadFiles != null) {
                            uploadFiles!!.onReceiveValue(null)
                            uploadFiles = null
                        }
                    } else {
                        // The first entry's Uri is sent. It is wrapped in an array for the
                        // multi-Uri callback.
                        val photo: Photo = photos[0]
                        if (uploadFile != null) {
                            uploadFile!!.onReceiveValue(photo.uri)
                            uploadFile = null
                        }
                        if (uploadFiles != null) {
                            uploadFiles!!.onReceiveValue(arrayOf(photo.uri))
                            uploadFiles = null
                        }
                    }
                }

                // A cancelled video pick clears whichever callback is waiting.
                override fun onCancel() {
                    if (uploadFile != null) {
                        uploadFile!!.onReceiveValue(null)
                        uploadFile = null
                    }
                    if (uploadFiles != null) {
                        uploadFiles!!.onReceiveValue(null)
                        uploadFiles = null
                    }
                }
            })
    }

    /**
     * 选择文件、相册、视频
     */
    private fun openFilePhotoChoose() {
        // Asks which kind of picker to open when upLoadType is not 1, 2 or 3. Back and outside
        // touches cannot close the sheet, and the popup is destroyed on dismiss, so each call
        // builds a new one.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .moveUpToKeyboard(true)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView) {}
                override fun onShow(popupView: BasePopupView) {}
                // Runs however the sheet is closed. xPopupFlag shows whether a picker has taken
                // over the pending callbacks.
                override fun onDismiss(popupView: BasePopupView) {
                    // When no item was chosen, nothing else will answer the file input, so it is
                    // released with null here.
                    if (!xPopupFlag) {
                        xPopupFlag = false
                        if (uploadFile != null) {
                            uploadFile!!.onReceiveValue(null)
                            uploadFile = null
                        }
                        if (uploadFiles != null) {
                            uploadFiles!!.onReceiveValue(null)
                            uploadFiles = null
                        }
                    }
                }

                override fun beforeDismiss(popupView: BasePopupView) {}
                override fun beforeShow(popupView: BasePopupView) {}
                // Returning true consumes back, so the sheet stays open until an item is chosen.
                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return true
                }

                override fun onDrag(popupView: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean) {}
                override fun onClickOutside(popupView: BasePopupView) {}
                override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {}
            })
            .asBottomList(
                "请选择以下操作", arrayOf("选择文件", "选择照片", "选择视频")
            ) { position, _ ->
                when (position) {
                    // The flag is set before the picker starts, so the dismiss callback leaves the
                    // pending callbacks to that picker.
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
     * Compares the host of the given URL with the host of the URL this screen was launched with,
     * ignoring case. A null url or a null mUrl gives false. Example: launched on host A, current
     * page on host A gives true; after navigating to host B it gives false. needUserData,
     * needToken and getCollegeToken use it to decide whether to answer.
     */
    private fun isOwnHost(url: String?): Boolean {
        val host = Uri.parse(url ?: return false).host
        return host != null && host.equals(Uri.parse(mUrl ?: return false).host, true)
    }

    /**
     * 拨打电话，需要时先申请呼叫权限
     */
    private fun getPermission(telUrl: Uri) {
        if (XXPermissions.isGranted(this, Manifest.permission.CALL_PHONE)) {
            // Any failure to start the intent, for example when no app handles the Uri, is caught
            // and printed so the page keeps running.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, telUrl))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val dialogPhoneText = EnsureDialog()
            dialogPhoneText.title("权限使用说明")
            dialogPhoneText.message("需要申请呼叫权限，用于拔打电话")
            dialogPhoneText.confirmBtn("确定") { _, _, _ ->
                dialogPhoneText.dismiss()
                XXPermissions.with(this@TransparentWebActivity)
                    .permission(Manifest.permission.CALL_PHONE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // The intent starts only when every requested permission was granted.
                            // A denial does nothing, and the link is dropped.
                            if (all) {
                                try {
                                    startActivity(Intent(Intent.ACTION_VIEW, telUrl))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
            }
            // Cancel only closes the dialog. No permission request is made and the link is not
            // followed.
            dialogPhoneText.cancelBtn("取消") { _, _, _ -> dialogPhoneText.dismiss() }
            dialogPhoneText.showInActivity(this@TransparentWebActivity)
        }
    }

    /**
     * Builds the WeChat request's transaction id from a type prefix and the current millisecond
     * time. Example: prefix "img" at time 1234 gives "img1234".
     */
    private fun buildTransaction(type: String): String {
        return type + System.currentTimeMillis()
    }

    /**
     * H5 与 原生交互类
     */
    inner class WebApp {

        /**
         * 打开新页面
         */
        @JavascriptInterface
        fun openAndroidWebView(flag: Boolean) {
            // Continues only when DoubleClickUtil.isFastClick() returns true. The same gate is at
            // the top of most bridge methods that change UI or start actions.
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            //false:不打开新页面 true：打开新页面
            ThreadUtils.runOnUiThread { newFlag = flag }
        }

        /**
         * 上传文件的类型
         */
        @JavascriptInterface
        fun toUpLoadType(type: Int) {
            // Written directly from the bridge thread. CustomerWebChromeClient reads it when the
            // page next opens a file input: 1 photo album, 2 video album, 3 file explorer,
            // anything else the choice sheet.
            upLoadType = type
        }

        /**
         * Bridge methods are called off the main thread, so the JSON is built here and the script
         * is posted to the UI thread. The page receives the answer as a single-quoted string
         * argument to ZgjyAppSdk.zgjyAppCallback.
         */
        @JavascriptInterface
        fun appVersion() {
            val json = WebMutualUtils.appVersionToWeb()
            ThreadUtils.runOnUiThread {
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$json')")
                }
            }
        }

        /**
         * Answers only while the current page is on the launch host, as checked by isOwnHost.
         * Pages on other hosts get no callback at all.
         */
        @JavascriptInterface
        fun needUserData() {
            val json = WebMutualUtils.getUserData()
            ThreadUtils.runOnUiThread {
                if (webView != null && isOwnHost(webView.url)) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$json')")
                }
            }
        }

        /**
         * Passes the request straight to WebMutualUtils.goLogin. There is no fast-click gate and
         * no switch to the UI thread here.
         */
        @JavascriptInterface
        fun pushToLogin(useless: String) {
            WebMutualUtils.goLogin()
        }

        @JavascriptInterface
        fun goSecondWeb(url: String) {
            WebMutualUtils.goOtherWeb(url)
        }

        @JavascriptInterface
        fun goSetting() {
            WebMutualUtils.goSetting()
        }

        /**
         * Same host-gated callback as needUserData, carrying the value from
         * WebMutualUtils.getAppToken.
         */
        @JavascriptInterface
        fun needToken() {
            val json = WebMutualUtils.getAppToken()
            ThreadUtils.runOnUiThread {
                if (webView != null && isOwnHost(webView.url)) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$json')")
                }
            }
        }

        @JavascriptInterface
        fun goCompanyManagement() {
            WebMutualUtils.goCompany()
        }

        /**
         * 下拉刷新 1 打开刷新，2 关闭刷新
         */
        @JavascriptInterface
        fun refreshable(flag: Int) {
            when (flag) {
                1 -> {
                    refreshFlag = true
                    ThreadUtils.runOnUiThread {
                        if (refreshLayout != null) {
                            refreshLayout.setEnableRefresh(true)
                        }
                    }
                }
                2 -> {
                    refreshFlag = false
                    ThreadUtils.runOnUiThread {
                        if (refreshLayout != null) {
                            refreshLayout.setEnableRefresh(false)
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        fun chatRoom(chatID: String, chatName: String, chatType: String) {
            WebMutualUtils.goChat(chatID, chatName, chatType)
        }

        @JavascriptInterface
        fun scan(needCallback: Int) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread { }
        }

        /**
         * Writes to the centre text of the bar chosen by mType. A later onReceivedTitle with a
         * non-empty title writes to the same view and replaces this text.
         */
        @JavascriptInterface
        fun setAppWebTitle(titleStr: String) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                if (mType == 1) {
                    if (titleBar1 != null) {
                        if (titleBar1.centerTextView != null) {
                            titleBar1.centerTextView.text = titleStr
                        }
                    }
                } else if (mType == 2) {
                    if (titleBar2 != null) {
                        if (titleBar2.centerTextView != null) {
                            titleBar2.centerTextView.text = titleStr
                        }
                    }
                } else if (mType == 3) {
                    if (titleBar3 != null) {
                        if (titleBar3.centerTextView != null) {
                            titleBar3.centerTextView.text = titleStr
                        }
                    }
                }
            }

        }

        /**
         * Host-gated like needToken. The answer comes from WebMutualUtils.getSchoolToken.
         */
        @JavascriptInterface
        fun getCollegeToken(collegeID: String) {
            val json = WebMutualUtils.getSchoolToken()
            ThreadUtils.runOnUiThread {
                if (webView != null && isOwnHost(webView.url)) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$json')")
                }
            }
        }

        @JavascriptInterface
        fun pushToCE(json: String) {
            WebMutualUtils.goCeCollege(json)
        }

        /**
         * Starts getUserInfo2 on the UI thread. The result arrives through mInfo2Status in
         * startObserve, which reloads the page and posts "update_user_info" when showEnd is set.
         */
        @JavascriptInterface
        fun authDone() {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread { mViewModel.getUserInfo2() }
        }

        /**
         * Follows the same grant, explain and request order as getPermission, but dials through
         * PhoneUtils.dial with the raw number the page sent.
         */
        @JavascriptInterface
        fun phoneCall(phoneNum: String) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                if (XXPermissions.isGranted(this@TransparentWebActivity, Manifest.permission.CALL_PHONE)) {
                    PhoneUtils.dial(phoneNum)
                } else {
                    val dialogPhoneText = EnsureDialog()
                    dialogPhoneText.title("权限使用说明")
                    dialogPhoneText.message("需要申请呼叫权限，用于拔打电话")
                    dialogPhoneText.confirmBtn("确定") { _, _, _ ->
                        dialogPhoneText.dismiss()
                        XXPermissions.with(this@TransparentWebActivity)
                            .permission(Manifest.permission.CALL_PHONE)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                    // Dials only when all requested permissions were granted.
                                    if (all) {
                                        PhoneUtils.dial(phoneNum)
                                    }
                                }
                            })
                    }
                    dialogPhoneText.cancelBtn("取消") { _, _, _ -> dialogPhoneText.dismiss() }
                    dialogPhoneText.showInActivity(this@TransparentWebActivity)
                }
            }
        }

        @JavascriptInterface
        fun goContactsView() {
            WebMutualUtils.goContacts()
        }

        /**
         * Saves an image the page asks for, after storage access is confirmed. The same three-way
         * permission pattern (all-files access on Android 11 and above, WRITE_EXTERNAL_STORAGE
         * below) is repeated in shareAppletToWX, inShare, inShareImage and downLoadFile.
         */
        @JavascriptInterface
        fun saveImg(img: String) {

            if (!DoubleClickUtil.isFastClick()) {
                return
            }

            ThreadUtils.runOnUiThread {
                //权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On Android 11 and above, the code checks all-files access instead of the
                    // runtime storage permission.
                    if (!Environment.isExternalStorageManager()) {
                        val dialogPhoneText = EnsureDialog()
                        dialogPhoneText.title("权限使用说明")
                        dialogPhoneText.message("需要申请SD卡读写权限，用于下载保存图片")
                        dialogPhoneText.confirmBtn("确定") { _, _, _ ->
                            dialogPhoneText.dismiss()
                            // Opens the system page where the user grants all-files access to this
                            // package. The save is not retried on return, so the page has to call
                            // saveImg again.
                            val intent = Intent(
                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                            )
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                        }
                        dialogPhoneText.cancelBtn("取消") { _, _, _ -> dialogPhoneText.dismiss() }
                        dialogPhoneText.showInActivity(this@TransparentWebActivity)
                    } else {
                        WebMutualUtils.downLoadImage(img, this@TransparentWebActivity)
                    }
                } else {
                    // Below Android 11 the runtime WRITE_EXTERNAL_STORAGE permission decides. When
                    // it is granted, the download starts at once.
                    if (XXPermissions.isGranted(this@TransparentWebActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        WebMutualUtils.downLoadImage(img, this@TransparentWebActivity)
                    } else {
                        val dialogPhoneText = EnsureDialog()
                        dialogPhoneText.title("权限使用说明")
                        dialogPhoneText.message("需要申请SD卡读写权限，用于下载保存图片")
                        dialogPhoneText.confirmBtn("确定") { _, _, _ ->
                            dialogPhoneText.dismiss()
                            XXPermissions.with(this@TransparentWebActivity)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        // The image is downloaded only when every requested
                                        // permission was granted.
                                        if (all) {
                                            WebMutualUtils.downLoadImage(img, this@TransparentWebActivity)
                                        }
                                    }
                                })
                        }
                        dialogPhoneText.cancelBtn("取消") { _, _, _ -> dialogPhoneText.dismiss() }
                        dialogPhoneText.showInActivity(this@TransparentWebActivity)
                    }
                }
            }
        }

        /**
         * Same refresh of user info as authDone. The page reloads through startObserve once the
         * view model reports showEnd.
         */
        @JavascriptInterface
        fun modifyUserInfo() {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread { mViewModel.getUserInfo2() }
        }

        /**
         * Clears the back stack down to the home activity for the current appType. Other appType
         * values finish nothing.
         */
        @JavascriptInterface
        fun popToRootView() {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                if (appType == 1) {
                    ActivityUtils.finishOtherActivities(Main2Activity::class.java)
                } else if (appType == 2) {
                    ActivityUtils.finishOtherActivities(Main3Activity::class.java)
                } else if (appType == 3) {
                    ActivityUtils.finishOtherActivities(CeCollegeActivity::class.java)
                }
            }
        }

        /**
         * Posts "handler_999" like the 40008 error in startObserve, so both paths reach the same
         * listener.
         */
        @JavascriptInterface
        fun userOffLine() {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread { LiveEventBus.get("handler_999", Boolean::class.java).post(true) }
        }

        /**
         * Shares a WeChat mini program after the same storage checks as saveImg. The four page
         * arguments are passed unchanged to WebMutualUtils.shareApplet.
         */
        @JavascriptInterface
        fun shareAppletToWX(userName: String, path: String, imgUrl: String, title: String) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                //权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        val dialogPhoneText = EnsureDialog()
                        dialogPhoneText.title("权限使用说明")
                        dialogPhoneText.message("需要申请SD卡读写权限，用于下载保存图片")
                        dialogPhoneText.confirmBtn("确定") { _, _, _ ->
                            dialogPhoneText.dismiss()
                            val intent = Intent(
                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                            )
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                        }
                        dialogPhoneText.cancelBtn("取消") { _, _, _ -> dialogPhoneText.dismiss() }
                        dialogPhoneText.showInActivity(this@TransparentWebActivity)
                    } else {
                        WebMutualUtils.shareApplet(this@TransparentWebActivity, userName, path, imgUrl, title)
                    }
                } else {
                    if (XXPermissions.isGranted(this@TransparentWebActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        WebMutualUtils.shareApplet(this@TransparentWebActivity, userName, path, imgUrl, title)
                    } else {
                        val dialogPhoneText = EnsureDialog()
                        dialogPhoneText.title("权限使用说明")
                        dialogPhoneText.message("需要申请SD卡读写权限，用于下载保存图片")
                        dialogPhoneText.confirmBtn("确定") { _, _, _ ->
                            dialogPhoneText.dismiss()
                            XXPermissions.with(this@TransparentWebActivity)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        if (all) {
                                            WebMutualUtils.shareApplet(
                                                this@TransparentWebActivity, userName, path,
                                                imgUrl, title
                                            )
                                        }
                                    }
                                })
                        }
                        dialogPhoneText.cancelBtn("取消") { _, _, _ -> dialogPhoneText.dismiss() }
                        dialogPhoneText.showInActivity(this@TransparentWebActivity)
                    }
                }
            }

        }

        /**
         * Passes the arguments straight to WebMutualUtils without a fast-click gate or a switch to
         * the UI thread.
         */
        @JavascriptInterface
        fun goCustomerService(corpId: String, url: String) {
            WebMutualUtils.weChatCustomerService(this@TransparentWebActivity, corpId, url)
        }

        /**
         * Hands the URL to whatever app handles ACTION_VIEW for it, outside this WebView.
         */
        @JavascriptInterface
        fun goPhoneBrowser(url: String) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }

        /**
         * Shares a web page card to WeChat. img is either a URL, which is downloaded first, or a
         * data string whose Base64 part follows the first comma. The resulting image becomes the
         * card's thumbnail, and shareType chooses chat (0) or timeline (1).
         */
        @JavascriptInterface
        fun inShare(url: String, title: String, content: String, img: String, shareType: Int) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                //权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        val dialogPhoneText = EnsureDialog()
                        dialogPhoneText.title("权限使用说明")
                        dialogPhoneText.message("需要申请SD卡读写权限，用于下载保存图片")
                        dialogPhoneText.confirmBtn("确定") { _, _, _ ->
                            dialogPhoneText.dismiss()
                            val intent = Intent(
                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                            )
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                        }
                        dialogPhoneText.cancelBtn("取消") { _, _, _ -> dialogPhoneText.dismiss() }
                        dialogPhoneText.showInActivity(this@TransparentWebActivity)
                    } else {
                        // RegexUtils.isURL decides which branch runs. A URL goes to
                        // downLoadImageFile, which applies the same size rule after the download.
                        if (RegexUtils.isURL(img)) {
                            downLoadImageFile(url, title, content, img, shareType)
                        } else {
                            //Base64图片
                            val bitmapArray: Array<String?> = img.split(",").toTypedArray()
                            var bitmap: Bitmap?
                            try {
                                // The second comma-separated piece is decoded. Example:
                                // "data:image/png;base64,QUJD" splits into the header and "QUJD".
                                // A string with no comma throws on index 1, the catch sets bitmap
                                // to null, and nothing is shared.
                                val bytes = Base64.decode(bitmapArray[1], Base64.DEFAULT)
                                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                bitmap = null
                            }

                            if (bitmap != null) {
                                // The decoded image is written to a new file named by the current
                                // millisecond time, so repeated shares do not overwrite each
                                // other.
                                val path = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                                val result = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
                                if (result) {
                                    val f = File(path)
                                    if (f.exists()) {
                                        // The threshold is 1024 * 100 = 102400 bytes. A 150 KB
                                        // file goes through Luban first, while an 80 KB file is
                                        // decoded at half size and shared directly.
                                        if (f.length() > 1024 * 100) {
                                            doCompress(url, title, content, shareType, f)
                                        } else {
                                            val bitmap = compressImage(f.path)
                                            shareWebPage(bitmap, url, title, content, shareType)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Below Android 11 this repeats the Android 11 branch once
                    // WRITE_EXTERNAL_STORAGE is granted.
                    if (XXPermissions.isGranted(this@TransparentWebActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (RegexUtils.isURL(img)) {
                            downLoadImageFile(url, title, content, img, shareType)
                        } else {
                            //Base64图片
                            val bitmapArray: Array<String?> = img.split(",").toTypedArray()
                            var bitmap: Bitmap?
                            try {
                                val bytes = Base64.decode(bitmapArray[1], Base64.DEFAULT)
                                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                bitmap = null
                            }

                            if (bitmap != null) {
                                val path = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                                val result = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
                                if (result) {
                                    val f = File(path)
                                    if (f.exists()) {
                                        if (f.length() > 1024 * 100) {
                                            doCompress(url, title, content, shareType, f)
                                        } else {
                                            val bitmap = compressImage(f.path)
                                            shareWebPage(bitmap, url, title, content, shareType)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        val dialogPhoneText = EnsureDialog()
                        dialogPhoneText.title("权限使用说明")
                        dialogPhoneText.message("需要申请SD卡读写权限，用于下载保存图片")
                        dialogPhoneText.confirmBtn("确定") { _, _, _ ->
                            dialogPhoneText.dismiss()
                            XXPermissions.with(this@TransparentWebActivity)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        // Stops unless every requested permission was granted.
                                        // Otherwise it runs the same decode, save and size-check
                                        // sequence as the granted branch.
                                        if (!all) {
                                            return
                                        }
                                        if (RegexUtils.isURL(img)) {
                                            downLoadImageFile(url, title, content, img, shareType)
                                        } else {
                                            //Base64图片
                                            val bitmapArray: Array<String?> = img.split(",").toTypedArray()
                                            var bitmap: Bitmap?
                                            try {
                                                val bytes = Base64.decode(bitmapArray[1], Base64.DEFAULT)
                                                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                bitmap = null
                                            }

                                            if (bitmap != null) {
                                                val path = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                                                val result = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
                                                if (result) {
                                                    val f = File(path)
                                                    if (f.exists()) {
                                                        if (f.length() > 1024 * 100) {
                                                            doCompress(url, title, content, shareType, f)
                                                        } else {
                                                            val bitmap = compressImage(f.path)
                                                            shareWebPage(bitmap, url, title, content, shareType)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                })
                        }
                        dialogPhoneText.cancelBtn("取消") { _, _, _ -> dialogPhoneText.dismiss() }
                        dialogPhoneText.showInActivity(this@TransparentWebActivity)
                    }
                }
            }

        }

        /**
         * Same flow as inShare, but sends the image itself to WeChat through downLoadImageFile2,
         * doCompress2 and shareImage instead of a web page card.
         */
        @JavascriptInterface
        fun inShareImage(img: String, shareType: Int) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                //权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        val dialogPhoneText = EnsureDialog()
                        dialogPhoneText.title("权限使用说明")
                        dialogPhoneText.message("需要申请SD卡读写权限，用于下载保存图片")
                        dialogPhoneText.confirmBtn("确定") { _, _, _ ->
                            dialogPhoneText.dismiss()
                            val intent = Intent(
                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                            )
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                        }
                        dialogPhoneText.cancelBtn("取消") { _, _, _ -> dialogPhoneText.dismiss() }
                        dialogPhoneText.showInActivity(this@TransparentWebActivity)
                    } else {
                        // A URL is downloaded before sharing, and anything else is treated as a
                        // data string with Base64 after the comma.
                        if (RegexUtils.isURL(img)) {
                            downLoadImageFile2(img, shareType)
                        } else {
                            //Base64图片
                            val bitmapArray: Array<String?> = img.split(",").toTypedArray()
                            var bitmap: Bitmap?
                            try {
                                val bytes = Base64.decode(bitmapArray[1], Base64.DEFAULT)
                                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                bitmap = null
                            }

                            if (bitmap != null) {
                                val path = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                                val result = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
                                if (result) {
                                    val f = File(path)
                                    if (f.exists()) {
                                        // Files over 102400 bytes go through Luban. Smaller files
                                        // are decoded at half size and shared directly.
                                        if (f.length() > 1024 * 100) {
                                            doCompress2(shareType, f)
                                        } else {
                                            val bitmap = compressImage(f.path)
                                            shareImage(bitmap, shareType)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (XXPermissions.isGranted(this@TransparentWebActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (RegexUtils.isURL(img)) {
                            downLoadImageFile2(img, shareType)
                        } else {
                            //Base64图片
                            val bitmapArray: Array<String?> = img.split(",").toTypedArray()
                            var bitmap: Bitmap?
                            try {
                                val bytes = Base64.decode(bitmapArray[1], Base64.DEFAULT)
                                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                bitmap = null
                            }

                            if (bitmap != null) {
                                val path = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                                val result = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
                                if (result) {
                                    val f = File(path)
                                    if (f.exists()) {
                                        if (f.length() > 1024 * 100) {
                                            doCompress2(shareType, f)
                                        } else {
                                            val bitmap = compressImage(f.path)
                                            shareImage(bitmap, shareType)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        val dialogPhoneText = EnsureDialog()
                        dialogPhoneText.title("权限使用说明")
                        dialogPhoneText.message("需要申请SD卡读写权限，用于下载保存图片")
                        dialogPhoneText.confirmBtn("确定") { _, _, _ ->
                            dialogPhoneText.dismiss()
                            XXPermissions.with(this@TransparentWebActivity)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        // A partial grant ends here without sharing.
                                        if (!all) {
                                            return
                                        }
                                        if (RegexUtils.isURL(img)) {
                                            downLoadImageFile2(img, shareType)
                                        } else {
                                            //Base64图片
                                            val bitmapArray: Array<String?> = img.split(",").toTypedArray()
                                            var bitmap: Bitmap?
                                            try {
                                                val bytes = Base64.decode(bitmapArray[1], Base64.DEFAULT)
                                                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                bitmap = null
                                            }

                                            if (bitmap != null) {
                                                val path = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                                                val result = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
                                                if (result) {
                                                    val f = File(path)
                                                    if (f.exists()) {
                                                        if (f.length() > 1024 * 100) {
                                                            doCompress2(shareType, f)
                                                        } else {
                                                            val bitmap = compressImage(f.path)
                                                            shareImage(bitmap, shareType)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                })
                        }
                        dialogPhoneText.cancelBtn("取消") { _, _, _ -> dialogPhoneText.dismiss() }
                        dialogPhoneText.showInActivity(this@TransparentWebActivity)
                    }
                }
            }

        }

        @JavascriptInterface
        fun closeWeb() {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            // Finishing this activity closes the page whatever its own history holds.
            ThreadUtils.runOnUiThread { finish() }
        }

        @JavascriptInterface
        fun sendMsg(phone: String, content: String) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                // SMS failures, such as a missing handler, are caught and printed so the bridge
                // call returns normally.
                try {
                    PhoneUtils.sendSms(phone, content)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Unlike needToken, this answer is not gated by isOwnHost. Any page loaded here receives
         * the location JSON.
         */
        @JavascriptInterface
        fun needLocationInfo() {
            val json = WebMutualUtils.getLocationInfo()
            ThreadUtils.runOnUiThread {
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$json')")
                }
            }
        }

        /**
         * Posts the JSON from WebMutualUtils.getAppTypeInfo to any loaded page, with no host
         * check.
         */
        @JavascriptInterface
        fun judgeApp() {
            val json = WebMutualUtils.getAppTypeInfo()
            ThreadUtils.runOnUiThread {
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$json')")
                }
            }
        }

        @JavascriptInterface
        fun sendGoodsToIM(chatID: String, chatName: String, goodsInfo: String) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                //Json不为空
                if (goodsInfo.isNotEmpty()) {
                    val bean = GsonUtils.fromJson(goodsInfo, GoodsInfoBean::class.java)
                }
            }
        }

        /**
         * Passes url, name and suffix to WebMutualUtils.downLoadFile after the same storage checks
         * as saveImg. Only the wording of the explanation dialog differs.
         */
        @JavascriptInterface
        fun downLoadFile(url: String, name: String, suffix: String) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                //权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        val dialogPhoneText = EnsureDialog()
                        dialogPhoneText.title("权限使用说明")
                        dialogPhoneText.message("需要申请SD卡读写权限，用于下载保存文件")
                        dialogPhoneText.confirmBtn("确定") { _, _, _ ->
                            dialogPhoneText.dismiss()
                            val intent = Intent(
                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                            )
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                        }
                        dialogPhoneText.cancelBtn("取消") { _, _, _ -> dialogPhoneText.dismiss() }
                        dialogPhoneText.showInActivity(this@TransparentWebActivity)
                    } else {
                        // On Android 11 and above, with all-files access already granted, the
                        // download starts without any dialog.
                        WebMutualUtils.downLoadFile(url, name, suffix, this@TransparentWebActivity)
                    }
                } else {
                    if (XXPermissions.isGranted(this@TransparentWebActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        WebMutualUtils.downLoadFile(url, name, suffix, this@TransparentWebActivity)
                    } else {
                        val dialogPhoneText = EnsureDialog()
                        dialogPhoneText.title("权限使用说明")
                        dialogPhoneText.message("需要申请SD卡读写权限，用于下载保存文件")
                        dialogPhoneText.confirmBtn("确定") { _, _, _ ->
                            dialogPhoneText.dismiss()
                            XXPermissions.with(this@TransparentWebActivity)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        // Only a full grant starts the download.
                                        if (all) {
                                            WebMutualUtils.downLoadFile(
                                                url, name, suffix, this@TransparentWebActivity
                                            )
                                        }
                                    }
                                })
                        }
                        dialogPhoneText.cancelBtn("取消") { _, _, _ -> dialogPhoneText.dismiss() }
                        dialogPhoneText.showInActivity(this@TransparentWebActivity)
                    }
                }
            }
        }

        /**
         * Answers with the JSON from WebMutualUtils.getBackInfo and does not change how onKeyDown
         * handles back.
         */
        @JavascriptInterface
        fun interceptBackEvent() {
            val json = WebMutualUtils.getBackInfo()
            ThreadUtils.runOnUiThread {
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$json')")
                }
            }
        }

        @JavascriptInterface
        fun wakeupThirdApp(url: String) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            // Any URL containing "weixin" opens the WeChat app through its SDK, whatever else the
            // URL holds. Every other URL is sent to ACTION_VIEW.
            ThreadUtils.runOnUiThread {
                //判断是微信
                if (url.contains("weixin")) {
                    // The API object is created and registered with the app id on each call before
                    // openWXApp is used.
                    val api = WXAPIFactory.createWXAPI(this@TransparentWebActivity, BaseConstants.WECHAT_APP_ID, false)
                    api.registerApp(BaseConstants.WECHAT_APP_ID)
                    api.openWXApp()
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    this@TransparentWebActivity.startActivity(intent)
                }
            }
        }

        @JavascriptInterface
        fun classroomStudy(json: String) {

        }

    }

    /**
     * 分享到微信网页
     */
    fun shareWebPage(bitmap: Bitmap, share_url: String, title: String?, content: String?, shareType: Int) {
        // A fresh WeChat API object is created and registered on every share, so no API state is
        // kept between shares.
        val api = WXAPIFactory.createWXAPI(this@TransparentWebActivity, BaseConstants.WECHAT_APP_ID, false)
        api.registerApp(BaseConstants.WECHAT_APP_ID)

        val webPage = WXWebpageObject()
        // Adds shareAppClient with "&" when share_url already has a query and with "?" when it
        // does not. Example: a link ending "?id=5" shared with appType 2 ends
        // "?id=5&shareAppClient=zgjy".
        if (share_url.contains("?")) {
            if (appType == 1) {
                webPage.webpageUrl = "$share_url&shareAppClient=yqc"
            } else if (appType == 2) {
                webPage.webpageUrl = "$share_url&shareAppClient=zgjy"
            } else if (appType == 3) {
                webPage.webpageUrl = "$share_url&shareAppClient=szyx"
            }
        } else {
            if (appType == 1) {
                webPage.webpageUrl = "$share_url?shareAppClient=yqc"
            } else if (appType == 2) {
                webPage.webpageUrl = "$share_url?shareAppClient=zgjy"
            } else if (appType == 3) {
                webPage.webpageUrl = "$share_url?shareAppClient=szyx"
            }
        }

        val msg = WXMediaMessage(webPage)
        msg.title = title
        msg.description = content
        // The thumbnail is scaled to 150 by 150 pixels. The source bitmap is recycled unless
        // createScaledBitmap returned the same object, which happens when the source is already
        // that size, so the thumbnail is never recycled.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        if (thumbBmp !== bitmap) bitmap.recycle()

        // The thumbnail is compressed to JPEG at quality 50 and stored as thumbData.
        msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG, 50)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg

        // 0 sends to a chat session and 1 to the timeline. Other values leave scene at whatever
        // the request object starts with.
        when (shareType) {
            0 -> {
                req.scene = SendMessageToWX.Req.WXSceneSession
            }
            1 -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
        }

        // 发送消息
        api.sendReq(req)
    }

    /**
     * 分享图片到微信
     */
    fun shareImage(bitmap: Bitmap, shareType: Int) {
        // Sends the bitmap itself as a WeChat image message, with its own 150 by 150 thumbnail.
        val api = WXAPIFactory.createWXAPI(this@TransparentWebActivity, BaseConstants.WECHAT_APP_ID, false)
        api.registerApp(BaseConstants.WECHAT_APP_ID)

        // The image object is built from the bitmap before the thumbnail step may recycle that
        // bitmap.
        val imageObject = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imageObject

        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        if (thumbBmp !== bitmap) bitmap.recycle()

        msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG, 50)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg

        // The scene is chosen the same way as in shareWebPage: 0 chat session, 1 timeline.
        when (shareType) {
            0 -> {
                req.scene = SendMessageToWX.Req.WXSceneSession
            }
            1 -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
        }
        // 发送消息
        api.sendReq(req)
    }

    /**
     * 下载图片
     */
    fun downLoadImageFile(url: String, title: String, content: String?, img: String, shareType: Int) {
        // Downloads the share thumbnail to a file named by the current millisecond time, then
        // applies the same 102400-byte rule as the Base64 branch of inShare.
        val path = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"

        FileDownloader.getImpl()
            .create(img)
            .setPath(path)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                // The progress dialog opened here is closed by every later outcome: warn, paused,
                // error or completed.
                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                    showProgressDialog("正在加载")
                }

                override fun warn(task: BaseDownloadTask?) {
                    dismissProgressDialog()
                }

                override fun completed(task: BaseDownloadTask?) {
                    dismissProgressDialog()
                    val f = File(path)
                    if (f.exists()) {
                        // Large downloads are compressed by doCompress before sharing. Small ones
                        // are decoded at half size and shared as a page card.
                        if (f.length() > 1024 * 100) {
                            doCompress(url, title, content, shareType, f)
                        } else {
                            val bitmap = compressImage(f.path)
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
            }).start()
    }

    /**
     * 下载图片
     */
    fun downLoadImageFile2(img: String, shareType: Int) {
        // Same download as downLoadImageFile, but the result is shared as a plain image through
        // doCompress2 or shareImage.
        val path = BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"

        FileDownloader.getImpl()
            .create(img)
            .setPath(path)
            .setListener(object : FileDownloadListener() {

                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                    showProgressDialog("正在加载")
                }

                override fun warn(task: BaseDownloadTask?) {
                    dismissProgressDialog()
                }

                override fun completed(task: BaseDownloadTask?) {
                    dismissProgressDialog()
                    val f = File(path)
                    if (f.exists()) {
                        // Over 102400 bytes goes to Luban first; otherwise the file is halved in
                        // each dimension and shared directly.
                        if (f.length() > 1024 * 100) {
                            doCompress2(shareType, f)
                        } else {
                            val bitmap = compressImage(f.path)
                            shareImage(bitmap, shareType)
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
            }).start()
    }

    /**
     * 压缩图片
     */
    fun doCompress(url: String, title: String?, content: String?, shareType: Int, imgFile: File) {
        // Luban writes a compressed copy into downLoadPath. On success the copy is decoded at half
        // size and shared as a page card.
        Luban.with(this)
            .load(imgFile)
            .setTargetDir(BaseConstants.downLoadPath)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showProgressDialog("正在加载")
                }

                override fun onSuccess(file: File?) {
                    dismissProgressDialog()
                    // A null result file ends the share silently, after the dialog has been
                    // dismissed.
                    if (file != null) {
                        val bitmap = compressImage(file.path)
                        shareWebPage(bitmap, url, title, content, shareType)
                    }
                }

                // Errors are printed and the progress dialog closed, so the screen is not left
                // blocked.
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    dismissProgressDialog()
                }
            })
            .launch()
    }

    /**
     * 压缩图片
     */
    fun doCompress2(shareType: Int, imgFile: File) {
        // Same compression as doCompress, ending in shareImage instead of shareWebPage.
        Luban.with(this)
            .load(imgFile)
            .setTargetDir(BaseConstants.downLoadPath)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showProgressDialog("正在加载")
                }

                override fun onSuccess(file: File?) {
                    dismissProgressDialog()
                    if (file != null) {
                        val bitmap = compressImage(file.path)
                        shareImage(bitmap, shareType)
                    }
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    dismissProgressDialog()
                }
            })
            .launch()
    }

    /**
     * 用BitmapFactory解析文件
     */
    fun compressImage(filePath: String): Bitmap {
        // inSampleSize 2 halves each dimension and quarters the pixel count. Example: a 1080 by
        // 1920 file decodes to 540 by 960, which keeps the bitmap small before scaling and
        // sharing.
        val options = BitmapFactory.Options()
        options.inSampleSize = 2 // 宽高设为原来的二分之一
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * 自定义 WebClient
     */
    inner class CustomerWebClient : WebViewClient() {
        /**
         * Passes through to the base class. Reload completion is tracked in onProgressChanged
         * instead.
         */
        override fun onPageStarted(view: com.tencent.smtt.sdk.WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: com.tencent.smtt.sdk.WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        /**
         * Decides who opens each navigation. Returning true keeps the WebView from loading the
         * request itself; only http and https with newFlag false are left to the base class. A
         * null request is blocked.
         */
        override fun shouldOverrideUrlLoading(web: com.tencent.smtt.sdk.WebView?, request: WebResourceRequest?): Boolean {
            if (request == null) {
                return true
            }

            //微信,支付宝
            if (request.url.toString().startsWith("weixin://wap/pay?") || request.url.toString().startsWith("alipays://platformapi/startApp?")) {
                try {
                    val uri = Uri.parse(request.url.toString())
                    val intent = Intent("android.intent.action.VIEW", uri)
                    this@TransparentWebActivity.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else if (request.url.toString().startsWith("tel:")) {
                // tel: links go through the call-permission flow in getPermission and are never
                // loaded in the page.
                getPermission(request.url)
            } else {
                if (request.url.toString().startsWith("http://") || request.url.toString().startsWith("https://")) {
                    // newFlag comes from the page's openAndroidWebView. When it is true, each http
                    // or https link opens a new instance of this screen with the same mType.
                    return if (newFlag) {
                        startActivity(this@TransparentWebActivity, request.url.toString(), mType)
                        true
                    } else {
                        super.shouldOverrideUrlLoading(web, request)
                    }
                } else {
                    // Other schemes are offered to external apps. If no activity matches, the
                    // exception is caught and the link is dropped.
                    try {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(request.url.toString()))
                        this@TransparentWebActivity.startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return true
        }

        /**
         * String-based variant of the same routing, for engines that call this overload. An empty
         * or null url is blocked.
         */
        override fun shouldOverrideUrlLoading(web: com.tencent.smtt.sdk.WebView?, url: String?): Boolean {
            if (url.isNullOrEmpty()) {
                return true
            }

            //微信,支付宝
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp?")) {
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    this@TransparentWebActivity.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else if (url.startsWith("tel:")) {
                // The string is parsed into a Uri so getPermission gets the same input as the
                // request-based overload.
                getPermission(Uri.parse(url))
            } else {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Same newFlag rule as above: open a new screen, or let the base class load
                    // the link in place.
                    return if (newFlag) {
                        startActivity(this@TransparentWebActivity, url, mType)
                        true
                    } else {
                        super.shouldOverrideUrlLoading(web, url)
                    }
                } else {
                    try {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        this@TransparentWebActivity.startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            return true
        }
    }

    /**
     * 自定义 WebChromeClient
     */
    inner class CustomerWebChromeClient : WebChromeClient() {
        /**
         * Saves the callback before opening a picker, because every picker answers through
         * uploadFile and clears it. upLoadType, set earlier by the page, chooses the picker.
         */
        override fun openFileChooser(valueCallback: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
            uploadFile = valueCallback

            when (upLoadType) {
                1 -> {
                    openPhotoChoose()
                }
                2 -> {
                    openVideoChoose()
                }
                3 -> {
                    openFileChoose()
                }
                else -> {
                    openFilePhotoChoose()
                }
            }
        }

        /**
         * Returning true tells the WebView that this code will answer valueCallback, which is kept
         * in uploadFiles until a picker or a cancel responds.
         */
        override fun onShowFileChooser(webView: com.tencent.smtt.sdk.WebView?, valueCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
            uploadFiles = valueCallback

            when (upLoadType) {
                1 -> {
                    openPhotoChoose()
                }
                2 -> {
                    openVideoChoose()
                }
                3 -> {
                    openFileChoose()
                }
                else -> {
                    openFilePhotoChoose()
                }
            }
            return true
        }

        override fun onProgressChanged(view: com.tencent.smtt.sdk.WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 percent, network images are unblocked (they were held back in initWebView)
            // and any pull-to-refresh spinner is stopped.
            if (newProgress == 100 && webView != null && refreshLayout != null) {
                webView.settings.blockNetworkImage = false

                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh(true)
                }
            }
        }

        /**
         * Shows the page's title in the bar chosen by mType. A null or empty title keeps the
         * current text, for example one set by setAppWebTitle.
         */
        override fun onReceivedTitle(webView: com.tencent.smtt.sdk.WebView?, title: String?) {
            super.onReceivedTitle(webView, title)
            if (mType == 1) {
                if (!title.isNullOrEmpty()) {
                    if (titleBar1.centerTextView != null) {
                        titleBar1.centerTextView.text = title
                    }
                }
            } else if (mType == 2) {
                if (!title.isNullOrEmpty()) {
                    if (titleBar2.centerTextView != null) {
                        titleBar2.centerTextView.text = title
                    }
                }
            } else if (mType == 3) {
                if (!title.isNullOrEmpty()) {
                    if (titleBar3.centerTextView != null) {
                        titleBar3.centerTextView.text = title
                    }
                }
            }
        }
    }
}
