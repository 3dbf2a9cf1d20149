/*
 * Hosts the home tab: a web view showing a portal page inside a pull-to-refresh layout, under a
 * top bar with a site and city label. initView styles the status bar, fills the location label,
 * and wires the refresh header. It then calls initWebView and subscribes to event-bus topics that
 * reload the page. While the page scrolls, the top bar switches between a transparent and a white
 * style, and pull-to-refresh is allowed only at the top unless the page has turned it off. WebApp
 * is exposed to page script; methods that touch views or open screens move to the main thread, and
 * answers reach the page through javascript: URLs.
 */
package com.ixlavia.app.ui.fragment

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.DYPlayBean
import com.ixlavia.app.data.vm.HomeIndexViewModel
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.ScrmActivity
import com.ixlavia.app.ui.SelectSiteActivity
import com.ixlavia.app.util.DoubleClickUtil
import com.ixlavia.app.util.WebMutualUtils
import com.ixlavia.app.view.CustomRefreshHeader
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseVMFragment
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.cityId
import com.ixlavia.base.cityName
import com.ixlavia.base.firstLoadPerson
import com.ixlavia.base.loginState
import com.ixlavia.base.siteName
import com.ixlavia.base.siteTenantId
import com.ixlavia.base.userId
import com.ixlavia.base.userName
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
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
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 首页
 */
class HomeIndexFragment : BaseVMFragment<HomeIndexViewModel>() {
    /**
     * Koin's getViewModel resolves the view model against this fragment's own ViewModelStore.
     */
    override fun initVM(): HomeIndexViewModel {
        return getViewModel()
    }

    /**
     * The observer is tied to this fragment's lifecycle, so it is removed when the fragment is
     * destroyed.
     */
    override fun startObserve() {
        mViewModel.mLoginLogStatus.observe(this, Observer {

        })
    }

    /**
     * initView and the callbacks below look up rlTop, refreshLayout, webView and the location
     * views by id inside this layout.
     */
    override fun setLayoutResId(): Int {
        return R.layout.fragment_home_index
    }

