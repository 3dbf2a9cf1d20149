/*
 * Shows a campus home page in an X5 WebView, adds pull-to-refresh, exposes a JavaScript bridge
 * named Phone, and shows a school-application status banner driven by CeCollegeViewModel. The page
 * URL is chosen in initWebView. When appType is 3 it is built from the shared schoolId and the
 * temporary and visitFlag properties. For other app types it comes from the tabType "1" entries of
 * the JSON list passed to newInstance. startObserve turns the view model's LiveData results into
 * progress dialogs, toasts, banner states, a logout or LiveEventBus posts. A wechat_share event
 * runs the share pipeline inShare, then downLoadImageFile or a base64 decode, then doCompress,
 * then shareWebPage. refreshFlag is state shared between the page's refreshable bridge call and
 * the scroll listener that toggles pull-to-refresh.
 */
package com.ixlavia.app.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperButton
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ThreadUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CeLinkBean
import com.ixlavia.app.data.bean.SchoolDetailBean
import com.ixlavia.app.data.vm.CeCollegeViewModel
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.SchoolAlbumActivity
import com.ixlavia.app.ui.SchoolMapActivity
import com.ixlavia.app.ui.dialog.WeChatShareDialog
import com.ixlavia.app.util.DoubleClickUtil
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.app.util.WebMutualUtils
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseVMFragment
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.schoolId
import com.ixlavia.base.schoolName
import com.ixlavia.base.schoolType
import com.ixlavia.base.temporary
import com.ixlavia.base.tenantId
import com.ixlavia.base.userId
import com.ixlavia.base.visitFlag
import com.ixlavia.base.loginState
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import com.plv.livescenes.playback.video.PLVPlaybackListType
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import java.io.File
import java.lang.reflect.Type
import java.net.URL
import org.koin.androidx.viewmodel.ext.android.getViewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CeHomeFragment : BaseVMFragment<CeCollegeViewModel>() {

    /**
     * Read lazily from the "Json" argument that newInstance stores. requireArguments throws if the
     * fragment was created without arguments. Only initWebView reads it, and only when appType is
     * not 3.
     */
    private val mJson by lazy { requireArguments().getString("Json") }
    /**
     * Set only when the school-info request succeeds. The wechat_share observer ignores events
     * while this is still null.
     */
    private var mSchoolInfoBean: SchoolDetailBean? = null

    /**
     * Written by the bridge method refreshable: 1 sets it true, 2 sets it false. While it is
     * false, the scroll listener stops switching refresh on and off, so the page keeps control of
     * pull-to-refresh. It starts as true.
     */
    private var refreshFlag = true

    /**
     * Read once from the manifest placeholder "APP". The value 3 selects the school-switching
     * title bar and the schoolId-driven page. The values 1 to 3 also pick the shareAppClient
     * suffix in shareWebPage.
     */
    private val appType: Int = ManifestPlaceholdersUtil.getInt("APP")

    companion object {
        // The json string may be null. In that case initWebView loads no page for app types other
        // than 3, because it skips the parsing when mJson is null or empty.
        fun newInstance(json: String?): CeHomeFragment {
            val fragment = CeHomeFragment()
            val bundle = Bundle()
            bundle.putString("Json", json)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initVM(): CeCollegeViewModel {
        return getViewModel<CeCollegeViewModel>()
    }

    /**
     * All three observers handle errors the same way. Error code 40001 logs the user out, and
     * 40008 posts true on the handler_999 channel. These checks are separate from showError, so a
     * toast and a logout can both happen for one emission.
     */
    override fun startObserve() {
        // Fires after the title bar's right button calls getInfoByTenantId. On success the bean is
        // kept for later wechat_share events and the share dialog is opened.
        mViewModel.mSchoolInfoStatus.observe(this) {
            if (it.showLoading) {
                showProgressDialog("")
            } else {
                dismissProgressDialog()
            }
            it.showSuccess?.apply {
                dismissProgressDialog()
                mSchoolInfoBean = this
                doShare()
            }
            it.showError?.apply {
                dismissProgressDialog()
                showToast(this)
            }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        // Resolves the updateIsShow call made by the banner's close icon. When the update ends,
        // close_show is posted with 1. The close_show observer in initView reacts only to 2, so
        // this post does not re-fetch the apply status here.
        mViewModel.mUpdateShowStatus.observe(this) {
            if (it.showLoading) {
                showProgressDialog("")
            } else {
                dismissProgressDialog()
            }
            if (it.showEnd) {
                dismissProgressDialog()
                LiveEventBus.get("close_show", Int::class.java).post(1)
            }
            it.showError?.apply {
                dismissProgressDialog()
                showToast(this)
            }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        // Maps the application state string to one of four banner layouts. Any other state leaves
        // the banner as it was. The data@ label lets the nested click lambdas reach this bean's
        // approveComment and id. Each emission sets the click listeners again, replacing the
        // earlier ones.
        mViewModel.mStudentApplyAuthStatus.observe(this) {
            it.showSuccess?.apply data@{
                // State "-2": only the apply button is shown, and it opens the application popup.
                if (this.state == "-2") {
                    //提交申请
                    requireView().findViewById<ImageView>(R.id.ivResultTip).setImageResource(R.mipmap.pic_apply)
                    requireView().findViewById<TextView>(R.id.tvResultTip).text = "成为学校用户享更多服务"
                    requireView().findViewById<ImageView>(R.id.ivResultClose).visibility = View.GONE
                    requireView().findViewById<SuperButton>(R.id.sbApply).visibility = View.VISIBLE
                    requireView().findViewById<SuperButton>(R.id.sbReject).visibility = View.GONE
                    requireView().findViewById<SuperButton>(R.id.sbApply).setOnClickListener {
                        showSchoolApply()
                    }
                } else if (this.state == "-1") {
                    requireView().findViewById<ImageView>(R.id.ivResultTip).setImageResource(R.mipmap.pic_reject)
                    requireView().findViewById<TextView>(R.id.tvResultTip).text = "你的申请已被驳回"
                    requireView().findViewById<ImageView>(R.id.ivResultClose).visibility = View.GONE
                    requireView().findViewById<SuperButton>(R.id.sbApply).visibility = View.GONE
                    requireView().findViewById<SuperButton>(R.id.sbReject).visibility = View.VISIBLE
                    requireView().findViewById<SuperButton>(R.id.sbReject).setOnClickListener {
                        EnsureDialog().apply {
                            message(this@data.approveComment)
                            confirmBtn("") { dialog, which, data ->
                                dismiss()
                                showSchoolApply()
                            }
                            showInFragment(this@CeHomeFragment)
                        }
                    }
                } else if (this.state == "0") {
                    //审核中
                    requireView().findViewById<ImageView>(R.id.ivResultTip).setImageResource(R.mipmap.pic_submit)
                    requireView().findViewById<TextView>(R.id.tvResultTip).text = "已成功提交，请耐心等待"
                    requireView().findViewById<ImageView>(R.id.ivResultClose).visibility = View.GONE
                    requireView().findViewById<SuperButton>(R.id.sbApply).visibility = View.GONE
                    requireView().findViewById<SuperButton>(R.id.sbReject).visibility = View.GONE
                } else if (this.state == "1") {
                    //通过
                    requireView().findViewById<ImageView>(R.id.ivResultTip)
                        .setImageResource(R.mipmap.pic_complete)
                    requireView().findViewById<TextView>(R.id.tvResultTip).text = "恭喜成为学校用户"
                    requireView().findViewById<ImageView>(R.id.ivResultClose).visibility =
                        View.VISIBLE
                    requireView().findViewById<SuperButton>(R.id.sbApply).visibility = View.GONE
                    requireView().findViewById<SuperButton>(R.id.sbReject).visibility = View.GONE

                    requireView().findViewById<ImageView>(R.id.ivResultClose)
                        .setOnClickListener {
                            mViewModel.updateIsShow(this@data.id)
                        }
                }
            }

            it.showError?.apply {
                showToast(this)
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
     * Looks up ivBack and ivClose through the R class of com.ixlavia.vocational, so the title
     * bar's left custom layout must define those ids there. ivChanging uses this module's R.
     */
    override fun initView() {
        val titleBar = requireView().findViewById<CommonTitleBar>(R.id.titleBar)
        val ivBack = titleBar.leftCustomView.findViewById<ImageView>(com.ixlavia.vocational.R.id.ivBack)
        val ivClose = titleBar.leftCustomView.findViewById<ImageView>(com.ixlavia.vocational.R.id.ivClose)
        val ivChanging = titleBar.leftCustomView.findViewById<ImageView>(R.id.ivChanging)

        ivBack.setOnClickListener {
            activity?.finish()
        }
        ivClose.setOnClickListener {
            activity?.finish()
        }

        // The two branches are mirror images. App type 3 shows the school switcher and the right
        // button and hides back and close. Every other type does the opposite.
        if (appType == 3) {
            ivBack.visibility = View.GONE
            ivClose.visibility = View.GONE
            ivChanging.visibility = View.VISIBLE
            titleBar.rightImageButton.visibility = View.VISIBLE
        } else {
            ivBack.visibility = View.VISIBLE
            ivClose.visibility = View.VISIBLE
            ivChanging.visibility = View.GONE
            titleBar.rightImageButton.visibility = View.GONE
        }
        ivChanging.setOnClickListener {
            XPopup.Builder(requireContext()).atView(requireView().findViewById<CommonTitleBar>(R.id.titleBar))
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

        // Requests school info for the current schoolId. The success branch in startObserve then
        // opens the share dialog.
        titleBar.rightImageButton.setOnClickListener {
            mViewModel.getInfoByTenantId(schoolId)
        }

        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Reload only restarts the page. The refresh spinner is stopped in
        // CustomerWebChromeClient.onProgressChanged once progress reaches 100.
        refreshLayout.setOnRefreshListener {
            requireView().findViewById<CustomWebView>(R.id.webView).reload()
        }
        refreshLayout.setEnableLoadMore(false)

        initWebView()

        // These subscriptions exist only for app type 3. observe(this) ties them to the fragment's
        // lifecycle.
        if (appType == 3) {
            LiveEventBus.get("close_show", Int::class.java).observe(this) {
                if (it == 2) {
                    mViewModel.getStudentApplyAuth(userId, schoolId)
                }
            }
            // The event value is the share type that shareWebPage maps to a scene: 0 is chat and 1
            // is timeline. The title joins two bean fields, so projectName "A" and universityName
            // "B" give "A-B". With no logo, the launcher icon is shared straight away. Otherwise
            // inShare handles the logo as either a URL or a data URI.
            LiveEventBus.get("wechat_share", Int::class.java).observe(this) {
                if (mSchoolInfoBean != null) {
                    val url = "https://campus.example/?schoolId=${schoolId}"
                    val title = "${mSchoolInfoBean!!.projectName}-${mSchoolInfoBean!!.universityName}"
                    val img = mSchoolInfoBean!!.logo
                    if (img.isNullOrEmpty()) {
                        val imgBitmap = ImageUtils.getBitmap(R.mipmap.ic_launcher)
                        shareWebPage(imgBitmap, url, title, "欢迎进入数字云校！我们一起成长，共创未来", it)
                    } else {
                        inShare(url, title, "欢迎进入数字云校！我们一起成长，共创未来", img, it)
                    }
                }
            }
            LiveEventBus.get("refresh_school", Boolean::class.java).observe(this) {
                refreshSchool()
            }
        }
    }

    /**
     * Repeats the app-type-3 branch of initWebView, so both must be changed together. In temporary
     * mode, visitFlag "-1" shows the layout without loading a page and wires tvInitiate to the
     * application popup. "0" also shows a toast before loading, "1" loads silently, and any other
     * value loads nothing. The apply status is then fetched whatever visitFlag is. In
     * non-temporary mode the page loads and no status is fetched.
     */
    private fun refreshSchool() {
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = ""
        if (temporary) {
            if (visitFlag == "-1") {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvInitiate).setOnClickListener {
                    showSchoolApply()
                }
            } else if (visitFlag == "0") {
                showToast("恭喜你，获得该学校的临时访问权限")
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<CustomWebView>(R.id.webView)
                    .loadUrl("https://campus.example/?schoolId=${schoolId}")
            } else if (visitFlag == "1") {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<CustomWebView>(R.id.webView)
                    .loadUrl("https://campus.example/?schoolId=${schoolId}")
            }

            mViewModel.getStudentApplyAuth(userId, schoolId)
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                View.VISIBLE
            requireView().findViewById<CustomWebView>(R.id.webView)
                .loadUrl("https://campus.example/?schoolId=${schoolId}")
        }
    }

    /**
     * Must run before any loadUrl in this fragment, because it attaches the clients, settings and
     * bridge that the later branches depend on.
     */
    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        val webView = requireView().findViewById<CustomWebView>(R.id.webView)
        //支持下拉刷新
        webView.setOnScrollListener(object : CustomWebView.IScrollListener {
            override fun onScrollChanged(scrollY: Int) {
                if (refreshFlag) {
                    if (scrollY <= 0) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .setEnableRefresh(true)
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .setEnableRefresh(false)
                    }
                }
            }
        })

        //设置 Client
        webView.setWebViewClient(CustomerWebClient())
        webView.setWebChromeClient(CustomerWebChromeClient())
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        webView.setOnLongClickListener { true }
        //缓存模式
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.apply {
            javaScriptEnabled = true //是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
            domStorageEnabled = true //设置支持Dom Storage
            allowFileAccess = true //设置允许访问文件数据
            useWideViewPort = true
            loadWithOverviewMode = true
            defaultTextEncodingName = "UTF-8" //设置默认编码格式
            // Images are held back during loading. onProgressChanged clears this flag when
            // progress reaches 100.
            blockNetworkImage = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            //设置 webView 的 userAgent
            userAgentString = "$userAgentString"
        }
        // Exposes WebApp's @JavascriptInterface methods to page script as Phone. Those calls
        // arrive on a bridge thread, not the UI thread, which is why most of them hop to the UI
        // thread with runOnUiThread.
        webView.addJavascriptInterface(WebApp(), "Phone")

        if (appType == 3) {
            requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = ""
            if (temporary) {
                if (visitFlag == "-1") {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvInitiate).setOnClickListener {
                        showSchoolApply()
                    }
                } else if (visitFlag == "0") {
                    showToast("恭喜你，获得该学校的临时访问权限")
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("https://campus.example/?schoolId=${schoolId}")
                } else if (visitFlag == "1") {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("https://campus.example/?schoolId=${schoolId}")
                }
                mViewModel.getStudentApplyAuth(userId, schoolId)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<CustomWebView>(R.id.webView)
                    .loadUrl("https://campus.example/?schoolId=${schoolId}")
            }
        } else {
            requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = ""
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                View.VISIBLE

            // Every item with tabType "1" sets schoolId and tenantId from its URL's schoolId
            // parameter and loads that URL. When several items match, the last one's values and
            // page win. For example, a query of "schoolId=12&x=1" sets both ids to "12".
            if (!mJson.isNullOrEmpty()) {
                val type: Type = object : TypeToken<List<CeLinkBean>>() {}.type
                val beans = GsonUtils.fromJson<List<CeLinkBean>>(mJson!!, type)
                beans.forEach { item ->
                    if (item.tabType == "1") {
                        val query = getQueryParameters(URL(item.url))
                        schoolId = query["schoolId"]
                        tenantId = query["schoolId"]
                        webView.loadUrl(item.url)
                    }
                }
            }
        }
    }

    /**
     * Splits the query on "&" and then on "=", pairing each key with the text after its first "="
     * and dropping anything after a second "=". Each part must contain "=" so that it[1] exists.
     * Values are not URL-decoded, and toMap keeps the last value for a repeated key. For example,
     * "a=1&schoolId=7&a=3" gives {a=3, schoolId=7}.
     */
    private fun getQueryParameters(url: URL): Map<String, String> {
        return url.query.split("&")
            .map { it.split("=") }
            .map { Pair(it[0], it[1]) }
            .toMap()
    }

    /**
     * Uses SchoolApplyPopup2 when schoolType is not empty and SchoolApplyPopup otherwise. Both
     * receive schoolId and schoolName. Neither can be dismissed with back or an outside touch.
     */
    private fun showSchoolApply() {
        if (schoolType != "" && schoolType != "") {
            XPopup.Builder(requireContext())
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(true)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(SchoolApplyPopup2(requireContext(), schoolId, schoolName))
                .show()
        } else {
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
    }

    /**
     * Called only from the school-info success branch. The dialog is built with the argument 1 and
     * is not destroyed on dismiss.
     */
    private fun doShare() {
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .moveUpToKeyboard(false)
            .enableDrag(false)
            .isDestroyOnDismiss(false)
            .isViewMode(true)
            .asCustom(WeChatShareDialog(requireContext(), 1))
            .show()
    }

    override fun initData() {
    }

    override fun setLayoutResId(): Int = R.layout.fragment_ce_home

    /**
     * Every method here is callable from page script as Phone.name. Those gated by
     * DoubleClickUtil.isFastClick() run only when it returns true. The methods that return data
     * load javascript:ZgjyAppSdk.zgjyAppCallback('...') with the payload placed inside single
     * quotes, so the payload must not contain an unescaped quote.
     */
    inner class WebApp {

        @JavascriptInterface
        fun goSchoolMapView() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    ActivityUtils.startActivity(SchoolMapActivity::class.java)
                }
            }
        }

        @JavascriptInterface
        fun goAppSchoolAlbum() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    ActivityUtils.startActivity(SchoolAlbumActivity::class.java)
                }
            }
        }

        @JavascriptInterface
        fun goAppLive(channel_id: String, liveType: Int) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    if (loginState) {
                        PLVSceneLoginManager()
                            .loginLiveNew(
                                BaseConstants.PLV_AppId,
                                BaseConstants.PLV_AppSecret,
                                BaseConstants.PLV_UserId,
                                channel_id,
                                object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                                    override fun onLoginSuccess(result: PLVLiveLoginResult) {
                                        val viewerId = userId.toString()
                                        // 按直播类型进入对应的直播间
                                        if (liveType == 1) {
                                            PLVLCCloudClassActivity.launchLive(
                                                activity ?: return,
                                                channel_id,
                                                result.channelTypeNew,
                                                viewerId,
                                                viewerId,
                                                ""
                                            )
                                        } else {
                                            PLVECLiveEcommerceActivity.launchLive(
                                                activity ?: return,
                                                channel_id,
                                                viewerId,
                                                viewerId,
                                                ""
                                            )
                                        }
                                    }

                                    override fun onLoginFailed(msg: String?, throwable: Throwable?) {
                                        throwable?.printStackTrace()
                                        // A null message is shown as an empty toast rather than
                                        // being skipped.
                                        showToast(msg ?: "")
                                    }
                                }
                            )
                    }
                }
            }
        }

        @JavascriptInterface
        fun goAppLivePlayback(channel_id: String, videoId: String, liveType: Int) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    if (loginState) {
                        PLVSceneLoginManager().loginLiveNew(
                            BaseConstants.PLV_AppId,
                            BaseConstants.PLV_AppSecret,
                            BaseConstants.PLV_UserId,
                            channel_id,
                            object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                                override fun onLoginSuccess(result: PLVLiveLoginResult) {
                                    val viewerId = userId.toString()
                                    // 按直播类型进入对应的回放
                                    if (liveType == 1) {
                                        PLVLCCloudClassActivity.launchPlayback(
                                            activity ?: return,
                                            channel_id,
                                            result.channelTypeNew,
                                            videoId,
                                            viewerId,
                                            viewerId,
                                            "",
                                            PLVPlaybackListType.PLAYBACK
                                        )
                                    } else {
                                        PLVECLiveEcommerceActivity.launchPlayback(
                                            activity ?: return,
                                            channel_id,
                                            videoId,
                                            viewerId,
                                            viewerId,
                                            "",
                                            PLVPlaybackListType.PLAYBACK
                                        )
                                    }
                                }

                                override fun onLoginFailed(msg: String?, throwable: Throwable?) {
                                    throwable?.printStackTrace()
                                    showToast(msg ?: "")
                                }
                            }
                        )
                    }
                }
            }
        }

        @JavascriptInterface
        fun needLocationInfo() {
            val data = WebMutualUtils.getLocationInfo()
            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${data}')")
                }
            }
        }

        @JavascriptInterface
        fun userOffLine() {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            }
        }

        @JavascriptInterface
        fun judgeApp() {
            val data = WebMutualUtils.getAppTypeInfo()
            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${data}')")
                }
            }
        }

        @JavascriptInterface
        fun chatRoom(chatID: String, chatName: String, chatType: String) {
            WebMutualUtils.goChat(chatID, chatName, chatType)
        }

        @JavascriptInterface
        fun appVersion() {
            val data = WebMutualUtils.appVersionToWeb()
            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${data}')")
                }
            }
        }

        @JavascriptInterface
        fun needUserData() {
            val data = WebMutualUtils.getUserData()
            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${data}')")
                }
            }
        }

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

        @JavascriptInterface
        fun needToken() {
            val data = WebMutualUtils.getAppToken()
            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${data}')")
                }
            }
        }

        @JavascriptInterface
        fun goCompanyManagement() {
            WebMutualUtils.goCompany()
        }

        @JavascriptInterface
        fun refreshable(flag: Int) {
            when (flag) {
                1 -> {
                    refreshFlag = true
                    ThreadUtils.runOnUiThread {
                        if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setEnableRefresh(true)
                        }
                    }
                }
                2 -> {
                    refreshFlag = false
                    ThreadUtils.runOnUiThread {
                        if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout) != null) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setEnableRefresh(false)
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        fun classroomStudy(json: String) {
            WebMutualUtils.goClass(json)
        }

        @JavascriptInterface
        fun getCollegeToken(collegeID: String) {
            val data = WebMutualUtils.getSchoolToken()
            ThreadUtils.runOnUiThread {
                if (requireView().findViewById<CustomWebView>(R.id.webView) != null) {
                    requireView().findViewById<CustomWebView>(R.id.webView)
                        .loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${data}')")
                }
            }
        }

        @JavascriptInterface
        fun phoneCall(phoneNum: String) {
            if (DoubleClickUtil.isFastClick()) {
                ThreadUtils.runOnUiThread {
                    if (XXPermissions.isGranted(
                            requireContext(),
                            arrayOf(Permission.CALL_PHONE)
                        )
                    ) {
                        try {
                            PhoneUtils.dial(phoneNum)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        //申请拨打电话权限的理由
                        EnsureDialog().apply {
                            title("权限使用说明")
                            message("需要申请呼叫权限，用于拔打电话")
                            confirmBtn("") { dialog, which, data ->
                                dismiss()
                                XXPermissions.with(requireContext())
                                    .permission(Permission.CALL_PHONE)
                                    .request(object : OnPermissionCallback {
                                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                            if (all) {
                                                try {
                                                    PhoneUtils.dial(phoneNum)
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    })
                            }
                            cancelBtn("") { dialog, which, data ->
                                dismiss()
                            }
                            showInFragment(this@CeHomeFragment)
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
        fun exchangeCETabIndex(indexString: String) {
            LiveEventBus.get("ce_index", String::class.java).post(indexString)
        }

    }

    /**
     * Sets the navigation policy. A null or empty URL falls through to the default handling. An
     * http or https link opens in a new CustomWebActivity and is not loaded here. Any other scheme
     * is consumed and nothing happens, so "tel:123" is dropped. Both overloads repeat the same
     * logic so that old and new WebView callbacks behave alike.
     */
    inner class CustomerWebClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return if (shouldInterceptUrl(request?.url.toString())) {
                super.shouldOverrideUrlLoading(view, request)
            } else if (isValidUrl(request?.url.toString())) {
                CustomWebActivity.startActivity(
                    requireContext(),
                    request?.url.toString()
                )
                true
            } else {
                true
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (shouldInterceptUrl(url)) {
                super.shouldOverrideUrlLoading(view, url)
            } else if (isValidUrl(url)) {
                CustomWebActivity.startActivity(
                    requireContext(),
                    url!!
                )
                true
            } else {
                true
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }

    /**
     * At progress 100, network images are unblocked. If a pull-to-refresh is running, it is
     * finished, and for app type 3 in temporary mode the apply status is fetched again. Ordinary
     * page loads that were not started by a refresh do not fetch the status.
     */
    inner class CustomerWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(webView: WebView, newProgress: Int) {
            super.onProgressChanged(webView, newProgress)
            if (100 == newProgress && requireView().findViewById<CustomWebView>(R.id.webView) != null && requireView().findViewById<SmartRefreshLayout>(
                    R.id.refreshLayout
                ) != null
            ) {
                //加载完成后加载图片
                requireView().findViewById<CustomWebView>(R.id.webView).settings.blockNetworkImage =
                    false
                if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefresh(true)

                    if (appType == 3) {
                        if (temporary) {
                            mViewModel.getStudentApplyAuth(
                                userId,
                                schoolId
                            )
                        }
                    }
                }
            }
        }

        override fun onReceivedTitle(webView: WebView, title: String) {
            super.onReceivedTitle(webView, title)
        }
    }

    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        return if (url.startsWith("http://") || url.startsWith("https://")) {
            true
        } else false
    }

    /**
     * True only for a null or empty URL. Such URLs go to the default WebView handling instead of
     * opening an activity.
     */
    fun shouldInterceptUrl(url: String?): Boolean {
        return url.isNullOrEmpty()
    }

    //微信分享
    private fun inShare(url: String, title: String, content: String, img: String, shareType: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                //申请SD卡读写权限的理由
                EnsureDialog().apply {
                    title("权限使用说明")
                    message("需要申请SD卡读写权限，用于下载保存图片")
                    confirmBtn("") { dialog, which, data ->
                        dismiss()
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:${requireContext().packageName}")
                        startActivity(intent)
                    }
                    cancelBtn("") { dialog, which, data ->
                        dismiss()
                    }
                    showInFragment(this@CeHomeFragment)
                }
            } else {
                //判断下载保存图片
                if (RegexUtils.isURL(img)) {
                    downLoadImageFile(url, title, content, img, shareType)
                } else {
                    var bitmap: Bitmap? = null
                    val strings = img.split(",").toTypedArray()
                    try {
                        val buffer = Base64.decode(strings[1], Base64.DEFAULT)
                        bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (bitmap != null) {
                        // The timestamped name keeps saved images from overwriting each other.
                        // Files larger than 100 × 1024 = 102400 bytes go through Luban, so a 150
                        // KB file (153600 bytes) is compressed first. Smaller files are decoded at
                        // half size and shared directly.
                        val fileUri =
                            BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                        if (ImageUtils.save(bitmap, fileUri, Bitmap.CompressFormat.JPEG)) {
                            val file = File(fileUri)
                            if (file.exists()) {
                                if (file.length() > 100 * 1024) {
                                    //压缩图片分享
                                    doCompress(url, title, content, shareType, file)
                                } else {
                                    //直接分享
                                    val compressBitmap = compressImage(file.path)
                                    shareWebPage(compressBitmap, url, title, content, shareType)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (XXPermissions.isGranted(requireContext(), arrayOf(Permission.WRITE_EXTERNAL_STORAGE))) {
                //判断下载保存图片
                if (RegexUtils.isURL(img)) {
                    downLoadImageFile(url, title, content, img, shareType)
                } else {
                    var bitmap: Bitmap? = null
                    val strings = img.split(",").toTypedArray()
                    try {
                        val buffer = Base64.decode(strings[1], Base64.DEFAULT)
                        bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (bitmap != null) {
                        val fileUri =
                            BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
                        if (ImageUtils.save(bitmap, fileUri, Bitmap.CompressFormat.JPEG)) {
                            val file = File(fileUri)
                            if (file.exists()) {
                                if (file.length() > 100 * 1024) {
                                    //压缩图片分享
                                    doCompress(url, title, content, shareType, file)
                                } else {
                                    //直接分享
                                    val compressBitmap = compressImage(file.path)
                                    shareWebPage(compressBitmap, url, title, content, shareType)
                                }
                            }
                        }
                    }
                }
            } else {
                //申请SD卡读写权限的理由
                EnsureDialog().apply {
                    title("权限使用说明")
                    message("需要申请SD卡读写权限，用于下载保存图片")
                    confirmBtn("") { dialog, which, data ->
                        dismiss()
                        XXPermissions.with(this@CeHomeFragment)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                    if (all) {
                                        inShare(url, title, content, img, shareType)
                                    }
                                }
                            })
                    }
                    cancelBtn("") { dialog, which, data ->
                        dismiss()
                    }
                    showInFragment(this@CeHomeFragment)
                }
            }
        }
    }

    /**
     * Downloads the image to a timestamped JPEG path and then applies the same 102400-byte rule as
     * inShare. The paused, error and warn callbacks only dismiss the progress dialog, so no share
     * happens in those cases.
     */
    internal fun downLoadImageFile(
        url: String,
        title: String,
        content: String,
        img: String,
        shareType: Int
    ) {
        val fileUri =
            BaseConstants.downLoadPath + "/" + System.currentTimeMillis() + ".jpeg"
        FileDownloader.getImpl()
            .create(img)
            .setPath(fileUri)
            .setListener(object : FileDownloadListener() {
                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                    showProgressDialog("")
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    dismissProgressDialog()
                }

                override fun completed(task: BaseDownloadTask?) {
                    dismissProgressDialog()
                    val file = File(fileUri)
                    if (file.exists()) {
                        if (file.length() > 100 * 1024) {
                            //压缩图片分享
                            doCompress(url, title, content, shareType, file)
                        } else {
                            //直接分享
                            val compressBitmap = compressImage(file.path)
                            shareWebPage(compressBitmap, url, title, content, shareType)
                        }
                    }
                }

                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    e?.printStackTrace()
                    dismissProgressDialog()
                }

                override fun warn(task: BaseDownloadTask?) {
                    dismissProgressDialog()
                }
            }).start()
    }

    /**
     * Luban writes its output into downLoadPath. On success the result is decoded at half size and
     * shared. On error the exception is only printed and nothing is shared.
     */
    internal fun doCompress(
        url: String,
        title: String,
        content: String,
        shareType: Int,
        imgFile: File
    ) {
        Luban.with(requireContext()).load(imgFile).setTargetDir(BaseConstants.downLoadPath)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showProgressDialog("")
                }

                override fun onSuccess(file: File?) {
                    dismissProgressDialog()
                    if (file != null) {
                        val compressBitmap = compressImage(file.path)
                        shareWebPage(compressBitmap, url, title, content, shareType)
                    }
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    dismissProgressDialog()
                }
            }).launch()
    }

    /**
     * With an inSampleSize of 2, the image is decoded at half width and half height, which is a
     * quarter of the pixels. An 800×600 image becomes 400×300.
     */
    internal fun compressImage(filePath: String): Bitmap {
        val options = BitmapFactory.Options()
        options.inSampleSize = 2
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * Registers the WeChat app id on every call and then sends a web-page message. The
     * shareAppClient parameter is appended with "&" when the URL already has a "?" and with "?"
     * otherwise. For example, "...?schoolId=5" with appType 3 becomes
     * "...?schoolId=5&shareAppClient=szyx". An appType outside 1 to 3 leaves webpageUrl unset.
     */
    internal fun shareWebPage(
        bitmap: Bitmap,
        url: String,
        title: String,
        content: String,
        shareType: Int
    ) {
        val iwxapi = WXAPIFactory.createWXAPI(requireContext(), BaseConstants.WECHAT_APP_ID, false)
        iwxapi.registerApp(BaseConstants.WECHAT_APP_ID)
        val webPage = WXWebpageObject()
        if (url.contains("?")) {
            when (appType) {
                1 -> {
                    webPage.webpageUrl = "${url}&shareAppClient=yqc"
                }
                2 -> {
                    webPage.webpageUrl = "${url}&shareAppClient=zgjy"
                }
                3 -> {
                    webPage.webpageUrl = "${url}&shareAppClient=szyx"
                }
            }
        } else {
            when (appType) {
                1 -> {
                    webPage.webpageUrl = "${url}?shareAppClient=yqc"
                }
                2 -> {
                    webPage.webpageUrl = "${url}?shareAppClient=zgjy"
                }
                3 -> {
                    webPage.webpageUrl = "${url}?shareAppClient=szyx"
                }
            }
        }
        val mediaMessage = WXMediaMessage(webPage)
        mediaMessage.title = title
        mediaMessage.description = content
        // The thumbnail is forced to 150×150 whatever the source's aspect ratio, then encoded as
        // JPEG at quality 50.
        val bt = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        // createScaledBitmap returns the same object when the source is already 150×150. Recycling
        // it in that case would destroy the thumbnail, so the source is recycled only when a new
        // bitmap was made.
        if (bt !== bitmap) bitmap.recycle()
        mediaMessage.thumbData = ImageUtils.bitmap2Bytes(bt, Bitmap.CompressFormat.JPEG, 50)
        val sendMessageToWX = SendMessageToWX.Req()
        sendMessageToWX.transaction = buildTransaction("webpage")
        sendMessageToWX.message = mediaMessage
        // Share type 0 goes to a chat session and 1 to the timeline. Any other value leaves the
        // request's default scene.
        when (shareType) {
            0 -> sendMessageToWX.scene = SendMessageToWX.Req.WXSceneSession
            1 -> sendMessageToWX.scene = SendMessageToWX.Req.WXSceneTimeline
        }
        iwxapi.sendReq(sendMessageToWX)
    }

    /**
     * Produces the type followed by the current millisecond count, such as "webpage" plus the
     * digits of the current time. Two shares within the same millisecond would get the same
     * transaction.
     */
    private fun buildTransaction(type: String): String {
        return type + System.currentTimeMillis()
    }
}
