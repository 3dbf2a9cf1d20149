/*
 * Hosts the main tabbed screen after login. It swaps the tab fragments by hiding and showing them
 * by tag, and keeps the bottom navbar, `lastPosition` and `mPosition` in step. It reacts to
 * app-wide LiveEventBus events for relogin, logout, token switching, web pages and tab jumps. When
 * logged in, it signs into the IM SDK and only then registers the IM message observers, which
 * `onDestroy` removes again. The message badge combines the server's pending counts, kept in
 * `BaseConstants.msg_count_num`, with the IM unread count. It also checks for app updates, asks
 * for permissions once and takes a one-shot location fix.
 */
package com.ixlavia.app.ui

import android.app.Activity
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
import androidx.lifecycle.Observer
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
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
import com.ixlavia.app.data.bean.NotReadNoticeCountBean
import com.ixlavia.app.data.bean.body.SwitchBody
import com.ixlavia.app.data.vm.Main2ViewModel
import com.ixlavia.app.ui.dialog.EditionPopupDialog
import com.ixlavia.app.ui.fragment.ChatTodoFragment
import com.ixlavia.app.ui.fragment.HomeIndexFragment
import com.ixlavia.app.ui.fragment.HomeMeFragment
import com.ixlavia.app.ui.fragment.HomeStudyFragment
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
import com.ixlavia.base.emPower
import com.ixlavia.base.imId
import com.ixlavia.base.imToken
import com.ixlavia.base.latitude
import com.ixlavia.base.logoDisplay
import com.ixlavia.base.loginState
import com.ixlavia.base.longitude
import com.ixlavia.base.tenantId
import com.ixlavia.base.token
import com.ixlavia.base.userId
import com.ixlavia.whiteboard.app.WhiteBoardConstant
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.lava.nertc.sdk.NERtcOption
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer as NimObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.friend.model.AddFriendNotify
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.SystemMessageObserver
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.constant.SystemMessageType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.netease.yunxin.kit.chatkit.repo.ContactRepo
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.nertc.ui.CallKitUI
import com.netease.yunxin.nertc.ui.CallKitUIOptions
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implements `TencentLocationListener` so that `requestSingleFreshLocation` can report back
 * through `onLocationChanged` on this activity.
 */
class Main2Activity : BaseVMActivity<Main2ViewModel>(), TencentLocationListener {

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast, because the difference from 0 is far above 2000 ms.
     */
    private var previousTimeMillis: Long = 0L
    /**
     * Tab fragments in navbar order, filled in `initView`. It holds 4 entries when `logoDisplay`
     * is true and 3 otherwise, and each navbar index is used directly as an index into this list.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Index of the fragment now shown. `setSelectedFragment` finds the fragment to hide through
     * the tag "fragment$lastPosition", and the index survives recreation through
     * `onSaveInstanceState`.
     */
    private var lastPosition = 0
    /**
     * Working references set on each `setSelectedFragment` call; they are not kept in step with
     * the visible tab at any other time.
     */
    private var currentFragment: Fragment? = null
    private var hideFragment: Fragment? = null


    /**
     * Server-side pending total. It is reset to 0 before each count result is summed, then copied
     * into `BaseConstants.msg_count_num`, which `showBadge` adds to the IM unread count.
     */
    private var countNum = 0

    /**
     * Set while the "logged in elsewhere" dialog is up, so repeated handler_999 events open only
     * one dialog. It is cleared by the dialog's button or in `onResume`.
     */
    private var showLogoutFlag = false

    /**
     * Kept so that `onResume` can close the relogin dialog once `loginState` is true again.
     */
    private var mDialog: NotificationDialog? = null
    /**
     * Held in a field so `onDestroy` can unregister the same instance it registered.
     */
    private var appStatusListener: Utils.OnAppStatusChangedListener? = null

    /**
     * Read from manifest placeholders. `appCode` is sent to `checkUpdate`, and `appName` prefixes
     * the toast shown when the app goes to the background.
     */
    private val appCode = ManifestPlaceholdersUtil.getString("APP_CODE")
    private val appName = ManifestPlaceholdersUtil.getString("APP_NAME")

