/*
 * Feeds a two-level expandable list from one layout. Level-0 rows are group headers showing a
 * name, a total and an expand or collapse icon. Level-1 rows are agent items showing a title, a
 * deadline and their executors. convert toggles the header and content sections by view type.
 * getDateString turns a seconds timestamp into a Chinese relative label such as today, yesterday,
 * this year's date or a full date.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentAllBean;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentBean;
import com.ixlavia.couple.widget.CoupleExecutorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CoupleAgentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context mContext;
    /**
     * Both view types map to the same layout, so convert must hide one section and show the other
     * on every bind.
     */
    public static int TYPE_LEVEL_0 = 0;
    public static int TYPE_LEVEL_1 = 1;

    public CoupleAgentAdapter(Context context) {
        super(null);
        this.mContext = context;
        addItemType(TYPE_LEVEL_0, R.layout.couple_item_agent);
        addItemType(TYPE_LEVEL_1, R.layout.couple_item_agent);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (helper.getItemViewType() == TYPE_LEVEL_0) {
            CoupleAgentAllBean agentAllBean = (CoupleAgentAllBean) item;
            helper.setGone(R.id.layoutHeader, true);
            helper.setGone(R.id.layoutContent, false);
            helper.setText(R.id.txtStateName, agentAllBean.name);
            helper.setText(R.id.txtItemNumber, String.valueOf(agentAllBean.total));
            helper.setImageResource(R.id.imgIcon, agentAllBean.isExpanded() ? R.mipmap.couple_icon_launching : R.mipmap.couple_icon_contraction);
        } else {
            helper.setGone(R.id.layoutHeader, false);
            helper.setGone(R.id.layoutContent, true);
            CoupleAgentBean agentBean = (CoupleAgentBean) item;
            helper.setText(R.id.txtTitle, agentBean.title);
            // endTime is a seconds string; a deadline before the current second gets the closed
            // icon and orange text, otherwise the deadline icon and grey text.
            long tempCreateAt = Integer.parseInt(agentBean.endTime);
            long currentTime = System.currentTimeMillis() / 1000l;
            if (tempCreateAt < currentTime) {
                helper.setImageResource(R.id.imgAgentDeadline, R.mipmap.couple_agent_closed);
                helper.setTextColor(R.id.txtDeadlineTime, Color.parseColor("#f6660d"));
            } else {
                helper.setImageResource(R.id.imgAgentDeadline, R.mipmap.couple_agent_deadline);
                helper.setTextColor(R.id.txtDeadlineTime, Color.parseColor("#666666"));
            }
            // The formatted date gets "截止" appended.
            helper.setText(R.id.txtDeadlineTime, getDateString(Long.parseLong(agentBean.endTime)) + "截止");
            CoupleExecutorView executorView = helper.getView(R.id.executorView);
            executorView.setScheduleUserLists(agentBean.scheduleUserLists);
        }
    }


    /**
     * createAt is in seconds and is scaled to millis. pushTime is its age, and currentDayTime is
     * the time elapsed since today's midnight. For example, at 10:00 elapsed is 10h: an entry from
     * 08:00 has pushTime 2h and shows today 08:00. One from yesterday at 20:00 has pushTime 14h,
     * which is below 34h and so reads as yesterday. An entry later today, such as 20:00, has
     * pushTime -10h, which is above -14h and so still reads as today. Calendar fields are read in
     * GMT+8.
     */
    public static String getDateString(long createAt) {
        Calendar calendarH = Calendar.getInstance();
        calendarH = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        createAt = createAt * 1000;
        calendarH.setTimeInMillis(createAt);
        long currentTime = System.currentTimeMillis();
        Calendar calendarCurrent = Calendar.getInstance();
        calendarCurrent = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendarCurrent.setTimeInMillis(currentTime);
        int nowYearInt = calendarCurrent.get(Calendar.YEAR);//年
        int yearInt = calendarH.get(Calendar.YEAR);//年
        int monthInt = calendarH.get(Calendar.MONTH) + 1;
        int dayInt = calendarH.get(Calendar.DAY_OF_MONTH);//日
        int hourInt = calendarH.get(Calendar.HOUR_OF_DAY);
        int minuteInt = calendarH.get(Calendar.MINUTE);
        int secondInt = calendarH.get(Calendar.SECOND);
        long pushTime = currentTime - createAt;
        long currentDayTime = currentTime - getCurrentDayTime();
        //今天的显示：今天 hh:mm
        if (pushTime <= currentDayTime && pushTime > currentDayTime - 24 * 60 * 60 * 1000) {
            return "今天" + "  " + (hourInt < 10 ? "0" + hourInt : hourInt) + ":" + (minuteInt < 10 ? "0" + minuteInt : minuteInt) + " ";
        }
        //昨天的显示：昨天
        if (pushTime < currentDayTime + 24 * 60 * 60 * 1000 && pushTime > 0) {
            return "昨天" + "  ";
        }
        //今年的显示：年份和当前年份相同,显示 MM月dd日
        if (yearInt == nowYearInt) {
            return (monthInt < 10 ? "0" + monthInt : monthInt) + "月" + (dayInt < 10 ? "0" + dayInt : dayInt) + "日" + " ";
        }
        //不是以上的可以判断为去年或者更早:返回 yyyy年MM月dd日
        return yearInt + "年" + (monthInt < 10 ? "0" + monthInt : monthInt) + "月" + (dayInt < 10 ? "0" + dayInt : dayInt) + "日 ";
    }


    /**
     * Formats now as yyyy-MM-dd and parses it back, which yields today's midnight in millis in the
     * formatter's default zone; on a ParseException it returns 0.
     */
    private static long getCurrentDayTime() {
        long times = 0L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String currentData = format.format(new Date(System.currentTimeMillis()));
        try {
            times = format.parse(currentData).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

}
