/*
 * Shows a "me" page as a web page inside a CustomWebView, with a native title bar, pull-to-refresh
 * and a JavaScript bridge. initView sets up the bar and the refresh layout, then calls
 * initWebView, which configures the WebView and picks what to load. For appType 3 it loads a fixed
 * page or shows a school-apply button, based on getTemporary() and getVisitFlag(). For other apps
 * it loads the tabType "3" entry from the JSON argument. Links are opened in CustomWebActivity.
 * Page scripts call WebApp as "Phone" and get answers back through ZgjyAppSdk.zgjyAppCallback.
 * refreshFlag lets the page keep pull-to-refresh off.
 */
package com.ixlavia.app.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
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
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CeLinkBean
import com.ixlavia.app.data.vm.CeCollegeViewModel
import com.ixlavia.app.ui.AboutUsActivity
import com.ixlavia.app.ui.CloudPhoneLoginActivity
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.FeedbackActivity
import com.ixlavia.app.ui.SettingActivity
import com.ixlavia.app.ui.UserDataActivity
import com.ixlavia.app.util.DoubleClickUtil
import com.ixlavia.app.util.WebMutualUtils
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseVMFragment
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.getLoginState
import com.ixlavia.base.getSchoolId
import com.ixlavia.base.getSchoolName
import com.ixlavia.base.getTemporary
import com.ixlavia.base.getUserId
import com.ixlavia.base.getUserName
import com.ixlavia.base.getVisitFlag
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import com.plv.livescenes.playback.video.PLVPlaybackListType
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Every view is looked up through requireView() at the moment it is used instead of being cached.
 * These lookups are therefore valid only while the fragment has a view, and that includes
 * callbacks posted to the UI thread from the bridge.
 */
class CeMeFragment : BaseVMFragment<CeCollegeViewModel>() {
    companion object {
        /**
         * Stores the link-list JSON under the "Json" argument key. mJson reads that key through
         * requireArguments(), so the fragment must be created here, or otherwise given arguments,
         * before initWebView reaches its non-3 branch.
         */
        fun newInstance(json: String?): CeMeFragment {
            val fragment = CeMeFragment()
            val args = Bundle()
            args.putString("Json", json)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lazy, so the argument is first read inside initWebView. A null or empty value leaves the
     * WebView without any URL.
     */
    private val mJson: String? by lazy {
        requireArguments().getString("Json")
    }

    /**
     * Written by the bridge's refreshable() and read by the scroll listener. While it is false,
     * scrolling no longer toggles pull-to-refresh, so the page's choice to turn refresh off holds
     * until the page sends flag 1.
     */
    private var refreshFlag: Boolean = true
    /**
     * Read once, when the fragment is constructed. Only the value 3 selects the separate branches
     * in initView and initWebView and the refresh_school subscription.
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    override fun initVM(): CeCollegeViewModel {
        return getViewModel()
    }

    override fun setLayoutResId(): Int {
        return R.layout.fragment_ce_me
    }

    override fun startObserve() {

    }

    override fun initData() {

    }

    /**
     * The refresh listener is set before initWebView, so a pull reloads whatever initWebView
     * loads. The event subscriptions use the fragment as lifecycle owner and stop when it is
     * destroyed.
     */
    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        val rl_title_layout: RelativeLayout = this.requireView().findViewById(R.id.rlTop)
        // Pushes the title bar down by the status bar height. The status bar was made transparent
        // above, so without the margin the bar would draw beneath it.
        val p =
            rl_title_layout.getLayoutParams() as ViewGroup.MarginLayoutParams
        p.topMargin = BarUtils.getStatusBarHeight()
        // The back and close icons both finish the host activity. Neither one steps back through
        // the web page's own history.
        this.requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            activity?.finish()
        }
        this.requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            activity?.finish()
        }
        // Only the exact value 3 hides the left group; every other value shows it.
        when (appType) {
            3 -> {
                this.requireView().findViewById<LinearLayout>(R.id.llLeft).visibility = View.GONE
            }
            else -> {
                this.requireView().findViewById<LinearLayout>(R.id.llLeft).visibility = View.VISIBLE
            }
        }
        this.requireView().findViewById<ImageView>(R.id.ivSetting).setOnClickListener {
            ActivityUtils.startActivity(SettingActivity::class.java)
        }
        val refreshLayout: SmartRefreshLayout = this.requireView().findViewById(R.id.refreshLayout)
        // A pull reloads the current page. The spinner is closed in
        // CustomerWebChromeClient.onProgressChanged once progress reaches 100.
        refreshLayout.setOnRefreshListener(OnRefreshListener {
            this.requireView().findViewById<CustomWebView>(R.id.webView).reload()
        })
        // Only pull-down refresh is used; the WebView scrolls its own content.
        refreshLayout.setEnableLoadMore(false)
        initWebView()

