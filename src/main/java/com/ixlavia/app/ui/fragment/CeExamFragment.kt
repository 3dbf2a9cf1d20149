/*
 * Shows a web page inside a pull-to-refresh layout and connects page scripts to native app
 * features. initView sets up the title bar, then initWebView applies settings, installs the web
 * clients and a script bridge named "Phone", and picks the first URL. For appType 3 the URL
 * follows the school flags (temporary, visitFlag) and is chosen again on each "refresh_school"
 * event; for other types it comes from the JSON argument. Pull-to-refresh is switched on or off by
 * both the scroll position and the page's refreshable calls, which share refreshFlag. Bridge
 * methods move onto the UI thread through ThreadUtils before they touch views or send replies
 * through javascript: URLs.
 */
package com.ixlavia.app.ui.fragment

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ThreadUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CeLinkBean
import com.ixlavia.app.data.vm.CeCollegeViewModel
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.util.DoubleClickUtil
import com.ixlavia.app.util.WebMutualUtils
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.base.BaseVMFragment
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.schoolId
import com.ixlavia.base.schoolName
import com.ixlavia.base.temporary
import com.ixlavia.base.visitFlag
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.fragment_ce_exam.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.lang.reflect.Type

class CeExamFragment : BaseVMFragment<CeCollegeViewModel>() {
    /**
     * Set only by the page through WebApp.refreshable. While it is false, scroll changes leave the
     * refresh switch alone, so a page that turned pull-to-refresh off is not overridden when
     * scrolled back to the top. It starts true, so scrolling controls refresh until the page says
     * otherwise.
     */
    private var refreshFlag = true
    /**
     * Read once when the fragment is constructed. The value 3 selects the school-switch title bar
     * and the flag-driven URL path in initView, refreshSchool and initWebView.
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")
    /**
     * Lazy, so the arguments are read only on first use in initWebView, after newInstance has
     * attached the bundle. requireArguments throws if the fragment was created without arguments,
     * and the result is null when newInstance received null.
     */
    private val mJson by lazy { requireArguments().getString("Json") }

    override fun initVM(): CeCollegeViewModel = getViewModel()

    override fun setLayoutResId(): Int = R.layout.fragment_ce_exam

