/*
 * Hosts a web page in a Tencent X5 WebView inside a pull-to-refresh layout, under a title-bar
 * header whose content depends on the APP manifest value. initView binds the header, registers
 * event-bus observers and then calls initWebView, which configures the WebView and loads one of
 * two start pages by app type. Navigations to http(s) links are handed to CustomWebActivity
 * instead of loading in place. A JavaScript object named Phone lets the page call native helpers,
 * and answers go back by evaluating ZgjyAppSdk.zgjyAppCallback on the UI thread. Pull-to-refresh
 * is on only while the page is scrolled to the top, unless the page has switched it off through
 * refreshable, and a refresh ends when the page reports full progress.
 */
package com.ixlavia.app.ui.fragment

import android.graphics.Bitmap
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ThreadUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.R
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.SelectSiteActivity
import com.ixlavia.app.ui.SwitchCompanyActivity
import com.ixlavia.app.util.DoubleClickUtil
import com.ixlavia.app.util.WebMutualUtils
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.base.BaseFragment
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.cityId
import com.ixlavia.base.cityName
import com.ixlavia.base.loginState
import com.ixlavia.base.siteName
import com.ixlavia.base.siteTenantId
import com.ixlavia.base.tenantName
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class HomeSquareFragment : BaseFragment() {

    /**
     * Read once per fragment instance. The values 1, 2 and 3 choose the header content, and 1 and
     * 2 also choose the start page. Any other value leaves the header as inflated and loads no
     * page here.
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    //标记下拉刷新
    private var refreshFlag: Boolean = true
    /**
     * Left custom view of the title bar. It is assigned first in initView because the location,
     * company and arrow views are all looked up inside it.
     */
    private lateinit var leftView: View
    private lateinit var llLocation: LinearLayout
    private lateinit var tvLocationName: TextView
    private lateinit var tvCompanyName: TextView
    private lateinit var ivArrow: ImageView

    override fun setLayoutResId(): Int {
        return R.layout.fragment_home_square
    }

    override fun initData() {

    }

    override fun initView() {
        leftView =  requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftCustomView
        llLocation = leftView.findViewById(com.ixlavia.vocational.R.id.llLocation)
        tvLocationName = leftView.findViewById(com.ixlavia.vocational.R.id.tvLocationName)
        tvCompanyName = leftView.findViewById(com.ixlavia.vocational.R.id.tvCompanyName)
        ivArrow = leftView.findViewById(R.id.ivArrow)

        // The click target depends on appType: 1 opens site selection, 2 opens company switching,
        // and any other value does nothing.
        llLocation.setOnClickListener {
            if(appType == 1){
                ActivityUtils.startActivity(SelectSiteActivity::class.java)
            }else if(appType == 2){
                ActivityUtils.startActivity(SwitchCompanyActivity::class.java)
            }
        }

        if(appType == 1){
            leftView.visibility = View.VISIBLE
            tvLocationName.visibility = View.VISIBLE
            tvCompanyName.visibility = View.GONE
            // Both stored values must be non-empty to show "site city". If either is empty, all
            // four stored location values are set to fixed defaults, and the label is not updated
            // in that pass.
            if(siteName.isNotEmpty() && cityName.isNotEmpty()){
                tvLocationName.text = siteName + " " + cityName
            }else{
                siteName = "广东省"
                siteTenantId = "348330579376761856"
                cityName = "广州市"
                cityId = "218856763011629057"
            }
        }else if(appType == 2){
            leftView.visibility = View.VISIBLE
            tvLocationName.visibility = View.GONE
            tvCompanyName.visibility = View.VISIBLE
            // tenantName is shown as stored. The login_logout observer below sets it again after a
            // login change.
            tvCompanyName.text = tenantName
        }else if(appType == 3){
            leftView.visibility = View.GONE
        }

        //下拉刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            // A pull reloads the page. The spinner is stopped in CustomerWebChromeClient once
            // progress reaches 100.
            setOnRefreshListener {
                requireView().findViewById<CustomWebView>(R.id.webView).reload()
            }
            // Only pull-down refresh is used, so load-more at the bottom is switched off.
            setEnableLoadMore(false)
        }

        initWebView()

        // Observers are bound to this fragment's lifecycle, so delivery stops when it is
        // destroyed. After a login or logout, the company label is re-read for app type 2 and the
        // page reloads.
        LiveEventBus.get("login_logout", Boolean::class.java).observe(this, Observer {
            if(appType == 2) {
                tvCompanyName.text = tenantName
            }
            requireView().findViewById<CustomWebView>(R.id.webView).reload()
        })

        // A user-info change reloads the page only when loginState is true.
        LiveEventBus.get("update_user_info", Boolean::class.java).observe(this){
            if(loginState){
                requireView().findViewById<CustomWebView>(R.id.webView).reload()
            }
        }

        // The label is updated only when both site and city are non-empty, but the page reloads in
        // every case.
        LiveEventBus.get("refresh_site",Boolean::class.java).observe(this,{
            if(siteName.isNotEmpty() && cityName.isNotEmpty()){
                tvLocationName.text = siteName + " " + cityName
            }
            requireView().findViewById<CustomWebView>(R.id.webView).reload()
        })
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initWebView() {
        requireView().findViewById<CustomWebView>(R.id.webView).run {

            // While refreshFlag is true, pull-to-refresh is enabled at scrollY 0 or below and
            // disabled otherwise, so a pull in the middle of the page scrolls the content instead.
            // For example, scrollY 240 disables it and returning to 0 enables it again. Once the
            // page sets refreshFlag to false through refreshable, this listener leaves the layout
            // alone.
            setOnScrollListener(object : CustomWebView.IScrollListener {
                override fun onScrollChanged(scrollY: Int) {
                    if (refreshFlag) {
                        if (scrollY <= 0) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
                        }
                    }
                }

            })

            // Both clients are inner classes that reach the fragment's views through
            // requireView(), so the fragment view must exist when their callbacks run.
            setWebViewClient(CustomerWebClient())
            setWebChromeClient(CustomerWebChromeClient())

            //拦截WebView长按事件
            setOnLongClickListener { true }

            settings.cacheMode = WebSettings.LOAD_DEFAULT

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.defaultTextEncodingName = "UTF-8"

            // Network images are held back during loading and released in onProgressChanged at
            // 100%, so text can render before images are fetched.
            settings.blockNetworkImage = true
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false

            // Appends a marker to the existing user-agent string rather than replacing it, letting
            // served pages detect that they run inside this app.
            settings.userAgentString = settings.userAgentString + ";zgjyApp"

            //JS接口
            addJavascriptInterface(WebApp(), "Phone")

            // The start page is chosen by app type; only 1 and 2 load a page.
            if(appType == 1){
                loadUrl("https://h5.square.example/pages/person-manage/person-square/index")
            }else if(appType == 2){
                loadUrl("https://m.square.example/pages/main/ground/ground-index")
            }
        }
    }

    /**
     * WebViewClient
     */
    inner class CustomerWebClient : WebViewClient() {

        override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
            super.onPageStarted(p0, p1, p2)
            //开始加载
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            //加载完成
        }

        /**
         * Null or empty URLs go to the default handling. http(s) URLs open in a new
         * CustomWebActivity while the current page stays where it is. Anything else, such as a
         * tel: link, is swallowed by returning true. A null request becomes the text "null"
         * through toString, which is neither empty nor http(s), so it is swallowed too.
         */
        override fun shouldOverrideUrlLoading(web: WebView?, request: WebResourceRequest?): Boolean {

            if (shouldInterceptUrl(request?.url.toString())) {
                return super.shouldOverrideUrlLoading(web, request)
            }

            //http(s)链接在新页面中打开
            if (isValidUrl(request?.url.toString())) {
                CustomWebActivity.startActivity(requireContext(), request?.url.toString())
            }

            return true
        }

        /**
         * This string overload follows the same rules as the request-based one. The !! is reached
         * only after isValidUrl has already rejected null.
         */
        override fun shouldOverrideUrlLoading(p0: WebView?, p1: String?): Boolean {

            if (shouldInterceptUrl(p1)) {
                return super.shouldOverrideUrlLoading(p0, p1)
            }

            //http(s)链接在新页面中打开
            if (isValidUrl(p1)) {
                CustomWebActivity.startActivity(requireContext(), p1!!)
            }

            return true
        }

    }

    inner class CustomerWebChromeClient : WebChromeClient() {
        /**
         * At 100% the held-back network images are allowed to load, and a running pull-to-refresh
         * is finished as successful. Reloads started by the event-bus observers also reach here,
         * but finishRefresh runs only when the layout is actually refreshing.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100 && requireView().findViewById<CustomWebView>(R.id.webView) != null && requireView().findViewById<SmartRefreshLayout>(
                    R.id.refreshLayout
                ) != null) {
                requireView().findViewById<CustomWebView>(R.id.webView).settings.blockNetworkImage =
                    false
                if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(true)
                }
            }
        }

        override fun onReceivedTitle(p0: WebView?, p1: String?) {
            super.onReceivedTitle(p0, p1)
            //接收到来自页面的title
        }
    }

    inner class WebApp {

        //同web端协商的方法
        @JavascriptInterface
        fun judgeApp() {
            // The value is placed between single quotes inside a javascript: URL, so it must not
            // contain an unescaped single quote, or the callback script will not parse.
            val ch = WebMutualUtils.getAppTypeInfo()

            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${ch}')")
                }
            }
        }

        //同web端协商的方法
        @JavascriptInterface
        fun appVersion() {
            // Same callback path as judgeApp, with the version text as the argument.
            val version = WebMutualUtils.appVersionToWeb()

            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${version}')")
                }
            }
        }

        //同web端协商的方法
        @JavascriptInterface
        fun pushToCE(json: String) {
            // Forwards the page's JSON text unchanged; it is not parsed here.
            WebMutualUtils.goCeCollege(json)
        }

        //同web端协商的方法
        @JavascriptInterface
        fun needUserData() {
            // Same callback path as judgeApp, with the user data text as the argument.
            val datas = WebMutualUtils.getUserData()

            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${datas}')")
                }
            }
        }

        //同web端协商的方法
        @JavascriptInterface
        fun pushToLogin(useless: String){
            // The argument from the page is ignored; only the call itself matters.
            WebMutualUtils.goLogin()
        }

        //同web端协商的方法
        @JavascriptInterface
        fun goSecondWeb(url: String){
            // Passes the page's URL on unchanged, without the http(s) check used for in-page
            // navigation.
            WebMutualUtils.goOtherWeb(url)
        }

        //同web端协商的方法
        @JavascriptInterface
        fun goSetting(){
            WebMutualUtils.goSetting()
        }

        //同web端协商的方法
        @JavascriptInterface
        fun needToken() {
            // Same callback path as judgeApp, with the token text as the argument.
            val appToken = WebMutualUtils.getAppToken()

            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${appToken}')")
                }
            }
        }

        //同web端协商的方法
        @JavascriptInterface
        fun goCompanyManagement() {
            WebMutualUtils.goCompany()
        }

        //同web端协商的方法
        @JavascriptInterface
        fun refreshable(flag: Int) {
            // A flag of 1 enables pull-to-refresh, 2 disables it, and any other value changes
            // nothing. refreshFlag is written here on the JavaScript thread and read by the scroll
            // listener on the UI thread. After a 2, reaching the top no longer re-enables refresh
            // until the page sends 1.
            when(flag){
                1 -> {//可以刷新
                    refreshFlag = true
                    ThreadUtils.runOnUiThread {
                        if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
                        }
                    }
                }
                2 -> {//禁止刷新
                    refreshFlag = false
                    ThreadUtils.runOnUiThread {
                        if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
                        }
                    }
                }
            }
        }

        //同web端协商的方法
        @JavascriptInterface
        fun classroomStudy(json: String) {
            WebMutualUtils.goClass(json)
        }

        //同web端协商的方法
        @JavascriptInterface
        fun phoneCall(phoneNum: String) {
            // The dial path runs only when DoubleClickUtil.isFastClick() returns true. If
            // CALL_PHONE is already granted, the number goes straight to PhoneUtils.dial.
            // Otherwise an explanation dialog appears first; its confirm button requests the
            // permission, and a grant dials the same number. Dial exceptions are printed, not
            // rethrown.
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    if(XXPermissions.isGranted(requireContext(), arrayOf(Permission.CALL_PHONE))){
                        try {
                            PhoneUtils.dial(phoneNum)
                        } catch (e: Exception) {
                            e.printStackTrace();
                        }
                    }else{
                        EnsureDialog().apply {
                            title("权限使用说明")
                            message("需要申请呼叫权限，用于拔打电话")
                            confirmBtn("确定"){ _, _, _ ->
                                dismiss()
                                XXPermissions.with(requireContext())
                                    .permission(Permission.CALL_PHONE)
                                    .request(object : OnPermissionCallback {
                                        override fun onGranted(permissions: MutableList<String>,allGranted: Boolean) {
                                            try {
                                                PhoneUtils.dial(phoneNum)
                                            } catch (e: Exception) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // A plain denial does nothing more. When the user has
                                        // chosen not to be asked again, a second dialog offers to
                                        // open the permission settings through
                                        // startPermissionActivity with the denied list.
                                        override fun onDenied(permissions: MutableList<String>,doNotAskAgain: Boolean) {
                                            if (doNotAskAgain) {//用户拒绝授权并勾选不再提示
                                                EnsureDialog().apply {
                                                    title("授权提醒")
                                                    message("您需要给予APP相应权限，才能继续使用")
                                                    cancelBtn("拒绝"){ _, _, _ ->
                                                        dismiss()
                                                    }
                                                    confirmBtn("去授权"){ _, _, _ ->
                                                        dismiss()
                                                        XXPermissions.startPermissionActivity(requireContext(),permissions)
                                                    }
                                                    showInFragment(this@HomeSquareFragment)
                                                }
                                            }
                                        }
                                    })
                            }
                            cancelBtn("取消"){ _, _, _ ->
                                dismiss()
                            }
                            showInFragment(this@HomeSquareFragment)
                        }

                    }
                }
            }
        }

        //同web端协商的方法
        @JavascriptInterface
        fun goContactsView() {
            WebMutualUtils.goContacts()
        }

        //同web端协商的方法
        @JavascriptInterface
        fun needLocationInfo() {
            // Same callback path as judgeApp, with the location text as the argument.
            val locationInfo = WebMutualUtils.getLocationInfo()

            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${locationInfo}')")
                }
            }
        }

        //同web端协商的方法
        @JavascriptInterface
        fun exchangeAppTabIndex(indexStr: String) {
            // Posts the page's text as is on the main_tab channel; no index check happens here.
            LiveEventBus.get("main_tab", String::class.java).post(indexStr)
        }
    }

    /**
     * 判断一个url是否合法
     */
    fun isValidUrl(url: String?): Boolean {
        return !(url.isNullOrEmpty() || (!url.startsWith("http://") && !url.startsWith("https://")))
    }

    /**
     * 判断是否需要对URL进行拦截
     */
    fun shouldInterceptUrl(url: String?): Boolean {
        // True for null or empty text; shouldOverrideUrlLoading sends such URLs to the
        // superclass's default handling.
        return url.isNullOrEmpty()
    }

    /**
     * 获取随机字符串
     */
    private fun randomStr(): String {
        // Builds a string of 10 to 30 characters, both bounds included. Each character is picked
        // independently from the 35 characters listed below, so repeats can occur; for example, a
        // drawn length of 12 appends 12 picks.
        val stringCollection = ArrayList<Char>().apply {
            "123456789zxcvbnmasdfghjklqwertyuiop".forEach { add(it) }
        }

        val stringBuilder = StringBuilder()

        (1..(10..30).random()).forEach { _ ->
            stringBuilder.append(stringCollection.random())
        }

        return stringBuilder.toString()
    }

}
