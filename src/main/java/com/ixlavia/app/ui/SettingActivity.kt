/*
 * Runs the settings screen: account shortcuts, legal pages, cache clearing, update checks, logout
 * and WeChat binding. Clicks call SettingViewModel, and its LiveData states come back through the
 * observers set up in startObserve, which toggle a progress dialog, show toasts and update the
 * WeChat row. The wxBindType field is written only by the WeChat-user observer and decides whether
 * a tap on that row starts binding or asks to unbind. Binding takes two steps: bindWeChat sends an
 * auth request to WeChat, and a later wechat_login event on LiveEventBus makes the view model
 * bind. Each bind or unbind success fetches the WeChat user again so the row refreshes.
 */
package com.ixlavia.app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.analysys.AnalysysAgent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.AppUpdateBean
import com.ixlavia.app.data.vm.SettingViewModel
import com.ixlavia.app.util.DataCleanManager
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.app.util.UpdateHttpUtil
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.loginState
import com.ixlavia.base.mobile
import com.ixlavia.base.schoolId
import com.ixlavia.base.siteTenantId
import com.ixlavia.base.tenantId
import com.ixlavia.base.userId
import com.ixlavia.base.userName
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

import java.util.HashMap

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Screens gated on login send logged-out users to a login activity instead, and appType 3 picks
 * CloudPhoneLoginActivity over PhoneLoginActivity.
 */
class SettingActivity : BaseVMActivity<SettingViewModel>() {

    private lateinit var api: IWXAPI
    /**
     * Starts at 1, so a tap on the WeChat row made before getWxUser answers is treated as a bind
     * request.
     */
    private var wxBindType = 1///1:去绑定 2:解绑

    override fun initVM(): SettingViewModel = getViewModel()
    override fun setLayoutId(): Int = R.layout.activity_setting