        //detect login state changes
        LiveEventBus.get("update_user_info", Boolean::class.java)
            .observe(this, Observer<Boolean> { update ->
                if (getLoginState()) {
                    // The event's Boolean payload is ignored. The page reloads only when
                    // getLoginState() is true at the moment the event arrives, so an update
                    // received while logged out leaves the page as it is.
                    this.requireView().findViewById<CustomWebView>(R.id.webView).reload()
                }
            })
        // Subscribed only for appType 3, because only that branch chooses its page through the
        // checks in refreshSchool.
        if (appType == 3) {
            //刷新院校
            LiveEventBus.get("refresh_school", Boolean::class.java)
                .observe(this, Observer<Boolean> { refresh ->
                    refreshSchool()
                })
        }
    }

    /**
     * Re-runs the appType 3 loading decision when refresh_school is posted, using the same cases
     * as initWebView. If the user is temporary with flag "-1", the refresh layout is shown and
     * tvInitiate opens the apply popup, with no URL loaded. Flag "0" or "1", or a non-temporary
     * user, loads the fixed mine page. A temporary user with any other flag changes nothing.
     */
    private fun refreshSchool() {
        this@CeMeFragment.requireView().findViewById<TextView>(R.id.tvCenterText).text = "我的"
        if (getTemporary()) {
            if (getVisitFlag() == "-1") {
                //申请入驻
                this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                    View.VISIBLE
                // setOnClickListener replaces the previous listener, so repeated refresh_school
                // events leave a single click handler.
                this.requireView().findViewById<TextView>(R.id.tvInitiate).setOnClickListener {
                    // A new SchoolApplyPopup is built on every click, using the school id and name
                    // read at click time. Back presses and outside touches do not close it.
                    XPopup.Builder(requireContext())
                        .hasShadowBg(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .moveUpToKeyboard(true)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asCustom(SchoolApplyPopup(requireContext(),getSchoolId(),getSchoolName()))
                        .show()
                }
            } else if (getVisitFlag() == "0") {
                this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                    View.VISIBLE
                this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                    .loadUrl("https://portal.example/pages/main/mine/mine")
            } else if (getVisitFlag() == "1") {
                this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                    View.VISIBLE
                this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                    .loadUrl("https://portal.example/pages/main/mine/mine")
            }
        } else {
            this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                View.VISIBLE
            this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                .loadUrl("https://portal.example/pages/main/mine/mine")
        }
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Each scroll event does two independent things. It toggles pull-to-refresh, but only
        // while refreshFlag is true, and it switches the bar between white and transparent at a 50
        // dp threshold.
        this.requireView().findViewById<CustomWebView>(R.id.webView)
            .setOnScrollListener(object : CustomWebView.IScrollListener {
                override fun onScrollChanged(scrollY: Int) {
                    if (refreshFlag) {
                        // Refresh is allowed only at the top, so that a downward drag inside
                        // scrolled content scrolls the page instead of reloading it.
                        if (scrollY <= 0) {
                            // webView滑动到了顶端, 可刷新
                            this@CeMeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setEnableRefresh(true)
                        } else {
                            // webView不在顶端，不可刷新
                            this@CeMeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setEnableRefresh(false)
                        }
                    }
                    // dp2px converts the threshold for the device density. For example, at density
                    // 3.0 the threshold is 150 px, so scrollY 151 gives the white bar and scrollY
                    // 150 the transparent one. Both styles are reapplied on every scroll event,
                    // not only when the threshold is crossed.
                    if (scrollY > SizeUtils.dp2px(50.0f)) {
                        ImmersionBar.with(this@CeMeFragment).barColor("#FFFFFF")
                            .statusBarDarkFont(true).init()
                        this@CeMeFragment.requireView().findViewById<RelativeLayout>(R.id.rlTop)
                            .setBackgroundColor(Color.parseColor("#FFFFFF"))
                    } else {
                        ImmersionBar.with(this@CeMeFragment).transparentStatusBar()
                            .statusBarDarkFont(true).init()
                        this@CeMeFragment.requireView().findViewById<RelativeLayout>(R.id.rlTop)
                            .setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            })
        // CustomerWebClient sends link navigations out to CustomWebActivity, and
        // CustomerWebChromeClient reacts when loading completes.
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
            .setWebViewClient(CustomerWebClient())
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
            .setWebChromeClient(CustomerWebChromeClient())
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
            .setOnLongClickListener {
                // Returning true marks the long press as handled, so the WebView's own long-press
                // handling, such as text selection, never starts.
                true
            } //去掉长按事件
        // LOAD_DEFAULT uses cached responses while they are valid and the network otherwise.
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView).getSettings()
            .setCacheMode(WebSettings.LOAD_DEFAULT)
        val settings: WebSettings? =
            this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView).getSettings()
        // 如果访问的页面中有Javascript，则webView必须设置支持Javascript
        settings!!.setJavaScriptEnabled(true)
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView).getSettings()
            .setDomStorageEnabled(true)
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView).getSettings()
            .setAllowFileAccess(true)
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView).getSettings()
            .setUseWideViewPort(true)
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView).getSettings()
            .setLoadWithOverviewMode(true)
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView).getSettings()
            .setDefaultTextEncodingName("UTF-8")
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView).getSettings()
            .setBlockNetworkImage(true)
        // File URLs may be opened, but scripts in a file-URL page may not read other file URLs or
        // other origins.
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView).getSettings()
            .setAllowFileAccessFromFileURLs(false)
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView).getSettings()
            .setAllowUniversalAccessFromFileURLs(false)
        val userAgent =
            this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView).getSettings()
                .getUserAgentString()
        // Appends ";zgjyApp" to the default agent string, so the page sees the default agent
        // followed by that marker. The agent is read and then written, so this runs once here.
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView).getSettings()
            .setUserAgentString("$userAgent;zgjyApp")
        // Exposes WebApp to page scripts as window.Phone. Only methods carrying
        // @JavascriptInterface can be called from JavaScript.
        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
            .addJavascriptInterface(WebApp(), "Phone")
        //appType为3时个人中心单独处理
        if (appType == 3) {
            this@CeMeFragment.requireView().findViewById<TextView>(R.id.tvCenterText).text = "我的"
            // The same decision as in refreshSchool, run once at setup; see there for the cases.
            if (getTemporary()) {
                if (getVisitFlag() == "-1") {
                    //申请入驻
                    this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                    this.requireView().findViewById<TextView>(R.id.tvInitiate)
                        .setOnClickListener {
                            XPopup.Builder(requireContext())
                                .hasShadowBg(false)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .moveUpToKeyboard(true)
                                .isDestroyOnDismiss(true)
                                .isViewMode(true)
                                .asCustom(SchoolApplyPopup(requireContext(),getSchoolId(),getSchoolName()))
                                .show()
                        }
                } else if (getVisitFlag() == "0") {
                    this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                    this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("https://portal.example/pages/main/mine/mine")
                } else if (getVisitFlag() == "1") {
                    this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                    this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("https://portal.example/pages/main/mine/mine")
                }
            } else {
                this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                    .loadUrl("https://portal.example/pages/main/mine/mine")
            }
        } else {
            // Non-3 apps always show the refresh layout, even when no matching URL is found below.
            this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
            // A null or empty JSON skips parsing and leaves the WebView blank.
            if (!mJson.isNullOrEmpty()) {
                val json = mJson
                // Parsed with Gson through a TypeToken, so the element type CeLinkBean is kept
                // despite generic erasure.
                val list: List<CeLinkBean> =
                    GsonUtils.fromJson(json, object : TypeToken<List<CeLinkBean>>() {}.type)
                for (bean in list) {
                    // Only entries whose tabType is the string "3" are used. Each match calls
                    // loadUrl and sets the title, so with two matches the later entry's title is
                    // shown and its load is the last one requested. For example, entries with
                    // tabType "1" and "3" load only the second.
                    if (bean.tabType == "3") {
                        this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                            .loadUrl(bean.url)
                        this@CeMeFragment.requireView().findViewById<TextView>(R.id.tvCenterText).text = bean.title
                    }
                }
            }
        }
    }

    // 针对WebView
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        return url.startsWith("http://") || url.startsWith("https://")
    }

    /**
     * Returns true only for null or empty URLs, which CustomerWebClient hands to default handling.
     * Every non-empty URL returns false and is handled by the app.
     */
    fun shouldInterceptUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            //如果url不合法,其中不应该做处理
            return true
        }
        return false
    }

    /**
     * Keeps this WebView on its initial page. Every navigation with a non-empty URL is consumed by
     * returning true, and http or https ones are opened in CustomWebActivity instead.
     */
    inner class CustomerWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(
            web: WebView?,
            p1: WebResourceRequest?
        ): Boolean {
            if (shouldInterceptUrl(p1?.url.toString())) {
                //直接放行
                return super.shouldOverrideUrlLoading(web, p1)
            } else {
                if (isValidUrl(p1?.url.toString())) {
                    CustomWebActivity.startActivity(
                        requireContext(),
                        p1?.url.toString()
                    )
                }
            }
            return true
        }

        /**
         * url!! is reached only after shouldInterceptUrl returned false, which has already
         * excluded null.
         */
        override fun shouldOverrideUrlLoading(web: WebView?, url: String?): Boolean {
            if (shouldInterceptUrl(url)) {
                //直接放行
                return super.shouldOverrideUrlLoading(web, url)
            } else {
                if (isValidUrl(url)) {
                    CustomWebActivity.startActivity(requireContext(), url!!)
                }
            }
            return true
        }

    }

    inner class CustomerWebChromeClient : WebChromeClient() {
        /**
         * Progress 100 marks the load as finished. The images blocked in initWebView are allowed
         * again, and any pull-to-refresh started by initView's listener is closed as successful.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            //当进度走到100的时候做自己的操作
            if (newProgress == 100 && this@CeMeFragment.requireView()
                    .findViewById<CustomWebView>(R.id.webView) != null && this@CeMeFragment.requireView()
                    .findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null
            ) {
                this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                    .getSettings().setBlockNetworkImage(false);
                // finishRefresh is called only while a refresh is running, so an ordinary load
                // leaves the refresh header untouched.
                if (this@CeMeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.isRefreshing) {
                    this@CeMeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefresh(true)
                }
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    /**
     * Js与App交互
     */
    inner class WebApp {

        /**
         * Page scripts call these methods on a thread other than the UI thread. Methods that touch
         * views or show UI therefore post through ThreadUtils.runOnUiThread. chatRoom forwards its
         * three strings to WebMutualUtils.goChat on the calling thread.
         */
        @JavascriptInterface
        fun chatRoom(chatID: String, chatName: String, chatType: String) {
            WebMutualUtils.goChat(chatID, chatName, chatType)
        }

        /**
         * 跳转appLive
         */
        @JavascriptInterface
        fun goAppLive(channel_id: String, liveType: Int) {
            // Proceeds only when DoubleClickUtil.isFastClick() returns true; otherwise the call is
            // dropped.
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // Does nothing when not logged in; there is no redirect to login here.
                    if (getLoginState()) {
                        // Logs into the live SDK for this channel with the fixed credentials from
                        // BaseConstants. The outcome arrives through the listener below.
                        PLVSceneLoginManager().loginLiveNew(
                            BaseConstants.PLV_AppId,
                            BaseConstants.PLV_AppSecret,
                            BaseConstants.PLV_UserId,
                            channel_id,
                            object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                                override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
                                    showToast("登录保利威成功")
                                    // The account is registered with the channel config filler
                                    // after login succeeds and before the room is launched.
                                    PLVLiveChannelConfigFiller.setupAccount(
                                        BaseConstants.PLV_UserId,
                                        BaseConstants.PLV_AppId,
                                        BaseConstants.PLV_AppSecret
                                    )
                                    // channelTypeNew from the login result is passed to
                                    // launchLive, so the room opens with the channel's own type.
                                    val channelType = plvLiveLoginResult!!.channelTypeNew
                                    //跳转实时直播
                                    when (liveType) {
                                        // Only liveType 1 launches a room; any other value ends
                                        // after the login toast.
                                        1 -> {
                                            // activity ?: return leaves onLoginSuccess without
                                            // launching if the fragment is no longer attached when
                                            // the login result arrives.
                                            val result = PLVECLiveEcommerceActivity.launchLive(
                                                activity ?: return,
                                                channel_id,
                                                channelType,
                                                getUserId(),
                                                getUserName(),
                                                "",
                                                "2"
                                            )
                                            // The outcome of launchLive is shown as a toast, with
                                            // the SDK's error message on failure.
                                            if (result.isSuccess) {
                                                showToast("进入直播成功")
                                            } else {
                                                showToast("进入直播失败，失败原因：" + result.errorMessage)
                                            }
                                        }
                                    }
                                }

                                override fun onLoginFailed(reason: String?, throwable: Throwable?) {
                                    showToast("登录保利威失败，失败原因：" + reason)
                                }
                            })
                    }
                }
            }
        }

        /**
         * 跳转appLive回放
         */
        @JavascriptInterface
        fun goAppLivePlayback(channel_id: String, videoId: String, liveType: Int) {
            // Same gating and login flow as goAppLive. On success with liveType 1 it launches
            // playback of videoId as PLVPlaybackListType.PLAYBACK, and the login result's channel
            // type is not used.
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    if (getLoginState()) {
                        PLVSceneLoginManager().loginLiveNew(
                            BaseConstants.PLV_AppId,
                            BaseConstants.PLV_AppSecret,
                            BaseConstants.PLV_UserId,
                            channel_id,
                            object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                                override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
                                    showToast("登录保利威成功")
                                    PLVLiveChannelConfigFiller.setupAccount(
                                        BaseConstants.PLV_UserId,
                                        BaseConstants.PLV_AppId,
                                        BaseConstants.PLV_AppSecret
                                    )
                                    //跳转直播回放
                                    when (liveType) {
                                        1 -> {
                                            val result = PLVECLiveEcommerceActivity.launchPlayback(
                                                activity ?: return,
                                                channel_id,
                                                videoId,
                                                getUserId(),
                                                getUserName(),
                                                "",
                                                PLVPlaybackListType.PLAYBACK,
                                                "2"
                                            )
                                            if (result.isSuccess) {
                                                showToast("进入直播回放成功")
                                            } else {
                                                showToast("进入直播回放失败，失败原因：" + result.errorMessage)
                                            }
                                        }
                                    }
                                }

                                override fun onLoginFailed(reason: String?, throwable: Throwable?) {
                                    showToast("登录保利威失败，失败原因：" + reason)
                                }
                            })
                    }
                }
            }
        }

        /**
         * 获取定位信息
         */
        @JavascriptInterface
        fun needLocationInfo() {
            // Bridge calls that return a value follow one pattern. The value is computed on the
            // calling thread, then ZgjyAppSdk.zgjyAppCallback is called in the page on the UI
            // thread, with the value as a single-quoted string literal. The page gets the answer
            // later through that callback, not as a return value.
            val locationInfo = WebMutualUtils.getLocationInfo()
            ThreadUtils.runOnUiThread {
                if (this@CeMeFragment.requireView()
                        .findViewById<CustomWebView>(R.id.webView) != null
                ) {
                    this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$locationInfo')")
                }
            }
        }

        /**
         * 获取App类型信息
         */
        @JavascriptInterface
        fun judgeApp() {
            // Same callback pattern, answering with WebMutualUtils.getAppTypeInfo().
            val appTypeInfo = WebMutualUtils.getAppTypeInfo()
            ThreadUtils.runOnUiThread {
                if (this@CeMeFragment.requireView()
                        .findViewById<CustomWebView>(R.id.webView) != null
                ) {
                    this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$appTypeInfo')")
                }
            }
        }

        /**
         * 获取app版本号
         */
        @JavascriptInterface
        fun appVersion() {
            // Same callback pattern, answering with WebMutualUtils.appVersionToWeb().
            val appVersion = WebMutualUtils.appVersionToWeb()
            ThreadUtils.runOnUiThread {
                if (this@CeMeFragment.requireView()
                        .findViewById<CustomWebView>(R.id.webView) != null
                ) {
                    this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$appVersion')")
                }
            }
        }

        /**
         * 跳到登录
         */
        @JavascriptInterface
        fun pushToLogin(useless: String) {
            //去登录 useless 无意义
            WebMutualUtils.goLogin()
        }

        /**
         * 请求用户数据
         */
        @JavascriptInterface
        fun needUserData() {
            // Same callback pattern, answering with WebMutualUtils.getUserData().
            val data = WebMutualUtils.getUserData()
            ThreadUtils.runOnUiThread {
                if (this@CeMeFragment.requireView()
                        .findViewById<CustomWebView>(R.id.webView) != null
                ) {
                    this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$data')")
                }
            }
        }

        /**
         * Posts true on handler_999 for its subscribers, gated by isFastClick and sent from the UI
         * thread.
         */
        @JavascriptInterface
        fun userOffLine() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            }
        }

        /**
         * 跳转个人资料
         */
        @JavascriptInterface
        fun goUserInfo() {
            // Logged-in users open UserDataActivity; everyone else is sent to
            // CloudPhoneLoginActivity.
            if (DoubleClickUtil.isFastClick()) {
                if (getLoginState()) {
                    ActivityUtils.startActivity(UserDataActivity::class.java)
                } else {
                    ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
                }
            }
        }

        /**
         * 请求token
         */
        @JavascriptInterface
        fun needToken() {
            // Same callback pattern, answering with WebMutualUtils.getAppToken().
            val token = WebMutualUtils.getAppToken()
            ThreadUtils.runOnUiThread {
                if (this@CeMeFragment.requireView()
                        .findViewById<CustomWebView>(R.id.webView) != null
                ) {
                    this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$token')")
                }
            }
        }

        /**
         * 切换企业
         */
        @JavascriptInterface
        fun goCompanyManagement() {
            // Forwards directly to WebMutualUtils.goCompany() on the calling thread.
            WebMutualUtils.goCompany()
        }

        /**
         * H5控制App刷新 1：开启app的刷新 2：关闭app的刷新
         */
        @JavascriptInterface
        fun refreshable(flag: Int) {
            // Flag 2 disables refresh and flag 1 enables it; any other value changes nothing.
            // refreshFlag is set at once on the calling thread, while the layout change is posted.
            // For example, if the page sends 2 while at the top, refresh turns off and stays off
            // even after the page is scrolled down and back up.
            when (flag) {
                2 -> {
                    refreshFlag = false
                    ThreadUtils.runOnUiThread {
                        if (this@CeMeFragment.requireView()
                                .findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null
                        ) {
                            this@CeMeFragment.requireView()
                                .findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setEnableRefresh(false)
                        }
                    }
                }
                1 -> {
                    refreshFlag = true
                    ThreadUtils.runOnUiThread {
                        if (this@CeMeFragment.requireView()
                                .findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null
                        ) {
                            this@CeMeFragment.requireView()
                                .findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setEnableRefresh(true)
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        fun classroomStudy(json: String) {
            // Passes the JSON string to WebMutualUtils.goClass unchanged.
            WebMutualUtils.goClass(json)
        }

        @JavascriptInterface
        fun getCollegeToken(collegeID: String) {
            // Same callback pattern, answering with WebMutualUtils.getSchoolToken().
            val collegeToken = WebMutualUtils.getSchoolToken()
            ThreadUtils.runOnUiThread {
                if (this@CeMeFragment.requireView()
                        .findViewById<CustomWebView>(R.id.webView) != null
                ) {
                    this@CeMeFragment.requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$collegeToken')")
                }
            }
        }

        @JavascriptInterface
        fun phoneCall(phoneNum: String) {
            // Runs on the UI thread because it may show dialogs. With CALL_PHONE granted it dials
            // at once. Otherwise an explanation dialog comes first, and only its confirm button
            // requests the permission.
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    //拨号
                    if (XXPermissions.isGranted(
                            requireContext(),
                            arrayOf(Permission.CALL_PHONE)
                        )
                    ) {
                        // Any exception from dialing is printed and dropped, so a failed dial ends
                        // without feedback to the page.
                        try {
                            PhoneUtils.dial(phoneNum)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // 无拨号权限
                        val dialog = EnsureDialog()
                        dialog.title("权限使用说明").message("需要申请呼叫权限，用于拔打电话")
                            .confirmBtn("确定") { dialogInterface, i, keyEvent ->
                                dialog.dismiss()
                                XXPermissions.with(requireContext())
                                    .permission(Permission.CALL_PHONE)
                                    .request(object : OnPermissionCallback {
                                        override fun onGranted(
                                            permissions: List<String>,
                                            all: Boolean
                                        ) {
                                            // Dials once the permission is granted from the
                                            // request started by the confirm button.
                                            try {
                                                PhoneUtils.dial(phoneNum)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        override fun onDenied(
                                            permissions: List<String>,
                                            never: Boolean
                                        ) {
                                            // never is true when the system will no longer show
                                            // the request. In that case a second dialog offers the
                                            // app's permission settings. A plain denial, with
                                            // never false, does nothing more.
                                            if (never) {
                                                val dialog2 = EnsureDialog()
                                                dialog2.title("授权提醒")
                                                    .message("您需要给予APP相应权限，才能继续使用")
                                                    .cancelBtn("拒绝") { dialogInterface2, i, keyEvent ->
                                                        dialog2.dismiss()
                                                    }
                                                    .confirmBtn("去授权") { dialogInterface2, i, keyEvent ->
                                                        dialog2.dismiss()
                                                        // Opens the settings for the denied permissions; the
                                                        // number is not dialed when the user returns.
                                                        XXPermissions.startPermissionActivity(
                                                            requireContext(),
                                                            permissions
                                                        )
                                                    }
                                                    .showInFragment(this@CeMeFragment)
                                            }
                                        }
                                    })
                            }.cancelBtn(
                                "取消"
                            ) { dialogInterface, i, keyEvent ->
                                dialog.dismiss()
                            }
                            .showInFragment(this@CeMeFragment)
                    }
                }
            }
        }

        /**
         * 跳转到通讯录
         */
        @JavascriptInterface
        fun goContactsView() {
            // Forwards to WebMutualUtils.goContacts() on the calling thread.
            WebMutualUtils.goContacts()
        }

        /**
         * 切换标签页
         */
        @JavascriptInterface
        fun exchangeCETabIndex(indexString: String) {
            // Posts the index string unchanged on ce_index for its subscribers. It is not parsed
            // or range-checked here.
            LiveEventBus.get("ce_index", String::class.java).post(indexString)
        }

        /**
         * 跳到关于我们
         */
        @JavascriptInterface
        fun goAppAboutus() {
            // Opens AboutUsActivity on the UI thread, gated by isFastClick.
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    //去关于我们
                    ActivityUtils.startActivity(AboutUsActivity::class.java)
                }
            }
        }

        @JavascriptInterface
        fun goAppFeedback() {
            // Feedback requires login; without it, CloudPhoneLoginActivity opens instead.
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    //去意见反馈
                    if (getLoginState()) {
                        ActivityUtils.startActivity(FeedbackActivity::class.java)
                    } else {
                        ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
                    }
                }
            }
        }

        /**
         * 第二个web活动
         */
        @JavascriptInterface
        fun goSecondWeb(url: String) {
            // Passes the URL to WebMutualUtils.goOtherWeb unchanged, without the http/https check
            // used for link navigation.
            WebMutualUtils.goOtherWeb(url)
        }

        /**
         * 跳到设置
         */
        @JavascriptInterface
        fun goSetting() {
            // Forwards to WebMutualUtils.goSetting() on the calling thread. This is separate from
            // the native ivSetting button, which starts SettingActivity directly.
            WebMutualUtils.goSetting()
        }
    }
}