    override fun initView() {
        // Back and close come from another module's R, while the changing icon comes from this
        // app's R. The custom left view must contain all three ids, or the non-null ImageView
        // assignment fails.
        val backView: ImageView = titleBar.leftCustomView.findViewById(com.ixlavia.vocational.R.id.ivBack)
        val closeView: ImageView = titleBar.leftCustomView.findViewById(com.ixlavia.vocational.R.id.ivClose)
        val changingView: ImageView = titleBar.leftCustomView.findViewById(R.id.ivChanging)
        backView.setOnClickListener { activity?.finish() }
        closeView.setOnClickListener { activity?.finish() }
        // For appType 3 only the school-switch icon shows. Other types get back and close, and
        // both of those simply finish the host activity.
        if (appType == 3) {
            backView.visibility = View.GONE
            closeView.visibility = View.GONE
            changingView.visibility = View.VISIBLE
        } else {
            backView.visibility = View.VISIBLE
            closeView.visibility = View.VISIBLE
            changingView.visibility = View.GONE
        }
        // Builds a new SwitchSchoolPopup on each tap, anchored to the title bar and opening from
        // the left. isDestroyOnDismiss drops it after closing.
        changingView.setOnClickListener {
            XPopup.Builder(requireContext())
                .atView(titleBar)
                .hasShadowBg(true)
                .popupPosition(PopupPosition.Left)
                .hasStatusBarShadow(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .moveUpToKeyboard(true)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(SwitchSchoolPopup(requireContext()))
                .show()
        }
        // Reloads the current page. The spinner is closed later by CustomerWebChromeClient when
        // progress reaches 100.
        refreshLayout.setOnRefreshListener {
            webView.reload()
        }
        refreshLayout.setEnableLoadMore(false)
        initWebView()
        // The observer is bound to this fragment's lifecycle. The posted Boolean is ignored; any
        // event re-runs the school checks.
        if (appType == 3) {
            LiveEventBus.get("refresh_school", Boolean::class.java).observe(this) {
                refreshSchool()
            }
        }
    }

    /**
     * Repeats the appType 3 branch of initWebView, but also hides whichever of llAuthority and
     * refreshLayout is not wanted, since the previous school may have left it visible. With
     * temporary set, visitFlag "-1" shows the access panel, "0" and "1" load the page, and any
     * other value changes nothing. With temporary unset, the page loads directly.
     */
    private fun refreshSchool() {
        titleBar.centerTextView.text = "考试&认定"
        if (temporary) {
            if (visitFlag == "-1") {
                refreshLayout.visibility = View.GONE
                llAuthority.visibility = View.VISIBLE
                // Assigning the listener again on each refresh replaces the old one, so taps never
                // stack. The popup takes schoolId and schoolName as they are at click time.
                tvInitiate.setOnClickListener {
                    XPopup.Builder(requireContext())
                        .hasShadowBg(false) // 去掉半透明背景
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .moveUpToKeyboard(true)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asCustom(
                            SchoolApplyPopup(
                                requireContext(),
                                schoolId,
                                schoolName
                            )
                        )
                        .show()
                }
            } else if (visitFlag == "0") {
                llAuthority.visibility = View.GONE
                refreshLayout.visibility = View.VISIBLE
                webView.loadUrl("https://digitalschool.eecn.cn/pages/main/exam-identify/index")
            } else if (visitFlag == "1") {
                llAuthority.visibility = View.GONE
                refreshLayout.visibility = View.VISIBLE
                webView.loadUrl("https://digitalschool.eecn.cn/pages/main/exam-identify/index")
            }
        } else {
            llAuthority.visibility = View.GONE
            refreshLayout.visibility = View.VISIBLE
            webView.loadUrl("https://digitalschool.eecn.cn/pages/main/exam-identify/index")
        }
    }

    /**
     * Settings, clients and the bridge are installed before any loadUrl further down, so the first
     * page already has them.
     */
    private fun initWebView() {
        webView.setOnScrollListener(object : CustomWebView.IScrollListener {
            override fun onScrollChanged(scrollY: Int) {
                if (refreshFlag) {
                    //禁用或启用刷新
                    if (scrollY <= 0) {
                        refreshLayout.setEnableRefresh(true)
                    } else {
                        refreshLayout.setEnableRefresh(false)
                    }
                }
            }
        })
        webView.webViewClient = CustomerWebClient()
        webView.webChromeClient = CustomerWebChromeClient()
        // Returning true consumes long presses, so the WebView's default long-press behaviour,
        // such as text selection, never starts.
        webView.setOnLongClickListener { true }
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.defaultTextEncodingName = "UTF-8"
        // Images are held back while the page loads. CustomerWebChromeClient clears this once
        // progress hits 100.
        webView.settings.blockNetworkImage = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        // 设置 User-Agent
        val isAgent = webView.settings.userAgentString
        webView.settings.userAgentString = "$isAgent;zgjyApp"
        // Exposes WebApp to page scripts under the name "Phone". Each @JavascriptInterface method
        // below is callable as Phone.methodName(...).
        webView.addJavascriptInterface(WebApp(), "Phone")
        // Follows the same visitFlag rules as refreshSchool, but here views are only made visible,
        // never hidden.
        if (appType == 3) {
            titleBar.centerTextView.text = "考试&认定"
            if (temporary) {
                if (visitFlag == "-1") {
                    llAuthority.visibility = View.VISIBLE
                    tvInitiate.setOnClickListener {
                        XPopup.Builder(requireContext())
                            .hasShadowBg(false) // 去掉半透明背景
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .moveUpToKeyboard(true)
                            .isDestroyOnDismiss(true)
                            .isViewMode(true)
                            .asCustom(
                                SchoolApplyPopup(
                                    requireContext(),
                                    schoolId,
                                    schoolName
                                )
                            )
                            .show()
                    }
                } else if (visitFlag == "0") {
                    refreshLayout.visibility = View.VISIBLE
                    webView.loadUrl("https://digitalschool.eecn.cn/pages/main/exam-identify/index")
                } else if (visitFlag == "1") {
                    refreshLayout.visibility = View.VISIBLE
                    webView.loadUrl("https://digitalschool.eecn.cn/pages/main/exam-identify/index")
                }
            } else {
                refreshLayout.visibility = View.VISIBLE
                webView.loadUrl("https://digitalschool.eecn.cn/pages/main/exam-identify/index")
            }
        } else {
            refreshLayout.visibility = View.VISIBLE
            // Loads the URL and title of every CeLinkBean whose tabType is "3". For entries with
            // tabType "1" and "3", only the second is used. With several matches, the last one
            // sets the title and is the last URL requested. Null or empty JSON leaves the WebView
            // without a page.
            if (!mJson.isNullOrEmpty()) {
                // TypeToken keeps the generic List<CeLinkBean> type at runtime, so Gson builds
                // CeLinkBean elements.
                val listType: Type = object : TypeToken<List<CeLinkBean>>() {}.type
                val mList = GsonUtils.fromJson<Any>(mJson, listType) as List<CeLinkBean>
                for (i in mList) {
                    if (i.tabType == "3") {
                        webView.loadUrl(i.url)
                        titleBar.centerTextView.text = i.title
                    }
                }
            }
        }
    }

    fun isValidUrl(url: String?): Boolean {
        // 检查 URL 是否以 http:// 或 https:// 开头
        return !url.isNullOrEmpty() && (url.startsWith("http://") || url.startsWith("https://"))
    }

    /**
     * Returns true only for null or empty text. That result hands the navigation back to the
     * default WebViewClient handling.
     */
    fun shouldInterceptUrl(url: String?): Boolean {
        // 空 URL 交由默认处理
        return url.isNullOrEmpty()
    }

    inner class CustomerWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * A null request turns into the text "null", which is neither empty nor http, so it falls
         * through and returns true. Every non-empty navigation is taken over: http and https links
         * open in a new CustomWebActivity, other schemes are dropped, and returning true keeps
         * this WebView on its page.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            if (shouldInterceptUrl(request?.url.toString())) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            // 这里进行个性化跳转处理
            if (isValidUrl(request?.url.toString())) {
                CustomWebActivity.startActivity(requireContext(), request?.url.toString())
            }
            return true
        }

