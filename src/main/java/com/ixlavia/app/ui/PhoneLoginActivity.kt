/*
 * Runs a login screen that signs in either with a phone number plus SMS code or through WeChat
 * authorization. Both routes report on their own ViewModel status, and on success each calls
 * getUserInfo2; that result is tracked as an analytics event and then drives navigation according
 * to appType. doType holds the action that was waiting for the agreement checkbox, so the do_login
 * event can resume it. Two countdown timers drive the get-code label: a 60-second cooldown after a
 * send, and a 10-minute lockout after too many requests. obtainTime and requestTime persist the
 * lockout so initView can restore it when the screen is opened again.
 */
package com.ixlavia.app.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.View
import androidx.lifecycle.Observer
import com.analysys.AnalysysAgent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.vm.PhoneLoginViewModel
import com.ixlavia.app.ui.dialog.LoginAgreeDialog
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseConstants
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.mobile
import com.ixlavia.base.needSetPassWord
import com.ixlavia.base.obtainTime
import com.ixlavia.base.removeObtainTime
import com.ixlavia.base.removeRequestTime
import com.ixlavia.base.requestTime
import com.ixlavia.base.schoolId
import com.ixlavia.base.siteTenantId
import com.ixlavia.base.authStatus
import com.ixlavia.base.tenantId
import com.ixlavia.base.userId
import com.ixlavia.base.loginState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.xw.repo.XEditText
import kotlinx.android.synthetic.main.activity_phone_login.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

open class PhoneLoginActivity : BaseVMActivity<PhoneLoginViewModel>() {

    /**
     * Counts clicks on the get-code label made while it shows an idle label; only Timer2.onFinish
     * sets it back to 0.
     */
    private var mObtainCount=0

    /**
     * Created and registered in initView; doWeChatLogin sends through it, so it must not run
     * before initView.
     */
    private lateinit var api: IWXAPI

    /**
     * Both flags are recomputed by the text listeners, and sbDone is enabled only while both are
     * true.
     */
    private var isFullPhone = false
    private var isFullCode = false

    /**
     * timer is the post-send cooldown and timer2 the lockout; onDestroy cancels both so no tick
     * writes to views after the screen is gone.
     */
    private var timer: Timer? = null
    private var timer2: Timer2? = null

    /**
     * Read from the "APP" manifest placeholder; the values 1, 2 and 3 select the analytics source
     * fields, and only 1 and 2 lead to navigation after user info loads.
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    /**
     * 0 means nothing is pending, 1 a pending SMS login and 2 a pending WeChat login; it is set
     * just before the agreement dialog opens and read by the do_login observer.
     */
    private var doType = 0

