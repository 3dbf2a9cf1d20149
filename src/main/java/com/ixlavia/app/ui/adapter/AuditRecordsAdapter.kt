/*
 * Binds one join-school application per row: the school name, the apply time, a colored state
 * label and, for a rejected application, the rejection comment.
 */
package com.ixlavia.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.StudentApplyAuthBean

//加入学校的申请记录：学校、审核状态、申请时间，驳回时有驳回意见
class AuditRecordsAdapter : BaseQuickAdapter<StudentApplyAuthBean, BaseViewHolder>(R.layout.item_audit_records) {
    override fun convert(holder: BaseViewHolder, item: StudentApplyAuthBean) {
        holder.setText(R.id.tvSchoolName, item.tenantName)
        holder.setText(R.id.tvApplyTime, "申请时间：${item.createdTime.orEmpty()}")
        // "1" shows green as approved and "-1" red as rejected. Any other value, including null,
        // shows blue as pending.
        when (item.state) {
            "1" -> holder.setText(R.id.tvState, "已通过").setTextColor(R.id.tvState, Color.parseColor("#52C41A"))
            "-1" -> holder.setText(R.id.tvState, "已驳回").setTextColor(R.id.tvState, Color.parseColor("#F5222D"))
            else -> holder.setText(R.id.tvState, "审核中").setTextColor(R.id.tvState, Color.parseColor("#2E7CF6"))
        }
        holder.setText(R.id.tvReason, "驳回意见：${item.approveComment.orEmpty()}")
        // The comment text is always set but is visible only when state is "-1".
        holder.setGone(R.id.tvReason, item.state != "-1")
    }
}