        /**
         * Same rule for the string-URL callback. url!! cannot throw here, because isValidUrl
         * returns true only for non-null input.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            // 这里进行个性化跳转处理
            if (isValidUrl(url)) {
                CustomWebActivity.startActivity(requireContext(), url!!)
            }
            return true
        }

        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
        }
    }

    inner class CustomerWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, progress: Int) {
            super.onProgressChanged(view, progress)
            // The null checks cover progress events that arrive after the fragment's view is gone,
            // when the synthetic view lookups yield null. At 100 percent, images are unblocked and
            // any running refresh is finished as successful.
            if (progress == 100) {
                if (webView != null && refreshLayout != null) {
                    webView.settings.blockNetworkImage = false
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.finishRefresh(true)
                    }
                }
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    /**
     * Called from page scripts. Methods that answer read their value first, then on the UI thread
     * run a javascript: URL that passes the value as a quoted string to the page's callback. All
     * replies go to the same callback, so the meaning of a value depends on which method the page
     * called.
     */
    inner class WebApp {

        @JavascriptInterface
        fun appVersion() {
            val calVersion = WebMutualUtils.appVersionToWeb()
            ThreadUtils.runOnUiThread {
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${calVersion}')")
                }
            }
        }

        @JavascriptInterface
        fun needUserData() {
            val userData = WebMutualUtils.getUserData()
            ThreadUtils.runOnUiThread {
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${userData}')")
                }
            }
        }

        @JavascriptInterface
        fun pushToLogin(userData: String) {
            // The userData argument is not used.
            WebMutualUtils.goLogin()
        }

        /**
         * Runs only when DoubleClickUtil.isFastClick() returns true. With CALL_PHONE granted it
         * dials at once. Otherwise an explanation dialog asks first, then the permission is
         * requested, and dialling follows a grant. Exceptions from dial are only printed.
         */
        @JavascriptInterface
        fun phoneCall(phoneString: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    if (XXPermissions.isGranted(
                            requireContext(), arrayOf(
                                Manifest.permission.CALL_PHONE
                            )
                        )
                    ) {
                        try {
                            PhoneUtils.dial(phoneString)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        EnsureDialog().apply {
                            title("权限使用说明")
                            message("需要申请呼叫权限，用于拔打电话")
                            confirmBtn("确定") { _, _, _ ->
                                dismiss()
                                XXPermissions.with(this@CeExamFragment.requireContext())
                                    .permission(Manifest.permission.CALL_PHONE)
                                    .request(object : OnPermissionCallback {
                                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                            try {
                                                PhoneUtils.dial(phoneString)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        // A denial the user can still reverse does nothing, so the
                                        // next phoneCall starts the flow again. A permanent denial
                                        // offers to open the permission settings.
                                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                            if (never) {
                                                EnsureDialog().apply {
                                                    title("授权提醒")
                                                    message("您需要给予APP相应权限，才能继续使用")
                                                    cancelBtn("拒绝") { _, _, _ ->
                                                        dismiss()
                                                    }
                                                    confirmBtn("去授权") { _, _, _ ->
                                                        dismiss()
                                                        XXPermissions.startPermissionActivity(
                                                            this@CeExamFragment.requireContext(), permissions
                                                        )
                                                    }
                                                    showInFragment(this@CeExamFragment)
                                                }
                                            }
                                        }
                                    })
                            }
                            cancelBtn("取消") { _, _, _ -> dismiss() }
                            showInFragment(this@CeExamFragment)
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        fun goContactsView() {
            WebMutualUtils.goContacts()
        }

        @JavascriptInterface
        fun refreshable(refreshEnable: Int) {
            // 1 turns pull-to-refresh on and 2 turns it off, both for the scroll listener
            // (refreshFlag) and for the layout. Any other number is ignored.
            when (refreshEnable) {
                1 -> {
                    //下拉刷新：允许
                    refreshFlag = true
                    ThreadUtils.runOnUiThread {
                        if (refreshLayout != null) {
                            refreshLayout.setEnableRefresh(true)
                        }
                    }
                }

                2 -> {
                    //下拉刷新：不允许
                    refreshFlag = false
                    ThreadUtils.runOnUiThread {
                        if (refreshLayout != null) {
                            refreshLayout.setEnableRefresh(false)
                        }
                    }
                }

                else -> {}
            }
        }


        @JavascriptInterface
        fun goSetting() {
            //打开设置界面
            WebMutualUtils.goSetting()
        }

        @JavascriptInterface
        fun userOffLine() {
            // Posts true on "handler_999" for whatever observer handles it, gated by the same
            // isFastClick check as phoneCall.
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            }
        }

        @JavascriptInterface
        fun needToken() {
            val isToken = WebMutualUtils.getAppToken()
            ThreadUtils.runOnUiThread {
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${isToken}')")
                }
            }
        }

        @JavascriptInterface
        fun goCompanyManagement() {
            WebMutualUtils.goCompany()
        }

        @JavascriptInterface
        fun classroomStudy(isJson: String) {
            WebMutualUtils.goClass(isJson)
        }

        @JavascriptInterface
        fun getCollegeToken(collegeID: String) {
            // collegeID is not used. The token comes from WebMutualUtils.getSchoolToken alone.
            val schoolToken = WebMutualUtils.getSchoolToken()
            ThreadUtils.runOnUiThread {
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${schoolToken}')")
                }
            }
        }

        @JavascriptInterface
        fun exchangeCETabIndex(index: String) {
            // Forwards the page's index string unchanged on the "ce_index" channel.
            LiveEventBus.get("ce_index", String::class.java).post(index)
        }

        @JavascriptInterface
        fun judgeApp() {
            val isAppType = WebMutualUtils.getAppTypeInfo()
            ThreadUtils.runOnUiThread {
                if (webView != null) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${isAppType}')")
                }
            }
        }

        @JavascriptInterface
        fun goSecondWeb(url: String) {
            // Passes the URL to WebMutualUtils.goOtherWeb without the http check used for links
            // inside the page.
            WebMutualUtils.goOtherWeb(url)
        }
    }

    companion object {

        /**
         * The JSON is stored under "Json", where mJson reads it. It is used only when appType is
         * not 3, so it may be null in that case.
         */
        fun newInstance(json: String?): CeExamFragment {
            val fragment = CeExamFragment()
            val bundle = Bundle()
            bundle.putString("Json", json)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Nothing is loaded here. All content of this fragment arrives through the WebView.
     */
    override fun initData() {

    }

    override fun startObserve() {
    }
}
