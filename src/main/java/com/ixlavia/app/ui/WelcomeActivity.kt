/*
 * Drives the launch screen from a signature check to the first real screen. initView rejects a bad
 * signing certificate, takes school-join data from a deep link or the clipboard, and requests the
 * IM key. The key result leads to initPolicy, which starts the SDKs at once or after the policy
 * dialog is agreed. initSDK then requests the logo-display setting, and its observer routes by
 * appType through tenant, province or school requests. Each route ends in goMain or a direct
 * launch, and the activity then finishes. Routing state such as loginState, tenantId, schoolId and
 * scanSchool is read from and written to the imported com.ixlavia.base properties.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.analysys.AnalysysAgent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.coder.zzq.smartshow.dialog.NotificationDialog
import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig
import com.ixlavia.app.R
import com.ixlavia.app.app.NimSDKOptionConfig
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.bean.body.SchoolUserLoginBody
import com.ixlavia.app.data.vm.WelcomeViewModel
import com.ixlavia.app.ui.dialog.PolicyDialog
import com.ixlavia.app.ui.receiver.PushMessageHandler
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.app.util.SignCheckUtil
import com.ixlavia.app.view.GoodsAttachment
import com.ixlavia.app.view.GoodsViewHolder
import com.ixlavia.app.view.ServiceAttachment
import com.ixlavia.app.view.ServiceViewHolder
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.GlideApp
import com.ixlavia.base.ListModel
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.loginState
import com.ixlavia.base.logoDisplay
import com.ixlavia.base.netImKey
import com.ixlavia.base.scanSchool
import com.ixlavia.base.activeId
import com.ixlavia.base.schoolId
import com.ixlavia.base.userId
import com.ixlavia.base.tenantId
import com.ixlavia.base.siteTenantId
import com.ixlavia.base.siteName
import com.ixlavia.base.cityName
import com.ixlavia.base.cityId
import com.ixlavia.base.policy
import com.ixlavia.base.cleanUser
import com.ixlavia.base.schoolName
import com.ixlavia.base.schoolType
import com.ixlavia.base.temporary
import com.ixlavia.base.removeScanSchool
import com.ixlavia.base.removeEditionVersion
import com.ixlavia.base.removeFirstLoadPerson
import com.ixlavia.whiteboard.app.WhiteBoardConstant
import com.gyf.immersionbar.ImmersionBar
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.support.common.ActivityMgr
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo
import com.netease.yunxin.kit.corekit.im.utils.IMKitUtils
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.smtt.sdk.QbSdk
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Each network step reports through a ViewModel LiveData observed in startObserve, so one step's
 * observer triggers the next request. Call order matters: initView fires getImKey before any other
 * request.
 */
class WelcomeActivity : BaseVMActivity<WelcomeViewModel>() {

    // 应用类型（1、2、3），由清单占位符 APP 决定
    private val appType = ManifestPlaceholdersUtil.getInt("APP")
    /**
     * School picked from the getMySchool result; the apply-auth observer also reads its tenantId
     * and name when opening EmployeeVerifyActivity.
     */
    private var mSchoolBean: SchoolBean? = null
    /**
     * Set once the user taps skip; it stops the countdown text and keeps goMainDelayed from
     * launching a second Main3Activity for app type 2.
     */
    private var isSkip: Boolean = false
    /**
     * Non-null only while the flash countdown runs; onFinish and onDestroy cancel it and set it
     * back to null.
     */
    private var timer: Timer? = null

    override fun initVM() = getViewModel<WelcomeViewModel>()