    override fun initView(savedInstanceState: Bundle?) {

        api = WXAPIFactory.createWXAPI(this, BaseConstants.WECHAT_APP_ID, false)
        api.registerApp(BaseConstants.WECHAT_APP_ID)

        // Only the right title-bar button is handled, and it closes the screen.
        titleBar.setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                finish()
            }
        }

        // The listener below saves only numbers that passed its length and format checks, so a
        // saved value is taken as complete without checking it again.
        val loginPhone = SPUtils.getInstance().getString("LoginPhone")
        if (loginPhone.isNotEmpty()) {
            isFullPhone = true
            etPhone.setTextEx(loginPhone)
            tvGetCode.setTextColor(Color.parseColor("#DD2526"))
        }

        etPhone.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // True only for exactly 11 characters that pass RegexUtils.isMobileSimple; a
                // 10-character input gives false and greys the get-code label.
                isFullPhone = !(s.isNullOrEmpty() || s.length != 11 || !RegexUtils.isMobileSimple(s))
                if (isFullPhone) {
                    // Saving here lets the next visit prefill the same number.
                    SPUtils.getInstance().put("LoginPhone", etPhone.getTextEx())
                    tvGetCode.setTextColor(Color.parseColor("#DD2526"))
                } else {
                    tvGetCode.setTextColor(Color.parseColor("#999999"))
                }
                sbDone.isEnabled = isFullPhone && isFullCode
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        etCode.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only the length is checked: any 6 characters count as a full code.
                isFullCode = !(s.isNullOrEmpty() || s.length != 6)
                sbDone.isEnabled = isFullPhone && isFullCode
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        tvGetCode.setOnClickListener {
            // isFullPhone can be true from the prefill without this listener having run, so the
            // format is checked again on the next line before sending.
            if (!isFullPhone) {
                showToast("请先输入手机号码")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileSimple(etPhone.getTextEx())) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }

            // The label text doubles as the state: during either countdown it shows remaining
            // time, matches neither idle label and the click does nothing.
            when (tvGetCode.text) {
                "获取验证码" , "重新获取" -> {
                    // The count lives on this activity instance and is reset when the 10-minute
                    // lockout ends, so the fourth click starts that lockout instead of
                    // sending. Failed sends count too.
                    mObtainCount++
                    if (mObtainCount > 3) {
                        // The start time is saved so initView can tell whether the lockout is
                        // still running after the screen is reopened.
                        requestTime = TimeUtils.getNowMills()
                        showToast("您获取验证码过于频繁，请在10分钟后再次获取")
                        // 10 * 60 * 1000 = 600000 ms, ticking once per second.
                        timer2 = Timer2(10 * 60 * 1000, 1000)
                        timer2!!.start()
                        return@setOnClickListener
                    } else {
                        val phone = etPhone.getTextEx()
                        // The result arrives on mSendStatus, whose success branch starts the
                        // 60-second Timer.
                        mViewModel.sendSms(phone, "MOBILE_LOGIN_REGISTER")
                    }
                }
                else -> {
                    return@setOnClickListener
                }
            }
        }

        llPasswordLogin.setOnClickListener {
            ActivityUtils.startActivity(PassWordLoginActivity::class.java)
            finish()
        }

        sbDone.setOnClickListener {
            if (!RegexUtils.isMobileSimple(etPhone.getTextEx())) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }

            // Without agreement, the wanted action is saved as doType 1 and a dialog that can't be
            // dismissed is shown; the do_login observer below runs the login once do_login is
            // posted.
            if (!checkBox.isChecked) {
                doType = 1
                LoginAgreeDialog(this, 1)
                    .cancelableOnTouchOutside(false)
                    .cancelable(false)
                    .showInActivity(this)
            } else {
                val phone = etPhone.getTextEx()
                val code = etCode.getTextEx()
                // The result arrives on mLoginStatus.
                mViewModel.smsLogin(phone, code)

            }
        }

        tvUserClause.setOnClickListener {
            val url = getString(R.string.url_use)
            CustomWebActivity.startActivity(this, url)
        }

        tvClause.setOnClickListener {
            val url = getString(R.string.url_privacy)
            CustomWebActivity.startActivity(this, url)
        }

        // Same agreement gate as sbDone, with doType 2 so the do_login observer resumes a WeChat
        // login.
        llWeChatLogin.setOnClickListener {
            if (!checkBox.isChecked) {
                doType = 2
                LoginAgreeDialog(this, 1)
                    .cancelableOnTouchOutside(false)
                    .cancelable(false)
                    .showInActivity(this)
            } else {
                doWeChatLogin()
            }
        }

        // The bubble view is hidden 2000 ms after the screen is set up.
        ThreadUtils.runOnUiThreadDelayed({
            bubble.visibility = View.GONE
        }, 2000)

        // obtainTime holds the remaining milliseconds from Timer2's last tick. If requestTime is
        // under 600000 ms old, the countdown resumes from that value; for example, a lockout
        // started 4 minutes ago resumes from whatever was stored at its last tick. Otherwise both
        // stored values are cleared.
        if (obtainTime > 0) {
            if (TimeUtils.getNowMills() - requestTime < 10 * 60 * 1000) {
                timer2 = Timer2(obtainTime, 1000)
                timer2!!.start()
            } else {
                removeObtainTime()
                removeRequestTime()
            }
        }

        //判断是否因为登录过期
        if (MMKV.defaultMMKV().getBoolean("login_timeout", false)) {
            showToast("登录信息已过期，请重新登录")
            // Clearing the flag makes the expiry toast show only once.
            MMKV.defaultMMKV().putBoolean("login_timeout", false)
        }

        // Checks the agreement box and resumes the action saved in doType; when doType is 0
        // nothing else happens.
        LiveEventBus.get("do_login", Boolean::class.java).observe(this, Observer {
            checkBox.isChecked = true
            when (doType) {
                1 -> {
                    val phone = etPhone.getTextEx()
                    val code = etCode.getTextEx()
                    mViewModel.smsLogin(phone, code)
                }
                2 -> {
                    doWeChatLogin()
                }
            }
        })

        // The WeChat authorization started in doWeChatLogin answers outside this activity; this
        // event starts the server login, which reports on mWechatLoginStatus.
        LiveEventBus.get("wechat_login", Boolean::class.java).observe(this, Observer {
            mViewModel.weChatLogin()
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
        // obtainTime is left in place, so a lockout cancelled here is restored by initView on the
        // next open.
        timer2?.cancel()
        timer2 = null
    }

    override fun initVM(): PhoneLoginViewModel {
        return getViewModel()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_phone_login
    }

    override fun initData() {
        
    }

    /**
     * Every observer follows one pattern: showLoading opens the progress dialog, any other
     * emission closes it, and showEnd, showError and errorCode then choose what happens next.
     */
    override fun startObserve() {
        mViewModel.apply {

            mSendStatus.observe(this@PhoneLoginActivity, Observer {
                if (it.showLoading) {
                    showProgressDialog("正在发送")
                } else {
                    dismissProgressDialog()
                }
                // A send that succeeds starts the 1 * 60 * 1000 = 60000 ms cooldown; the label
                // counts down until Timer.onFinish restores it.
                if (it.showEnd) {
                    dismissProgressDialog()
                    showToast("验证码已下发")
                    timer = Timer(1 * 60 * 1000, 1000)
                    timer!!.start()
                }
                if (it.showError != null) {
                    dismissProgressDialog()
                    showToast(it.showError!!)
                    // Setting an idle label again makes the get-code click handler accept the next
                    // click.
                    tvGetCode.text = "重新获取"
                    tvGetCode.setTextColor(Color.parseColor("#DD2526"))
                }
            })

            mLoginStatus.observe(this@PhoneLoginActivity, Observer {
                if (it.showLoading) {
                    showProgressDialog("正在登录中")
                } else {
                    dismissProgressDialog()
                }

                // SMS login and WeChat login both continue here through getUserInfo2, whose result
                // arrives on mInfo2Status.
                if (it.showEnd) {
                    dismissProgressDialog()
                    //获取用户信息2
                    mViewModel.getUserInfo2()
                }
                if (it.showError != null) {
                    dismissProgressDialog()
                    showToast(it.showError!!)
                }
            })

            mInfo2Status.observe(this@PhoneLoginActivity, Observer {
                if (it.showLoading) {
                    showProgressDialog("正在登录中")
                } else {
                    dismissProgressDialog()
                }

                if (it.showEnd) {
                    dismissProgressDialog()

                    //添加埋点
                    val params = hashMapOf<String, Any>()
                    params["event_type"] = "click"
                    params["event_biz_page_name"] = "Android"
                    params["event_name"] = "ZSUserLogin"
                    params["label_type"] = "label_LoginState"
                    params["label_param"] = "label_Login"
                    // Fully qualified, so it resolves to the top-level property in
                    // com.ixlavia.base and not to any member of the mViewModel apply receiver.
                    params["user_id"] = com.ixlavia.base.userId
                    params["mobile"] = mobile

                    // The nullable tenantId and schoolId are sent as empty strings when null; any
                    // appType other than 1, 2 or 3 adds no source fields.
                    when (appType) {
                        1 -> {
                            params["recruit_source_type"] = "y_app"
                            params["source_tenant_type"] = "P"
                            params["source_type"] = "p_app"
                            params["source_tenant_id"] = siteTenantId
                        }
                        2 -> {
                            params["recruit_source_type"] = "z_app"
                            params["source_tenant_type"] = "G"
                            params["source_type"] = "z_app"
                            params["source_tenant_id"] = tenantId ?: ""
                        }
                        3 -> {
                            params["recruit_source_type"] = "s_app"
                            params["source_tenant_type"] = ""
                            params["source_type"] = "s_app"
                            params["source_tenant_id"] = schoolId ?: ""
                        }
                    }

                    AnalysysAgent.track(this@PhoneLoginActivity, "ZSrecruitAnalysys", params)

                    // appType 1 finishes in both branches; appType 2 finishes only when authStatus
                    // is "1" and otherwise continues with getMyApply, whose result arrives on
                    // mMyApplyStatus.
                    when (appType) {
                        1 -> {
                            loginState = true
                            showToast("登录成功")
                            // A value of 0 sends the user to set a password; any other value posts
                            // login_logout and closes the screen.
                            if (needSetPassWord == 0) {
                                ActivityUtils.startActivity(SetPassWordActivity::class.java)
                                finish()
                            } else {
                                LiveEventBus.get("login_logout", Boolean::class.java).post(true)
                                finish()
                            }
                        }
                        2 -> {
                            if (authStatus == "1") {
                                loginState = true
                                showToast("登录成功")
                                ActivityUtils.startActivity(Main3Activity::class.java)
                                finish()
                            } else {
                                //我的申请
                                mViewModel.getMyApply()
                            }

                        }
                    }
                }
                if (it.showError != null) {
                    dismissProgressDialog()
                    showToast(it.showError!!)
                }
                // The error codes are checked separately from showError, so the toast and the
                // follow-up action can both happen for one emission.
                if (it.errorCode == 40001) {
                    LogoutUtils.logOut()
                }
                if (it.errorCode == 40008) {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            })

            mWechatLoginStatus.observe(this@PhoneLoginActivity, Observer {
                if (it.showLoading) {
                    showProgressDialog("正在登录中")
                } else {
                    dismissProgressDialog()
                }

                if (it.showEnd) {
                    dismissProgressDialog()
                    //获取用户信息2
                    mViewModel.getUserInfo2()
                }
                if (it.showError != null) {
                    dismissProgressDialog()
                    showToast(it.showError!!)
                }
                // This code opens the bind-phone screen, and this activity stays open behind it.
                if (it.errorCode == 40002) {
                    ActivityUtils.startActivity(BindPhoneActivity::class.java)
                }
            })

            mMyApplyStatus.observe(this@PhoneLoginActivity, Observer {
                if (it.showLoading) {
                    showProgressDialog("正在登录中")
                } else {
                    dismissProgressDialog()
                }

                // The result is null in loading and error states, so navigation runs only when a
                // list arrived.
                val list = it.showSuccess

                if (list != null) {
                    dismissProgressDialog()
                    //判断是否为空
                    if (list.isEmpty()) {
                        ActivityUtils.startActivity(ChooseJoinCompanyActivity::class.java)
                    } else {
                        // Only records whose applyStatus code is "WAIT" are kept, and a null
                        // status is skipped; with three records and none waiting,
                        // ChooseJoinCompanyActivity opens, and with one waiting,
                        // SelectCompanyActivity opens.
                        val waitList = arrayListOf<ApplyRecordsBean>()
                        list.forEach { item ->
                            val status = item.applyStatus
                            if (status?.code == "WAIT") {
                                waitList.add(item)
                            }
                        }
                        if (waitList.isEmpty()) {
                            ActivityUtils.startActivity(ChooseJoinCompanyActivity::class.java)
                        } else {
                            ActivityUtils.startActivity(SelectCompanyActivity::class.java)
                        }

                    }
                }
                if (it.showError != null) {
                    dismissProgressDialog()
                    showToast(it.showError!!)
                }
                if (it.errorCode == 40001) {
                    LogoutUtils.logOut()
                }
                if (it.errorCode == 40008) {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            })

        }
    }

    /**
     * 发起微信登录
     */
    private fun doWeChatLogin() {
        // Depends on api having been registered in initView; the answer comes back through the
        // wechat_login event observed in initView.
        val req = SendAuth.Req()
        //应用授权作用域，如获取用户信息填snsapi_userinfo
        req.scope = "snsapi_userinfo"
        api.sendReq(req)
    }

    /**
     * 进行60秒倒计时
     *
     */
    inner class Timer(millisInFuture: Long, countDownInterval: Long)
        : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Integer division truncates, so 59500 ms shows as 59 seconds.
         */
        override fun onTick(millisUntilFinished: Long) {
            tvGetCode.text = "${millisUntilFinished / 1000}秒后重新获取"
            tvGetCode.setTextColor(Color.parseColor("#999999"))
        }

        override fun onFinish() {
            // Clearing the field lets onDestroy skip a timer that has already finished.
            timer?.cancel()
            timer = null
            // Restoring an idle label makes the get-code click handler send again.
            tvGetCode.text = "重新获取"
            tvGetCode.setTextColor(Color.parseColor("#DD2526"))
        }

    }

    /**
     * 获取验证码超过3次后需等待10分钟的倒计时
     *
     */
    inner class Timer2(millisInFuture: Long, countDownInterval: Long)
        : CountDownTimer(millisInFuture, countDownInterval) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Stored on every tick so that initView can resume the lockout from this remaining
            // time.
            obtainTime = millisUntilFinished
            // For example, 125000 ms gives 125 s, shown as 2 minutes 5 seconds.
            val totalSeconds = millisUntilFinished / 1000
            val m = totalSeconds / 60
            val s = totalSeconds % 60
            tvGetCode.text = "${m}分${s}秒后重新获取"
            tvGetCode.setTextColor(Color.parseColor("#999999"))
        }

        override fun onFinish() {
            timer2?.cancel()
            timer2 = null
            // Resetting the count allows three more sends before the next lockout, and removing
            // obtainTime stops initView from restoring a lockout that has ended.
            mObtainCount = 0
            tvGetCode.text = "重新获取"
            tvGetCode.setTextColor(Color.parseColor("#DD2526"))
            removeObtainTime()
        }

    }

}
