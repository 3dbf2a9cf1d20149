package com.ixlavia.app.ui.fragment

import android.content.Context
import android.widget.TextView
import com.ixlavia.app.R
import com.ixlavia.base.getSchoolType

/**
 * 已知学校类型时的学校用户申请：同一申请表，标题带上学校类型
 */
class SchoolApplyPopup2(context: Context, schoolId: String?, schoolName: String?) :
    SchoolApplyPopup(context, schoolId, schoolName) {

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvSchoolName).text = "$schoolName（${getSchoolType()}）"
    }
}
