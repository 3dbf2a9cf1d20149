/*
 * Shows a web learning page inside a fragment and links it to native features such as dialing,
 * live video, login and app events. initView sets up the title-bar buttons and pull-to-refresh,
 * then calls initWebView, which configures the web view and chooses the first page. For app type 3
 * that page is a fixed course URL, gated by temporary and visitFlag; for other types it is the
 * tabType "2" entry of the JSON list given to newInstance. Pull-to-refresh follows the page's
 * scroll position unless the page's scripts freeze it through the "Phone" bridge, which shares
 * refreshFlag with the scroll listener. Links the page follows open in CustomWebActivity, and
 * bridge calls that return data answer by running a zgjyAppCallback script in the page on the UI
 * thread.
 */
package com.ixlavia.app.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.TextView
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
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseVMFragment
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.loginState
import com.ixlavia.base.schoolId
import com.ixlavia.base.schoolName
import com.ixlavia.base.temporary
import com.ixlavia.base.userId
import com.ixlavia.base.userName
import com.ixlavia.base.visitFlag
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import com.plv.livescenes.playback.video.PLVPlaybackListType
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import java.lang.reflect.Type
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Gets its view model from Koin and takes a single "Json" string argument, which is read lazily
 * into mJson.
 */
class CeLearnFragment : BaseVMFragment<CeCollegeViewModel>() {
    /**
     * Read on first access, which comes after the fragment's arguments are set. requireArguments
     * throws if the fragment was built without arguments, and the value is null when newInstance
     * received null.
     */
    private val mJson: String? by lazy {
        requireArguments().getString("Json")
    }

    /**
     * Shared by the scroll listener and the refreshable bridge method. While it is false,
     * scrolling stops toggling pull-to-refresh, so the page's choice to disable refresh is kept.
     */
    private var refreshFlag = true
    /**
     * Value 3 selects the school switcher, the fixed course page and the refresh_school listener.
     * Any other value shows back and close buttons and takes the page from the JSON tab list.
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    companion object {
        // The list JSON is stored under the same "Json" key that mJson later reads.
        fun newInstance(json: String?): CeLearnFragment {
            val fragment = CeLearnFragment()
            val args = Bundle()
            args.putString("Json", json)
            fragment.arguments = args
            return fragment
        }
    }


    override fun initVM() = getViewModel<CeCollegeViewModel>()

    override fun setLayoutResId(): Int = R.layout.fragment_ce_learn

    /**
     * Left empty because in the shown code the page content comes from the web view and its
     * bridge, not from the view model.
     */
    override fun initData() {
    }

    override fun startObserve() {
    }

    override fun initView() {
        // ivBack and ivClose come from the vocational module's resources and ivChanging from this
        // app's resources, but all three sit in the title bar's custom left view.
        val ivBack = requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftCustomView.findViewById<ImageView>(com.ixlavia.vocational.R.id.ivBack)
        val ivClose = requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftCustomView.findViewById<ImageView>(com.ixlavia.vocational.R.id.ivClose)
        val ivChanging = requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftCustomView.findViewById<ImageView>(R.id.ivChanging)
        // Both buttons finish the host activity outright; web history is never walked back.
        ivBack.setOnClickListener {
            activity?.finish()
        }
        ivClose.setOnClickListener {
            activity?.finish()
        }
        // The two button sets are exclusive: variant 3 shows only the school switcher, and every
        // other value shows only back and close.
        if (appType == 3){
            ivBack.visibility = View.GONE
            ivClose.visibility = View.GONE
            ivChanging.visibility = View.VISIBLE
        }else{
            ivBack.visibility = View.VISIBLE
            ivClose.visibility = View.VISIBLE
            ivChanging.visibility = View.GONE
        }
        ivChanging.setOnClickListener {
            // Each click builds a new SwitchSchoolPopup that slides in from the left next to the
            // title bar, because isDestroyOnDismiss drops the previous popup when it closes.
            XPopup.Builder(requireContext())
                .atView(requireView().findViewById<CommonTitleBar>(R.id.titleBar))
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

        // Refreshing reloads whatever page is currently shown. The spinner is stopped later by
        // CustomerWebChromeClient once progress reaches 100, and load-more is switched off because
        // this view has no paging.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener {
                requireView().findViewById<CustomWebView>(R.id.webView).reload()
            }
            setEnableLoadMore(false)
        }

