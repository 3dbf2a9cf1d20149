/*
 * Shows the "me" tab as a web page inside a pull-to-refresh layout. It loads one of two pages,
 * chosen by the APP manifest placeholder, and exposes a JavaScript bridge named "Phone" through
 * which the page requests app data and triggers native screens. Data requests get their value from
 * WebMutualUtils and send it back to the page by loading a javascript: URL that calls
 * ZgjyAppSdk.zgjyAppCallback on the UI thread. Pull-to-refresh and several LiveEventBus events
 * reload the page. The scroll listener and the page's refreshable calls share refreshFlag to
 * decide when pulling may refresh. Images stay blocked until loading reaches 100 percent, and http
 * or https links open in CustomWebActivity instead of in place.
 */
package com.ixlavia.app.ui.fragment

import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ThreadUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.R
import com.ixlavia.app.ui.AboutUsActivity
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.FeedbackActivity
import com.ixlavia.app.ui.PhoneLoginActivity
import com.ixlavia.app.ui.ScrmActivity
import com.ixlavia.app.ui.SelectSiteActivity
import com.ixlavia.app.ui.SettingActivity
import com.ixlavia.app.ui.UserDataActivity
import com.ixlavia.app.util.DoubleClickUtil
import com.ixlavia.app.util.WebMutualUtils
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseFragment
import com.ixlavia.base.loginState
import com.ixlavia.base.userId
import com.ixlavia.base.userName
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.playback.video.PLVPlaybackListType
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import kotlinx.android.synthetic.main.fragment_home_me.*

class HomeMeFragment : BaseFragment() {

    // Read once from the manifest placeholder "APP". initWebView loads a page only for 1 or 2, so
    // any other value leaves the WebView blank.
    private val appType = ManifestPlaceholdersUtil.getInt("APP")
    // Written by the page through refreshable. While false, scroll changes no longer touch the
    // refresh layout, so a refresh the page has switched off stays off at the top of the page too.
    private var refreshFlag = true

    override fun setLayoutResId(): Int {
        return R.layout.fragment_home_me
    }

    override fun initView() {
        // Only the right button is handled, and it opens the settings screen. Other title bar
        // actions do nothing.
        titleBar.setListener { v, action, extra ->
            when (action) {
                CommonTitleBar.ACTION_RIGHT_BUTTON -> {
                    ActivityUtils.startActivity(SettingActivity::class.java)
                }
            }
        }
        // Reloading starts a new load, and CustomerWebChromeClient finishes the refresh animation
        // when progress reaches 100.
        refreshLayout.setOnRefreshListener { webView.reload() }
        refreshLayout.setEnableLoadMore(false)
        initWebView()

        //退出刷新
        LiveEventBus.get("login_logout", Boolean::class.java)
            .observe(this, {
                webView.reload()
            })
        //更新用户信息刷新webview
        LiveEventBus.get("update_user_info", Boolean::class.java)
            .observe(this, {
                // A user info update reloads the page only when the user is logged in.
                if (loginState) {
                    webView.reload()
                }
            })
        //切换站点
        LiveEventBus.get("refresh_site", Boolean::class.java)
            .observe(this, {
                webView.reload()
            })
        //选择职业后刷新
        LiveEventBus.get("refresh_Career", Boolean::class.java)
            .observe(this, {
                webView.reload()
            })
    }

    override fun initData() {

    }

    private fun initWebView() {

        // Pulling down is allowed only while the page sits at its top. For example, scrollY 0
        // enables refresh and scrollY 120 disables it, so scrolling back up inside the page does
        // not start a refresh. This runs only while refreshFlag is true.
        webView.setOnScrollListener(object : CustomWebView.IScrollListener{
            override fun onScrollChanged(scrollY: Int) {
                if (refreshFlag){
                    if (scrollY<=0){
                        refreshLayout.setEnableRefresh(true);
                    }else{
                        refreshLayout.setEnableRefresh(false);
                    }
                }
            }
        })
        webView.webViewClient = CustomerWebClient()
        webView.webChromeClient = CustomerWebChromeClient()
        // Returning true consumes long presses, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener {
            true
        }
        webView.settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT

            setJavaScriptEnabled(true)

