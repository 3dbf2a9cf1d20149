package com.ixlavia.app.ui.fragment

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.coder.zzq.smartshow.toast.SmartToast
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.body.AddVerifyBody
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.base.ResultData
import com.ixlavia.base.getUserId
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.launch

/**
 * 申请成为学校用户：填写姓名与手机号提交认证申请，提交成功后通知页面刷新认证状态（close_show 2）
 */
open class SchoolApplyPopup(context: Context, val schoolId: String?, val schoolName: String?) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_school_apply

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvSchoolName).text = schoolName
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            val name = findViewById<EditText>(R.id.etName).text.toString().trim()
            val mobile = findViewById<EditText>(R.id.etPhone).text.toString().trim()
            if (name.isEmpty() || mobile.isEmpty()) {
                SmartToast.showAtTop("请填写姓名和手机号")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                when (val result = RemoteDataSource().addVerify(AddVerifyBody(getUserId(), schoolId, name, mobile))) {
                    is ResultData.Success -> {
                        LiveEventBus.get("close_show", Int::class.java).post(2)
                        dismiss()
                    }
                    is ResultData.ErrorMessage -> SmartToast.showAtTop(result.message)
                    is ResultData.Error -> SmartToast.showAtTop(result.message)
                }
            }
        }
    }
}
