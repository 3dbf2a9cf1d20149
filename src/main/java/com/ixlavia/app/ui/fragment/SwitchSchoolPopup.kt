package com.ixlavia.app.ui.fragment

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.coder.zzq.smartshow.toast.SmartToast
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.app.data.repository.base.RemoteDataSource
import com.ixlavia.app.ui.CeCollegeActivity
import com.ixlavia.base.ResultData
import com.ixlavia.base.getSchoolId
import com.ixlavia.base.setSchoolId
import com.ixlavia.base.setSchoolName
import com.ixlavia.base.setSchoolType
import com.ixlavia.base.setTemporary
import com.ixlavia.base.setTenantId
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.launch

/**
 * 切换学校：左侧列出我的学校，选中后以正式身份进入该校（与加入学校页选择“我的学校”相同）
 */
class SwitchSchoolPopup(context: Context) : BasePopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_switch_school

    override fun getContentGravity(): Int = Gravity.START

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            when (val result = RemoteDataSource().getMySchool()) {
                is ResultData.Success -> showSchools(result.data)
                is ResultData.ErrorMessage -> SmartToast.showAtTop(result.message)
                is ResultData.Error -> SmartToast.showAtTop(result.message)
            }
        }
    }

    private fun showSchools(list: List<SchoolBean>) {
        val llSchool = findViewById<LinearLayout>(R.id.llSchool)
        llSchool.removeAllViews()
        for (bean in list) {
            val item = LayoutInflater.from(context).inflate(R.layout.item_switch_school, llSchool, false) as TextView
            item.text = bean.universityName
            item.isSelected = bean.tenantId == getSchoolId()
            item.setOnClickListener {
                setTenantId(bean.tenantId)
                setSchoolId(bean.tenantId)
                setSchoolName(bean.universityName)
                setSchoolType(bean.tenantChildType)
                setTemporary(false)
                dismiss()
                ActivityUtils.finishActivity(CeCollegeActivity::class.java)
                CeCollegeActivity.startActivity(context, null)
            }
            llSchool.addView(item)
        }
    }
}
