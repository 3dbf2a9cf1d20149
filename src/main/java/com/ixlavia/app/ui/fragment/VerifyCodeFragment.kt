package com.ixlavia.app.ui.fragment

import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ixlavia.app.R
import com.ixlavia.base.BaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.random.Random

/**
 * 学习督学-验证码验证: 输入显示的四位数字后继续学习; 输错 5 次则结束本次学习 (error_count_back).
 */
class VerifyCodeFragment : BaseFragment() {

    private val maxErrorCount = 5
    private var errorCount = 0
    private var mCode = ""

    override fun setLayoutResId(): Int = R.layout.fragment_verify_code

    override fun initView() {
        val etCode = requireView().findViewById<EditText>(R.id.etCode)
        requireView().findViewById<TextView>(R.id.tvChangeCode).setOnClickListener { newCode() }
        requireView().findViewById<TextView>(R.id.sbConfirm).setOnClickListener {
            val input = etCode.text.toString().trim()
            if (input.isEmpty()) {
                showToast("请输入验证码")
            } else if (input == mCode) {
                KeyboardUtils.hideSoftInput(etCode)
                LiveEventBus.get("verify_code_close", Boolean::class.java).post(true)
                FragmentUtils.remove(this)
            } else {
                errorCount++
                etCode.setText("")
                if (errorCount >= maxErrorCount) {
                    LiveEventBus.get("error_count_back", Boolean::class.java).post(true)
                    FragmentUtils.remove(this)
                } else {
                    showToast("验证码错误，还可以输入" + (maxErrorCount - errorCount) + "次")
                    newCode()
                }
            }
        }
    }

    override fun initData() {
        newCode()
    }

    private fun newCode() {
        mCode = Random.nextInt(1000, 10000).toString()
        requireView().findViewById<TextView>(R.id.tvCode).text = mCode
    }
}
