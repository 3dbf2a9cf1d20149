/*
 * Forgot-password screen that runs a check in stages: the phone number is validated locally, the
 * view model confirms the number is registered, an SMS code is sent, and the entered code is
 * verified before ResetPassWordActivity opens. Text watchers keep isFullPhone and isFullCode
 * current, and the done button is enabled only while both are true. Three LiveData observers drive
 * the steps: mCheckMobileStatus triggers sendSms, mSendStatus starts a 60-second Timer, and
 * mCheckStatus opens the next screen. A non-null timer marks a running countdown and blocks new
 * code requests until onFinish clears it.
 */
package com.ixlavia.app.ui

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.allen.library.SuperButton
import com.blankj.utilcode.util.RegexUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.vm.ForgetPassWordViewModel
import com.ixlavia.base.BaseVMActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.xw.repo.XEditText
import org.koin.androidx.viewmodel.ext.android.getViewModel

//忘记密码页
class ForgetPassWordActivity : BaseVMActivity<ForgetPassWordViewModel>() {
    private var isFullPhone = false//是否输入满了11位手机号
    private var isFullCode = false//是否输入了6位验证码
    /**
     * Non-null only while a countdown runs; the get-code click handler checks it to refuse repeat
     * requests.
     */
    private var timer: Timer? = null//计时器

    override fun initVM() = getViewModel<ForgetPassWordViewModel>()

    override fun initView(savedInstanceState: Bundle?) {

        // Only the right title-bar button is handled, and it closes the screen.
        findViewById<CommonTitleBar>(R.id.titleBar)
            .setListener { _: View?, action: Int, _: String? ->
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) finish()
            }

        findViewById<XEditText>(R.id.etPhone)
            .setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                //监听输入文字变化，更新获取验证码与完成按钮状态
                override fun afterTextChanged(s: Editable?) {
                    // Requires exactly 11 characters that also pass RegexUtils.isMobileSimple; the
                    // get-code text turns red when true and grey otherwise.
                    isFullPhone =
                        s != null && s.isNotEmpty() && s.length == 11 && RegexUtils.isMobileSimple(s)
                    if (isFullPhone) {
                        findViewById<TextView>(R.id.tvGetCode).setTextColor(Color.parseColor("#DD2526"))
                    } else {
                        findViewById<TextView>(R.id.tvGetCode).setTextColor(Color.parseColor("#999999"))
                    }
                    // Both watchers recompute this, so the button reflects whichever field changed
                    // last.
                    findViewById<SuperButton>(R.id.sbDone).isEnabled = isFullPhone && isFullCode
                }
            })

        findViewById<XEditText>(R.id.etCode)
            .setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only the length is checked, so any 6 characters count as a full code.
                    isFullCode = s != null && s.isNotEmpty() && s.length == 6
                    findViewById<SuperButton>(R.id.sbDone).isEnabled = isFullPhone && isFullCode
                }
            })

        findViewById<TextView>(R.id.tvGetCode)
            .setOnClickListener {
                // Taps are ignored while the 60-second countdown is running.
                if (timer != null) return@setOnClickListener
                if (!isFullPhone) {
                    showToast("请先输入手机号码")
                    return@setOnClickListener
                }
                if (!RegexUtils.isMobileSimple(findViewById<XEditText>(R.id.etPhone).textEx)) {
                    showToast("请输入正确的手机号")
                    return@setOnClickListener
                }
                // The registration check comes first; the SMS is requested later, from the
                // mCheckMobileStatus observer.
                mViewModel.checkMobile(findViewById<XEditText>(R.id.etPhone).textEx)
            }
        findViewById<SuperButton>(R.id.sbDone)
            .setOnClickListener {
                if (!RegexUtils.isMobileSimple(findViewById<XEditText>(R.id.etPhone).textEx)) {
                    showToast("请输入正确的手机号码")
                    return@setOnClickListener
                }
                // The code is passed first and the phone second.
                mViewModel.checkPhoneCode(
                    findViewById<XEditText>(R.id.etCode).textEx,
                    findViewById<XEditText>(R.id.etPhone).textEx
                )
            }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // The loading flag toggles the progress dialog, and the showEnd and showError branches
        // also dismiss it themselves.
        mViewModel.mSendStatus.observe(this, Observer {
            with(it) {
                if (showLoading) {
                    showProgressDialog("正在发送")
                } else {
                    dismissProgressDialog()
                }
                if (showEnd) {
                    dismissProgressDialog()
                    showToast("验证码已下发")
                    //自定义计时器，限制一分钟内只能获取一次验证码
                    timer?.cancel()
                    // 60,000 ms in total with a tick every 1,000 ms, giving about 60 label
                    // updates.
                    timer = Timer(60 * 1000, 1000)
                    timer?.start()
                }
                showError?.let { error ->
                    dismissProgressDialog()
                    showToast(error)
                    // On failure the label returns to its retry state so the user can ask again;
                    // timer is not changed here.
                    findViewById<TextView>(R.id.tvGetCode).text = "重新获取"
                    findViewById<TextView>(R.id.tvGetCode).setTextColor(Color.parseColor("#DD2526"))
                }
            }
        })
        mViewModel.mCheckStatus.observe(this, {
            if (it.showLoading) {
                showProgressDialog("正在验证")
            } else {
                dismissProgressDialog()
            }
            if (it.showEnd) {
                dismissProgressDialog()
                //进入下一步
                val phone = findViewById<XEditText>(R.id.etPhone).textEx
                val code = findViewById<XEditText>(R.id.etCode).textEx
                // Phone and code are read from the fields when success arrives, then passed with
                // "1" to ResetPassWordActivity.
                ResetPassWordActivity.startActivity(this@ForgetPassWordActivity, phone, code, "1")
            }
            it.showError?.let { error ->
                dismissProgressDialog()
                showToast(error)
            }
        })
        mViewModel.mCheckMobileStatus.observe(this, {
            if (it.showLoading) {
                showProgressDialog("正在加载")
            } else {
                dismissProgressDialog()
            }
            it.showSuccess?.let { int ->
                dismissProgressDialog()
                // Only 1 goes on to sendSms with "FORGET_PASSWORD"; any other value shows the
                // not-registered toast and sends no SMS.
                if (int == 1) {
                    //获取验证码
                    mViewModel.sendSms(
                        findViewById<XEditText>(R.id.etPhone).textEx,
                        "FORGET_PASSWORD"
                    )
                } else {
                    showToast("该手机号尚未注册")
                }
            }
            it.showError?.let { error ->
                dismissProgressDialog()
                showToast(error)
            }
        })
    }

    //倒计时器
    inner class Timer(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the remaining time, so 59,400 ms shows 59s; the text stays
            // grey while counting.
            findViewById<TextView>(R.id.tvGetCode).text =
                "${(millisUntilFinished / 1000)}s后重新获取"
            findViewById<TextView>(R.id.tvGetCode).setTextColor(Color.parseColor("#999999"))
        }

        override fun onFinish() {
            timer?.cancel()
            // Clearing timer lets the get-code click handler accept taps again.
            timer = null
            findViewById<TextView>(R.id.tvGetCode).text = "重新获取"
            findViewById<TextView>(R.id.tvGetCode).setTextColor(Color.parseColor("#DD2526"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from touching views after the activity is destroyed.
        timer?.cancel()
        timer = null
    }

    override fun setLayoutId() = R.layout.activity_forget_password
}