    /**
     * String form of the selected tab. A main_tab event whose payload equals it is skipped, so a
     * jump to the current tab causes no fragment transaction.
     */
    private var mPosition = "0"

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the tab index is saved. The fragments themselves are restored by the
        // FragmentManager under their "fragment$i" tags.
        outState.putInt("LastPosition", lastPosition)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after `initView`, which skipped `setSelectedFragment(0)` for a restored state.
        // The restored index is applied here instead. Because `position` equals `lastPosition` and
        // the tagged fragment already exists, the transaction adds nothing.
        lastPosition = savedInstanceState.getInt("LastPosition", 0)
        setSelectedFragment(lastPosition)
        // Moves the navbar highlight to match; `setupBottomNavbar` had set it to 0.
        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setSelected(lastPosition)
    }

    override fun initView(savedInstanceState: Bundle?) {

        if (logoDisplay) {

            // The permission prompt and the location fix happen only in the `logoDisplay` variant.
            permissionTip()

        }

        fragments.add(HomeIndexFragment())

        fragments.add(HomeStudyFragment())

        if (logoDisplay) {

            // The chat tab exists only when `logoDisplay` is true. Without it, index 2 is
            // `HomeMeFragment`, which matches the menu built in `setupBottomNavbar`.
            fragments.add(ChatTodoFragment())

        }

        fragments.add(HomeMeFragment())

        if (savedInstanceState == null) {

            // On a fresh start the first tab is added. With `lastPosition` at 0 this goes through
            // the "same position, nothing added yet" branch of `setSelectedFragment`.
            setSelectedFragment(0)
        }

        setupBottomNavbar()

        appStatusListener = object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                // Returning to the foreground calls `closeApn` and going to the background calls
                // `openApn`. `initData` also calls `closeApn` after a login.
                mViewModel.closeApn()
            }

            override fun onBackground(activity: Activity) {
                mViewModel.openApn()
                showToast(appName + "进入后台")
            }
        }
        appStatusListener?.let { AppUtils.registerAppStatusChangedListener(it) }



        // Handles the duplicate-login signal, which is posted by the view-model observers on error
        // code 40008. It closes every other activity and shows a dialog whose only button logs the
        // user out.
        LiveEventBus.get("handler_999", Boolean::class.java).observe(this, {
            if (!showLogoutFlag) {
                showLogoutFlag = true
                ActivityUtils.finishOtherActivities(Main2Activity::class.java)
                val dialog = NotificationDialog()
                dialog.message("你的账号已在其它终端登录，请重新登录")
                dialog.confirmBtn("退出") { _, _, _ ->
                    showLogoutFlag = false
                    dialog.dismiss()
                    LogoutUtils.logOut()
                }
                dialog.showInActivity(this)
                // Stored so `onResume` can dismiss it if the user is logged in again before
                // pressing the button.
                mDialog = dialog
            }
        })

        LiveEventBus.get("go_login", Boolean::class.java).observe(this, {

            ActivityUtils.startActivity(PhoneLoginActivity::class.java)

        })

        LiveEventBus.get("login_timeout", Boolean::class.java).observe(this, {

            LogoutUtils.logOut()

        })

        LiveEventBus.get("login_logout", Boolean::class.java).observe(this, {

            // Runs the whole login-dependent setup again: IM login, push alias, closeApn and the
            // update check.
            initData()

        })

        LiveEventBus.get("refresh_user_info", Boolean::class.java).observe(this, {

            mViewModel.getUserInfo2()

        })

        LiveEventBus.get("switch_token", Int::class.java).observe(this, {

            // Only 1 and 2 are handled; any other value is ignored. The boolean passed to
            // `SwitchBody` differs between them. The result arrives through `mSwitchStatus`, which
            // stores the new token and tenant.
            when (it) {

                1 -> {

                    val body = SwitchBody(true, null, BaseConstants.TerminalType)

                    mViewModel.switchPersonOrCompany(body)

                }

                2 -> {

                    val body = SwitchBody(false, null, BaseConstants.TerminalType)

                    mViewModel.switchPersonOrCompany(body)

                }

            }

        })

        LiveEventBus.get("go_web", String::class.java).observe(this, {

            // Opens the payload string in `CustomWebActivity`.
            CustomWebActivity.startActivity(this@Main2Activity, it)

        })

        LiveEventBus.get("main_tab", String::class.java).observe(this, {

            // Other activities are closed even when the requested tab is already selected.
            ActivityUtils.finishOtherActivities(Main2Activity::class.java)

            if (it == mPosition) return@observe

            // Values above 3 are ignored. For example, with `mPosition` at "0", an event "2"
            // selects fragment 2 and highlights navbar item 2. The payload must parse as an Int
            // here.
            if (it.toInt() <= 3) {

                mPosition = it

                setSelectedFragment(it.toInt())

                findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setSelected(it.toInt())

            }


        })

    }

    override fun initData() {

        // None of the login-dependent setup runs while logged out, but the update check below
        // still runs.
        if (loginState) {

            // The IM login is attempted only if the IM kit was initialised. Login errors are
            // dropped without a retry.
            if (IMKitClient.hasInit()) {

                //登录云信
                val loginInfo = LoginInfo.LoginInfoBuilder.loginInfoDefault(imId, imToken).build()

                IMKitClient.loginIM(loginInfo, object : LoginCallback<LoginInfo> {
                    override fun onSuccess(data: LoginInfo?) {
                        // Observers are registered only after a successful IM login. The pending
                        // count is requested so the badge includes both sources.
                        doLoginIm()

                        if (logoDisplay) {

                            mViewModel.getUnHandleCount()

                        }

                    }

                    override fun onError(errorCode: Int, errorMsg: String) {

                    }

                })

            }

            // Sets the push alias 3 s later on the UI thread; see `initAlias`.
            initAlias()

            mViewModel.closeApn()

        }

        // The result comes back through `mCheckUpdateStatus`, which calls `initUpdate`.
        mViewModel.checkUpdate(appCode, AppUtils.getAppVersionName())


    }

    override fun setLayoutId(): Int = R.layout.activity_main2

    /**
     * Gets the view model from Koin.
     */
    override fun initVM(): Main2ViewModel = getViewModel()

    override fun startObserve() {

        mViewModel.mCountStatus.observe(this, Observer {

            // The server count arrives as a string. Empty or "0" leaves `countNum` at 0, and any
            // other value is parsed. For example, "3" with 2 unread IM messages calls
            // `showBadge(2)`, which displays 5.
            if (it.showSuccess != null) {

                countNum = 0

                val number = (it.showSuccess as String)

                if (number.isNotEmpty() && number != "0") countNum += (number.toInt())

                BaseConstants.msg_count_num = countNum

                var messageCount = 0

                // The IM unread count is read only when the IM SDK is both initialised and logged
                // in. Any exception from the repository counts as 0.
                if (IMKitClient.hasInit() && IMKitClient.hasLogin()) {
                    messageCount = try {
                        ConversationRepo.getMsgUnreadCount()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                }

                showBadge(messageCount)

            }

            if (it.showError != null) {

                showToast(it.showError!!)

            }
            // 40001 logs out at once. 40008 goes through handler_999 so that only one relogin
            // dialog appears.
            if (it.errorCode != null && it.errorCode == 40001) {

                //重新登录
                LogoutUtils.logOut()


            }

            if (it.errorCode != null && it.errorCode == 40008) {

                //重复登录
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)


            }

        })


        // Sums three notice counters and skips null, empty or "0" fields. For example, activity
        // "2", school "0" and system "1" give `countNum` 3.
        mViewModel.mNotReadNoticeCountStatus.observe(this, Observer {

            if (it.showSuccess != null) {

                countNum = 0

                val bean = (it.showSuccess as NotReadNoticeCountBean)

                if (bean.activityCount.isNullOrEmpty().not() && bean.activityCount != "0") {

                    countNum += bean.activityCount.toInt()

                }

                if (bean.schoolCount.isNullOrEmpty().not() && bean.schoolCount != "0") {

                    countNum += bean.schoolCount.toInt()

                }

                if (bean.systemCount.isNullOrEmpty().not() && bean.systemCount != "0") {

                    countNum += bean.systemCount.toInt()

                }

                BaseConstants.msg_count_num = countNum

                var messageCount = 0

                if (IMKitClient.hasInit() && IMKitClient.hasLogin()) {
                    messageCount = try {
                        ConversationRepo.getMsgUnreadCount()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                }

                showBadge(messageCount)

            }

            if (it.showError != null) {

                showToast(it.showError!!)

            }
            if (it.errorCode != null && it.errorCode == 40001) {

                //重新登录
                LogoutUtils.logOut()


            }

            if (it.errorCode != null && it.errorCode == 40008) {

                //重复登录
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)


            }


        })


        // The token-refresh result is observed with no handling.
        mViewModel.mRefreshTokenStatus.observe(this, Observer {

        })

        mViewModel.mCheckUpdateStatus.observe(this, Observer {

            if (it.showSuccess != null) {

                // `showSuccess` carries the `AppUpdateBean`. `initUpdate` decides whether to
                // prompt.
                initUpdate(it.showSuccess!!)

            }

        })

        mViewModel.mSwitchStatus.observe(this, Observer {

            // The progress dialog follows `showLoading`. It is also dismissed on error, in case
            // loading was still flagged.
            if (it.showLoading) {

                showProgressDialog("正在加载")

            } else {

                dismissProgressDialog()

            }

            if (it.showSuccess != null) {

                val data = it.showSuccess

                // The new token and tenant are written to the shared base properties before
                // switch_edition is posted, so listeners read the updated values.
                token = data!!.token

                tenantId = data.tenantId

                LiveEventBus.get("switch_edition", Boolean::class.java).post(true)

            }

            if (it.showError != null) {

                dismissProgressDialog()

                showToast(it.showError!!)

            }

            if (it.errorCode != null && it.errorCode == 40001) {

                //重新登录
                LogoutUtils.logOut()

            }

            if (it.errorCode != null && it.errorCode == 40008) {

                //重复登录
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)


            }

        })

        mViewModel.mInfo2Status.observe(this, Observer {

            if (it.showLoading) {

                showProgressDialog("正在加载")

            } else {

                dismissProgressDialog()

            }

            // `showEnd` opens the edition choice dialog, which cannot be dismissed by a tap
            // outside or by back.
            if (it.showEnd) {

                dismissProgressDialog()

                EditionPopupDialog().cancelableOnTouchOutside(false).cancelable(false).showInActivity(this)

            }

            if (it.showError != null) {

                dismissProgressDialog()

                showToast(it.showError!!)

            }

            if (it.errorCode != null && it.errorCode == 40001) {

                //重新登录
                LogoutUtils.logOut()

            }

            if (it.errorCode != null && it.errorCode == 40008) {

                //重复登录
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)


            }

        })

    }


    override fun onResume() {
        super.onResume()

        // In the `logoDisplay` variant, each resume refreshes the pending count when logged in.
        // When logged out, it clears the stored server count and hides the badge.
        if (logoDisplay) {

            if (loginState) {

                mViewModel.getUnHandleCount()

            } else {

                BaseConstants.msg_count_num = 0

                showBadge(0)

            }

        }

        // If the relogin dialog is still open but the user is logged in again, it is closed and
        // the guard flag is reset so a later kick can show a new dialog.
        if (null != mDialog) {

            if (mDialog!!.isShowing && loginState) {

                showLogoutFlag = false

                mDialog!!.dismiss()

                mDialog = null

            }

        }

    }





    /**
     * 重建前移除已添加的Fragment
     */
    override fun recreate() {
        // Removes every tagged tab fragment before `super.recreate()`, so the new instance starts
        // without restored fragments. The loop checks tags "fragment0" through "fragment<size>",
        // and tags that are missing are skipped.
        try {
            val ts = supportFragmentManager.beginTransaction()
            for (i in 0..fragments.size) {
                var fragment = supportFragmentManager.findFragmentByTag("fragment$i")
                if (fragment != null) { //不为空，则移除
                    ts.remove(fragment)
                }
            }
            // `commitAllowingStateLoss` is used because this can run after state has been saved.
            ts.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // In `finally`, so recreation still happens if the transaction throws.
            super.recreate()
        }
    }

    //fragment切换
    private fun setSelectedFragment(position: Int) {
        // Shows `position` and hides `lastPosition`, adding each tab fragment only once. For 0→2
        // with no fragment2 yet: fragment0 is hidden and `fragments[2]` is added with tag
        // "fragment2". Going back 2→0 hides fragment2 and shows fragment0 again. If an exception
        // is thrown, such as an index outside `fragments`, it is swallowed and `lastPosition`
        // keeps its old value.
        try {
            val fragmentManager = supportFragmentManager
            //开启事务
            val ft = fragmentManager.beginTransaction()
            currentFragment = fragmentManager.findFragmentByTag("fragment$position")
            hideFragment = fragmentManager.findFragmentByTag("fragment$lastPosition")
            if (position != lastPosition) {
                if (hideFragment != null) {
                    ft.hide(hideFragment!!)
                }
                if (currentFragment == null) {
                    currentFragment = fragments[position]
                    ft.add(R.id.fl_container, currentFragment!!, "fragment$position")
                } else {
                    ft.show(currentFragment!!)
                }
            }
            // Covers the first selection, when the old and new positions are the same and the
            // fragment has never been added. With a fragment already present, the commit is empty.
            if (position == lastPosition && currentFragment == null) {
                currentFragment = fragments[position]
                ft.add(R.id.fl_container, currentFragment!!, "fragment$position")
            }

            ft.commit()
            lastPosition = position
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //监听返回键双击退出应用
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back presses less than 2000 ms apart fall through to the default handling. For example,
        // a toast at t=10000 and a press at 11500 gives 1500 < 2000, so the default runs. A press
        // at 12500 shows the toast again and resets the timer.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - previousTimeMillis < 2000) {
            return super.onKeyDown(keyCode, event)
        }
        showToast("再按一次退出")
        previousTimeMillis = currentTimeMillis

        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // The call kit is torn down only if `doLoginIm` initialised it.
        if (CallKitUI.init) CallKitUI.destroy()

        unregisterImObservers()

        // Unregistering here releases the listener that captures this activity.
        appStatusListener?.let { AppUtils.unregisterAppStatusChangedListener(it) }
        appStatusListener = null
    }

    //消息弹窗
    private val receiveMessageObserver = NimObserver<List<IMMessage>> { message ->

        if (logoDisplay) {

            // Incoming messages only update the badge and show a notice in the `logoDisplay`
            // variant. The list is copied so `doShowImNotice` can index it.
            doShowImNotice(message?.toMutableList())

        }

    }

    //好友申请
    private val systemMessageObserver = NimObserver<SystemMessage> { message ->

            if (message.type == SystemMessageType.AddFriend) {

                // Only friend requests are handled, and of those only received verification
                // requests are forwarded as New_AddFriend. The cast assumes AddFriend messages
                // carry an `AddFriendNotify` attachment.
                val data = message.attachObject as AddFriendNotify

                if (data.event == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {

                    //有新的好友申请
                    LiveEventBus.get("New_AddFriend", Boolean::class.java).post(true)

                }

            }

    }

    //监听自定义消息，来自待办
    private val customNotificationObserver = NimObserver<CustomNotification> {

            // Only system-session custom notifications count as pending items. They refresh the
            // server count in the `logoDisplay` variant and always post new_to_do.
            if (it.sessionType == SessionTypeEnum.System) {

                if (logoDisplay) {

                    mViewModel.getUnHandleCount()

                }

                LiveEventBus.get("new_to_do", Boolean::class.java).post(true)

            }

    }

    /**
     * Passing false to each observe call removes that observer. It is called from `onDestroy` and
     * before each registration.
     */
    private fun unregisterImObservers() {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveMessageObserver, false)
        NIMClient.getService(SystemMessageObserver::class.java).observeReceiveSystemMsg(systemMessageObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(customNotificationObserver, false)
    }

    /**
     * 网易云信登录
     */
    private fun doLoginIm() {

        // Removing first keeps each observer registered once, even when `initData` runs again
        // after a login_logout event and logs in again.
        unregisterImObservers()

        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveMessageObserver, true)

        NIMClient.getService(SystemMessageObserver::class.java).observeReceiveSystemMsg(systemMessageObserver, true)

        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(customNotificationObserver, true)

        // The call kit is set up once per process state, tracked by `CallKitUI.init`. It uses the
        // current IM account and a 30-second call timeout.
        if (!CallKitUI.init) {

            val callOption = CallKitUIOptions.Builder()
                .rtcAppKey(WhiteBoardConstant.APP_KEY)
                .currentUserAccId(imId)
                .timeOutMillisecond(30 * 1000L)
                .resumeBGInvitation(true)
                .rtcSdkOption(NERtcOption())
                .initRtcMode(1)
                .build()

            CallKitUI.init(this, callOption)

        }

    }

    /**
     * Each received batch recomputes the badge and asks for the conversation list to refresh, even
     * when the batch is empty. Only the first message of the batch can trigger a pop-up notice.
     */
    private fun doShowImNotice(list: MutableList<IMMessage>?) {

        var messageCount = 0

        messageCount = try {
            ConversationRepo.getMsgUnreadCount()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        showBadge(messageCount)

        LiveEventBus.get("refresh_custom_conversation", Boolean::class.java).post(true)

        if (list.isNullOrEmpty()) return

        // No notice for the user's own messages, or for messages in the chat that
        // `BaseConstants.getChatId()` reports as open.
        if (list[0].fromAccount == imId) return

        if (list[0].sessionId == BaseConstants.getChatId()) return

        // The sender name prefers the friend alias, then the sender nickname, cut to 5 characters
        // plus "..." when longer. For example, "ABCDEFG" becomes "ABCDE...". If neither exists,
        // the fixed default string stays.
        var name = "某某某"

        if (ContactRepo.isFriend(list[0].fromAccount)) {

            val friendInfo = ContactRepo.getFriend(list[0].fromAccount)

            if (null != friendInfo) {

                val alias = friendInfo.alias

                if (alias.isNullOrEmpty()) {

                    if (list[0].fromNick.isNullOrEmpty().not()) {

                        name = if (list[0].fromNick.length > 5) {

                            list[0].fromNick.substring(0, 5) + "..."

                        } else {

                            list[0].fromNick
                        }

                    }

                } else {

                    name = if (alias.length > 5) {

                        alias.substring(0, 5) + "..."

                    } else {

                        alias
                    }

                }

            } else {

                if (list[0].fromNick.isNullOrEmpty().not()) {

                    name = if (list[0].fromNick.length > 5) {

                        list[0].fromNick.substring(0, 5) + "..."

                    } else {

                        list[0].fromNick
                    }

                }

            }

        } else {

            if (list[0].fromNick.isNullOrEmpty().not()) {

                name = if (list[0].fromNick.length > 5) {

                    list[0].fromNick.substring(0, 5) + "..."

                } else {

                    list[0].fromNick
                }

            }

        }

       // The snackbar needs an `AppCompatActivity` on top; otherwise no notice is shown.
       val activity = ActivityUtils.getTopActivity() as? AppCompatActivity ?: return

        SmartSnackBar.top(activity).config()
            .themeStyle(SnackBarStyle.AUTO)
            .backgroundColor(Color.WHITE)
            .messageColor(Color.parseColor("#333333"))
            .icon(R.mipmap.app_default_user_image)
            .iconSizeDp(24f)
            .iconPosition(0)
            .iconPaddingDp(12f)
            .apply()
            .show("$name" + "发来一条消息" , "点击查看"){

                // Tapping opens the sender's chat. A P2P message with a `ServiceAttachment` opens
                // the service-account page. Other P2P messages use the p2p route, with a
                // `UserInfo` only when a nickname exists. Team messages use the team route, and
                // other session types do nothing.
                if (list[0].sessionType == SessionTypeEnum.P2P) {

                    if (list[0].attachment is ServiceAttachment) {

                        ServiceAccountMessageActivity.startActivity(ActivityUtils.getTopActivity(), list[0].sessionId, list[0].fromNick)

                    } else {

                        if (list[0].fromNick.isNullOrEmpty()) {

                            XKitRouter.withKey("imkit://chat/p2pChat.fun.page")
                                .withParam("chat_account_id", list[0].sessionId)
                                .withParam("chat_account", null)
                                .withContext(ActivityUtils.getTopActivity())
                                .navigate()

                        } else {

                            XKitRouter.withKey("imkit://chat/p2pChat.fun.page")
                                .withParam(
                                    "chat_account_id", list[0].sessionId
                                )
                                .withParam(
                                    "chat_account", UserInfo(
                                        list[0].sessionId, list[0].fromNick, null
                                    )
                                )
                                .withContext(ActivityUtils.getTopActivity())
                                .navigate()

                        }

                    }

                } else if (list[0].sessionType == SessionTypeEnum.Team) {


                    XKitRouter.withKey("imkit://chat/teamChat.fun.page").withParam(
                        "chat_account_id", list[0].sessionId
                    )
                        .withParam("chat_account", null)
                        .withContext(ActivityUtils.getTopActivity())
                        .navigate()

                }

            }

    }


    private fun setupBottomNavbar() {
        // Menu order must match `fragments` in `initView`, because the click index is used as the
        // fragment index. The numeric first arguments are the menu IDs and are not used in the
        // click handling below.
        menu.add(
            BottomMenu(
                1,
                "首页",
                R.mipmap.tab_future_nor,
                "tab_future.json"
            )
        )
        menu.add(
            BottomMenu(
                2,
                "学程",
                R.mipmap.tab_learn_nor,
                "tab_learn.json"
            )
        )

        if (logoDisplay) {

            // Added under the same `logoDisplay` condition as `ChatTodoFragment`, which keeps both
            // lists the same length.
            menu.add(
                BottomMenu(
                    3,
                    "消息",
                    R.mipmap.tab_message_nor,
                    "tab_message.json"
                )
            )

        }


        menu.add(
            BottomMenu(
                4,
                "我的",
                R.mipmap.tab_me_nor,
                "tab_me.json"
            )
        )

        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setMenu(menu)
        // The highlight starts on the first tab. `onRestoreInstanceState` later moves it when the
        // activity is being restored.
        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setSelected(0)

        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setNavbarPositionTop()

        findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).setMenuClickListener(object : IBottomClickListener {
            override fun menuClicked(index: Int, menuID: Long) {
                // Each branch records the string index for the main_tab comparison and then
                // switches the fragment. Index 3 exists only when the menu has four items.
                when (index) {
                    0 -> {
                        mPosition = "0"
                        setSelectedFragment(0)
                    }
                    1 -> {

                        mPosition = "1"
                        setSelectedFragment(1)

                    }
                    2 -> {

                        mPosition = "2"
                        setSelectedFragment(2)

                    }
                    3 -> {
                        mPosition = "3"
                        setSelectedFragment(3)
                    }
                }
            }
        })
    }

    /**
     * Initialised at construction, so it is already set by the time `initView` calls
     * `setupBottomNavbar`, even though it is declared further down.
     */
    private var menu: MutableList<BottomMenu> = ArrayList()

    private fun initAlias() {

        // After a 3 s delay on the UI thread, the push alias is set to the current `userId` with
        // sequence number 1.
        ThreadUtils.runOnUiThreadDelayed({

            //极光别名设置
            JPushInterface.setAlias(
                BaseApplication.CONTEXT, 1, com.ixlavia.base.userId
            )

        }, 3000)


    }

    private fun showBadge(num: Int) {

        // The total is the IM unread count plus the last stored server count. For example, `num` 2
        // with `msg_count_num` 3 posts 5 and shows "5".
        val data = num + BaseConstants.msg_count_num

        if (data > 0) {

            LiveEventBus.get("message_red_tip", Int::class.java).post(data)

            // The badge is drawn on navbar container 2, which is the message tab when
            // `logoDisplay` is true. The cast assumes that container is a `BadgeLinearLayout`.
            val badgeLinearLayout = findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).containerList[2] as BadgeLinearLayout

            badgeLinearLayout.showBadge(data.toString())

            // On Huawei ROMs the launcher icon badge is set as well, and it is reset to 0 when the
            // total is 0 or less.
            if (RomUtils.isHuawei()) {

                setBadgeNum(data)

            }

        } else {

            LiveEventBus.get("message_red_tip", Int::class.java).post(0)

            val badgeLinearLayout = findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).containerList[2] as BadgeLinearLayout

            badgeLinearLayout.hiddenBadge()

            if (RomUtils.isHuawei()) {

                setBadgeNum(0)

            }

        }



    }

    /**
     * Sends the package, launcher activity class and count to the launcher's badge provider
     * through `ContentResolver.call`. Any failure, such as the provider being missing, is caught
     * and only printed.
     */
    private fun setBadgeNum(num: Int) {

        try {

            val bundle = Bundle()

            bundle.putString("package", AppUtils.getAppPackageName())

            bundle.putString("class", "com.ixlavia.app.ui.WelcomeActivity")

            bundle.putInt("badgenumber", num)

            contentResolver.call(

                Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle

            )

        } catch (e: Exception) {

            e.printStackTrace()

        }

    }

    private fun initUpdate(bean: AppUpdateBean) {

        // Prompts only when the server's version, parsed as an Int, is greater than the installed
        // versionCode. `mustUpdate` "Y" makes the update forced. The size gets "M" appended, so
        // "12" becomes "12M".
        if (bean.version.toInt() > AppUtils.getAppVersionCode()) {

            val builde = UpdateAppBean()

            builde.update = "Yes"

            builde.constraint = "Y" == bean.mustUpdate

            builde.newVersion = bean.userVersion

            builde.apkFileUrl = bean.url

            builde.updateLog = bean.upDataLog

            builde.targetSize = bean.size + "M"

            // The bean is serialised to JSON and passed through `setUpdateUrl` to the update
            // manager, together with `UpdateHttpUtil` as its HTTP layer.
            val json = GsonUtils.toJson(builde)

            UpdateAppManager.Builder()
                .setActivity(this)
                .setUpdateUrl(json)
                .setHttpManager(UpdateHttpUtil())
                .build()
                .update()

        }

    }

    /**
     * 位置和存储权限
     */
    @Suppress("DEPRECATION")
    private fun permissionTip() {
        //大于等于R
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // On Android 11 and later, the prompt appears only if phone-state or location is
            // missing, the user has not declined before (`emPower`), and all-files access is not
            // granted. In every other case, this skips the prompt and asks for a single location
            // fix.
            if (XXPermissions.isGranted(
                    this, arrayOf(Permission.READ_PHONE_STATE, Permission.ACCESS_FINE_LOCATION)
                ).not() && emPower.not() && Environment.isExternalStorageManager().not()
            ) {

                val dialog = EnsureDialog()

                dialog.title("授权提醒").message("尊敬的用户，为了给您带来更好的使用体验及服务，请给予APP相应权限")
                    .confirmBtn("去授权") { _, _, _ ->

                        dialog.dismiss()

                        this.authPermission()
                    }.cancelBtn("暂不授权") { _, _, _ ->
                        dialog.dismiss()

                        // Stored so that later starts skip this prompt.
                        emPower = true

                    }.showInActivity(this)

            } else {
                try {
                    mLocationManager = TencentLocationManager.getInstance(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Requests coordinates in the GCJ-02 system, with GPS and indoor mode enabled. The
                // single result arrives in `onLocationChanged` on the main looper.
                mLocationManager?.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02)

                request = TencentLocationRequest.create()

                request?.setAllowGPS(true)

                request?.setIndoorLocationMode(true)

                if (mLocationManager != null && request != null) {

                    mLocationManager!!.requestSingleFreshLocation(
                        request, this, Looper.getMainLooper()
                    )

                }

            }

        } else {

            // Before Android 11, storage is checked as a normal runtime permission together with
            // phone-state and location.
            if (XXPermissions.isGranted(

                    this, arrayOf(Permission.READ_PHONE_STATE, Permission.WRITE_EXTERNAL_STORAGE, Permission.ACCESS_FINE_LOCATION)

                ).not() && emPower.not()
            ) {
                val dialog = EnsureDialog()
                dialog.title("授权提醒").message("尊敬的用户，为了给您带来更好的使用体验及服务，请给予APP相应权限")
                    .confirmBtn("去授权") { _, _, _ ->

                        dialog.dismiss()

                        this.authPermission()
                    }.cancelBtn("暂不授权") { _, _, _ ->

                        dialog.dismiss()

                        emPower = true

                    }.showInActivity(this)
            } else {
                try {
                    mLocationManager = TencentLocationManager.getInstance(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mLocationManager?.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02)

                request = TencentLocationRequest.create()

                request?.setAllowGPS(true)

                request?.setIndoorLocationMode(true)

                if (mLocationManager != null && request != null) {

                    mLocationManager!!.requestSingleFreshLocation(
                        request, this, Looper.getMainLooper()
                    )

                }

            }

        }

    }

    private fun authPermission() {
        // Asks for phone-state and location. When some or all are granted, it starts a location
        // fix and then moves on to storage. When they are permanently denied, it offers to open
        // the app's permission settings.
        XXPermissions.with(this).permission(
                Permission.READ_PHONE_STATE, Permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {

                    try {
                        mLocationManager = TencentLocationManager.getInstance(this@Main2Activity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    mLocationManager?.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02)

                    request = TencentLocationRequest.create()

                    request?.setAllowGPS(true)

                    request?.setIndoorLocationMode(true)

                    if (mLocationManager != null && request != null) {

                        mLocationManager!!.requestSingleFreshLocation(
                            request, this@Main2Activity, Looper.getMainLooper()
                        )

                    }


                    // Storage access is requested only after this grant callback, so the two
                    // requests run one after the other.
                    requestStorage()

                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // A plain denial does nothing. Only a permanent denial shows the settings
                    // dialog.
                    if (never) {

                        val dialog = EnsureDialog()

                        dialog.title("授权提醒").message("为了给您带来更好的使用体验及服务，请给予APP相应权限").cancelBtn("拒绝") { _, _, _ ->
                            dialog.dismiss()
                        }.confirmBtn("去授权") { _, _, _ ->

                            dialog.dismiss()

                            XXPermissions.startPermissionActivity(this@Main2Activity, permissions)
                        }.showInActivity(this@Main2Activity)


                    }
                }
            })
    }



    /**
     * Created again on every location request; shared by the three code paths that start a fix.
     */
    private var request: TencentLocationRequest? = null //定位请求
    private var mLocationManager: TencentLocationManager? = null //定位

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {

        // A null location leaves the stored coordinates unchanged, and the error code and reason
        // are not checked. Values are stored as strings in the shared base properties.
        if (location != null) {

            latitude = location.latitude.toString()

            longitude = location.longitude.toString()

        }

    }

    /**
     * Status changes from the location service are not handled.
     */
    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

    }


    @Suppress("DEPRECATION")
    private fun requestStorage() {

        // On Android 11 and later, storage means all-files access, which is granted only in system
        // settings, so the settings page for this package is opened. The app directories are
        // created only when access is already granted at the time of the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if (Environment.isExternalStorageManager().not()) {

                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)

                intent.data = Uri.parse("package:$packageName")

                startActivity(intent)

            } else {

                FileUtils.createOrExistsDir(BaseConstants.getAppRootPath())

                FileUtils.createOrExistsDir(BaseConstants.getDownLoadPath())

            }

        } else {

            // Before Android 11, the runtime storage permission is requested, and the app root and
            // download directories are created once it is granted.
            XXPermissions.with(this).permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {

                        FileUtils.createOrExistsDir(BaseConstants.getAppRootPath())

                        FileUtils.createOrExistsDir(BaseConstants.getDownLoadPath())

                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // As in `authPermission`, only a permanent denial offers the settings
                        // page.
                        if (never) {

                            val dialog = EnsureDialog()

                            dialog.title("授权提醒").message("为了给您带来更好的使用体验及服务，请给予APP相应权限").cancelBtn("拒绝") { _, _, _ ->
                                dialog.dismiss()
                            }.confirmBtn("去授权") { _, _, _ ->

                                dialog.dismiss()

                                XXPermissions.startPermissionActivity(this@Main2Activity, permissions)
                            }.showInActivity(this@Main2Activity)


                        }
                    }
                })
        }

    }


}