            setDomStorageEnabled(true)
            setAllowFileAccess(true)

            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            setDefaultTextEncodingName("UTF-8")
            // Network images are deferred to speed up first render. onProgressChanged clears this
            // flag at 100 percent.
            blockNetworkImage = true
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)

            // Appends ";zgjyApp" to the WebView's default user agent rather than replacing it.
            val userAgent = userAgentString
            setUserAgentString("$userAgent;zgjyApp")
        }
        // Page scripts reach the WebApp methods through the global object named "Phone".
        webView.addJavascriptInterface(WebApp(), "Phone")
        when(appType){
            1 -> {
                webView.loadUrl("https://h5.portal.example/pages/main/mine/mine")
            }
            2 -> {
                webView.loadUrl("https://m.portal.example/pages/main/mine/mine-new")
            }
        }
    }

    // The page calls these @JavascriptInterface methods on a WebView background thread, not the UI
    // thread. That is why methods that touch views or start UI hop to the UI thread with
    // ThreadUtils.runOnUiThread. Many of them proceed only when DoubleClickUtil.isFastClick()
    // returns true and otherwise return at once.
    inner class WebApp {

        @JavascriptInterface
        fun appVersion() {
            // The value is placed inside a single-quoted JavaScript string in the URL, so the page
            // callback receives it as one string argument. appVersion, judgeApp, needToken and
            // needUserData differ only in the WebMutualUtils call that produces this value.
            val callBackInfo = WebMutualUtils.appVersionToWeb()
            ThreadUtils.runOnUiThread {
                // By the time the posted block runs, the fragment's view may be gone, leaving the
                // synthetic webView null, so the script is skipped.
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$callBackInfo')")
                }
            }
        }

        //判断当前app类型的接口
        @JavascriptInterface
        fun judgeApp() {
            val callBackInfo = WebMutualUtils.getAppTypeInfo()
            ThreadUtils.runOnUiThread {
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$callBackInfo')")
                }
            }
        }

        //跳转到登录页面
        @JavascriptInterface
        fun pushToLogin(useless: String) {
            // The string argument is ignored. The call only triggers WebMutualUtils.goLogin.
            WebMutualUtils.goLogin()
        }


        //返回appToken的接口
        @JavascriptInterface
        fun needToken() {
            val callBackInfo = WebMutualUtils.getAppToken()
            ThreadUtils.runOnUiThread {
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$callBackInfo')")
                }
            }
        }

        //返回android用户信息的接口
        @JavascriptInterface
        fun needUserData() {
            val callBackInfo = WebMutualUtils.getUserData()
            ThreadUtils.runOnUiThread {
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$callBackInfo')")
                }
            }
        }

        //跳转到企业管理界面
        @JavascriptInterface
        fun goCompanyManagement() {
            WebMutualUtils.goCompany()
        }

        //跳转到App设置界面
        @JavascriptInterface
        fun goSetting() {
            WebMutualUtils.goSetting()
        }

        //跳转二级web
        @JavascriptInterface
        fun goSecondWeb(url: String) {
            // The page's url is passed on unchanged.
            WebMutualUtils.goOtherWeb(url)
        }

        //跳转到SCRM
        @JavascriptInterface
        fun pushToSCRM(jsonStr:String) {
            // Returns without opening SCRM unless isFastClick() is true. Starting the activity
            // then runs on the UI thread, and requireContext() throws if the fragment is detached
            // by then.
            if (!DoubleClickUtil.isFastClick()){
                return
            }
            ThreadUtils.runOnUiThread {
                ScrmActivity.startActivity(requireContext(),jsonStr)
            }
        }

        //跳转到CE学院
        @JavascriptInterface
        fun pushToCE(json:String) {
            WebMutualUtils.goCeCollege(json)
        }

        //跳转到课堂
        @JavascriptInterface
        fun classroomStudy(json:String) {
            WebMutualUtils.goClass(json)
        }

        //刷新切换版本
        @JavascriptInterface
        fun switchEdition() {
            if (!DoubleClickUtil.isFastClick()){
                return
            }
            if (loginState){
                // Posts refresh_user_info only when logged in. This fragment does not observe that
                // event, so it does not reload here.
                LiveEventBus.get("refresh_user_info", Boolean::class.java).post(true)
            }
        }

        //跳转到用户资料，未登录时跳转到登录
        @JavascriptInterface
        fun goUserInfo() {
            if (!DoubleClickUtil.isFastClick()){
                return
            }
            // A logged-out user is sent to phone login instead of the profile screen.
            if (loginState){
                ActivityUtils.startActivity(UserDataActivity::class.java)
            }else{
                ActivityUtils.startActivity(PhoneLoginActivity::class.java)
            }
        }

       //跳转到切换站点
       @JavascriptInterface
       fun goChangeSite() {
           if (!DoubleClickUtil.isFastClick()){
               return
           }
           // Started straight from the bridge thread, unlike the launches that go through
           // runOnUiThread.
           ActivityUtils.startActivity(SelectSiteActivity::class.java)
       }

        //拨打电话
        @JavascriptInterface
        fun phoneCall(phoneNum:String) {
            if (!DoubleClickUtil.isFastClick()){
                return
            }
            ThreadUtils.runOnUiThread {
                // With CALL_PHONE already granted, the number is dialled at once. Otherwise an
                // explanation dialog comes first, and the system request is made only after the
                // user confirms. Exceptions from dialling are printed and swallowed.
                if (XXPermissions.isGranted(requireContext(),arrayOf(Permission.CALL_PHONE))) {
                    try {
                        PhoneUtils.dial(phoneNum)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val dialog = EnsureDialog()
                    dialog.title("权限使用说明")
                        .message("需要申请呼叫权限，用于拔打电话")
                        .confirmBtn("确定") { view, text, pos ->
                            dialog.dismiss()
                            // The permission request is made after the explanation dialog is
                            // dismissed. Cancelling that dialog drops the call entirely.
                            XXPermissions.with(requireContext()).permission(Permission.CALL_PHONE)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>,
                                        allGranted: Boolean
                                    ) {
                                        try {
                                            PhoneUtils.dial(phoneNum)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>,
                                        doNotAskAgain: Boolean
                                    ) {
                                        // Only a permanent denial shows a second dialog, whose
                                        // confirm button opens the permission page for the denied
                                        // permissions. An ordinary denial does nothing.
                                        if (doNotAskAgain) {
                                            val dialog = EnsureDialog()
                                            dialog.title("授权提醒").message("您需要给予APP相应权限，才能继续使用")
                                                .cancelBtn("拒绝") { view, text, pos ->
                                                    dialog.dismiss()
                                                }.confirmBtn("去授权") { view, text, pos ->
                                                    dialog.dismiss()
                                                    XXPermissions.startPermissionActivity(
                                                        requireContext(),
                                                        permissions
                                                    )
                                                }.showInFragment(this@HomeMeFragment)
                                        }
                                    }
                                })
                        }.cancelBtn("取消") { view, text, pos ->
                            dialog.dismiss()
                        }.showInFragment(this@HomeMeFragment)

                }
            }
        }

        //跳转到常用联系人
        @JavascriptInterface
        fun goContactsView() {
            WebMutualUtils.goContacts()
        }

        //跳转到透明标题栏的web
        @JavascriptInterface
        fun goTransparentTitleBarWeb(url: String,type:Int) {
            // The page sends a relative path, and it is appended after a fixed site prefix. For
            // example, "a/b" becomes the prefix followed by "a/b", opened with the given type.
            val newUrl = "https://m.portal.example/$url"
            WebMutualUtils.goTransparentTitleBarWeb(requireContext(),newUrl,type)
        }

        //跳转到关于我们
        @JavascriptInterface
        fun goAppAboutus() {
            if (!DoubleClickUtil.isFastClick()){
                return
            }
            ThreadUtils.runOnUiThread {
                ActivityUtils.startActivity(AboutUsActivity::class.java)
            }
        }

        //跳转到意见反馈
        @JavascriptInterface
        fun goAppFeedback() {
            if (!DoubleClickUtil.isFastClick()){
                return
            }
            ThreadUtils.runOnUiThread {
                if (loginState){
                    ActivityUtils.startActivity(FeedbackActivity::class.java)
                }else{
                    ActivityUtils.startActivity(PhoneLoginActivity::class.java)
                }
            }
        }

        //app切换首页主tab
        @JavascriptInterface
        fun exchangeAppTabIndex(indexStr:String){
            // The index string is forwarded unchanged to main_tab observers, without parsing or a
            // UI thread hop.
            LiveEventBus.get("main_tab", String::class.java).post(indexStr)
        }

        //保利威跳转到直播
        @JavascriptInterface
        fun goAppLive(channel_id:String,liveType:Int){
            if (!DoubleClickUtil.isFastClick()){
                return
            }
            ThreadUtils.runOnUiThread {
                if (loginState) {
                    // Runs only for a logged-in app user. It first logs in to the live SDK with
                    // the BaseConstants credentials and the channel id. The launch happens inside
                    // the success callback, after setupAccount stores the same credentials. Only
                    // liveType 1 launches anything. Other values still log in and show the success
                    // toast.
                    PLVSceneLoginManager()
                        .loginLiveNew(BaseConstants.PLV_AppId, BaseConstants.PLV_AppSecret, BaseConstants.PLV_UserId, channel_id,
                            object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                                override fun onLoginSuccess(result: PLVLiveLoginResult?) {
                                    showToast("登录保利威成功")
                                    PLVLiveChannelConfigFiller.setupAccount(BaseConstants.PLV_UserId, BaseConstants.PLV_AppId, BaseConstants.PLV_AppSecret)
                                    val channelType = result!!.channelTypeNew
                                    when(liveType){
                                        1 -> {//电商直播
                                            // If the fragment has no activity by now,
                                            // onLoginSuccess returns without launching. Otherwise
                                            // the channel type from the login result, the app
                                            // user's id and name, and fixed extra arguments are
                                            // passed along.
                                            val launchResult = PLVECLiveEcommerceActivity.launchLive(activity ?: return, channel_id, channelType, userId, userName, "","2")
                                            if (launchResult.isSuccess) {
                                                showToast("进入直播成功")
                                            } else {
                                                showToast("进入直播失败，失败原因：${launchResult.errorMessage}")
                                            }
                                        }
                                    }
                                }
                                override fun onLoginFailed(errorCode: String?, throwable: Throwable?) {
                                    showToast("登录保利威失败，失败原因：$errorCode")
                                }
                            })
                }

            }
        }

        //保利威跳转直播回放
        @JavascriptInterface
        fun goAppLivePlayback(channel_id:String,videoId:String,liveType:Int){
            if (!DoubleClickUtil.isFastClick()){
                return
            }
            ThreadUtils.runOnUiThread {
                if (loginState) {
                    // Uses the same login flow as goAppLive, but the success branch launches
                    // playback of videoId with the PLAYBACK list type, again only for liveType 1.
                    PLVSceneLoginManager()
                        .loginLiveNew(BaseConstants.PLV_AppId, BaseConstants.PLV_AppSecret, BaseConstants.PLV_UserId, channel_id,
                            object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                                override fun onLoginSuccess(result: PLVLiveLoginResult?) {
                                    showToast("登录保利威成功")
                                    PLVLiveChannelConfigFiller.setupAccount(BaseConstants.PLV_UserId, BaseConstants.PLV_AppId, BaseConstants.PLV_AppSecret)
                                    when(liveType){
                                        1 -> {//电商直播回放
                                            // A missing activity ends the callback quietly.
                                            // Success or failure is reported only by toast.
                                            val launchResult = PLVECLiveEcommerceActivity.launchPlayback(activity ?: return, channel_id, videoId,  userId, userName, "", PLVPlaybackListType.PLAYBACK,"2")
                                            if (launchResult.isSuccess) {
                                                showToast("进入直播回放成功")
                                            } else {
                                                showToast("进入直播回放失败，失败原因：${launchResult.errorMessage}")
                                            }
                                        }
                                    }
                                }
                                override fun onLoginFailed(errorCode: String?, throwable: Throwable?) {
                                    showToast("登录保利威失败，失败原因：$errorCode")
                                }
                            })
                }

            }
        }

        //APP退出登录
        @JavascriptInterface
        fun userOffLine(){
            if (!DoubleClickUtil.isFastClick()){
                return
            }
            ThreadUtils.runOnUiThread {
                // Posts handler_999 on the UI thread. This fragment does not observe that event,
                // and its own reload on logout comes from login_logout.
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        //选择职业成功，通知刷新
        @JavascriptInterface
        fun selectCareerDone(){
            if (!DoubleClickUtil.isFastClick()){
                return
            }
            ThreadUtils.runOnUiThread {
                LiveEventBus.get("refresh_Career", Boolean::class.java).post(true)
            }
        }

        //关闭，打开下拉刷新
        @JavascriptInterface
        fun refreshable(flag:Int){
            // Flag 1 enables pulling and 2 disables it. Any other value changes nothing.
            // refreshFlag is written at once on the bridge thread, while the layout is changed
            // later on the UI thread.
            when(flag){
                1 -> {
                    refreshFlag = true
                    ThreadUtils.runOnUiThread {
                        // Skipped when the view is already gone by the time the block runs.
                        if (refreshLayout != null){
                            refreshLayout.setEnableRefresh(true);
                        }
                    }
                }
                2 -> {
                    refreshFlag = false
                    ThreadUtils.runOnUiThread {
                        if (refreshLayout != null){
                            refreshLayout.setEnableRefresh(false);
                        }
                    }
                }
            }

        }

    }

    /**
     * 是否是合法的URL
     */
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        return url.startsWith("http://") || url.startsWith("https://")
    }

    /**
     * 是否需要拦截此URL
     */
    fun shouldInterceptUrl(url: String?): Boolean {
        // True only for null or empty input. A non-empty URL of any scheme returns false, so the
        // client applies its own handling to it.
        if (url.isNullOrEmpty()) {
            return true
        }
        return false
    }

    // Builds a string of 10 to 30 characters, with both ends included, picked independently with
    // repeats from the 35-character alphabet below. That alphabet has no zero and no uppercase
    // letters.
    private fun randomStr(): String {
        val array = ArrayList<Char>()
        val str = "123456789zxcvbnmasdfghjklqwertyuiop"
        for (index in str.indices){
            array.add(str[index])
        }
        val stringBuilder = StringBuilder()
        val length = (10..30).random()// 10~30
        repeat(length) {
            stringBuilder.append(array.random())
        }
        return stringBuilder.toString()
    }

    // Both shouldOverrideUrlLoading overloads apply the same rule. Empty URLs fall through to the
    // default behaviour. An http or https URL opens CustomWebActivity, and every other non-empty
    // URL is consumed without loading. Either way, returning true keeps the current page in place.
    inner class CustomerWebClient : WebViewClient() {
        override fun onPageStarted(view: com.tencent.smtt.sdk.WebView, url: String?, p2: Bitmap?) {
            super.onPageStarted(view, url, p2)
        }

        override fun onPageFinished(view: com.tencent.smtt.sdk.WebView, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(web: com.tencent.smtt.sdk.WebView, request: WebResourceRequest?): Boolean {
            if (shouldInterceptUrl(request?.url.toString())) {
                return super.shouldOverrideUrlLoading(web, request)
            }
            if (isValidUrl(request?.url.toString())) {
                CustomWebActivity.startActivity(requireContext(), request?.url.toString())
            }
            return true
        }

        /**
         * The url!! below is reached only after isValidUrl has returned true, which needs a
         * non-empty url.
         */
        override fun shouldOverrideUrlLoading(web: WebView?, url: String?): Boolean {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(web, url)
            }
            if (isValidUrl(url)) {
                CustomWebActivity.startActivity(requireContext(), url!!)
            }
            return true
        }
    }


    inner class CustomerWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: com.tencent.smtt.sdk.WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 percent the images blocked in initWebView are allowed, and a running
            // pull-to-refresh is finished as successful. Earlier progress values change nothing.
            if (newProgress == 100) {
                // This callback can arrive after the view is torn down, when the synthetic views
                // read as null.
                if (webView != null && refreshLayout != null) {
                    webView.settings.blockNetworkImage = false
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.finishRefresh(true)
                    }
                }
            }
        }

        override fun onReceivedTitle(view: com.tencent.smtt.sdk.WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

    }

}