    /**
     * Read once, when the fragment is constructed. A value of 1 enables site selection and loads
     * the first home page URL. Any other value loads the second URL and makes the location row
     * inert.
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    override fun initView() {
        // This transparent bar with dark icons is the same style the scroll listener restores
        // whenever scrollY is at most 50dp.
        val mImmersionBar = ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
        mImmersionBar.init()

        // The status bar is transparent, so rlTop is pushed down by the status bar height to keep
        // it clear. The !! throws if rlTop is missing from the layout.
        val layoutParams = view?.findViewById<RelativeLayout>(R.id.rlTop)!!.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = BarUtils.getStatusBarHeight()

        //设置默认定位信息
        if (siteName.isNotEmpty()&& cityName.isNotEmpty()){
            // The label shows site and city on two lines, and only when both names are non-empty.
            view?.findViewById<TextView>(R.id.tvLocationName)?.text =siteName+"\n"+cityName
        }else{
            //否则设置默认定位广州
            siteName = "广东省"
            // If either name is empty, all four values are replaced together: site name, tenant
            // id, city name and city id. A half-filled location is never kept.
            siteTenantId = "348330579376761856"
            cityName = "广州市"
            cityId = "218856763011629057"
            view?.findViewById<TextView>(R.id.tvLocationName)?.text ="广东省\n广州市"
        }

        // Tapping the row opens the site picker only for appType 1. The label and page change
        // later, and only through the refresh_site event handled below.
        view?.findViewById<LinearLayout>(R.id.llLocation)?.apply {
            setOnClickListener {
                //仅 appType 为 1 时允许选择站点
                if (appType == 1) {
                    ActivityUtils.startActivity(SelectSiteActivity::class.java)
                }
            }
        }

        view?.findViewById<ImageView>(R.id.ivTopRight)?.apply {
            setOnClickListener {

            }
        }

        view?.findViewById<RelativeLayout>(R.id.rlTop)?.apply {
            setOnClickListener {

            }
        }

        //自定义个刷新头部
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            ?.setRefreshHeader(CustomRefreshHeader(requireContext()))

        // A pull reloads the page. The spinner is stopped by CustomerWebChromeClient once progress
        // reaches 100, not here. Load-more is disabled because the page scrolls inside the web
        // view.
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
            setOnRefreshListener {
                view?.findViewById<CustomWebView>(R.id.webView)?.reload()
            }
            setEnableLoadMore(false)
        }

        initWebView()

        //登录登出页面刷新
        LiveEventBus.get("login_logout", Boolean::class.java).observe(this) {
            // Reloads whatever Boolean was posted, so both login and logout refresh the page.
            view?.findViewById<CustomWebView>(R.id.webView)?.reload()

        }

        //个人资料刷新
        LiveEventBus.get("update_user_info", Boolean::class.java).observe(this) {
            // The posted value is ignored; only the current loginState decides whether to reload.
            if (loginState) {
                view?.findViewById<CustomWebView>(R.id.webView)?.reload()
            }
        }

        //站点切换
        LiveEventBus.get("refresh_site", Boolean::class.java).observe(this) {
            //设置地址
            if (siteName.isNotEmpty()&& cityName.isNotEmpty()){
                // The label changes only when both names are non-empty, otherwise the old text
                // stays. The page reloads in either case.
                view?.findViewById<TextView>(R.id.tvLocationName)?.text =siteName+"\n"+cityName
            }
            view?.findViewById<CustomWebView>(R.id.webView)?.reload()
        }
    }

    /**
     * Handles only request code 1024 with RESULT_OK and a non-null intent. The codedContent extra
     * is opened in CustomWebActivity when RegexUtils sees a URL; any other non-empty text, e.g.
     * ABC123, is shown as a toast. Null or empty content does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK && data != null) {
            val codedContent = data.getStringExtra("codedContent")
            if (!codedContent.isNullOrEmpty()) {
                if (RegexUtils.isURL(codedContent)) {
                    CustomWebActivity.startActivity(requireContext(), codedContent)
                } else {
                    showToast(codedContent)
                }

            }
        }
    }

    /**
     * Sets up scroll styling, clients, settings, the script bridge and the first page load, in
     * that order. The bridge is added before loadUrl so the page can call it from its first
     * script.
     */
    private fun initWebView() {
        view?.findViewById<CustomWebView>(R.id.webView)?.apply {
            setOnScrollListener(object : CustomWebView.IScrollListener {
                override fun onScrollChanged(scrollY: Int) {
                    // refreshFlag is false only after the page calls refreshable(2);
                    // pull-to-refresh then stays off whatever the scroll position. While it is
                    // true, refresh is allowed only at scrollY 0 or below, so a downward drag
                    // inside a scrolled page scrolls the page instead.
                    if (refreshFlag){
                        if (scrollY <=0) {
                            this@HomeIndexFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                ?.setEnableRefresh(true)
                        } else {
                            this@HomeIndexFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                ?.setEnableRefresh(false)
                        }
                    }

                    // The 50dp threshold is converted to pixels. At density 3.0 it is 150px:
                    // scrollY 151 gives a white bar, dark text and the alternate icons, while 150
                    // or less restores the transparent bar and white text. The style is reapplied
                    // on every scroll event, even when it has not changed.
                    if (scrollY > SizeUtils.dp2px(50f)) {
                        val mImmersionBar =
                            ImmersionBar.with(this@HomeIndexFragment).barColor("#FFFFFF")
                                .statusBarDarkFont(true)
                        mImmersionBar.init()


                        this@HomeIndexFragment.view?.findViewById<RelativeLayout>(R.id.rlTop)
                            ?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        this@HomeIndexFragment.view?.findViewById<TextView>(R.id.tvLocationName)
                            ?.setTextColor(Color.parseColor("#333333"))
                        this@HomeIndexFragment.view?.findViewById<ImageView>(R.id.ivLocationArrow)
                            ?.setImageResource(R.mipmap.bg_home_index_location_arrow2)
                        this@HomeIndexFragment.view?.findViewById<ImageView>(R.id.ivLocation)
                            ?.setImageResource(R.mipmap.bg_home_index_location2)
                        this@HomeIndexFragment.view?.findViewById<ImageView>(R.id.ivTopRight)
                            ?.setImageResource(R.mipmap.bg_home_index_right2)

                    } else {
                        val mImmersionBar =
                            ImmersionBar.with(this@HomeIndexFragment).transparentStatusBar()
                                .statusBarDarkFont(true)
                        mImmersionBar.init()
                        this@HomeIndexFragment.view?.findViewById<RelativeLayout>(R.id.rlTop)?.setBackgroundColor(Color.TRANSPARENT)
                        this@HomeIndexFragment.view?.findViewById<TextView>(R.id.tvLocationName)
                            ?.setTextColor(Color.parseColor("#FFFFFF"))
                        this@HomeIndexFragment.view?.findViewById<ImageView>(R.id.ivLocationArrow)
                            ?.setImageResource(R.mipmap.bg_home_index_location_arrow)
                        this@HomeIndexFragment.view?.findViewById<ImageView>(R.id.ivLocation)
                            ?.setImageResource(R.mipmap.bg_home_index_location)
                        this@HomeIndexFragment.view?.findViewById<ImageView>(R.id.ivTopRight)
                            ?.setImageResource(R.mipmap.bg_home_index_right)
                    }
                }
            })

            // http and https links open in CustomWebActivity instead of replacing this page, and
            // page progress drives image loading and the end of refresh.
            setWebViewClient(CustomerWebClient())
            setWebChromeClient(CustomerWebChromeClient())
            // Returning true consumes the long press, so the web view's default long-press
            // handling does not run.
            setOnLongClickListener(View.OnLongClickListener { true })
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true

            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.defaultTextEncodingName = "UTF-8";
            // Network images are held back until CustomerWebChromeClient clears this at 100%
            // progress. The flag is never set back to true, so reloads after the first full load
            // fetch images at once.
            settings.blockNetworkImage = true
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            // A fixed marker is appended to the existing user agent, so the page can recognise
            // that it runs inside this app.
            var userAgent = settings.userAgentString
            userAgent += ";zgjyApp"
            settings.userAgentString = userAgent

            // The page reaches the WebApp methods through the global name Phone, e.g.
            // Phone.needToken().
            addJavascriptInterface(WebApp(), "Phone")

            //区分应用区分主页
            if (appType == 1) {
                // loginLog runs only while firstLoadPerson is 0. The flag is set to 1 before the
                // call, so later calls to initWebView skip it for as long as the value stays 1.
                loadUrl("https://h5.portal.example/pages/main/home/index")
                if (firstLoadPerson == 0) {
                    firstLoadPerson = 1
                    mViewModel.loginLog()
                }
            } else {
                loadUrl("https://m.portal.example/pages/main/home/home")
            }
        }

    }

