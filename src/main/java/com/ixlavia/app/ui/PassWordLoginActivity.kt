/*
 * Runs the password login screen. The submit button is enabled only while phone, password and
 * captcha are all non-empty, and password or WeChat login needs the agreement checkbox first.
 * Results come back through observed view-model status streams. A password login goes
 * passwordLogin, then mLoginStatus, then getUserInfo2, then mInfo2Status, where an analytics event
 * is tracked and the app type decides the next screen or a getMyApply call. WeChat login sends an
 * SDK auth request, and a later "wechat_login" bus event calls weChatLogin, whose status also
 * leads into getUserInfo2.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.text.Editable
import android.view.View

import com.analysys.AnalysysAgent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.vm.PassWordLoginViewModel
import com.ixlavia.app.ui.dialog.LoginAgreeDialog
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.GlideApp
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.authStatus
import com.ixlavia.base.getMobile
import com.ixlavia.base.getSchoolId
import com.ixlavia.base.getSiteTenantId
import com.ixlavia.base.getTenantId
import com.ixlavia.base.getUserId
import com.ixlavia.base.loginState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.xw.repo.XEditText

import kotlin.random.Random
import kotlin.ranges.IntRange

import kotlinx.android.synthetic.main.activity_password_login.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Declared open, so other activities may extend it. The view model comes from initVM, and its
 * status streams are wired in startObserve.
 */
