/*
 * Renders the innermost level of the course catalogue tree as item type 2, one row per lesson.
 * convert picks an icon, label colour and label from the classroomType code and shows the lesson
 * name and an optional duration. It fills the progress area only when the provider was built with
 * openType 1, then toggles the last-learned marker from isLearning. timeParse turns a millisecond
 * duration into a minutes-and-seconds label.
 */
package com.ixlavia.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CourseCatalogueThreeBean
import com.ixlavia.app.util.NumRegexUtils
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * openType is fixed for each provider instance; only the value 1 shows learning progress, and any
 * other value hides both progress views.
 */
class CourseCatalogueThreeProvider(val openType: Int) : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_course_catalogue_three


    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val bean = item as CourseCatalogueThreeBean
        // Codes "1" through "12" each set the icon, label colour and label; any other value, or
        // null, leaves those three views as they were.
        if (bean.classroomType == "1") {
            helper.setImageResource(R.id.ivClassType, R.mipmap.ic_sp)
            helper.setTextColor(R.id.tvClassType, Color.parseColor("#FF9424"))
            helper.setText(R.id.tvClassType, "视频")
        } else if (bean.classroomType == "2") {
            helper.setImageResource(R.id.ivClassType, R.mipmap.ic_yp)
            helper.setTextColor(R.id.tvClassType, Color.parseColor("#FF9424"))
            helper.setText(R.id.tvClassType, "音频")
        } else if (bean.classroomType == "3") {
            helper.setImageResource(R.id.ivClassType, R.mipmap.ic_wz)
            helper.setTextColor(R.id.tvClassType, Color.parseColor("#FFC224"))
            helper.setText(R.id.tvClassType, "文章")
        } else if (bean.classroomType == "4") {
            helper.setImageResource(R.id.ivClassType, R.mipmap.ic_wd)
            helper.setTextColor(R.id.tvClassType, Color.parseColor("#FFC224"))
            helper.setText(R.id.tvClassType, "文档")
        } else if (bean.classroomType == "5") {
            helper.setImageResource(R.id.ivClassType, R.mipmap.ic_xxms)
            helper.setTextColor(R.id.tvClassType, Color.parseColor("#FF6724"))
            helper.setText(R.id.tvClassType, "压缩")
        } else if (bean.classroomType == "6") {
            helper.setImageResource(R.id.ivClassType, R.mipmap.ic_zy)
            helper.setTextColor(R.id.tvClassType, Color.parseColor("#FFC224"))
            helper.setText(R.id.tvClassType, "作业")
        } else if (bean.classroomType == "7") {
            helper.setImageResource(R.id.ivClassType, R.mipmap.ic_cy)
            helper.setTextColor(R.id.tvClassType, Color.parseColor("#FFC224"))
            helper.setText(R.id.tvClassType, "测验")
        } else if (bean.classroomType == "8") {
            helper.setImageResource(R.id.ivClassType, R.mipmap.ic_tp)
            helper.setTextColor(R.id.tvClassType, Color.parseColor("#FF9424"))
            helper.setText(R.id.tvClassType, "图片")
        } else if (bean.classroomType == "9") {
            helper.setImageResource(R.id.ivClassType, R.mipmap.ic_zb)
            helper.setTextColor(R.id.tvClassType, Color.parseColor("#FF9424"))
            helper.setText(R.id.tvClassType, "直播")
        } else if (bean.classroomType == "10") {
            helper.setImageResource(R.id.ivClassType, R.mipmap.ic_ezb)
            helper.setTextColor(R.id.tvClassType, Color.parseColor("#FF9424"))
            helper.setText(R.id.tvClassType, "直播")
        } else if (bean.classroomType == "11") {
            helper.setImageResource(R.id.ivClassType, R.mipmap.ic_xxms)
            helper.setTextColor(R.id.tvClassType, Color.parseColor("#FF6724"))
            helper.setText(R.id.tvClassType, "面授")
        } else if (bean.classroomType == "12") {
            helper.setImageResource(R.id.ivClassType, R.mipmap.ic_xxms)
            helper.setTextColor(R.id.tvClassType, Color.parseColor("#FF6724"))
            helper.setText(R.id.tvClassType, "实操")
        }
        helper.setText(R.id.tvThree, bean.name)
        // The duration view is hidden when the value is missing, fails NumRegexUtils.isNumber, or
        // equals "0"; otherwise it is read as milliseconds and followed by a " | " separator
        // before the progress text.
        if (bean.classroomDuration.isNullOrEmpty() || !NumRegexUtils.isNumber(bean.classroomDuration)) {
            helper.setText(com.ixlavia.vocational.R.id.tvTime, "")
            helper.setGone(com.ixlavia.vocational.R.id.tvTime, true)
        } else if ("0" == bean.classroomDuration) {
            helper.setText(com.ixlavia.vocational.R.id.tvTime, "")
            helper.setGone(com.ixlavia.vocational.R.id.tvTime, true)
        } else {
            helper.setGone(com.ixlavia.vocational.R.id.tvTime, false)
            helper.setText(com.ixlavia.vocational.R.id.tvTime, timeParse(bean.classroomDuration.toLong()) + " | ")
        }
        if (openType == 1) {
            helper.setGone(R.id.tvProgress, false)
            // Code "11" rows show the same fixed label whether or not learnProcess is present;
            // only the check icon's visibility follows it.
            if (bean.classroomType == "11") {
                if (bean.learnProcess.isNullOrEmpty()) {
                    helper.setGone(R.id.ivProgress, true)
                    helper.setText(R.id.tvProgress, "参加面授")
                } else {
                    helper.setGone(R.id.ivProgress, false)
                    helper.setText(R.id.tvProgress, "参加面授")
                }
            } else {
                if (bean.learnProcess.isNullOrEmpty()) {
                    helper.setGone(R.id.ivProgress, true)
                    helper.setText(R.id.tvProgress, "未学习")
                } else {
                    // learnProcess is read as a percentage string; below 1 it is cut to its first
                    // three characters, so "0.456" shows as 0.4%.
                    if (bean.learnProcess.toDouble() < 1) {
                        helper.setGone(R.id.ivProgress, true)
                        helper.setText(R.id.tvProgress, "已学习" + bean.learnProcess.take(3) + "%")
                    } else {
                        // The "#.0" pattern keeps one decimal, so 45.67 becomes "45.7"; the check
                        // icon appears only when the formatted text is exactly "100.0", which
                        // 99.96 also rounds to.
                        val format = DecimalFormat("#.0").format(bean.learnProcess.toDouble())
                        helper.setText(R.id.tvProgress, "已学习$format%")
                        if (format == "100.0") {
                            helper.setGone(R.id.ivProgress, false)
                        } else {
                            helper.setGone(R.id.ivProgress, true)
                        }
                    }
                }
            }
        } else {
            // Outside openType 1 both progress views are hidden regardless of the lesson's data.
            helper.setGone(R.id.ivProgress, true)
            helper.setGone(R.id.tvProgress, true)
        }


        // Only rows whose isLearning is true show llLastLearn.
        if (bean.isLearning) {
            helper.setGone(R.id.llLastLearn, false)
        } else {
            helper.setGone(R.id.llLastLearn, true)
        }
    }

    /**
     * Splits a millisecond duration into whole minutes and the remainder rounded to the nearest
     * second, omitting any zero part. 125400 gives 2 minutes and round(5.4) = 5 seconds, and 0
     * gives an empty string.
     */
    private fun timeParse(duration: Long): String {
        var time = ""
        val minute = duration / 60000
        val seconds = duration % 60000
        val second = (seconds.toFloat() / 1000).roundToInt().toLong()
        if (minute != 0L) {
            time += minute.toString() + "分"
        }
        if (second != 0L) {
            time += second.toString() + "秒"
        }
        return time
    }
}