    /**
     * Both overloads follow the same rule. A null or empty URL goes to the default handling. An
     * http or https URL opens CustomWebActivity, and any other URL is dropped; in both cases true
     * is returned so this page stays put.
     */
    inner class CustomerWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)


        }

        /**
         * Used from API 24. If request is null, request?.url.toString() yields the text "null".
         * That text passes neither check, so it is swallowed by the final return true.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            if (shouldInterceptUrl(request?.url.toString())) {
                return super.shouldOverrideUrlLoading(view, request)
            }

            if (isValidUrl(request?.url.toString())) {
                CustomWebActivity.startActivity(requireContext(), (request?.url ?: null).toString())
            }

            return true
        }

        /**
         * The older overload, used below API 24. url!! cannot throw here, because isValidUrl
         * returns true only for a non-empty URL.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url)
            }

            if (isValidUrl(url)) {
                CustomWebActivity.startActivity(requireContext(), url!!)
            }
            return true
        }
    }

    /**
     * Ends the image block and the refresh animation once a load completes.
     */
    inner class CustomerWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(webView: WebView?, newProgress: Int) {
            super.onProgressChanged(webView, newProgress)
            // Both views are looked up again because this callback can arrive after the fragment's
            // view is gone. finishRefresh is called only when a refresh is running, so loads not
            // started by a pull leave the layout alone.
            if (newProgress == 100) {
                if (view?.findViewById<CustomWebView>(R.id.webView) != null && view?.findViewById<SmartRefreshLayout>(
                        R.id.refreshLayout
                    ) != null
                ) {
                    view?.findViewById<CustomWebView>(R.id.webView)?.settings?.blockNetworkImage = false
                    if (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.isRefreshing == true) {
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            ?.finishRefresh(true)
                    }
                }
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)

        }
    }

    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true
        }
        return false
    }


    /**
     * Returns true only for null or empty input. That is the one case CustomerWebClient hands to
     * the default handling.
     */
    fun shouldInterceptUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return true
        }

        return false
    }

    /**
     * Written only by refreshable and read by the scroll listener. It starts true, so
     * pull-to-refresh follows the scroll position until the page calls refreshable(2).
     */
    private var refreshFlag = true

    /**
     * 生成 10 到 30 位的随机字符串
     */
    private fun randomStr(): String {
        val chars = ArrayList<Char>()
        "123456789zxcvbnmasdfghjklqwertyuiop".forEach { chars.add(it) }
        val randomStr = StringBuilder()
        for (i in 1..(10..30).random()) {
            randomStr.append(chars.random())
        }
        return randomStr.toString()
    }

    /**
     * Each method here is called by page script. Several return early unless
     * DoubleClickUtil.isFastClick() returns true. Those that touch views, start activities or
     * launch the player wrap that work in ThreadUtils.runOnUiThread.
     */
    inner class WebApp {

        @JavascriptInterface
        fun pushToSCRM(jsonStr: String) {
            // The JSON string is passed to ScrmActivity as it is, without parsing.
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                ScrmActivity.startActivity(requireContext(), jsonStr)
            }
        }

        /**
         * 跳转至直播间
         */
        @JavascriptInterface
        fun goAppLive(channel_id: String, liveType: Int) {
            // Nothing happens unless the user is logged in. The live service login runs first,
            // then the account is set up, and only liveType 1 launches a room; any other type
            // shows the success toast and stops. `activity ?: return` leaves onLoginSuccess
            // without launching if the fragment is detached.
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                if (loginState) {
                    val plvSceneLoginManager = PLVSceneLoginManager()
                    plvSceneLoginManager.loginLiveNew(
                        BaseConstants.PLV_AppId,
                        BaseConstants.PLV_AppSecret,
                        BaseConstants.PLV_UserId,
                        channel_id,
                        object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                            override fun onLoginFailed(
                                reason: String?,
                                throwable: Throwable?
                            ) {
                                showToast("登录保利威失败，失败原因：${reason}")
                            }

                            override fun onLoginSuccess(result: PLVLiveLoginResult?) {
                                showToast("登录保利威成功")

                                PLVLiveChannelConfigFiller.setupAccount(
                                    BaseConstants.PLV_UserId,
                                    BaseConstants.PLV_AppId,
                                    BaseConstants.PLV_AppSecret
                                )
                                // result!! throws if a success arrives with a null result. The
                                // channel type comes from the login result and is passed to
                                // launchLive.
                                val channelType = result!!.channelTypeNew

                                when (liveType) {
                                    1 -> {
                                        val launchResulte = PLVECLiveEcommerceActivity.launchLive(
                                            activity ?: return,
                                            channel_id,
                                            channelType,
                                            userId,
                                            userName,
                                            "",
                                            "2"
                                        ).apply {
                                            // The launch result is read once in apply, to show
                                            // either a success toast or its errorMessage.
                                            if (isSuccess) showToast("进入直播成功") else showToast("进入直播失败，失败原因：${this.errorMessage}")
                                        }
                                    }
                                }
                            }

                        })
                }

            }

        }

        /**
         * 跳转至直播间回放
         */
        @JavascriptInterface
        fun goAppLivePlayback(channel_id: String, videoId: String, liveType: Int) {
            // Follows the goAppLive flow but needs no channel type from the login result. It
            // launches playback of videoId with the PLAYBACK list type, again only for liveType 1.
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                if (loginState) {
                    val plvSceneLoginManager = PLVSceneLoginManager()
                    plvSceneLoginManager.loginLiveNew(
                        BaseConstants.PLV_AppId,
                        BaseConstants.PLV_AppSecret,
                        BaseConstants.PLV_UserId,
                        channel_id,
                        object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                            override fun onLoginFailed(
                                reason: String?,
                                throwable: Throwable?
                            ) {
                                showToast("登录保利威失败，失败原因：${reason}")
                            }

                            override fun onLoginSuccess(result: PLVLiveLoginResult?) {
                                showToast("登录保利威成功")

                                PLVLiveChannelConfigFiller.setupAccount(
                                    BaseConstants.PLV_UserId,
                                    BaseConstants.PLV_AppId,
                                    BaseConstants.PLV_AppSecret
                                )
                                when (liveType) {
                                    1 -> {
                                        val launchResulte = PLVECLiveEcommerceActivity.launchPlayback(
                                            activity ?: return,
                                            channel_id,
                                            videoId,
                                            userId,
                                            userName,
                                            "",
                                            PLVPlaybackListType.PLAYBACK,
                                            "2"
                                        ).apply {
                                            if (isSuccess) showToast("进入直播回放成功") else showToast("进入直播回放失败，失败原因：${this.errorMessage}")
                                        }
                                    }
                                }
                            }


                        })
                }

            }
        }

        @JavascriptInterface
        fun selectCareerDone() {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }

            ThreadUtils.runOnUiThread {
                // Only posts refresh_Career; any reaction happens in subscribers of that topic.
                LiveEventBus.get("refresh_Career", Boolean::class.java).post(true)
            }
        }

        /**
         * 协议方法：向网页传入App类型值
         */
        @JavascriptInterface
        fun judgeApp() {
            // The value is read on the calling thread, and only the javascript: call runs on the
            // main thread. judgeApp, appVersion, needUserData and needToken all answer through the
            // same ZgjyAppSdk.zgjyAppCallback, so the page must define that function and tell the
            // answers apart itself.
            val appTypeInfo = WebMutualUtils.getAppTypeInfo()
            ThreadUtils.runOnUiThread {
                if (view?.findViewById<CustomWebView>(R.id.webView) != null) {
                    view?.findViewById<CustomWebView>(R.id.webView)
                        ?.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$appTypeInfo')")
                }
            }
        }

        /**
         * 协议方法：传入 APP 版本号
         */
        @JavascriptInterface
        fun appVersion() {
            // Same reply path as judgeApp, carrying the value from WebMutualUtils.appVersionToWeb.
            val version = WebMutualUtils.appVersionToWeb()
            ThreadUtils.runOnUiThread {
                if (view?.findViewById<CustomWebView>(R.id.webView) != null) {
                    view?.findViewById<CustomWebView>(R.id.webView)
                        ?.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$version')")
                }
            }
        }

        /**
         * 协议方法 : JS访问OC传入 UserData
         */
        @JavascriptInterface
        fun needUserData() {
            // Same reply path as judgeApp; the user data text is placed inside single quotes in
            // the script.
            val userData = WebMutualUtils.getUserData()
            ThreadUtils.runOnUiThread {
                if (view?.findViewById<CustomWebView>(R.id.webView) != null) {
                    view?.findViewById<CustomWebView>(R.id.webView)
                        ?.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$userData')")
                }
            }
        }

        /**
         * 协议方法：APP登录页面（OC访问JS）
         */
        @JavascriptInterface
        fun pushToLogin(useless: String) {

            // The argument is not read.
            WebMutualUtils.goLogin()
        }

        /**
         * 协议方法 : OC访问JS加载二级页面
         */
        @JavascriptInterface
        fun goSecondWeb(url: String) {

            // The URL is passed on unchanged, while goTransparentTitleBarWeb adds the portal host
            // prefix.
            WebMutualUtils.goOtherWeb(url)
        }

        /**
         * 协议方法 : OC访问JS设置页面
         */
        @JavascriptInterface
        fun goSetting() {
            // Like goCompanyManagement, classroomStudy, pushToCE, goContactsView and chatRoom,
            // this delegates straight to WebMutualUtils. It has no fast-click check and no switch
            // to the main thread.
            WebMutualUtils.goSetting()
        }

        /**
         * 协议方法 JS访问OC传入Token
         */
        @JavascriptInterface
        fun needToken() {
            // Same reply path as judgeApp, carrying the token from WebMutualUtils.getAppToken.
            val appToken = WebMutualUtils.getAppToken()
            ThreadUtils.runOnUiThread {
                if (view?.findViewById<CustomWebView>(R.id.webView) != null) {
                    view?.findViewById<CustomWebView>(R.id.webView)
                        ?.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$appToken')")
                }
            }

        }

        /**
         * 跳转企业管理
         */
        @JavascriptInterface
        fun goCompanyManagement() {
            WebMutualUtils.goCompany()
        }

        /**
         * 是否支持下拉刷新，传1时支持 传入2时关闭
         */
        @JavascriptInterface
        fun refreshable(flag: Int) {
            // Only 1 and 2 are handled; any other value changes nothing. The flag is set on the
            // calling thread, and the layout is switched on the main thread. The scroll listener
            // then keeps honouring the flag.
            when (flag) {
                1 -> {
                    //开启本地下拉刷新
                    refreshFlag = true
                    ThreadUtils.runOnUiThread {
                        if (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
                            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                ?.setEnableRefresh(true)
                        }
                    }
                }
                2 -> {
                    //关闭本地下拉刷新
                    refreshFlag = false
                    ThreadUtils.runOnUiThread {
                        if (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
                            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                ?.setEnableRefresh(false)
                        }
                    }
                }
            }
        }


        /**
         * 跳转课程学习
         */
        @JavascriptInterface
        fun classroomStudy(json: String) {
            WebMutualUtils.goClass(json)
        }

        /**
         * 跳转至 CE 页面
         */
        @JavascriptInterface
        fun pushToCE(json: String) {
            WebMutualUtils.goCeCollege(json)
        }

        /**
         * 已登录时通知刷新用户信息
         */
        @JavascriptInterface
        fun switchEdition() {
            // Posts on the calling thread, without switching to the main thread, and only while
            // logged in.
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            if (loginState) {
                LiveEventBus.get("refresh_user_info", Boolean::class.java).post(true)
            }
        }

        /**
         * 拨打电话，未授权时先申请呼叫权限
         */
        @JavascriptInterface
        fun phoneCall(phoneNum: String) {
            // If CALL_PHONE is already granted, it dials at once, and any exception is only
            // printed. Otherwise an explanation dialog comes first, and the permission is
            // requested only on confirm. A plain denial does nothing more.
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                if (XXPermissions.isGranted(
                        requireContext(),
                        arrayOf(Manifest.permission.CALL_PHONE)
                    )
                ) {
                    try {
                        PhoneUtils.dial(phoneNum)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val dialog = EnsureDialog()
                    dialog.title("权限使用说明")
                        .message("需要申请呼叫权限，用于拔打电话")
                        .confirmBtn("确定") { _, _, _ ->
                            dialog.dismiss()
                            XXPermissions.with(requireContext())
                                .permission(Manifest.permission.CALL_PHONE)
                                .request(object :
                                    OnPermissionCallback {
                                    // allGranted is not checked; CALL_PHONE is the only permission
                                    // requested, so a grant means it can dial.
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
                                        // Only a permanent denial offers the settings route.
                                        // startPermissionActivity sends the user to the system
                                        // permission screen, and nothing dials after they return.
                                        if (doNotAskAgain) {
                                            val dialog = EnsureDialog()
                                            dialog.title("授权提醒")
                                                .message("您需要给予APP相应权限，才能继续使用")
                                                .cancelBtn("拒绝") { _, _, _ ->
                                                    dialog.dismiss()
                                                }
                                                .confirmBtn("去授权") { _, _, _ ->
                                                    dialog.dismiss()

                                                    XXPermissions.startPermissionActivity(
                                                        requireContext(),
                                                        permissions
                                                    )
                                                }
                                                .showInFragment(this@HomeIndexFragment)
                                        }

                                    }

                                })
                        }
                        .cancelBtn("取消") { _, _, _ ->
                            dialog.dismiss()
                        }
                        .showInFragment(this@HomeIndexFragment)
                }

            }
        }

        /**
         * 跳转通讯录
         */
        @JavascriptInterface
        fun goContactsView() {
            WebMutualUtils.goContacts()
        }

        /**
         * 跳转至透明标题栏页面
         */
        @JavascriptInterface
        fun goTransparentTitleBarWeb(url: String, type: Int) {
            // The portal host is prepended to the relative path from the page, so pages/a becomes
            // that host plus pages/a. type is forwarded unchanged.
            WebMutualUtils.goTransparentTitleBarWeb(requireContext(), "https://m.portal.example/" + url, type)
        }

        /**
         * 微信客服
         */
        @JavascriptInterface
        fun goCustomerService(corpId: String, url: String) {
            // corpId and url are forwarded unchanged, with requireContext() as the context.
            WebMutualUtils.weChatCustomerService(requireContext(), corpId, url)
        }

        /**
         * 聊天室
         */
        @JavascriptInterface
        fun chatRoom(chatID: String, chatName: String, chatType: String) {
            WebMutualUtils.goChat(chatID, chatName, chatType)
        }

        /**
         * 切换底部菜单
         */
        @JavascriptInterface
        fun exchangeAppTabIndex(indexStr: String) {
            // indexStr is posted as the raw string, without parsing or range checks, and from the
            // calling thread.
            LiveEventBus.get("main_tab", String::class.java).post(indexStr)
        }

        @JavascriptInterface
        fun userOffLine() {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                // Posts true on handler_999 from the main thread, after the fast-click check.
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        @JavascriptInterface
        fun pushToDYPlayer(jsonStr: String) {
            if (!DoubleClickUtil.isFastClick()) {
                return
            }
            ThreadUtils.runOnUiThread {
                val dyPlayBean = GsonUtils.fromJson(jsonStr, DYPlayBean::class.java)

            }
        }
    }

    override fun initData() {
    }

}
