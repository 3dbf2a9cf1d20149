/*
 * Binds each schedule or to-do entry to one row of couple_item_schedule: its title, a label chosen
 * by type, and a start–end range shown as 24-hour hours and minutes in the device's default time
 * zone.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleScheduleBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日程列表的adapter: 一天中的日程(type 0)和待办(type 1), 时间为秒
 */
public class CoupleScheduleAdapter extends BaseQuickAdapter<CoupleScheduleBean, BaseViewHolder> {
    private Context mContext;
    /**
     * One formatter is kept per adapter and reused for every row; the HH:mm pattern yields values
     * such as 09:05 or 21:30.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);

    public CoupleScheduleAdapter(Context context) {
        super(R.layout.couple_item_schedule);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoupleScheduleBean item) {
        helper.setText(R.id.txtTitle, TextUtils.isEmpty(item.title) ? "" : item.title);
        // Type 1 shows the to-do label; every other type value, not only 0, shows the schedule
        // label.
        helper.setText(R.id.txtType, item.type == 1 ? "待办" : "日程");
        // Times are stored in seconds and Date takes milliseconds, so 3600 becomes 3600000 before
        // formatting.
        helper.setText(R.id.txtTime, mFormat.format(new Date(item.startTime * 1000)) + " - "
                + mFormat.format(new Date(item.endTime * 1000)));
    }
}
