/*
 * Lets a user bind a phone number with an SMS code, then chains server calls until the user is
 * sent on to the next screen. Two text listeners keep the isFullPhone and isFullCode flags
 * current, and the done button is enabled only while both are true. The code button calls sendSms,
 * and its success starts a one-minute Timer that also blocks repeat requests. The done button
 * calls smsLogin, and the observers then chain in order: login success calls bindWeChat, bind
 * success calls getUserInfo2, and user-info success routes by appType. For type 2, an authStatus
 * other than "1" also calls getMyApply to pick a company screen.
 */
package com.ixlavia.app.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.ApplyRecordsBean
import com.ixlavia.app.data.vm.BindPhoneViewModel
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.ManifestPlaceholdersUtil
import com.ixlavia.base.authStatus
import com.ixlavia.base.needSetPassWord
import com.ixlavia.base.setLoginState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.xw.repo.XEditText
import kotlinx.android.synthetic.main.activity_bind_phone.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BindPhoneActivity : BaseVMActivity<BindPhoneViewModel>() {

    /**
     * Read once when the activity is constructed; the user-info observer switches on it, so the
     * value stays fixed for this screen's lifetime.
     */
    private val appType = ManifestPlaceholdersUtil.getInt("APP")

    override fun initVM(): BindPhoneViewModel {
        // Koin's getViewModel supplies the BindPhoneViewModel instance.
        return getViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only the right title bar button is handled, and it closes the screen without binding
        // anything.
        titleBar.setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                finish()
            }
        }
        // 手机号输入
        etPhone.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A phone counts as complete only when it is exactly 11 characters and passes
                // RegexUtils.isMobileSimple. For example, a 10-digit entry leaves the flag false
                // and the code text in #999999.
                isFullPhone = (!s.isNullOrEmpty() && s.length == 11 && RegexUtils.isMobileSimple(s))
                if (isFullPhone) {
                    tvGetCode.setTextColor(Color.parseColor("#DD2526"))
                } else {
                    tvGetCode.setTextColor(Color.parseColor("#999999"))
                }
                // 按钮是否可用
                sbDone.isEnabled = isFullPhone && isFullCode
            }
        })
        // 验证码输入
        etCode.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any six characters count, since digits are not checked here, so the done button
                // enables on length alone.
                isFullCode = (!s.isNullOrEmpty() && s.length == 6)
                // 按钮是否可用
                sbDone.isEnabled = isFullPhone && isFullCode
            }
        })
        // 获取验证码
        tvGetCode.setOnClickListener {
            // A non-null timer means a countdown is running, so taps are ignored until
            // Timer.onFinish clears it.
            if (timer != null) return@setOnClickListener
            if (!isFullPhone) {
                showToast("请先输入手机号码")
                return@setOnClickListener
            }
            // The regex is checked again on etPhone.textEx, the field's current text, right before
            // the request is made.
            if (!RegexUtils.isMobileSimple(etPhone.textEx)) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            // 获取验证码
            mViewModel.sendSms(etPhone.textEx, "MOBILE_LOGIN_REGISTER")
        }
        // This handler does not check isFullCode itself; it relies on the button being enabled
        // only when both flags are true.
        sbDone.setOnClickListener {
            // 判断手机格式是否正确
            if (!RegexUtils.isMobileSimple(etPhone.textEx)) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            // 短信登录
            mViewModel.smsLogin(etPhone.textEx, etCode.textEx)
        }
    }

    override fun initData() {

    }

    override fun startObserve() {
        mViewModel.run {
            mSendStatus.observe(this@BindPhoneActivity, Observer {
                // showLoading toggles the progress dialog, and the end and error branches also
                // dismiss it, so the dialog closes whichever state arrives.
                if (it.showLoading) {
                    showProgressDialog("正在发送")
                } else {
                    dismissProgressDialog()
                }
                if (it.showEnd) {
                    dismissProgressDialog()
                    showToast("发送成功，请注意查收")
                    // 倒计时
                    timer?.cancel()
                    // Any earlier countdown is cancelled first so only one Timer drives tvGetCode.
                    // 1000 * 60 ms with 1000 ms steps gives a one-minute countdown updated each
                    // second.
                    timer = Timer(1000 * 60, 1000)
                    timer?.start()
                }
                if (it.showError != null) {
                    dismissProgressDialog()
                    // On failure no timer starts, so the label is reset and the user may tap again
                    // at once.
                    showToast(it.showError!!)
                    // 修改获取验证码 文字
                    tvGetCode.text = "重新获取"
                    tvGetCode.setTextColor(Color.parseColor("#DD2526"))
                }
            })
            mLoginStatus.observe(this@BindPhoneActivity) {
                if (it.showLoading) {
                    showProgressDialog("正在登录中")
                } else {
                    dismissProgressDialog()
                }
                if (it.showEnd) {
                    dismissProgressDialog()
                    // A successful SMS login is followed at once by the WeChat bind; the user is
                    // not routed anywhere until that call and the user-info call both succeed.
                    mViewModel.bindWeChat()
                }

                if (it.showError != null) {
                    dismissProgressDialog()
                    showToast(it.showError!!)
                }
            }
            mBindWeChatStatus.observe(this@BindPhoneActivity) {
                if (it.showEnd) {
                    // 绑定成功，获取用户信息
                    mViewModel.getUserInfo2()
                }
                if (it.showError != null) {
                    showToast(it.showError!!)
                }
                // Error code 40001 logs the user out and 40008 posts true on the handler_999 event
                // channel; the same two checks repeat in the later observers.
                if (it.errorCode != null && it.errorCode == 40001) {
                    LogoutUtils.logOut()
                }
                if (it.errorCode == 40008) {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }

            }
            mInfo2Status.observe(this@BindPhoneActivity) {
                if (it.showEnd) {
                    // appType comes from the "APP" manifest placeholder. Only 1, 2 and 3 are
                    // handled; any other value leaves this screen open with no navigation.
                    when (appType) {
                        1 -> {
                            setLoginState(true)
                            showToast("登录成功")
                            // needSetPassWord equal to 0 opens SetPassWordActivity, and any other
                            // value posts true on login_logout instead. Both branches close the
                            // phone and password login screens and this one.
                            if (needSetPassWord == 0) {
                                ActivityUtils.startActivity(SetPassWordActivity::class.java)
                                ActivityUtils.finishActivity(PhoneLoginActivity::class.java)
                                ActivityUtils.finishActivity(PassWordLoginActivity::class.java)
                                ActivityUtils.finishActivity(BindPhoneActivity::class.java)
                                finish()
                            } else {
                                LiveEventBus.get("login_logout", Boolean::class.java)
                                    .post(true)
                                ActivityUtils.finishActivity(PhoneLoginActivity::class.java)
                                ActivityUtils.finishActivity(PassWordLoginActivity::class.java)
                                ActivityUtils.finishActivity(BindPhoneActivity::class.java)
                                finish()
                            }
                        }
                        2 -> {
                            // authStatus is compared as the string "1"; any other value falls
                            // through to the application lookup, whose result the mMyApplyStatus
                            // observer handles.
                            if (authStatus == "1") {
                                setLoginState(true)
                                showToast("登录成功")
                                ActivityUtils.startActivity(Main3Activity::class.java)
                                ActivityUtils.finishActivity(PhoneLoginActivity::class.java)
                                ActivityUtils.finishActivity(PassWordLoginActivity::class.java)
                                ActivityUtils.finishActivity(BindPhoneActivity::class.java)
                                finish()
                            } else {
                                // 跳转 选择企业
                                mViewModel.getMyApply()
                            }
                        }
                        3 -> {
                            // as the school build's login screens do: on to joining a school
                            setLoginState(true)
                            // Closes the Cloud login screens, rather than the PhoneLogin and
                            // PassWordLogin screens that types 1 and 2 close.
                            ActivityUtils.startActivity(CloudInviteCodeActivity::class.java)
                            ActivityUtils.finishActivity(CloudPhoneLoginActivity::class.java)
                            ActivityUtils.finishActivity(CloudPassWordLoginActivity::class.java)
                            finish()
                        }
                    }
                }
                if (it.showError != null) {
                    showToast(it.showError!!)
                }
                if (it.errorCode != null && it.errorCode == 40001) {
                    LogoutUtils.logOut()
                }
                if (it.errorCode == 40008) {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            }
            mMyApplyStatus.observe(this@BindPhoneActivity) {
                // Routing happens only once a non-null list arrives; a null showSuccess with no
                // error leaves this screen open.
                if (it.showSuccess != null) {
                    // 数据为空，没有报名记录
                    if (it.showSuccess!!.isEmpty()) {
                        ActivityUtils.startActivity(ChooseJoinCompanyActivity::class.java)
                        ActivityUtils.finishActivity(BindPhoneActivity::class.java)
                        finish()
                    } else {
                        // Collects the records whose applyStatus code is "WAIT". For example,
                        // three records of which one is "WAIT" give a one-item list and open
                        // SelectCompanyActivity, while no "WAIT" record gives an empty list and
                        // opens ChooseJoinCompanyActivity.
                        val list = ArrayList<ApplyRecordsBean>()
                        for (i in it.showSuccess!!) {
                            if (i.applyStatus != null && i.applyStatus.code == "WAIT") {
                                list.add(i)
                            }
                        }
                        if (list.isEmpty()) {
                            // 没有 审核中的
                            ActivityUtils.startActivity(ChooseJoinCompanyActivity::class.java)
                        } else {
                            // 有 审核中的
                            ActivityUtils.startActivity(SelectCompanyActivity::class.java)
                        }
                        ActivityUtils.finishActivity(BindPhoneActivity::class.java)
                        finish()
                    }
                }
                if (it.showError != null) {
                    showToast(it.showError!!)
                }
                if (it.errorCode != null && it.errorCode == 40001) {
                    LogoutUtils.logOut()
                }
                if (it.errorCode == 40008) {
                    LiveEventBus.get("handler_999", Boolean::class.java).post(true)
                }
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    /**
     * SetTextI18n is suppressed because onTick builds the label by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    inner class Timer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * millisUntilFinished is cut to whole seconds, so 42,300 ms shows "42s后重新获取", and the text
         * color is held at #999999 while the countdown runs.
         */
        override fun onTick(millisUntilFinished: Long) {
            tvGetCode.text = (millisUntilFinished / 1000).toString() + "s后重新获取"
            tvGetCode.setTextColor(Color.parseColor("#999999"))
        }

        override fun onFinish() {
            // Clearing timer is what lets the tvGetCode click handler send a new request.
            timer?.cancel()
            timer = null
            tvGetCode.text = "重新获取"
            tvGetCode.setTextColor(Color.parseColor("#DD2526"))
        }
    }

    /**
     * Non-null only while a countdown runs; it is set in the send observer and cleared by onFinish
     * and onDestroy.
     */
    private var timer: Timer? = null

    // 手机号码是否输入完整
    private var isFullPhone = false

    // 验证码是否输入完整
    private var isFullCode = false

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops any further onTick calls from writing to tvGetCode after the
        // activity is destroyed.
        timer?.cancel()
        timer = null
    }

}
