/*
 * Shows the study home page in an embedded WebView inside a pull-to-refresh layout, and lets that
 * page call native features. initView wires up manual refresh and event-bus reloads, then
 * initWebView sets up the WebView. That setup covers the settings, the navigation and progress
 * clients, a script bridge named "Phone", and a start page chosen by the APP manifest placeholder.
 * Page script calls the WebApp methods, which switch to the main thread before touching views and
 * send requested data back through ZgjyAppSdk.zgjyAppCallback. refreshFlag is shared by the scroll
 * listener and the refreshable bridge call, so the page can turn pull-to-refresh off and scrolling
 * will not turn it back on.
 */
package com.ixlavia.app.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ThreadUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.ixlavia.app.R
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.ScrmActivity
import com.ixlavia.app.util.DoubleClickUtil
import com.ixlavia.app.util.WebMutualUtils
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseFragment
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.getLoginState
import com.ixlavia.base.getUserId
import com.ixlavia.base.getUserName
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import com.plv.livescenes.playback.video.PLVPlaybackListType
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class HomeStudyFragment : BaseFragment() {

    /**
     * True while the page allows pull-to-refresh; only refreshable(flag) changes it, and the
     * scroll listener consults it before toggling the refresh layout.
     */
    private var refreshFlag = true

    override fun setLayoutResId(): Int {
        return R.layout.fragment_home_study
    }

    /**
     * Must run after the view exists, because every step here looks views up with requireView();
     * event-bus observers are tied to this fragment's lifecycle through observe(this).
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // A pull-down only starts the reload; the refresh animation is ended by
        // CustomerWebChromeClient once progress reaches 100.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            requireView().findViewById<CustomWebView>(R.id.webView).reload()
        }
        // Only pull-down is used; pull-up loading is switched off.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        initWebView()

        // Any login or logout reloads the page so it picks up the new session, whatever Boolean is
        // posted.
        LiveEventBus.get("login_logout", Boolean::class.java).observe(this) {
            requireView().findViewById<CustomWebView>(R.id.webView).reload()
        }

        // Profile updates reload only while logged in, so a logged-out page is not reloaded for
        // them.
        LiveEventBus.get("update_user_info", Boolean::class.java).observe(this) {
            if (getLoginState()) {
                requireView().findViewById<CustomWebView>(R.id.webView).reload()
            }
        }

        LiveEventBus.get("refresh_site", Boolean::class.java).observe(this, Observer {
            requireView().findViewById<CustomWebView>(R.id.webView).reload()
        })

        // Also fired by this fragment's own selectCareerDone bridge call, so a career choice made
        // in the page ends with the page reloading.
        LiveEventBus.get("refresh_Career", Boolean::class.java).observe(this, Observer {
            requireView().findViewById<CustomWebView>(R.id.webView).reload()
        })
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Read once when the fragment is constructed, so it is ready before initWebView chooses the
     * start page.
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")
    private fun initWebView() {

        // Pull-to-refresh is enabled only when the page is scrolled to the top (scrollY <= 0), so
        // pulling down inside scrolled content scrolls the page instead of refreshing. Example:
        // scrollY 0 enables refresh and scrollY 120 disables it; if the page sent refreshable(2),
        // neither case changes anything.
        requireView().findViewById<CustomWebView>(R.id.webView).setOnScrollListener(object : CustomWebView.IScrollListener{
            override fun onScrollChanged(scrollY: Int) {
                if (refreshFlag){
                    if (scrollY <= 0) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
                    }
                }
            }

        })

        // Both clients are inner classes, so their callbacks can reach this fragment's views and
        // context.
        requireView().findViewById<CustomWebView>(R.id.webView).setWebViewClient(CustomerWebClient())
        requireView().findViewById<CustomWebView>(R.id.webView).setWebChromeClient(CustomerWebChromeClient())

        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // start.
        requireView().findViewById<CustomWebView>(R.id.webView).setOnLongClickListener {
            true
        }

        requireView().findViewById<CustomWebView>(R.id.webView).getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        requireView().findViewById<CustomWebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.domStorageEnabled = true
        // File access is on, while access from file URLs to other files or origins is explicitly
        // off further down.
        requireView().findViewById<CustomWebView>(R.id.webView).settings.allowFileAccess = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.useWideViewPort = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.loadWithOverviewMode = true
        //设置编码
        requireView().findViewById<CustomWebView>(R.id.webView).settings.defaultTextEncodingName = "UTF-8"
        // Images are held back during loading and released in onProgressChanged at 100%, so text
        // shows before images arrive.
        requireView().findViewById<CustomWebView>(R.id.webView).settings.blockNetworkImage = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.allowFileAccessFromFileURLs = false
        requireView().findViewById<CustomWebView>(R.id.webView).settings.allowUniversalAccessFromFileURLs = false
        // The marker is appended to the existing user agent rather than replacing it, so the page
        // can tell it runs inside this app and still sees the normal browser string.
        val ua = requireView().findViewById<CustomWebView>(R.id.webView).settings.userAgentString
        requireView().findViewById<CustomWebView>(R.id.webView).settings.userAgentString = "$ua;zgjyApp"
        // Page script reaches WebApp as window.Phone; each @JavascriptInterface method below
        // becomes callable by name.
        requireView().findViewById<CustomWebView>(R.id.webView).addJavascriptInterface(WebApp(), "Phone")

        // The APP placeholder picks the start page: 1 and 2 each load their own page, and any
        // other value leaves the WebView empty.
        if (appType ==1){
            requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("https://h5.study-portal.example/pages/main/person-study/index")
        }else if (appType ==2) {
            requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("https://m.study-portal.example/pages/main/study/index")
        }
    }

    /**
     * Keeps the home WebView on its current page: http and https links open in CustomWebActivity
     * instead of navigating here.
     */
    inner class CustomerWebClient: WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * 页面加载完毕
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        /**
         * 跳转页面
         * @param web webContainer
         * @param request 跳转参数
         * @return true拦截,false不拦截
         */
        override fun shouldOverrideUrlLoading(web: WebView?, request: WebResourceRequest?): Boolean {
            // A null or empty URL goes to the default handling. Anything else is never loaded in
            // this WebView, because the method ends by returning true.
            if (shouldInterceptUrl(request?.url.toString())) {
                return super.shouldOverrideUrlLoading(web, request)
            }
            // Only http and https links open the separate web screen. Other schemes, for example a
            // tel: link, are consumed without any action.
            if (isValidUrl(request?.url.toString())) {
                CustomWebActivity.startActivity(requireContext(), request?.url.toString())
            }
            return true
        }

        /**
         * 跳转页面
         * @param web  webContainer
         * @param url 跳转链接
         * @return true拦截,false不拦截
         */
        override fun shouldOverrideUrlLoading(web: WebView?, url: String?): Boolean {
            // Same rule as the request-based overload, for WebView versions that call the older
            // string form.
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(web, url)
            }
            if (isValidUrl(url)) {
                // Non-null is guaranteed here, because isValidUrl rejects null and empty values.
                CustomWebActivity.startActivity(requireContext(), url!!)
            }
            return true
        }

    }

    /**
     * Ends the loading state when a page finishes, which completes the pull-to-refresh cycle
     * started by the refresh listener.
     */
    inner class CustomerWebChromeClient: WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress goes up to 100; only the final value counts as finished, and it can arrive
            // more than once for one page.
            if (newProgress == 100) {
                //页面加载完毕
                requireView().findViewById<CustomWebView>(R.id.webView)?.let {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.let { view ->
                        it.settings.blockNetworkImage = false
                        // finishRefresh is called only while a refresh is running, so loads
                        // started by the event bus or by navigation leave the layout alone.
                        if (view.isRefreshing()) view.finishRefresh(true)
                    }
                }
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

    }


    //检测网址是否有效
    fun isValidUrl(url: String?) =
            !url.isNullOrEmpty() && (url.startsWith("http://") || url.startsWith("https://"))

    //检测消息是否放行
    fun shouldInterceptUrl(url:String?) :Boolean { return url.isNullOrEmpty()}

    private fun randomStr(): String {
        val list = ArrayList<Char>()
        val letterSource = "123456789zxcvbnmasdfghjklqwertyuiop"
        for (item in letterSource) {
            list.add(item)
        }
        val stringBuilder = StringBuilder()
        for (index in 1..(10..30).random()) {
            val char = list.random()
            stringBuilder.append(char)
        }
        return stringBuilder.toString()
    }

    /**
     * Methods are invoked by page script off the main thread. Any method that touches a view or a
     * dialog therefore posts that work through ThreadUtils.runOnUiThread. Methods returning data
     * answer by running ZgjyAppSdk.zgjyAppCallback('value') in the page, so the page must define
     * that global before calling them.
     */
    inner class WebApp(){

        @JavascriptInterface
        fun needToken() {
            // The token is read on the calling thread, and only the script injection is moved to
            // the main thread.
            val appToken = WebMutualUtils.getAppToken()
            ThreadUtils.runOnUiThread(Runnable {
                requireView().findViewById<CustomWebView>(R.id.webView)?.let {
                    // The value is placed inside single quotes, so the page callback receives it
                    // as a string literal.
                    it.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$appToken')")
                }
            })
        }

        @JavascriptInterface
        fun pushToLogin(useless : String) {
            WebMutualUtils.goLogin()
        }

        @JavascriptInterface
        fun goSetting() {
            WebMutualUtils.goSetting()
        }

        /**
         * The fast-click check gates the post, so only calls that pass it reach observers of
         * handler_999.
         */
        @JavascriptInterface
        fun userOffLine() {
            if (DoubleClickUtil.isFastClick()){
                ThreadUtils.runOnUiThread(Runnable {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                })
            }
        }

        /**
         * 1 turns pull-to-refresh on and 2 turns it off; other values change nothing. The flag is
         * set at once, while the layout change is posted to the main thread.
         */
        @JavascriptInterface
        fun refreshable(flag: Int) {
            when(flag){
                1 -> { //启用下拉刷新
                    // Setting the flag lets the scroll listener resume toggling refresh at the top
                    // of the page.
                    refreshFlag = true
                    ThreadUtils.runOnUiThread(Runnable {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.let { view ->
                            view.setEnableRefresh(true)
                        }
                    })
                }
                2 -> { //禁用下拉刷新
                    // With the flag false, the scroll listener stops re-enabling refresh, so the
                    // page keeps control of it.
                    refreshFlag = false
                    ThreadUtils.runOnUiThread(Runnable {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.let { view ->
                            view.setEnableRefresh(false)
                        }
                    })
                }
            }
        }

        @JavascriptInterface
        fun goCompanyManagement() {
            WebMutualUtils.goCompany()
        }

        /**
         * Same reply path as needToken, carrying location data in place of the token.
         */
        @JavascriptInterface
        fun needLocationInfo() {
            val locationInfo = WebMutualUtils.getLocationInfo()
            ThreadUtils.runOnUiThread(Runnable {
                requireView().findViewById<CustomWebView>(R.id.webView)?.let {
                    it.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$locationInfo')")
                }
            })
        }

        @JavascriptInterface
        fun needUserData() {
            // User data reaches the page through the shared callback, so the page has to know
            // which request the reply answers.
            val userData = WebMutualUtils.getUserData()
            ThreadUtils.runOnUiThread(Runnable {
                requireView().findViewById<CustomWebView>(R.id.webView)?.let {
                    it.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$userData')")
                }
            })
        }

        @JavascriptInterface
        fun pushToCE(json:String) {
            WebMutualUtils.goCeCollege(json)
        }

        @JavascriptInterface
        fun judgeApp() {
            // Tells the page which app build it runs in, using the shared callback.
            val appTypeInfo = WebMutualUtils.getAppTypeInfo()
            ThreadUtils.runOnUiThread(Runnable {
                requireView().findViewById<CustomWebView>(R.id.webView)?.let {
                    it.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$appTypeInfo')")
                }
            })
        }

        @JavascriptInterface
        fun exchangeAppTabIndex(indexStr: String) {
            // The index is posted as received, as text, without parsing or range checks.
            LiveEventBus.get("main_tab", String::class.java).post(indexStr)
        }

        @JavascriptInterface
        fun classroomStudy(json: String) {
            WebMutualUtils.goClass(json)
        }

        @JavascriptInterface
        fun pushToSCRM(jsonStr: String) {
            // Opens the SCRM screen with the page's JSON unchanged, after passing the fast-click
            // check.
            if (DoubleClickUtil.isFastClick()){
                ThreadUtils.runOnUiThread {
                    ScrmActivity.startActivity(requireContext(), jsonStr)
                }
            }
        }

        @JavascriptInterface
        fun goSecondWeb(url: String) {
            WebMutualUtils.goOtherWeb(url)
        }

        @JavascriptInterface
        fun appVersion() {
            // Version data is fetched before switching threads and then injected like the other
            // replies.
            val result = WebMutualUtils.appVersionToWeb()

            ThreadUtils.runOnUiThread(Runnable {
                requireView().findViewById<CustomWebView>(R.id.webView)?.let {
                    it.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$result')")
                }
            })
        }

        @JavascriptInterface
        fun selectCareerDone() {
            // Posting refresh_Career makes the observer in initView reload this page.
            if (DoubleClickUtil.isFastClick()){
                ThreadUtils.runOnUiThread(Runnable {
                    LiveEventBus.get("refresh_Career", Boolean::class.java).post(true)
                })
            }
        }

        @JavascriptInterface
        fun goContactsView() {
            WebMutualUtils.goContacts()
        }

        @JavascriptInterface
        fun phoneCall(phoneNum: String) {
            // Without CALL_PHONE, an explanation dialog comes first, and the system request
            // follows only if the user confirms. With the permission, the number is dialed at
            // once. Errors from dialing are printed, not passed on.
            if(DoubleClickUtil.isFastClick()){
                ThreadUtils.runOnUiThread {
                    //判断权限
                    if (!XXPermissions.isGranted(requireContext(), Permission.CALL_PHONE)) {
                        val dialog = EnsureDialog().apply {
                            title("权限使用说明")
                            message("需要申请呼叫权限，用于拔打电话")
                            confirmBtn("确定") decide@{ _, _, _ ->
                                dismiss()
                                // Asking for the permission only after the explanation dialog is
                                // confirmed means cancelling it leaves the permission untouched.
                                XXPermissions.with(requireContext())
                                        .permission(Permission.CALL_PHONE)
                                        .request(object : OnPermissionCallback {
                                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                                //用户勾选允许
                                                try {
                                                    PhoneUtils.dial(phoneNum)
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }

                                            // A plain denial does nothing. Only a permanent denial
                                            // (never true) offers a second dialog that opens the
                                            // system permission settings for the denied
                                            // permissions.
                                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                                //一般弹窗被选择不在提示再弹出该弹窗，或直接拒绝使用
                                                if (never) {
                                                    val dialog2 = EnsureDialog().apply {
                                                        title("授权提醒")
                                                        message("您需要给予APP相应权限，才能继续使用")
                                                        cancelBtn("拒绝") { _, _, _ ->
                                                            dismiss()
                                                        }
                                                        confirmBtn("去授权") { _, _, _ ->
                                                            dismiss()
                                                            XXPermissions.startPermissionActivity(requireContext(), permissions)
                                                        }
                                                    }
                                                    dialog2.showInFragment(this@HomeStudyFragment)
                                                }
                                            }
                                        })
                            }
                            cancelBtn("取消") { _, _, _ ->
                                dismiss()
                            }
                        }
                        dialog.showInFragment(this@HomeStudyFragment)
                    } else {
                        //用户已经有权限，直接拔打电话
                        try {
                            PhoneUtils.dial(phoneNum)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        /**
         * After the live SDK login succeeds on the main thread, this opens the live room for
         * channel_id. Only liveType 1 opens a screen; for other values the login and account setup
         * still run but nothing launches. Nothing happens while the app user is logged out.
         */
        @JavascriptInterface
        fun goAppLive(channel_id: String,liveType: Int) {

            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread(Runnable {
                    if (getLoginState()) {
                        val sceneLoginManager:PLVSceneLoginManager = PLVSceneLoginManager()

                        // The login is asynchronous, and its listener runs later, possibly after
                        // the fragment has left its activity.
                        sceneLoginManager.loginLiveNew(
                            BaseConstants.PLV_AppId,
                            BaseConstants.PLV_AppSecret,
                            BaseConstants.PLV_UserId, channel_id,
                            object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                                override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
                                    showToast("登录保利威成功")
                                    // The account is registered with the channel config before
                                    // launching, so the live screen opens with these credentials.
                                    PLVLiveChannelConfigFiller.setupAccount(
                                        BaseConstants.PLV_UserId,
                                        BaseConstants.PLV_AppId,
                                        BaseConstants.PLV_AppSecret
                                    )
                                    // The callback may arrive after the fragment is detached;
                                    // returning here avoids requireActivity() throwing.
                                    if (!isAdded) return
                                    // The channel type comes from the login result and decides how
                                    // the live screen is launched.
                                    val channelType = plvLiveLoginResult!!.channelTypeNew
                                    when(liveType){
                                        1     ->{val result = PLVECLiveEcommerceActivity.launchLive(
                                        requireActivity(),
                                        channel_id,
                                        channelType, getUserId(), getUserName(), "", "2")

                                            // Launch failures come back in the result rather than
                                            // as exceptions, so the error message is shown to the
                                            // user.
                                            if (result.isSuccess) {
                                                showToast("进入直播成功")
                                            } else {
                                                showToast("进入直播失败，失败原因：" + result.errorMessage)
                                            }}

                                    }


                                }

                                override fun onLoginFailed(msg: String?, e: Throwable?) {
                                    showToast("登录保利威失败，失败原因：$msg")
                                }
                            })
                    }
                })
            }
        }

        /**
         * Follows the same login, account setup and detach-check order as goAppLive, then opens
         * the playback for videoId in the given channel; again only liveType 1 opens a screen.
         */
        @JavascriptInterface
        fun goAppLivePlayback(channel_id: String, videoId: String, liveType: Int) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread(Runnable {
                    if (getLoginState()) {
                        val sceneLoginManager = PLVSceneLoginManager()

                        sceneLoginManager.loginLiveNew(
                            BaseConstants.PLV_AppId,
                            BaseConstants.PLV_AppSecret,
                            BaseConstants.PLV_UserId, channel_id,
                            object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                                override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
                                    showToast("登录保利威成功")
                                    PLVLiveChannelConfigFiller.setupAccount(
                                        BaseConstants.PLV_UserId,
                                        BaseConstants.PLV_AppId,
                                        BaseConstants.PLV_AppSecret
                                    )
                                    // Same reason as in goAppLive: requireActivity() below needs
                                    // the fragment to still be added.
                                    if (!isAdded) return
                                    when(liveType){
                                        1     ->{val result = PLVECLiveEcommerceActivity.launchPlayback(
                                                requireActivity(), channel_id, videoId,
                                                getUserId(), getUserName(), "", PLVPlaybackListType.PLAYBACK, "2")

                                            if (result.isSuccess) {
                                                // 进入回放成功
                                                showToast("进入直播回放成功")
                                            } else {
                                                showToast("进入直播回放失败，失败原因：" + result.errorMessage)
                                            }}

                                    }

                                }

                                // A failed login only shows the SDK's message; no launch is tried.
                                override fun onLoginFailed(msg: String?, e: Throwable?) {
                                    showToast("登录保利威失败，失败原因：$msg")
                                }
                            })
                    }
                })
            }
        }
    }

}