        // Configures the web view, installs its clients and bridge, and starts the first page
        // load.
        initWebView()

        if (appType == 3) {
            // The observer is tied to this fragment's lifecycle, so a school switch reruns
            // refreshSchool and reloads the page without recreating the fragment.
            LiveEventBus.get("refresh_school", Boolean::class.java).observe(this@CeLearnFragment) {
                refreshSchool()
            }
        }
    }

    /**
     * Repeats the variant-3 choice made in initWebView. A temporary user with visitFlag "-1" gets
     * an apply button for the current schoolId and schoolName, and nothing is loaded, so the
     * previous page stays. Flag "0" or "1" loads the course page, and any other flag changes
     * nothing. A non-temporary user always gets the course page.
     */
    private fun refreshSchool() {
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "学程"
        if(temporary){
            if (visitFlag == "-1"){
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                // setOnClickListener replaces any earlier listener, so repeated refreshes do not
                // stack popups on one click.
                requireView().findViewById<TextView>(R.id.tvInitiate).setOnClickListener {
                    XPopup.Builder(requireContext())
                        .hasShadowBg(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .moveUpToKeyboard(true)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asCustom(SchoolApplyPopup(requireContext(), schoolId, schoolName))
                        .show()
                }
            }else if(visitFlag == "0"){
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("https://learn.example/pages/study/learning-course/index")
            }else if (visitFlag == "1"){
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("https://learn.example/pages/study/learning-course/index")
            }
        }else{
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
            requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("https://learn.example/pages/study/learning-course/index")
        }
    }

    private fun initWebView() {
        // Allows pulling only when the page sits at the top. For example, scrollY 240 disables
        // refresh and returning to 0 enables it again, so a downward drag mid-page scrolls the
        // content instead of refreshing.
        requireView().findViewById<CustomWebView>(R.id.webView).setOnScrollListener(object : CustomWebView.IScrollListener {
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

        // The clients are inner classes, so they can reach this fragment's views and context: one
        // redirects navigations and the other ends a refresh.
        requireView().findViewById<CustomWebView>(R.id.webView).webViewClient = CustomerWebClient()
        requireView().findViewById<CustomWebView>(R.id.webView).webChromeClient = CustomerWebChromeClient()

        // Returning true consumes every long press, so the web view's default long-press handling
        // never runs.
        requireView().findViewById<CustomWebView>(R.id.webView).setOnLongClickListener(View.OnLongClickListener { _: View? -> true })
        requireView().findViewById<CustomWebView>(R.id.webView).settings.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT
        requireView().findViewById<CustomWebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.domStorageEnabled = true
        // Pages may load file URLs, but the two settings further down keep such pages from reading
        // other files or other origins.
        requireView().findViewById<CustomWebView>(R.id.webView).settings.allowFileAccess = true
        // Together with overview mode, the page is laid out at its declared width and zoomed out
        // to fit the screen.
        requireView().findViewById<CustomWebView>(R.id.webView).settings.useWideViewPort = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.loadWithOverviewMode = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.defaultTextEncodingName = "UTF-8"

        // Images are unblocked once the page has finished loading
        requireView().findViewById<CustomWebView>(R.id.webView).getSettings().setBlockNetworkImage(true)

        requireView().findViewById<CustomWebView>(R.id.webView).settings.allowFileAccessFromFileURLs = false
        requireView().findViewById<CustomWebView>(R.id.webView).settings.allowUniversalAccessFromFileURLs = false

        // The default agent string is read first so it is kept, and the fixed ";zgjyApp" marker is
        // appended for the page to match on.
        val userAgent = requireView().findViewById<CustomWebView>(R.id.webView).settings.userAgentString
        requireView().findViewById<CustomWebView>(R.id.webView).settings.userAgentString = userAgent + ";zgjyApp"
        // Every @JavascriptInterface method of WebApp becomes callable from page scripts under the
        // name Phone, for any page loaded in this view.
        requireView().findViewById<CustomWebView>(R.id.webView).addJavascriptInterface(WebApp(), "Phone")

        // Same decision as refreshSchool plus the fixed title. Keep both copies in step when
        // changing either one.
        if(appType == 3){
            requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "学程"
            if(temporary){
                if (visitFlag == "-1"){
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvInitiate).setOnClickListener {
                        XPopup.Builder(requireContext())
                            .hasShadowBg(false)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .moveUpToKeyboard(true)
                            .isDestroyOnDismiss(true)
                            .isViewMode(true)
                            .asCustom(SchoolApplyPopup(requireContext(), schoolId, schoolName))
                            .show()
                    }
                }else if(visitFlag == "0"){
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                    requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("https://learn.example/pages/study/learning-course/index")
                }else if (visitFlag == "1"){
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                    requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("https://learn.example/pages/study/learning-course/index")
                }
            }else{
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("https://learn.example/pages/study/learning-course/index")
            }
        }else{
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE

            // With null or empty JSON nothing loads and the title is left as it is. Every item
            // with tabType "2" calls loadUrl and sets the title, so the last match wins: for items
            // [1, 2→A, 2→B], B is the page shown and B's title is used.
            if(!mJson.isNullOrEmpty()){
                val listType: Type = object : TypeToken<List<CeLinkBean>>() {}.type
                val ceLinkList = GsonUtils.fromJson<List<CeLinkBean>>(mJson, listType) as List<CeLinkBean>
                for (item in ceLinkList){
                    if (item.tabType == "2"){
                        requireView().findViewById<CustomWebView>(R.id.webView).loadUrl(item.url)
                        requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = item.title
                    }
                }
            }
        }
    }

    fun isValidUrl(url: String?): Boolean {
        return !url.isNullOrEmpty() && (url.startsWith("http://") || url.startsWith("https://"))
    }

    /**
     * True only for null or an empty string, and only then is the navigation handed to the default
     * implementation.
     */
    fun shouldInterceptUrl(url: String?): Boolean {
        return url.isNullOrEmpty()
    }

    inner class CustomerWebChromeClient : WebChromeClient() {
        /**
         * Earlier progress values are ignored. At 100 the image block set in initWebView is
         * lifted, and a refresh that reload started is closed as successful.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100 && requireView().findViewById<CustomWebView>(R.id.webView) != null && requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
                requireView().findViewById<CustomWebView>(R.id.webView).settings.blockNetworkImage = false
                if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(true)
                }
            }
        }

        override fun onReceivedTitle(p0: WebView?, p1: String?) {
            super.onReceivedTitle(p0, p1)
        }
    }

    /**
     * Keeps the embedded page from navigating itself. An http or https target opens in
     * CustomWebActivity, any other non-empty target is swallowed, and only null or empty URLs
     * reach the default handling.
     */
    inner class CustomerWebClient : WebViewClient() {
        override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
            super.onPageStarted(p0, p1, p2)
        }

        override fun onPageFinished(p0: WebView?, p1: String?) {
            super.onPageFinished(p0, p1)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // request?.url.toString() turns a missing request into the text "null". That text is
            // neither empty nor http, so such a navigation is consumed without opening anything.
            if (shouldInterceptUrl(request?.url.toString())) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            if (isValidUrl(request?.url.toString())) {
                CustomWebActivity.startActivity(requireContext(), request?.url.toString())
            }
            return true
        }

        /**
         * Older string-based callback with the same rules. url!! is reached only after isValidUrl
         * has shown url to be non-null.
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
     * Bridge for page scripts. Its methods may be called off the UI thread, so anything that
     * touches views or dialogs is posted with ThreadUtils.runOnUiThread. Replies are sent by
     * loading a javascript: URL that passes the value, in single quotes, to
     * ZgjyAppSdk.zgjyAppCallback.
     */
    inner class WebApp {
        /**
         * Does anything only when DoubleClickUtil.isFastClick() returns true; otherwise the call
         * is ignored and the page gets no answer.
         */
        @JavascriptInterface
        fun phoneCall(phoneNum: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    // With CALL_PHONE already granted the number is dialed at once. A failure to
                    // dial is only printed and is never reported back to the page.
                    if (XXPermissions.isGranted(requireContext(), arrayOf(Permission.CALL_PHONE))) {
                        try {
                            PhoneUtils.dial(phoneNum)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Without the permission, an explanation dialog comes first, and the
                        // system request starts only after the user confirms it. Cancelling ends
                        // the flow.
                        val dialog = EnsureDialog()
                        dialog.title("权限使用说明")
                        dialog.message("需要申请呼叫权限，用于拔打电话")
                        dialog.confirmBtn("确定") { _, _, _ ->
                            dialog.dismiss()
                            // The request is made only after the first dialog is dismissed. A
                            // grant retries the same dial.
                            XXPermissions.with(requireContext()).permission(Permission.CALL_PHONE).request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                    try {
                                        PhoneUtils.dial(phoneNum)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                    // A plain denial does nothing. A permanent denial shows a
                                    // second dialog that can open the system permission screen for
                                    // the denied permissions.
                                    if (doNotAskAgain) {
                                        val dialog = EnsureDialog()
                                        dialog.title("授权提醒")
                                        dialog.message("您需要给予APP相应权限，才能继续使用")
                                        dialog.confirmBtn("去授权") { _, _, _ ->
                                            dialog.dismiss()
                                            XXPermissions.startPermissionActivity(requireContext(), permissions)
                                        }
                                        dialog.cancelBtn("拒绝") { _, _, _ ->
                                            dialog.dismiss()
                                        }
                                        dialog.showInFragment(this@CeLearnFragment)
                                    }
                                }
                            })
                        }
                        dialog.cancelBtn("取消") { _, _, _ ->
                            dialog.dismiss()
                        }
                        dialog.showInFragment(this@CeLearnFragment)
                    }
                }
            }
        }

        /**
         * The string argument is never read; login is left entirely to WebMutualUtils.
         */
        @JavascriptInterface
        fun pushToLogin(useless: String) {
            WebMutualUtils.goLogin()
        }

        /**
         * The user data is fetched on the calling thread and delivered on the UI thread. If the
         * lookup finds no web view, the reply is dropped.
         */
        @JavascriptInterface
        fun needUserData() {
            val userData = WebMutualUtils.getUserData()
            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$userData')")
                }
            }
        }

        /**
         * Same reply pattern as needUserData, carrying the location info string.
         */
        @JavascriptInterface
        fun needLocationInfo() {
            val locationInfo = WebMutualUtils.getLocationInfo()
            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$locationInfo')")
                }
            }
        }

        /**
         * Same reply pattern, carrying the app token. The page receives it through the same shared
         * callback name, so it must tell replies apart itself.
         */
        @JavascriptInterface
        fun needToken() {
            val appToken = WebMutualUtils.getAppToken()
            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$appToken')")
                }
            }
        }

        /**
         * Type 1 enables pull-to-refresh and hands control back to scrolling. Type 2 disables it
         * and stops scrolling from turning it back on. Any other value changes nothing.
         * refreshFlag is set at once, while the view update is posted.
         */
        @JavascriptInterface
        fun refreshable(type: Int) {
            when (type) {
                1 -> {
                    refreshFlag = true
                    ThreadUtils.runOnUiThread {
                        if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
                        }
                    }
                }
                2 -> {
                    refreshFlag = false
                    ThreadUtils.runOnUiThread {
                        if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
                        }
                    }
                }
            }
        }

        /**
         * Replies with the version from appVersionToWeb through the shared callback.
         */
        @JavascriptInterface
        fun appVersion() {
            val appVersion = WebMutualUtils.appVersionToWeb()
            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$appVersion')")
                }
            }
        }

        @JavascriptInterface
        fun goCompanyManagement() {
            WebMutualUtils.goCompany()
        }

        /**
         * Replies with the app type info through the shared callback.
         */
        @JavascriptInterface
        fun judgeApp() {
            val appTypeInfo = WebMutualUtils.getAppTypeInfo()
            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$appTypeInfo')")
                }
            }
        }

        @JavascriptInterface
        fun goContactsView() {
            WebMutualUtils.goContacts()
        }

        /**
         * The params string is passed on unchanged and is not parsed here.
         */
        @JavascriptInterface
        fun classroomStudy(params: String) {
            WebMutualUtils.goClass(params)
        }

        /**
         * Runs only after the fast-click check passes and only while loginState is true; otherwise
         * the call is silently ignored. It signs in to the live SDK for channel_id with the fixed
         * app credentials and registers that account. Only liveType 1 then opens the live screen
         * with the current userId and userName; any other type signs in but opens nothing.
         */
        @JavascriptInterface
        fun goAppLive(channel_id: String, liveType: Int) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    if (loginState) {
                        val loginManager = PLVSceneLoginManager()
                        loginManager.loginLiveNew(BaseConstants.PLV_AppId, BaseConstants.PLV_AppSecret, BaseConstants.PLV_UserId, channel_id, object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                            override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
                                showToast("登录保利威成功")

                                // 配置账号信息
                                PLVLiveChannelConfigFiller.setupAccount(BaseConstants.PLV_UserId, BaseConstants.PLV_AppId, BaseConstants.PLV_AppSecret)
                                // The channel type from the login result is required by
                                // launchLive, and the result is assumed non-null on success.
                                val channelTypeNew = plvLiveLoginResult!!.channelTypeNew
                                if (liveType == 1) {
                                    // activity ?: return leaves the callback without launching if
                                    // the fragment has already been detached. The result is
                                    // checked so a failed launch is shown with its error message.
                                    val result = PLVECLiveEcommerceActivity.launchLive(activity ?: return, channel_id, channelTypeNew, userId, userName, "", "2")
                                    // 判断是发起直播结果
                                    if (result.isSuccess) {
                                        showToast("进入直播成功")
                                    } else {
                                        showToast("进入直播失败，失败原因：" + result.errorMessage)
                                    }
                                }
                            }

                            override fun onLoginFailed(error: String?, throwable: Throwable?) {
                                showToast("登录保利威失败，失败原因：$error")
                            }
                        })
                    }
                }
            }
        }

        /**
         * Follows the same login flow as goAppLive, but reads no channel type. For liveType 1 it
         * opens the recording videoId as a PLAYBACK list entry.
         */
        @JavascriptInterface
        fun goAppLivePlayback(channel_id: String, videoId: String, liveType: Int) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    if (loginState) {
                        val loginManager = PLVSceneLoginManager()
                        loginManager.loginLiveNew(BaseConstants.PLV_AppId, BaseConstants.PLV_AppSecret, BaseConstants.PLV_UserId, channel_id, object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                            override fun onLoginSuccess(plvLiveLoginResult: PLVLiveLoginResult?) {
                                showToast("登录保利威成功")

                                // 配置账号信息
                                PLVLiveChannelConfigFiller.setupAccount(BaseConstants.PLV_UserId, BaseConstants.PLV_AppId, BaseConstants.PLV_AppSecret)
                                if (liveType == 1) {
                                    val result = PLVECLiveEcommerceActivity.launchPlayback(activity ?: return, channel_id, videoId, userId, userName, "", PLVPlaybackListType.PLAYBACK, "2")
                                    if (result.isSuccess) {
                                        showToast("进入直播回放成功")
                                    } else {
                                        showToast("进入直播回放失败，失败原因：" + result.errorMessage)
                                    }
                                }
                            }

                            override fun onLoginFailed(error: String?, throwable: Throwable?) {
                                showToast("登录保利威失败，失败原因：$error")
                            }
                        })
                    }
                }
            }
        }

        /**
         * The three strings are passed to WebMutualUtils unchanged.
         */
        @JavascriptInterface
        fun chatRoom(chatID: String, chatName: String, chatType: String) {
            WebMutualUtils.goChat(chatID, chatName, chatType)
        }

        /**
         * collegeID is not read: the reply is whatever getSchoolToken returns, whichever college
         * was asked for.
         */
        @JavascriptInterface
        fun getCollegeToken(collegeID: String) {
            val schoolToken = WebMutualUtils.getSchoolToken()
            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView).loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('$schoolToken')")
                }
            }
        }

        @JavascriptInterface
        fun exchangeCETabIndex(indexString: String) {
            // The index arrives as raw text and is posted unparsed on the ce_index bus for its
            // observers.
            LiveEventBus.get("ce_index", String::class.java).post(indexString)
        }

        //点击跳转到二级网⻚

        @JavascriptInterface
        fun goSecondWeb(url: String) {
            // The URL is passed on without the isValidUrl check that page navigations go through.
            WebMutualUtils.goOtherWeb(url)
        }

        //退出登陆过期

        @JavascriptInterface
        fun userOffLine() {
            // Posts true on handler_999 from the UI thread, behind the fast-click check, so
            // repeated calls may be dropped. What happens next is up to that event's observers.
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            }
        }

        //打开设置页面

        @JavascriptInterface
        fun goSetting() {
            WebMutualUtils.goSetting()
        }
    }
}