    /**
     * Each of the four observers reads the same state shape (showLoading, showSuccess or showEnd,
     * showError, errorCode) and shows or hides the progress dialog from showLoading on every
     * emission.
     */
    override fun startObserve() {
        mViewModel.mCheckUpdateStatus.observe(this, Observer {
            if (it.showLoading) {
                showProgressDialog("正在加载中")
            } else {
                dismissProgressDialog()
            }
            // Hands the update data to initUpdate, which compares versions and either opens the
            // update dialog or shows a no-update toast.
            it.showSuccess?.run { //检测更新成功
                initUpdate(this)
            }
            it.showError?.run {
                showToast(this)
            }
        })

        mViewModel.mWxUserStatus.observe(this, Observer {
            if (it.showLoading) {
                showProgressDialog("正在加载")
            } else {
                dismissProgressDialog()
            }
            // The run block yields Unit when showSuccess is set and null when it is not, so the
            // apply check below sees null only when no user came back.
            it.showSuccess?.run { //获取用户微信成功
                wxBindType = 2
                findViewById<TextView>(R.id.tvBindStatus).text = "已绑定"
                findViewById<TextView>(R.id.tvBindName).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvBindName).text = this.nickname
            }.apply {
                // This branch also runs for loading and error emissions, because they carry no
                // showSuccess, so the row reads unbound until a user arrives.
                if (this == null) {
                    wxBindType = 1
                    findViewById<TextView>(R.id.tvBindStatus).text = "未绑定"
                    findViewById<TextView>(R.id.tvBindName).visibility = View.GONE
                }
            }
            it.showError?.run {
                dismissProgressDialog()
                showToast(this)
            }
            if (it.errorCode == 40001) { //重新登陆
                LogoutUtils.logOut()
            }
            // Error 40008 does not log out here; it posts true on the handler_999 channel for
            // whichever observer listens there.
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }

        })

        mViewModel.mBindWxStatus.observe(this, Observer {
            if (it.showLoading) {
                showProgressDialog("正在绑定")
            } else {
                dismissProgressDialog()
            }
            // After a successful bind the user is fetched again, so the row's text and wxBindType
            // are updated by the mWxUserStatus observer, not here.
            if (it.showEnd) { //绑定微信成功
                dismissProgressDialog()
                showToast("绑定微信成功")
                mViewModel.getWxUser()
            }
            it.showError?.run {
                dismissProgressDialog()
                showToast(this)
            }

            if (it.errorCode == 40001) { //重新登陆
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        })

        mViewModel.mUnBindWxStatus.observe(this, Observer {
            if (it.showLoading) {
                showProgressDialog("正在解绑")
            } else {
                dismissProgressDialog()
            }
            // As with binding, the row goes back to unbound only through the getWxUser result that
            // follows.
            if (it.showEnd) { //解绑微信成功
                dismissProgressDialog()
                showToast("解绑微信成功")
                mViewModel.getWxUser()
            }
            it.showError?.run {
                dismissProgressDialog()
                showToast(this)
            }

            if (it.errorCode == 40001) { //重新登陆
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        })
    }

    /**
     * Both values are read from manifest placeholders when the activity is constructed, before
     * initView runs; appType is compared with 1, 2 and 3 below.
     */
    private val appCode = ManifestPlaceholdersUtil.getString("APP_CODE")
    private val appType = ManifestPlaceholdersUtil.getInt("APP")
    override fun initView(savedInstanceState: Bundle?) {
        // api is lateinit, so it must be created and registered here before any click can reach
        // bindWeChat.
        api = WXAPIFactory.createWXAPI(this, BaseConstants.WECHAT_APP_ID, false);
        api.registerApp(BaseConstants.WECHAT_APP_ID);
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { view, action, extra ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) { // left button
                finish()
            }
        }

        // The same version name is sent to checkUpdate when this row is tapped.
        findViewById<SuperTextView>(R.id.superCheck).setRightString(AppUtils.getAppVersionName()) //版本号

        findViewById<SuperTextView>(R.id.stvUserInfo).setOnClickListener {
            if (loginState) {
                ActivityUtils.startActivity(UserDataActivity::class.java)
            } else {
                if (appType == 3) {
                    ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
                } else {
                    ActivityUtils.startActivity(PhoneLoginActivity::class.java)
                }
            }
        }

        findViewById<SuperTextView>(R.id.stvCertification).setOnClickListener {
            if (loginState) {
                if (appType == 3) {
                    CustomWebActivity.startActivity(
                        this,
                        "https://school-portal.example/pages/personal-info/id-card/index"
                    )
                } else {
                    CustomWebActivity.startActivity(
                        this,
                        "https://m.portal.example/pages/person-manage/id-card/index"
                    )
                }
            } else {
                if (appType == 3) {
                    ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
                } else {
                    ActivityUtils.startActivity(PhoneLoginActivity::class.java)
                }
            }
        }

        findViewById<SuperTextView>(R.id.changePw).setOnClickListener {
            if (loginState) {
                ActivityUtils.startActivity(ChangePassWordCodeActivity::class.java)
            } else {
                if (appType == 3) {
                    ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
                } else {
                    ActivityUtils.startActivity(PhoneLoginActivity::class.java)
                }
            }
        }

        findViewById<SuperTextView>(R.id.stvUse).setOnClickListener {
            CustomWebActivity.startActivity(this, getString(R.string.url_use))
        }

        findViewById<SuperTextView>(R.id.stvPrivacy).setOnClickListener {
            CustomWebActivity.startActivity(this, getString(R.string.url_privacy))
        }
        // The cache size is read once here and read again only after the clear dialog is
        // confirmed.
        findViewById<SuperTextView>(R.id.superCache)
            .setRightString(DataCleanManager.getTotalCacheSize(this))

        findViewById<SuperTextView>(R.id.superCache).setOnClickListener {
            clearCacheDialog()
        }
        findViewById<SuperTextView>(R.id.superCheck).setOnClickListener {
            mViewModel.checkUpdate(appCode, AppUtils.getAppVersionName())
        }

        // Logged-in taps branch on wxBindType; any value other than 1 or 2 does nothing.
        findViewById<RelativeLayout>(R.id.stvWeChat).setOnClickListener {
            if (loginState) {
                when (wxBindType) {
                    1 -> bindWeChat()
                    2 -> unBindWeChat()
                }
            } else {
                if (appType == 3) {
                    ActivityUtils.startActivity(CloudPhoneLoginActivity::class.java)
                } else {
                    ActivityUtils.startActivity(PhoneLoginActivity::class.java)
                }
            }
        }

        // Visibility is set once from loginState as it stands in initView, and only one of the two
        // logout views is shown, chosen by appType.
        if (loginState) {
            if (appType == 3) {
                findViewById<TextView>(R.id.tvLogOut2).visibility = View.VISIBLE
            } else {
                findViewById<SuperButton>(R.id.sbLogOut).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tvCancellation).visibility = View.VISIBLE
        } else {
            if (appType == 3) {
                findViewById<TextView>(R.id.tvLogOut2).visibility = View.GONE
            } else {
                findViewById<SuperButton>(R.id.sbLogOut).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tvCancellation).visibility = View.GONE
        }

        // The toast is shown first, then the analytics event is tracked, then logOut(false) runs.
        // For an appType outside 1 to 3 the event carries only the common keys.
        findViewById<SuperButton>(R.id.sbLogOut).setOnClickListener {
            showToast("退出成功")

            val map: MutableMap<String?, Any?> = HashMap()
            map.put("event_type", "click")
            map.put("event_biz_page_name", "Android")
            map.put("event_name", "ZSUserLogout")
            map.put("label_type", "label_LogoutState")
            map.put("label_param", "label_Logout")
            map.put("user_id", com.ixlavia.base.userId)
            map.put("mobile", mobile)

            if (appType == 1) {
                map.put("recruit_source_type", "y_app")
                map.put("source_tenant_type", "P")
                map.put("source_type", "p_app")
                map.put("source_tenant_id", siteTenantId)

            } else if (appType == 2) {
                map.put("recruit_source_type", "z_app")
                map.put("source_tenant_type", "G")
                map.put("source_type", "z_app")
                map.put("source_tenant_id", tenantId)

            } else if (appType == 3) {
                map.put("recruit_source_type", "s_app")
                map.put("source_tenant_type", "")
                map.put("source_type", "s_app")
                map.put("source_tenant_id", schoolId)
            }
            AnalysysAgent.track(this, "ZSrecruitAnalysys",map);

            LogoutUtils.logOut(false)
        }

        // Builds the same event map as the sbLogOut handler, so any change to the tracked keys has
        // to be made in both places.
        findViewById<TextView>(R.id.tvLogOut2).setOnClickListener {
            showToast("退出成功")

            val map: MutableMap<String?, Any?> = HashMap()
            map.put("event_type", "click")
            map.put("event_biz_page_name", "Android")
            map.put("event_name", "ZSUserLogout")
            map.put("label_type", "label_LogoutState")
            map.put("label_param", "label_Logout")
            map.put("user_id", com.ixlavia.base.userId)
            map.put("mobile", mobile)

            if (appType == 1) {
                map.put("recruit_source_type", "y_app")
                map.put("source_tenant_type", "P")
                map.put("source_type", "p_app")
                map.put("source_tenant_id", siteTenantId)

            } else if (appType == 2) {
                map.put("recruit_source_type", "z_app")
                map.put("source_tenant_type", "G")
                map.put("source_type", "z_app")
                map.put("source_tenant_id", tenantId)

            } else if (appType == 3) {
                map.put("recruit_source_type", "s_app")
                map.put("source_tenant_type", "")
                map.put("source_type", "s_app")
                map.put("source_tenant_id", schoolId)
            }
            AnalysysAgent.track(this, "ZSrecruitAnalysys",map);

            LogoutUtils.logOut(false)
        }

        findViewById<TextView>(R.id.tvCancellation).setOnClickListener {
            // The phone and app name are placed into the query string as they are.
            val phone = userName
            val appName = ManifestPlaceholdersUtil.getString("APP_NAME")
            CancelAccountActivity.startActivity(
                this,
                "https://app.portal.example/app/#/pages/sub/cancellation/index?phone=$phone&appName=$appName"
            )
        }

        // Every post on wechat_login triggers bindWx, whether the value is true or false. Because
        // the observer is tied to this activity's lifecycle, events are handled only while the
        // screen is alive.
        LiveEventBus
            .get("wechat_login", Boolean::class.java)
            .observe(this, Observer {
                mViewModel.bindWx()
            })

    }

    /**
     * When logged out, no fetch is made, so the row keeps its layout text and wxBindType stays 1.
     */
    override fun initData() {
        if (loginState) {
            mViewModel.getWxUser()
        }
    }

    private fun clearCacheDialog() {
        val ensureDialog = EnsureDialog()
        ensureDialog.apply {
            title("清除缓存")
            message("清除缓存会导致下载的内容删除，是否清除？")
            confirmBtn(
                "清除",
                { _, view, _ ->
                    dismiss()
                    // The cache is cleared first and the size is read afterward, so the row shows
                    // the size that is left.
                    DataCleanManager.clearAllCache()
                    findViewById<SuperTextView>(R.id.superCache)
                        .setRightString(DataCleanManager.getTotalCacheSize(this@SettingActivity))
                })
            showInActivity(this@SettingActivity)
        }
    }

    private fun initUpdate(data: AppUpdateBean) {
        // Runs the update only when the server's version code is strictly greater than the
        // installed one; for example, "105" against an installed 104 opens the dialog, while 104
        // against 104 shows the toast.
        if (data.version.toInt()
            > AppUtils.getAppVersionCode()
        ) {
            val updateAppBean = UpdateAppBean()
            // The update is forced only when mustUpdate is exactly "Y", and a size of 12 becomes
            // the target size "12M".
            updateAppBean.setUpdate("Yes")
                .setConstraint(("Y" == data.mustUpdate)) //强制更新
                .setNewVersion(data.userVersion)
                .setApkFileUrl(data.url)
                .setUpdateLog(data.upDataLog)
                .targetSize = "${data.size}M"

            // The bean is serialized to JSON and passed to the manager through setUpdateUrl, with
            // UpdateHttpUtil set as its HTTP manager.
            val json = GsonUtils.toJson(updateAppBean)

            UpdateAppManager.Builder()
                .setActivity(this)
                .setUpdateUrl(json)
                .setHttpManager(UpdateHttpUtil())
                .build()
                .update()
        } else {
            showToast("暂无版本更新")
        }
    }

    private fun bindWeChat() {
        // Only sends the auth request; the bind itself happens when the wechat_login event reaches
        // the observer in initView.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        api.sendReq(req)
    }

    private fun unBindWeChat() {
        val ensureDialog = EnsureDialog()
        ensureDialog.apply {
            title("提示")
            message("解除绑定后您可能丢失账号所有信息，确定要解除绑定吗？")
            // The view model call is made before the dialog is dismissed, and its outcome arrives
            // through the mUnBindWxStatus observer.
            confirmBtn(
                "我要解绑",
                Color.parseColor("#DD2526"),
                { _, view, _ ->
                    mViewModel.unBindWx()
                    dismiss()
                })
            showInActivity(this@SettingActivity)
        }
    }
}