    override fun startObserve() {
        // Both branches reach initPolicy, so a failed key request does not stall startup; on error
        // the whiteboard key falls back to the last stored netImKey.
        mViewModel.mImKeyStatus.observe(this) {
            val data = it.showSuccess
            if (data != null) {
                WhiteBoardConstant.APP_KEY = data.netease_app_id
                netImKey = data.netease_app_id
                initPolicy()
            }
            if (it.showError != null) {
                WhiteBoardConstant.APP_KEY = netImKey
                initPolicy()
            }
        }
        mViewModel.mDisplayStatus.observe(this) {
            val data = it.showSuccess
            if (data != null) {
                // The banner is hidden only when the server version equals the installed version
                // name and display is 1. For example, server "2.3.0" with display 1 hides it for
                // app "2.3.0", but app "2.4.0" shows it.
                if (data.version == AppUtils.getAppVersionName()) {
                    if (data.display == 1) {
                        logoDisplay = false
                        findViewById<ImageView>(R.id.ivBanner).visibility = View.GONE
                    } else {
                        logoDisplay = true
                        findViewById<ImageView>(R.id.ivBanner).visibility = View.VISIBLE
                    }
                } else {
                    logoDisplay = true
                    findViewById<ImageView>(R.id.ivBanner).visibility = View.VISIBLE
                }
                // Routing after the display setting: type 1 may still need a province code, type 2
                // may load tenant flash images, type 3 resolves the user's school. Any other
                // appType starts no request and never leaves this screen.
                when (appType) {
                    1 -> {
                        if (siteTenantId.isEmpty()) {
                            mViewModel.operateProvinceCode()
                        } else {
                            goMain()
                        }
                    }
                    2 -> {
                        val mTenantId = tenantId
                        // A tenantId of "0" counts as no tenant and goes straight to goMain.
                        if (loginState && mTenantId != "0") {
                            mViewModel.getFlashFigures(mTenantId)
                        } else {
                            goMain()
                        }
                    }
                    3 -> {
                        if (loginState) {
                            if (scanSchool) {
                                // A join captured from the deep link or clipboard logs the user
                                // into that school with the stored activeId, schoolId and userId,
                                // tagged "POSTER".
                                val body = SchoolUserLoginBody(activeId, "POSTER", schoolId, com.ixlavia.base.userId)
                                mViewModel.schoolUserLogin(body)
                            } else {
                                mViewModel.getMySchool()
                            }
                        } else {
                            goMain()
                        }
                    }
                }
            }
            // The error path repeats the same routing with the banner forced visible, so a failed
            // display request does not block navigation.
            if (it.showError != null) {
                logoDisplay = true
                findViewById<ImageView>(R.id.ivBanner).visibility = View.VISIBLE
                when (appType) {
                    1 -> {
                        if (siteTenantId.isEmpty()) {
                            mViewModel.operateProvinceCode()
                        } else {
                            goMain()
                        }
                    }
                    2 -> {
                        val mTenantId = tenantId
                        if (loginState && mTenantId != "0") {
                            mViewModel.getFlashFigures(mTenantId)
                        } else {
                            goMain()
                        }
                    }
                    3 -> {
                        if (loginState) {
                            if (scanSchool) {
                                val body = SchoolUserLoginBody(activeId, "POSTER", schoolId, com.ixlavia.base.userId)
                                mViewModel.schoolUserLogin(body)
                            } else {
                                mViewModel.getMySchool()
                            }
                        } else {
                            goMain()
                        }
                    }
                }
            }
        }
        // Both the end and error signals clear the scan flag, so the next launch does not repeat
        // the join, and then open CeCollegeActivity.
        mViewModel.mSchoolUserLoginStatus.observe(this) {
            if (it.showEnd) {
                removeScanSchool()
                CeCollegeActivity.startActivity(this, null)
                finish()
            }
            if (it.showError != null) {
                removeScanSchool()
                CeCollegeActivity.startActivity(this, null)
                finish()
            }
        }
        // State "1" opens CeCollegeActivity and finishes. Any other state opens employee
        // verification without finishing, so this screen stays underneath.
        mViewModel.mApplyAuthStatus.observe(this) {
            val data = it.showSuccess
            if (data != null) {
                if (data.state == "1") {
                    CeCollegeActivity.startActivity(this, null)
                    finish()
                } else {
                    EmployeeVerifyActivity.startActivity(this, mSchoolBean?.tenantId, mSchoolBean?.name)
                }
            }
            if (it.showError != null) {
                goMain()
            }
        }
        mViewModel.mRefreshTokenStatus.observe(this) {

        }
        // The returned code is stored as siteTenantId before goMain, so the next launch skips this
        // request. A failure still continues to goMain.
        mViewModel.mProvinceCodeStatus.observe(this) {
            val data = it.showSuccess
            if (data != null) {
                siteTenantId = data
                goMain()
            }
            if (it.showError != null) {
                goMain()
            }
        }
        mViewModel.mMySchoolStatus.observe(this) {
            val data = it.showSuccess
            if (data != null) {
                // An empty school list is handled like an error: after 3 seconds, app type 3
                // clears loginState and sends the user to phone login.
                if (data.isEmpty()) {
                    ThreadUtils.runOnUiThreadDelayed({
                        if (appType == 3) {
                            loginState = false
                            ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
                            finish()
                        }
                    }, 3000)
                } else {
                    // forEach keeps overwriting, so the last entry with isDefault 1 wins. For
                    // example, [A(0), B(1), C(1)] selects C.
                    data.forEach { it ->
                        if (it.isDefault == 1) {
                            mSchoolBean = it
                        }
                    }
                    if (mSchoolBean == null) {
                        // No default entry falls back to the first school; the list is known to be
                        // non-empty here.
                        mSchoolBean = data[0]
                    }
                    tenantId = mSchoolBean!!.tenantId
                    // schoolId receives the tenantId, so both stored ids hold the same value after
                    // this step.
                    schoolId = mSchoolBean!!.tenantId
                    schoolName = mSchoolBean!!.universityName
                    schoolType = mSchoolBean!!.tenantChildType
                    temporary = false
                    CeCollegeActivity.startActivity(this, null)
                    finish()
                }
            }
            if (it.showError != null) {
                ThreadUtils.runOnUiThreadDelayed({
                    if (appType == 3) {
                        loginState = false
                        ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
                        finish()
                    }
                }, 3000)
            }
        }
        // When the lists are non-empty, the first flash image replaces ivLogo and the first logo
        // image replaces the banner. goMain runs whether or not echoMap is null.
        mViewModel.mTenantBaseStatus.observe(this) {
            val data = it.showSuccess
            if (data != null) {
                data.echoMap?.apply {
                    if (DEF__TENANT__FLASH.isNullOrEmpty().not()) {
                        findViewById<ImageView>(R.id.ivFlash).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivLogo).visibility = View.GONE
                        GlideApp.with(this@WelcomeActivity).load(DEF__TENANT__FLASH!![0].path)
                            .into(findViewById(R.id.ivFlash))
                    }
                    if (DEF__TENANT__LOGO.isNullOrEmpty().not()) {
                        findViewById<ImageView>(R.id.ivBanner).visibility = View.GONE
                        findViewById<ImageView>(R.id.ivLogo2).visibility = View.VISIBLE
                        GlideApp.with(this@WelcomeActivity).load(DEF__TENANT__LOGO!![0].path)
                            .into(findViewById(R.id.ivLogo2))
                    }
                }
                goMain()
            }
            if (it.showError != null) {
                goMain()
            }
        }
        // Like the tenant-base observer, but it also shows a skip button and a countdown. Tapping
        // skip sets isSkip before launching Main3Activity, so goMainDelayed does not launch it
        // again.
        mViewModel.mFlashStatus.observe(this) {
            val data = it.showSuccess
            if (data != null) {
                data.echoMap?.apply {
                    if (DEF__TENANT__FLASH.isNullOrEmpty().not()) {
                        findViewById<ImageView>(R.id.ivFlash).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivLogo).visibility = View.GONE
                        GlideApp.with(this@WelcomeActivity).load(DEF__TENANT__FLASH!![0].path)
                            .into(findViewById(R.id.ivFlash))
                    }
                    if (DEF__TENANT__LOGO.isNullOrEmpty().not()) {
                        findViewById<ImageView>(R.id.ivBanner).visibility = View.GONE
                        findViewById<ImageView>(R.id.ivLogo2).visibility = View.VISIBLE
                        GlideApp.with(this@WelcomeActivity).load(DEF__TENANT__LOGO!![0].path)
                            .into(findViewById(R.id.ivLogo2))
                    }
                    findViewById<RelativeLayout>(R.id.rlSkip).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlSkip).setOnClickListener {
                        isSkip = true
                        ActivityUtils.startActivity(Main3Activity::class.java)
                        finish()
                    }
                    // A 4000 ms countdown with 1000 ms ticks drives the skip label. It runs in
                    // parallel with goMain's own 1000 ms delay below.
                    timer = Timer(4000, 1000)
                    timer!!.start()
                }
                goMain()
            }
            if (it.showError != null) {
                goMain()
            }
        }
    }

    override fun initData() {
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When this activity is not the task root, the app is already running, so startup is
        // skipped. Only a NetEase notification payload is routed to its chat before finishing.
        if (!isTaskRoot) {
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                val infos = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as ArrayList<IMMessage>
                if (infos.isNotEmpty()) {
                    // Without a sender nickname the chat opens by session id alone; otherwise a
                    // UserInfo built from the session id and nickname is passed.
                    if (infos[0].fromNick.isNullOrEmpty()) {
                        XKitRouter.withKey("imkit://chat/p2pChat.fun.page")
                            .withParam("chat_account_id", infos[0].sessionId)
                            .withParam("chat_account", null as UserInfo?)
                            .withContext(ActivityUtils.getTopActivity()).navigate()
                    } else {
                        XKitRouter.withKey("imkit://chat/p2pChat.fun.page")
                            .withParam(
                                "chat_account_id",
                                infos[0].sessionId
                            )
                            .withParam(
                                "chat_account",
                                UserInfo(infos[0].sessionId, infos[0].fromNick, null)
                            )
                            .withContext(ActivityUtils.getTopActivity())
                            .navigate()
                    }
                }
            }
            finish()
            return
        }

        // The app signature is compared with this fixed fingerprint.
        val signCheckUtil = SignCheckUtil(
            this,
            "E7:B0:41:E9:08:54:F3:CD:0F:98:A4:63:8D:BF:0E:4D:72:F8:D1:54"
        )
        // On a mismatch a non-cancelable dialog is shown. Its only button finishes the activity,
        // and the return skips every later startup step.
        if (signCheckUtil.check().not()) {
            NotificationDialog().apply {
                cancelable(false)
                cancelableOnTouchOutside(false)
                title("签名校验失败")
                message("存在签名异常，请到官网或应用市场下载正版APP")
                confirmBtn("确定") { dialog, which, payload ->
                    finish()
                }
                showInActivity(this@WelcomeActivity)
            }
            return
        }

        // A deep link with path "/joinSchool" marks a pending school join and stores any non-empty
        // schoolId and activeId query values. Listeners are told through the "scan_school" event.
        if (appType == 3) {
            intent.data?.let { uri ->
                if (uri.path == "/joinSchool") {
                    val sId = uri.getQueryParameter("schoolId")
                    val aId = uri.getQueryParameter("activeId")
                    scanSchool = true
                    if (!sId.isNullOrEmpty()) {
                        tenantId = sId
                        schoolId = sId
                    }
                    if (!aId.isNullOrEmpty()) {
                        activeId = aId
                    }
                    LiveEventBus.get("scan_school", Boolean::class.java).post(true)
                }
            }
            // The clipboard is checked only after policy agreement and while logoDisplay is true,
            // 2 seconds after launch.
            if (policy && logoDisplay) {
                ThreadUtils.runOnUiThreadDelayed({
                    scanClipboardSchool()
                }, 2000)
            }
        }
        //设置状态栏
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(true).init()
        // Runs once: if a session exists it is logged out, and cleanUser then stays true for later
        // launches.
        if (!cleanUser) {
            if (loginState) {
                LogoutUtils.logOut2()
            }
            cleanUser = true
        }

        // Both the IM app id and secret are requested, but the observer reads only netease_app_id.
        val keys = mutableListOf("netease_app_id", "netease_app_secret")
        mViewModel.getImKey(keys)
        // The policy dialog's agreement arrives as this event. It resumes startup by clearing the
        // same stored values as initPolicy's agreed branch and calling initSDK.
        LiveEventBus.get("policy_agree", Boolean::class.java).observe(this) {
            removeEditionVersion()
            removeFirstLoadPerson()
            initSDK()
        }
    }

    /**
     * Reads a school-join invite from the clipboard text and stores it like the deep-link path.
     * The clipboard is cleared whenever the text has the join prefix.
     */
    private fun scanClipboardSchool() {
        val clipboardText = ClipboardUtils.getText()
        if (clipboardText != null && clipboardText.toString()
                .startsWith("cloudschool://com.ee.app:8080/joinSchool")
        ) {
            // Splitting on "=" gives ids from their positions. For example, a join text ending
            // "?schoolId=12&activeId=34" splits into 3 parts, so sId is "12" and aId is "34".
            // Fewer than 3 parts stores nothing.
            val split = clipboardText.split("=")
            if (split.size > 2) {
                val sId = split[1].split("&")[0]
                val aId = split[2].split("&")[0]
                scanSchool = true
                if (sId.isNotEmpty()) {
                    tenantId = sId
                    schoolId = sId
                }
                if (aId.isNotEmpty()) {
                    activeId = aId
                }
                LiveEventBus.get("scan_school", Boolean::class.java).post(true)
            }
            // Clearing happens even when parsing failed, so the same text is not read again.
            ClipboardUtils.clear()
        }
    }

    /**
     * Countdown for the flash screen's skip label. It does no navigation itself.
     */
    inner class Timer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(p0: Long) {
            if (isSkip.not()) {
                // Integer division truncates the remaining time. For example, 3400 ms left shows
                // "跳过(3)".
                findViewById<TextView>(R.id.tvSkip).text = "跳过(${p0 / 1000})"
            }
        }

        /**
         * Finishing only releases the timer; navigation happens in goMainDelayed.
         */
        override fun onFinish() {
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
        }

    }

    /**
     * Cancels a running countdown so no tick touches views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    /**
     * A token refresh is fired for logged-in users; its result is not awaited. Navigation follows
     * after a fixed 1000 ms.
     */
    private fun goMain() {
        if (loginState) {
            mViewModel.refreshToken()
        }
        ThreadUtils.runOnUiThreadDelayed({
            goMainDelayed()
        }, 1000)
    }

    /**
     * Chooses the next screen by appType and login state, then opens any pending notification chat
     * on top of it, and finishes this activity.
     */
    private fun goMainDelayed() {
        if (appType == 1) {
            // The default site and city are written only when both names are empty, so a partly
            // set location is left unchanged.
            if (siteName.isEmpty() && cityName.isEmpty()) {
                siteName = "广东省"
                siteTenantId = "348330579376761856"
                cityName = "广州市"
                cityId = "218856763011629057"
            }
            ActivityUtils.startActivity(Main2Activity::class.java)
        } else if (appType == 2) {
            // If the skip button already launched Main3Activity, nothing more is started for app
            // type 2.
            if (isSkip.not()) {
                if (loginState) {
                    ActivityUtils.startActivity(Main3Activity::class.java)
                } else {
                    ActivityUtils.startActivity(PhoneLoginActivity::class.java)
                }
            }
        } else if (appType == 3) {
            if (loginState) {
                ActivityUtils.startActivity(CloudInviteCodeActivity::class.java)
            } else {
                ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
            }
        }
        // The notification chat opens after the main screen starts, using the top activity as
        // context so it lands above the new screen.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            val infos = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as ArrayList<IMMessage>
            if (infos.isNotEmpty()) {
                if (infos[0].fromNick.isNullOrEmpty()) {
                    XKitRouter.withKey("imkit://chat/p2pChat.fun.page")
                        .withParam("chat_account_id", infos[0].sessionId)
                        .withParam("chat_account", null as UserInfo?)
                        .withContext(ActivityUtils.getTopActivity()).navigate()
                } else {
                    XKitRouter.withKey("imkit://chat/p2pChat.fun.page")
                        .withParam(
                            "chat_account_id",
                            infos[0].sessionId
                        )
                        .withParam(
                            "chat_account",
                            UserInfo(infos[0].sessionId, infos[0].fromNick, null)
                        )
                        .withContext(ActivityUtils.getTopActivity())
                        .navigate()
                }
            }
        }
        finish()
    }

    /**
     * Runs only after privacy agreement, reached from either branch of initPolicy or from the
     * policy_agree event. It initializes the third-party SDKs and then starts the logo-display
     * request that begins routing.
     */
    private fun initSDK() {
        // The IM kit is initialized only once, and only in the main process, using the netImKey
        // stored by the key observer.
        if (!IMKitClient.hasInit()) {
            if (IMKitUtils.isMainProcess(this)) {
                IMKitClient.init(
                    this, null,
                    NimSDKOptionConfig.getSDKOptions(this, netImKey)
                )
                SettingRepo.setShowReadStatus(true)

                IMKitClient.toggleNotification(true)

                ActivityMgr.INST.init(application)

                // OPPO推送
                HeytapPushManager.init(this, false)

                //注册厂商推送内容接收处理
                IMKitClient.registerMixPushMessageHandler(PushMessageHandler())
            }
        }

        //聊天会话页面
        XKitRouter.registerRouter(
            "imkit://conversation/conversation.fun.page",
            ChatListActivity::class.java
        )

        //普通chat页面
        XKitRouter.registerRouter("imkit://chat/p2pChat.fun.page", ChatPersonalActivity::class.java)

        //群chat页面
        XKitRouter.registerRouter("imkit://chat/teamChat.fun.page", ChatGroupTeamActivity::class.java)

        //商品自定义消息
        ChatKitClient.addCustomAttach(1001, GoodsAttachment::class.java)
        // Message type 1001 ties the goods attachment to its view holder; the attachment and view
        // holder must be registered under the same id.
        ChatKitClient.addCustomViewHolder(1001, GoodsViewHolder::class.java)

        //服务自定义消息
        ChatKitClient.addCustomAttach(1002, ServiceAttachment::class.java)
        // Type 1002 does the same for service messages.
        ChatKitClient.addCustomViewHolder(1002, ServiceViewHolder::class.java)

        //直播
        val init = PLVLiveSDKConfig.Parameter(application)
            .isOpenDebugLog(false)
            .isEnableHttpDns(false)
        // The live SDK starts with debug logging and HTTP DNS off.
        PLVLiveSDKConfig.init(init)

        // Push data-collection consent is granted only here, after the privacy policy is accepted;
        // automatic wake-up stays off.
        JCollectionAuth.setAuth(this, true)
        JCollectionAuth.enableAutoWakeup(this, false)
        //调试模式
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)

        //腾讯地图
        TencentLocationManager.setUserAgreePrivacy(true)
        // Privacy consent is passed to the location and map SDKs before they are used.
        TencentMapInitializer.setAgreePrivacy(true)

        //友盟
        UMConfigure.init(
            application,
            BaseConstants.UMENG_APPKEY,
            BaseConstants.UMENG_CHANNEL,
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        // Page statistics are collected automatically once analytics is initialized.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        //TBS内核初始化
        QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(p0: Boolean) {

            }

            override fun onCoreInitFinished() {

            }
        })
        // The browser-core download is allowed on mobile data as well.
        QbSdk.setDownloadWithoutWifi(true)
        // These TBS settings turn on the speedy class loader and the dex loader service.
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)

        // Every app type makes the same request, which feeds the mDisplayStatus observer; any
        // other appType requests nothing.
        when (appType) {
            1 -> {
                mViewModel.getLogoDisplay()
            }
            2 -> {
                mViewModel.getLogoDisplay()
            }
            3 -> {
                mViewModel.getLogoDisplay()
            }
        }
    }

    /**
     * Analytics collection stays disabled until the policy is agreed.
     */
    private fun initPolicy() {
        if (policy.not()) {
            //埋点
            AnalysysAgent.setDataCollectEnable(false)

            // The dialog cannot be dismissed by back or an outside tap. Startup continues only
            // through the policy_agree event observed in initView.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .asCustom(PolicyDialog(this))
                .show()
        } else {
            //埋点
            AnalysysAgent.setDataCollectEnable(true)
            // Clears the stored edition version and first-load flag before the SDKs start, as the
            // policy_agree path also does.
            removeEditionVersion()
            removeFirstLoadPerson()
            initSDK()
        }
    }
}