open class PassWordLoginActivity : BaseVMActivity<PassWordLoginViewModel>() {
    /**
     * Read once from a manifest placeholder. The values 1, 2 and 3 pick the analytics fields and
     * what happens after user info loads.
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")
    /**
     * Records which action was waiting when the agreement dialog was shown: 1 for password login,
     * 2 for WeChat. The "do_login2" observer reads it to resume that action. It is not reset
     * afterwards, and 0 means nothing was requested.
     */
    private var doType = 0
    /**
     * Together with isFullPassWord and isFullCaptcha, this flag drives sbDone.isEnabled. Each text
     * listener recomputes the conjunction of all three.
     */
    private var isFullPhone: Boolean = false
    private var isFullPassWord: Boolean = false
    /**
     * Created and registered with the WeChat app id at the start of initView, before any click can
     * reach doWeChatLogin.
     */
    private lateinit var api: IWXAPI
    override fun setLayoutId(): Int {
        return R.layout.activity_password_login
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        api = WXAPIFactory.createWXAPI(this, BaseConstants.WECHAT_APP_ID, false)
        api.registerApp(BaseConstants.WECHAT_APP_ID)
        titleBar.setListener { _, action, _ ->
            when (action) {
                // Only the title bar's right button closes the screen. Other actions are ignored.
                CommonTitleBar.ACTION_RIGHT_BUTTON -> {
                    finish()
                }
                else -> {
                }
            }
        }
        // The last non-empty phone number is restored from preferences. It is set before the
        // listener is attached, so the flag is assigned by hand here because afterTextChanged will
        // not run for it.
        val getPhone = SPUtils.getInstance().getString("LoginPhone")
        if (getPhone.isNotEmpty()) {
            isFullPhone = true
            etPhone.setTextEx(getPhone)
        }
        etPhone.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only a non-empty number is saved. Clearing the field therefore leaves the
                // previous number stored and restored on the next launch.
                this@PassWordLoginActivity.isFullPhone = !(s == null || s.isEmpty())
                if (isFullPhone) {
                    SPUtils.getInstance().put("LoginPhone", etPhone.getTextEx())
                }
                sbDone.isEnabled = isFullPhone && isFullPassWord && isFullCaptcha
            }
        })
        etPassWord.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                this@PassWordLoginActivity.isFullPassWord = !(s == null || s.isEmpty())
                sbDone.isEnabled = isFullPhone && isFullPassWord && isFullCaptcha
            }
        })
        sbDone.setOnClickListener {
            // The phone format is checked before the agreement, so a bad number shows a toast and
            // never opens the dialog.
            if (!RegexUtils.isMobileSimple(etPhone.getTextEx())) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (!checkBox.isChecked) {
                // Remembers that password login should resume once the user agrees through the
                // dialog.
                doType = 1
                LoginAgreeDialog(this, 2)
                    .cancelableOnTouchOutside(false)
                    .cancelable(false)
                    .showInActivity(this@PassWordLoginActivity)
                return@setOnClickListener
            }
            // Sends the current randomKey so the server can match the captcha text to the image
            // loaded for that key.
            mViewModel.passwordLogin(
                etPhone.getTextEx(),
                etPassWord.getTextEx(),
                etCaptcha.getTextEx(),
                randomKey
            )
        }
        llCodeLogin.setOnClickListener {
            ActivityUtils.startActivity(PhoneLoginActivity::class.java)
            finish()
        }
        tvRegister.setOnClickListener {
        }
        tvForget.setOnClickListener {
            ActivityUtils.startActivity(ForgetPassWordActivity::class.java)
        }
        tvUserClause.setOnClickListener {
            CustomWebActivity.startActivity(
                this,
                this.getString(R.string.url_use)
            )
        }
        tvClause.setOnClickListener {
            CustomWebActivity.startActivity(
                this,
                this.getString(R.string.url_privacy)

            )
        }
        llPhoneCodeLogin.setOnClickListener {
            ActivityUtils.startActivity(PhoneLoginActivity::class.java)
            finish()
        }
        llWeChatLogin.setOnClickListener {
            if (!checkBox.isChecked) {
                // Remembers that WeChat login should resume after agreement.
                doType = 2
                LoginAgreeDialog(this, 2)
                    .cancelableOnTouchOutside(false)
                    .cancelable(false)
                    .showInActivity(this@PassWordLoginActivity)
                return@setOnClickListener
            }
            doWeChatLogin()
        }
        // The bubble is hidden 2000 ms after the view is set up.
        ThreadUtils.runOnUiThreadDelayed({
            bubble.visibility = View.GONE
        }, 2000)
        // Must run before any click handler can read randomKey, because it is lateinit and only
        // assigned in refreshCaptcha.
        refreshCaptcha()
        ivCaptcha.setOnClickListener {
            refreshCaptcha()
        }
        etCaptcha.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                this@PassWordLoginActivity.isFullCaptcha = !(s == null || s.isEmpty())
                sbDone.isEnabled = isFullPhone && isFullPassWord && isFullCaptcha
            }

        })
        // Fired when the user accepts the agreement. The checkbox is ticked so later attempts skip
        // the dialog, and then the pending action in doType runs.
        LiveEventBus.get("do_login2", Boolean::class.java).observe(this, {
            checkBox.isChecked = true
            if (doType == 1) {
                mViewModel.passwordLogin(
                    etPhone.getTextEx(),
                    etPassWord.getTextEx(),
                    etCaptcha.getTextEx(),
                    randomKey
                )
            } else if (doType == 2) {
                doWeChatLogin()
            }
        })
        // The WeChat auth callback is handled elsewhere, and this event then triggers the
        // server-side WeChat login.
        LiveEventBus.get("wechat_login", Boolean::class.java).observe(this,{
            mViewModel.weChatLogin()
        })
    }

    override fun initVM(): PassWordLoginViewModel =
        getViewModel()

    /**
     * Starts false, so the button stays disabled until a captcha is typed, even when the phone
     * number was restored.
     */
    private var isFullCaptcha = false
    override fun startObserve() {
        with(mViewModel) {
            // Any update without showLoading dismisses the progress dialog. On success, user info
            // is fetched next.
            mWechatLoginStatus.observe(this@PassWordLoginActivity, { info ->
                if (info.showLoading) {
                    showProgressDialog("正在登录中")
                } else {
                    dismissProgressDialog()
                }
                if (info.showEnd) {
                    dismissProgressDialog()
                    mViewModel.getUserInfo2()
                }
                info.showError?.let {
                    dismissProgressDialog()
                    showToast(it)
                }
                info.errorCode?.let {
                    // Error code 40002 opens BindPhoneActivity. Any error text is shown as a toast
                    // as well.
                    if (it == 40002) {
                       ActivityUtils.startActivity(BindPhoneActivity::class.java)
                    }
                }
            })
            mLoginStatus.observe(this@PassWordLoginActivity, { info ->
                if (info.showLoading) {
                    showProgressDialog("正在登录中")
                } else {
                    dismissProgressDialog()
                }
                if (info.showEnd) {
                    dismissProgressDialog()
                    mViewModel.getUserInfo2()
                }
                info.showError?.let {
                    dismissProgressDialog()
                    showToast(it)
                    // A failed login fetches a new captcha key and image, so the user must
                    // re-enter the captcha before retrying.
                    refreshCaptcha()
                }
            })
            // Reached only for app type 2 when authStatus is not "1". It chooses where to go from
            // the returned application records.
            mMyApplyStatus.observe(this@PassWordLoginActivity, { info ->
                if (info.showLoading) {
                    showProgressDialog("正在登录中")
                } else {
                    dismissProgressDialog()
                }
                info.showSuccess?.let {
                    val list = it
                    dismissProgressDialog()
                    // An empty list and a list with no record whose applyStatus code is "WAIT"
                    // both lead to ChooseJoinCompanyActivity. One or more waiting records lead to
                    // SelectCompanyActivity. For example, records with codes "PASS" and "WAIT"
                    // give applyList of size 1, so the company selection screen opens.
                    if (list.isEmpty()) {
                        ActivityUtils.startActivity(ChooseJoinCompanyActivity::class.java)
                    } else {
                        val applyList  = arrayListOf<ApplyRecordsBean>()
                        list.forEach { app ->
                            if(app.applyStatus!= null && app.applyStatus.code == "WAIT"){
                                applyList.add(app)
                            }
                        }
                        if(applyList.isEmpty()){
                            ActivityUtils.startActivity(ChooseJoinCompanyActivity::class.java)
                        }else{
                            ActivityUtils.startActivity(SelectCompanyActivity::class.java)
                        }
                    }
                }
                info.showError?.let {
                    dismissProgressDialog()
                    showToast(it)
                }
                info.errorCode?.let {
                    // Code 40001 logs the user out, and 40008 posts "handler_999" on the bus. Both
                    // are checked independently of the toast above.
                    if (it == 40001) {
                        LogoutUtils.logOut()
                    }
                }
                info.errorCode?.let {
                    if (it == 40008) {
                        LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                    }
                }
            })
            // This is the common end point for password and WeChat logins, since both call
            // getUserInfo2 on success.
            mInfo2Status.observe(this@PassWordLoginActivity, { info ->
                if (info.showLoading) {
                    showProgressDialog("正在登录中")
                } else {
                    dismissProgressDialog()
                }
                if (info.showEnd) {
                    dismissProgressDialog()
                    // The event map always carries the same fixed event and label fields plus the
                    // user id and mobile. Source fields are added only for app types 1 to 3.
                    val success = hashMapOf<String, Any>()
                    success["event_type"] = "click"
                    success["event_biz_page_name"] = "Android"
                    success["event_name"] = "ZSUserLogin"
                    success["label_type"] = "label_LoginState"
                    success["label_param"] = "label_Login"
                    success["user_id"] = com.ixlavia.base.getUserId()
                    success["mobile"] = getMobile()
                    if (appType == 1) {
                        success["recruit_source_type"] = "y_app"
                        success["source_tenant_type"] = "P"
                        success["source_type"] = "p_app"
                        success["source_tenant_id"] = getSiteTenantId()
                    } else if (appType == 2) {
                        success["recruit_source_type"] = "z_app"
                        success["source_tenant_type"] = "G"
                        success["source_type"] = "z_app"
                        success["source_tenant_id"] = getTenantId()
                    } else if (appType == 3) {
                        success["recruit_source_type"] = "s_app"
                        success["source_tenant_type"] = ""
                        success["source_type"] = "s_app"
                        success["source_tenant_id"] = getSchoolId()
                    }
                    // The event is tracked before any navigation, so it is recorded whichever
                    // branch follows.
                    AnalysysAgent.track(this@PassWordLoginActivity, "ZSrecruitAnalysys", success)
                    if (appType == 1) {
                        // App type 1 marks the user logged in, broadcasts "login_logout" and
                        // returns to the caller instead of opening a screen.
                        loginState = true
                        showToast("登录成功")
                        LiveEventBus.get("login_logout", Boolean::class.java).post(true)
                        finish()
                    } else if (appType == 2) {
                        // For app type 2, only authStatus "1" counts as fully logged in. Otherwise
                        // the application list decides the next screen through mMyApplyStatus.
                        if (authStatus == "1") {
                            loginState = true
                            showToast("登录成功")
                            ActivityUtils.startActivity(Main3Activity::class.java)
                            finish()
                        } else {
                            mViewModel.getMyApply()
                        }
                    }

                }
                info.showError?.let {
                    dismissProgressDialog()
                    showToast(it)
                    refreshCaptcha()
                }
                info.errorCode?.let {
                    if (it == 40001) {
                        LogoutUtils.logOut()
                    }
                }
                info.errorCode?.let {
                    if (it == 40008) {
                        LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                    }
                }
            })
        }
    }

    /**
     * Assigned by refreshCaptcha, first in initView. Each refresh replaces it, so a captcha typed
     * for the previous image no longer matches.
     */
    private lateinit var randomKey: String
    /**
     * Only sends the authorization request to the WeChat app. The login itself continues when the
     * "wechat_login" event arrives.
     */
    private fun doWeChatLogin() {
        val req = SendAuth.Req()
        /*应用授权作用域，如获取用户个人信息则填写snsapi_userinfo */
        req.scope = "snsapi_userinfo"
        api.sendReq(req)


    }

    /**
     * The image request carries the new key, a length of 4 and a type. Both fallback and error
     * fall back to the default image, so a failed load still shows a placeholder.
     */
    private fun refreshCaptcha() {
        randomKey = randomStr()
        GlideApp.with(this)
            .load("https://saas.app-host.example/api/oauth/anyTenant/createImgType?key=${randomKey}" + "&captchaLen=4&captchaType=SPEC")
            .fallback(R.mipmap.app_default_image)
            .error(R.mipmap.app_default_image)
            .into(ivCaptcha)
    }

    /**
     * Builds a key from 35 characters (the digits 1 to 9 and the 26 lowercase letters). The length
     * is drawn uniformly from 10 to 30 inclusive, so a draw of 12 yields a 12-character key like
     * "a3kq9zm1xwpe".
     */
    private fun randomStr(): String {
        var listRandom = mutableListOf<Char>()
        for (i in "123456789zxcvbnmasdfghjklqwertyuiop") {
            listRandom.add(i)
        }
        var temp = StringBuilder()
        var length = IntRange(10, 30).random(Random.Default)
        for (i in 1..length) {
            // Characters are picked independently with replacement, so repeats are possible.
            temp.append(listRandom.random())
        }
        return temp.toString()
    }
}
