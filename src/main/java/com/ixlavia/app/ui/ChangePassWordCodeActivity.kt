/*
 * Handles the SMS code step before a password change. Tapping the code label sends an SMS, and
 * tapping done checks the entered code. On success it opens ResetPassWordActivity and closes this
 * screen. The send and check statuses drive progress dialogs and toasts, and a 60-second Timer
 * blocks repeat sends while it runs.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.data.vm.ForgetPassWordViewModel
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.mobile
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.xw.repo.XEditText
import org.koin.androidx.viewmodel.ext.android.getViewModel

//修改密码页：向当前绑定的手机号发送验证码，验证通过后设置新密码
class ChangePassWordCodeActivity : BaseVMActivity<ForgetPassWordViewModel>() {

    /**
     * Non-null exactly while a countdown runs, and the get-code click uses it as a lock against
     * resending.
     */
    private var timer: Timer? = null//计时器

    override fun initVM() = getViewModel<ForgetPassWordViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_change_password_code

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _: View?, action: Int, _: String? ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish()
        }
        findViewById<TextView>(R.id.tvPhone).text = "验证码将发送至 $mobile"
        findViewById<TextView>(R.id.tvGetCode).setOnClickListener {
            // A tap during the countdown does nothing.
            if (timer == null) {
                mViewModel.sendSms(mobile, "FORGET_PASSWORD")
            }
        }
        findViewById<SuperButton>(R.id.sbDone).setOnClickListener {
            val code = findViewById<XEditText>(R.id.etCode).textEx
            if (code.isEmpty()) {
                showToast("请输入验证码")
                return@setOnClickListener
            }
            mViewModel.checkPhoneCode(code, mobile)
        }
    }

    override fun startObserve() {
        mViewModel.mSendStatus.observe(this) {
            if (it.showLoading) showProgressDialog("正在发送") else dismissProgressDialog()
            if (it.showEnd) {
                showToast("验证码已下发")
                // 60,000 ms in total with 1,000 ms ticks, so the label counts down roughly once
                // per second, starting from 60 or 59.
                timer = Timer(60 * 1000, 1000)
                timer!!.start()
            }
            it.showError?.let { error -> showToast(error) }
        }
        mViewModel.mCheckStatus.observe(this) {
            if (it.showLoading) showProgressDialog("正在验证") else dismissProgressDialog()
            if (it.showEnd) {
                // The code is read from the field again at success time and passed on with the
                // mobile. finish() then removes this screen from the back stack.
                ResetPassWordActivity.startActivity(this, mobile, findViewById<XEditText>(R.id.etCode).textEx, "2")
                finish()
            }
            it.showError?.let { error -> showToast(error) }
        }
    }

    //倒计时器
    inner class Timer(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates: 59,400 ms left shows 59s, and 999 ms shows 0s just
            // before onFinish.
            findViewById<TextView>(R.id.tvGetCode).text = "${(millisUntilFinished / 1000)}s后重新获取"
        }

        override fun onFinish() {
            // Clearing the field reopens the get-code click, which checks for null.
            timer = null
            findViewById<TextView>(R.id.tvGetCode).text = "重新获取"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to this activity's views after it is
        // destroyed.
        timer?.cancel()
        timer = null
    }
}
