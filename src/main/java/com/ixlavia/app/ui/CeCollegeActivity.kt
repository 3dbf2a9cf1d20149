package com.ixlavia.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.coder.vincent.smart_snackbar.SmartSnackBar
import com.coder.vincent.smart_snackbar.bean.SnackBarStyle
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.coder.zzq.smartshow.dialog.NotificationDialog
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.AppUpdateBean
import com.ixlavia.app.data.bean.CeLinkBean
import com.ixlavia.app.data.bean.body.SchoolUserLoginBody
import com.ixlavia.app.data.vm.CeCollegeViewModel
import com.ixlavia.app.ui.fragment.CeHomeFragment
import com.ixlavia.app.ui.fragment.CeLearnFragment
import com.ixlavia.app.ui.fragment.CeMeFragment
import com.ixlavia.app.ui.fragment.ChatTodoFragment
import com.ixlavia.app.util.BadgeLinearLayout
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.app.util.UpdateHttpUtil
import com.ixlavia.app.view.BottomMenu
import com.ixlavia.app.view.IBottomClickListener
import com.ixlavia.app.view.LottieBottomNavbar
import com.ixlavia.app.view.ServiceAttachment
import com.ixlavia.base.BaseApplication
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.removeScanSchool
import com.ixlavia.base.removeSchoolId
import com.ixlavia.base.removeTenantId
import com.ixlavia.base.logoDisplay
import com.ixlavia.base.loginState
import com.ixlavia.base.imId
import com.ixlavia.base.imToken
import com.ixlavia.base.activeId
import com.ixlavia.base.schoolId
import com.ixlavia.base.userId
import com.ixlavia.base.tenantId
import com.ixlavia.base.policy
import com.ixlavia.base.emPower
import com.ixlavia.base.scanSchool
import com.ixlavia.base.latitude
import com.ixlavia.base.longitude
import com.ixlavia.whiteboard.app.WhiteBoardConstant
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.lava.nertc.sdk.NERtcOption
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.friend.model.AddFriendNotify
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.SystemMessageObserver
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.constant.SystemMessageType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.yunxin.kit.chatkit.repo.ContactRepo
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.netease.yunxin.nertc.ui.CallKitUI
import com.netease.yunxin.nertc.ui.CallKitUIOptions
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CeCollegeActivity : BaseVMActivity<CeCollegeViewModel>(), TencentLocationListener {

    private var lastPosition = 0

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("LastPosition", lastPosition)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        lastPosition = savedInstanceState.getInt("LastPosition", 0)
        setSelectedFragment(lastPosition)
        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setSelected(lastPosition)
    }

    override fun setLayoutId() = R.layout.activity_ce_college

    companion object {
        fun startActivity(context: Context, json: String?) {
            val intent = Intent(context, CeCollegeActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Json", json)
            intent.putExtras(bundle)
            ActivityUtils.startActivity(intent)
        }
    }

    private val appType = ManifestPlaceholdersUtil.getInt("APP")
    private val appCode = ManifestPlaceholdersUtil.getString("APP_CODE")
    private val appName = ManifestPlaceholdersUtil.getString("APP_NAME")
    private val mJson: String? by lazy { intent.extras?.getString("Json") }

    private var menu: MutableList<BottomMenu> = mutableListOf()

    private val fragments: ArrayList<Fragment> = arrayListOf()
    private var currentFragment: Fragment? = null//当前要显示的Fragment
    private var hideFragment: Fragment? = null//要隐藏的Fragment
    private var countNum = 0

    private var previousTimeMillis: Long = 0

    private var mLocationManager: TencentLocationManager? = null

    private var request: TencentLocationRequest? = null

    private var appStatusListener: Utils.OnAppStatusChangedListener? = null

    override fun initVM() = getViewModel<CeCollegeViewModel>()

    override fun startObserve() {
        mViewModel.run {

            mCountStatus.observe(this@CeCollegeActivity) { it ->
                it.showSuccess?.let {
                    countNum = 0
                    if (it.isNotEmpty() && it != "0") {
                        countNum += Integer.parseInt(it)
                    }
                    BaseConstants.msg_count_num = countNum
                    val msg = if (IMKitClient.hasInit() && IMKitClient.hasLogin()) {
                        try {
                            ConversationRepo.getMsgUnreadCount()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0
                        }
                    } else {
                        0
                    }
                    showBadge(msg)
                }

                it.showError?.let {
                    showToast(it)
                }

                if (it.errorCode == 40001) {
                    LogoutUtils.logOut()
                }

                if (it.errorCode == 40008) {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            }

            mNotReadNoticeCountStatus.observe(this@CeCollegeActivity) {
                it.showSuccess?.let {
                    countNum = 0
                    if (!it.schoolCount.isNullOrEmpty() && it.schoolCount != "0") {
                        countNum += Integer.parseInt(it.schoolCount)
                    }
                    if (!it.systemCount.isNullOrEmpty() && it.systemCount != "0") {
                        countNum += Integer.parseInt(it.systemCount)
                    }
                    BaseConstants.msg_count_num = countNum
                    val msg = if (IMKitClient.hasInit() && IMKitClient.hasLogin()) {
                        try {
                            ConversationRepo.getMsgUnreadCount()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0
                        }
                    } else {
                        0
                    }
                    showBadge(msg)
                }

                it.showError?.let {
                    showToast(it)
                }

                if (it.errorCode == 40001) {
                    LogoutUtils.logOut()
                }

                if (it.errorCode == 40008) {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            }

            mSchoolUserLoginStatus.observe(this@CeCollegeActivity) {
                if (it.showEnd) {
                    removeScanSchool()
                    ActivityUtils.finishOtherActivities(CeCollegeActivity::class.java)
                    startActivity(this@CeCollegeActivity, null)
                    finish()
                }

                it.showError?.let {
                    removeScanSchool()
                    ActivityUtils.finishOtherActivities(CeCollegeActivity::class.java)
                    startActivity(this@CeCollegeActivity, null)
                    finish()
                }

                if (it.errorCode == 40001) {
                    LogoutUtils.logOut()
                }
                if (it.errorCode == 40008) {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            }

            mCheckUpdateStatus.observe(this@CeCollegeActivity) {
                it.showSuccess?.let {
                    initUpdate(it)
                }
            }

        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        if (appType == 3) {
            if (logoDisplay) {
                permissionTip()
            }
        }
        fragments.apply {
            add(CeHomeFragment.newInstance(mJson))
            add(CeLearnFragment.newInstance(mJson))
            if (logoDisplay) {
                add(ChatTodoFragment())
            }
            add(CeMeFragment.newInstance(mJson))
        }
        if (savedInstanceState == null)
            setSelectedFragment(0)
        setupBottomNavbar()
        if (appType == 3) {
            appStatusListener = object : Utils.OnAppStatusChangedListener {
                override fun onForeground(activity: Activity) {
                    mViewModel.closeApn()
                }

                override fun onBackground(activity: Activity) {
                    mViewModel.openApn()
                    showToast("$appName" + "进入后台")
                }
            }
            appStatusListener?.let { AppUtils.registerAppStatusChangedListener(it) }
            LiveEventBus.get("handler_999", Boolean::class.java).observe(this) {
                if (!showLogoutFlag) {
                    showLogoutFlag = true
                    ActivityUtils.finishOtherActivities(CeCollegeActivity::class.java)
                    val dialog = NotificationDialog()
                    dialog.message("你的账号已在其它终端登录，请重新登录")
                        .confirmBtn("退出") { _, _, _ ->
                            showLogoutFlag = false
                            dialog.dismiss()
                            LogoutUtils.logOut()
                        }
                    dialog.showInActivity(this)
                }
            }


            LiveEventBus.get("go_login", Boolean::class.java).observe(this) {
                ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
            }
            LiveEventBus.get("login_timeout", Boolean::class.java).observe(this) {
                LogoutUtils.logOut()
            }

            LiveEventBus.get("login_logout", Boolean::class.java).observe(this) {
                initData()
            }

            LiveEventBus.get("go_web", String::class.java).observe(this) { it ->
                CustomWebActivity.startActivity(this, it)
            }

            LiveEventBus.get("scan_school", Boolean::class.java).observe(this) {
                val body = SchoolUserLoginBody(
                    activeId, "POSTER", schoolId, com.ixlavia.base.userId
                )
                mViewModel.schoolUserLogin(body)
            }

            LiveEventBus.get("refresh_school", Boolean::class.java).observe(this) {
                refreshSchool()
            }
        }

        LiveEventBus.get("ce_index", String::class.java).observe(this) {
            ActivityUtils.finishOtherActivities(CeCollegeActivity::class.java)
            when (it) {
                "0" -> {
                    setSelectedFragment(0)
                    findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setSelected(0)
                }
                "1" -> {
                    setSelectedFragment(1)
                    findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setSelected(1)
                }
                "2" -> {
                    setSelectedFragment(2)
                    findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setSelected(2)
                }
                "3" -> {
                    setSelectedFragment(3)
                    findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setSelected(3)
                }
            }
        }

        if (appType == 1 || appType == 2) {
            val mType = object : TypeToken<List<CeLinkBean>>() {}.type
            val list = GsonUtils.fromJson<Any>(mJson, mType) as List<CeLinkBean>
            if (list.isNotEmpty()) {
                val last = list[list.size - 1]
                when (last.tabIndex) {
                    "2" -> {
                        setSelectedFragment(1)
                        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setSelected(1)
                    }
                    "3" -> {
                        setSelectedFragment(2)
                        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setSelected(2)
                    }
                    "4" -> {
                        setSelectedFragment(fragments.size - 1)
                        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setSelected(fragments.size - 1)
                    }
                }
            }
        }
    }

    override fun initData() {
        if (loginState) {
            if (appType == 3) {

                if (IMKitClient.hasInit()) {
                    val info = LoginInfo.LoginInfoBuilder.loginInfoDefault(
                        imId, imToken
                    ).build()
                    IMKitClient.loginIM(info, object : LoginCallback<LoginInfo> {
                        override fun onSuccess(data: LoginInfo) {
                            doLoginIm()
                            if (logoDisplay) {
                                mViewModel.getUnHandleCount()
                            }
                        }

                        override fun onError(errorCode: Int, errorMsg: String) {

                        }
                    })
                }


                initAlias()
                mViewModel.closeApn()
                mViewModel.checkUpdate(appCode, AppUtils.getAppVersionName())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (appType == 3 && policy && logoDisplay) {
            val deviceText: CharSequence? = ClipboardUtils.getText()
            deviceText?.toString()?.let {
                if (it.startsWith("cloudschool://com.ee.app:8080/joinSchool")) {
                    val split = it.split("=")
                    if (split.size > 2) {
                        val tid = split[1].split("&")[0]
                        val aid = split[2].split("&")[0]
                        scanSchool = true
                        if (tid.isNotEmpty()) {
                            tenantId = tid
                            schoolId = tid
                        }
                        if (aid.isNotEmpty()) {
                            activeId = aid
                        }
                        removeScanSchool()
                        startActivity(this, null)
                        ClipboardUtils.clear()
                        finish()
                    }
                }
            }
        }
        if (logoDisplay) {
            if (loginState) {
                mViewModel.getUnHandleCount()
            } else {
                BaseConstants.msg_count_num = 0
                showBadge(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (appType == 3) {
            appStatusListener?.let { AppUtils.unregisterAppStatusChangedListener(it) }
            registerImObservers(false)
            if (CallKitUI.init) {
                CallKitUI.destroy()
            }
        } else {
            removeSchoolId()
            removeTenantId()
        }
    }

    private var showLogoutFlag = false

    private val receiveMessageObserver = Observer<List<IMMessage>> {
        if (logoDisplay) {
            doShowImNotice(it)
        }
    }

    private val systemMessageObserver = Observer<SystemMessage> {
        if (it.type == SystemMessageType.AddFriend) {
            when ((it.attachObject as AddFriendNotify).event) {
                AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST -> {
                    LiveEventBus.get("New_AddFriend", Boolean::class.java).post(true)
                }
                else -> {}
            }
        }
    }

    private val customNotificationObserver = Observer<CustomNotification> {
        if (it.sessionType == SessionTypeEnum.System) {
            if (logoDisplay) {
                mViewModel.getUnHandleCount()
            }
            LiveEventBus.get("new_to_do", Boolean::class.java).post(true)
        }
    }

    private fun registerImObservers(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveMessageObserver, register)
        NIMClient.getService(SystemMessageObserver::class.java).observeReceiveSystemMsg(systemMessageObserver, register)
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(customNotificationObserver, register)
    }

    //im登录成功后注册消息监听并初始化通话组件
    private fun doLoginIm() {
        registerImObservers(false)
        registerImObservers(true)


        if (!CallKitUI.init) {
            val option = CallKitUIOptions.Builder()
                .rtcAppKey(WhiteBoardConstant.APP_KEY)
                .currentUserAccId(imId)
                .timeOutMillisecond(30000)
                .resumeBGInvitation(true)
                .rtcSdkOption(NERtcOption())
                .initRtcMode(1)
                .build()
            CallKitUI.init(this, option)
        }
    }

    //处理im通知
    private fun doShowImNotice(list: List<IMMessage>?) {
        val msg = try {
            ConversationRepo.getMsgUnreadCount()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        showBadge(msg)
        LiveEventBus.get("refresh_custom_conversation", Boolean::class.java).post(true)
        if (!list.isNullOrEmpty()) {
            val imMessage = list[0]
            if (imMessage.fromAccount != imId && imMessage.sessionId != BaseConstants.chatId) {
                var account = "某某某"
                if (ContactRepo.isFriend(imMessage.fromAccount)) {
                    val friendInfo = ContactRepo.getFriend(imMessage.fromAccount)
                    friendInfo?.let {
                        if (it.alias.isNullOrEmpty()) {
                            if (!imMessage.fromNick.isNullOrEmpty()) {
                                account = if (imMessage.fromNick.length > 5) {
                                    imMessage.fromNick.substring(0, 5) + "..."
                                } else {
                                    imMessage.fromNick
                                }
                            }
                        } else {
                            account = if (it.alias!!.length > 5) {
                                it.alias!!.substring(0, 5) + "..."
                            } else {
                                it.alias!!
                            }
                        }
                    } ?: kotlin.run {
                        if (!imMessage.fromNick.isNullOrEmpty()) {
                            account = if (imMessage.fromNick.length > 5) {
                                imMessage.fromNick.substring(0, 5) + "..."
                            } else {
                                imMessage.fromNick
                            }
                        }
                    }

                } else {
                    if (!imMessage.fromNick.isNullOrEmpty()) {
                        account = if (imMessage.fromNick.length > 5) {
                            imMessage.fromNick.substring(0, 5) + "..."
                        } else {
                            imMessage.fromNick
                        }
                    }
                }
                val activity = ActivityUtils.getTopActivity() as? AppCompatActivity ?: return
                SmartSnackBar.top(activity)
                    .config()
                    .themeStyle(SnackBarStyle.AUTO)
                    .backgroundColor(Color.WHITE) // 设置背景颜色
                    .messageColor(Color.parseColor("#333333")) // 设置消息颜色
                    .icon(R.mipmap.app_default_user_image) // 设置自定义图标
                    .iconSizeDp(24f)
                    .iconPosition(0)
                    .iconPaddingDp(12f)
                    .apply()
                    .show(account + "发来一条消息", "点击查看") {
                        when (imMessage.sessionType) {
                            SessionTypeEnum.P2P -> {
                                if (imMessage.attachment is ServiceAttachment) {
                                    val topActivity = ActivityUtils.getTopActivity()
                                    ServiceAccountMessageActivity.startActivity(topActivity, imMessage.sessionId, imMessage.fromNick)
                                } else {
                                    if (imMessage.fromNick.isNullOrEmpty()) {
                                        XKitRouter.withKey("imkit://chat/p2pChat.fun.page")
                                            .withParam("chat_account_id", imMessage.sessionId)
                                            .withParam("chat_account", null)
                                            .withContext(ActivityUtils.getTopActivity()).navigate()
                                    } else {
                                        XKitRouter.withKey("imkit://chat/p2pChat.fun.page")
                                            .withParam("chat_account_id", imMessage.sessionId)
                                            .withParam("chat_account", UserInfo(imMessage.sessionId, imMessage.fromNick, null))
                                            .withContext(ActivityUtils.getTopActivity()).navigate()
                                    }
                                }

                            }
                            SessionTypeEnum.Team -> {
                                XKitRouter.withKey("imkit://chat/teamChat.fun.page")
                                    .withParam("chat_account_id", imMessage.sessionId)
                                    .withParam("chat_account", null)
                                    .withContext(ActivityUtils.getTopActivity()).navigate()
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    private fun refreshSchool() {
        if (logoDisplay) {
            if (loginState) {
                mViewModel.getUnHandleCount()
            } else {
                BaseConstants.msg_count_num = 0
                showBadge(0)
            }
        }
    }


    /**
     * 初始化底部导航条
     */
    private fun setupBottomNavbar() {
        menu.add(BottomMenu(1, "首页", R.mipmap.icon_ce_home, "icon_home.json"))
        menu.add(BottomMenu(2, "学程", R.mipmap.icon_ce_learning, "icon_learning.json"))
        if (logoDisplay) {
            menu.add(BottomMenu(3, "消息", R.mipmap.icon_ce_message, "icon_ce_message.json"))
        }
        menu.add(BottomMenu(4, "我的", R.mipmap.icon_ce_me, "icon_aboutme.json"))
        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setMenu(menu)
        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setSelected(0)
        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setNavbarPositionTop()
        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setMenuClickListener(object : IBottomClickListener {
            override fun menuClicked(index: Int, item: Long) {
                when (index) {
                    0 -> {
                        setSelectedFragment(0)
                    }
                    1 -> {
                        setSelectedFragment(1)
                    }
                    2 -> {
                        setSelectedFragment(2)
                    }
                    3 -> {
                        setSelectedFragment(3)
                    }

                }
            }
        })

    }

    private fun showBadge(num: Int) {
        val n = num + BaseConstants.msg_count_num
        if (n > 0) {
            LiveEventBus.get("message_red_tip", Int::class.java).post(n)
            (findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).getContainerList()[2] as BadgeLinearLayout).showBadge(n.toString())
            if (RomUtils.isHuawei()) {
                setBadgeNum(n)
            }
        } else {
            LiveEventBus.get("message_red_tip", Int::class.java).post(0)
            (findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).getContainerList()[2] as BadgeLinearLayout).hiddenBadge()
            if (RomUtils.isHuawei()) {
                setBadgeNum(0)
            }
        }
    }


    private fun setBadgeNum(number: Int) {
        try {
            val bundle = Bundle()
            bundle.putString("package", AppUtils.getAppPackageName())
            bundle.putString("class", "com.ixlavia.app.ui.WelcomeActivity")
            bundle.putInt("badgenumber", number)
            contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun recreate() {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            for (i in 0..fragments.size) {
                supportFragmentManager.findFragmentByTag("fragment$i")?.let {
                    transaction.remove(it)
                }
            }
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.recreate()
    }


    /**
     * 切换要显示的fragment
     */
    private fun setSelectedFragment(position: Int) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            currentFragment = supportFragmentManager.findFragmentByTag("fragment$position")
            hideFragment = supportFragmentManager.findFragmentByTag("fragment$lastPosition")
            if (position != lastPosition) {
                hideFragment?.let { transaction.hide(it) }
                if (currentFragment == null) {
                    currentFragment = fragments[position]
                    transaction.add(R.id.fl_container, currentFragment!!, "fragment$position")
                } else {
                    transaction.show(currentFragment!!)
                }
            }
            if (position == lastPosition && currentFragment == null) {
                currentFragment = fragments[position]
                transaction.add(R.id.fl_container, currentFragment!!, "fragment$position")
            }
            transaction.commit()
            lastPosition = position
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //两秒内再次按键才交给系统处理
        if (appType == 3 && keyCode == KeyEvent.KEYCODE_BACK) {
            val currentTimeMillis = System.currentTimeMillis()
            return if (currentTimeMillis - previousTimeMillis < 2000) {
                super.onKeyDown(keyCode, event)
            } else {
                showToast("再按一次退出")
                previousTimeMillis = currentTimeMillis
                true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onLocationChanged(tencentLocation: TencentLocation?, error: Int, reason: String?) {
        if (tencentLocation != null) {
            latitude = "" + tencentLocation.latitude
            longitude = "" + tencentLocation.longitude
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

    }


    private fun initUpdate(itemObject: AppUpdateBean) {

        if (Integer.parseInt(itemObject.version) > AppUtils.getAppVersionCode()) {
            val updateApp = UpdateAppBean()
            updateApp.setUpdate("Yes")
            updateApp.setConstraint("Y" == itemObject.mustUpdate)
            updateApp.setNewVersion(itemObject.userVersion)
            updateApp.setApkFileUrl(itemObject.url)
            updateApp.setUpdateLog(itemObject.upDataLog)
            updateApp.setTargetSize(itemObject.size + "M")
            val updateJson = GsonUtils.toJson(updateApp)
            val manager = UpdateAppManager.Builder().setActivity(this).setUpdateUrl(updateJson).setHttpManager(UpdateHttpUtil()).build()
            manager.update()
        }
    }

    private fun initAlias() {
        ThreadUtils.runOnUiThreadDelayed({
            JPushInterface.setAlias(BaseApplication.CONTEXT, 1, com.ixlavia.base.userId)
        }, 3 * 1000)
    }

    private fun permissionTip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val permissions = arrayOf(
                Permission.READ_PHONE_STATE, Permission.ACCESS_FINE_LOCATION
            )
            if (!XXPermissions.isGranted(this, permissions) && !emPower && !Environment.isExternalStorageManager()) {
                val dialog = EnsureDialog()
                dialog.title("授权提醒").message("尊敬的用户，为了给您带来更好的使用体验及服务，请给予APP相应权限")
                    .confirmBtn("去授权") { _, _, _ ->
                        dialog.dismiss()
                        authPermission()
                    }.cancelBtn("暂不授权") { _, _, _ ->
                        dialog.dismiss()
                        emPower = true
                    }
                dialog.showInActivity(this)
            } else {
                try {
                    mLocationManager = TencentLocationManager.getInstance(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mLocationManager?.coordinateType = TencentLocationRequest.COORDINATE_TYPE_GCJ02
                request = TencentLocationRequest.create()
                request?.isAllowGPS = true
                request?.setIndoorLocationMode(true)
                if (mLocationManager != null && request != null) {
                    mLocationManager?.requestSingleFreshLocation(request, this, Looper.getMainLooper())
                }
            }
        } else {
            val permissions = arrayOf(
                Permission.READ_PHONE_STATE, Permission.WRITE_EXTERNAL_STORAGE, Permission.ACCESS_FINE_LOCATION
            )
            if (!XXPermissions.isGranted(this, permissions) && !emPower) {
                val dialog = EnsureDialog()
                dialog.title("授权提醒").message("尊敬的用户，为了给您带来更好的使用体验及服务，请给予APP相应权限")
                    .confirmBtn("去授权") { _, _, _ ->
                        dialog.dismiss()
                        authPermission()
                    }.cancelBtn("暂不授权") { _, _, _ ->
                        dialog.dismiss()
                        emPower = true
                    }
                dialog.showInActivity(this)
            } else {
                try {
                    mLocationManager = TencentLocationManager.getInstance(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mLocationManager?.coordinateType = TencentLocationRequest.COORDINATE_TYPE_GCJ02
                request = TencentLocationRequest.create()
                request?.isAllowGPS = true
                request?.setIndoorLocationMode(true)
                if (mLocationManager != null && request != null) {
                    mLocationManager?.requestSingleFreshLocation(request, this, Looper.getMainLooper())
                }
            }
        }
    }

    private fun authPermission() {
        XXPermissions.with(this).permission(Permission.READ_PHONE_STATE, Permission.ACCESS_FINE_LOCATION).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                try {
                    mLocationManager = TencentLocationManager.getInstance(this@CeCollegeActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mLocationManager?.coordinateType = TencentLocationRequest.COORDINATE_TYPE_GCJ02
                request = TencentLocationRequest.create()
                request?.isAllowGPS = true
                request?.setIndoorLocationMode(true)
                if (mLocationManager != null && request != null) {
                    mLocationManager?.requestSingleFreshLocation(request, this@CeCollegeActivity, Looper.getMainLooper())
                }
                requestStorage()
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    val dialog = EnsureDialog()
                    val activity = this@CeCollegeActivity
                    dialog.title("授权提醒").message("为了给您带来更好的使用体验及服务，请给予APP相应权限")
                        .cancelBtn("拒绝") { _, _, _ ->
                            dialog.dismiss()
                        }.confirmBtn("去授权") { _, _, _ ->
                            dialog.dismiss()
                            XXPermissions.startPermissionActivity(activity, permissions)
                        }
                    dialog.showInActivity(activity)
                }
            }
        })
    }

    private fun requestStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:" + this@CeCollegeActivity.packageName)
                startActivity(intent)
            } else {
                FileUtils.createOrExistsDir(BaseConstants.appRootPath)
                FileUtils.createOrExistsDir(BaseConstants.downLoadPath)
            }
        } else {
            XXPermissions.with(this).permission(Permission.WRITE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    FileUtils.createOrExistsDir(BaseConstants.appRootPath)
                    FileUtils.createOrExistsDir(BaseConstants.downLoadPath)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        val dialog = EnsureDialog()
                        val activity = this@CeCollegeActivity
                        dialog.title("授权提醒").message("为了给您带来更好的使用体验及服务，请给予APP相应权限")
                            .cancelBtn("拒绝") { _, _, _ ->
                                dialog.dismiss()
                            }.confirmBtn("去授权") { _, _, _ ->
                                dialog.dismiss()
                                XXPermissions.startPermissionActivity(activity, permissions)
                            }
                        dialog.showInActivity(activity)
                    }
                }
            })
        }
    }


}
