/*
 * Flattens a date-keyed map of visited schools into one list of title rows and school rows. rows()
 * builds that list, and the adapter picks each row's layout from whether the row carries a school,
 * binding either the date or the school's logo, name and login time.
 */
package com.ixlavia.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.TemporaryBean
import com.ixlavia.base.GlideApp

//临时访问的学校，按日期分组：日期行后是当天访问的学校
class TemporaryAccessAdapter : BaseMultiItemQuickAdapter<TemporaryAccessAdapter.Row, BaseViewHolder>() {

    class Row(val date: String?, val school: TemporaryBean?) : MultiItemEntity {
        /**
         * A row with no school is a date title, and any row that has a school is a school row.
         */
        override val itemType: Int get() = if (school == null) TITLE else SCHOOL
    }

    init {
        addItemType(TITLE, R.layout.item_temporary_access_title)
        addItemType(SCHOOL, R.layout.item_temporary_access)
    }

    override fun convert(holder: BaseViewHolder, item: Row) {
        val school = item.school
        if (school == null) {
            holder.setText(R.id.tvTime, item.date)
        } else {
            GlideApp.with(context).load(school.tenantLogo).fallback(R.mipmap.app_default_image).error(R.mipmap.app_default_image)
                .into(holder.getView<ImageView>(R.id.rivSchoolHead))
            holder.setText(R.id.tvSchoolName, school.tenantName)
            holder.setText(R.id.tvAccessTime, school.loginTime)
        }
    }

    companion object {
        const val TITLE = 0
        const val SCHOOL = 1

        /**
         * For {"d1": [a, b]} this gives title(d1), a, b; dates follow the map's iteration order,
         * and a date with an empty list still gets its title row.
         */
        fun rows(map: Map<String, List<TemporaryBean>>) =
            map.flatMap { (date, list) -> listOf(Row(date, null)) + list.map { Row(date, it) } }
    }
}
