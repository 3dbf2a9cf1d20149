/*
 * Shows a vertical calendar of six months so the user can pick one day of a group's chat record.
 * startActivity puts the group id into the intent, and initData reads it back into groupId before
 * setting up the title bar and calendar. When a day is tapped, isLater is checked first, and only
 * a day not after today opens IMChatRecordActivity with that group and the day as "yyyy-MM-dd".
 * Pressing the title bar's left button closes the page.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.jess.arms.di.component.AppComponent;
import com.maning.calendarlibrary.MNCalendarVertical;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择聊天记录日期页面
 */
public class IMChatRecordSelectDataActivity extends BaseActivity {
    /**
     * Set from R.id.titleBar by IMChatRecordSelectDataActivity_ViewBinding.
     */
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    /**
     * Set from R.id.mnCalendarVertical by IMChatRecordSelectDataActivity_ViewBinding.
     */
    @BindView(R2.id.mnCalendarVertical)
    MNCalendarVertical mMnCalendarVertical;

    /**
     * Filled in initData and read later by the calendar click listener.
     */
    private String groupId;
    /**
     * startActivity and initData use this same key to write and read the group id.
     */
    public static final String EXTRA_IM_GROUP_ID = "groupId";

    /**
     * Passes the group id as the only extra, so a page started this way always has extras.
     */
    public static void startActivity(Context context, String groupId) {
        Intent intent = new Intent(context, IMChatRecordSelectDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_IM_GROUP_ID, groupId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.im_activity_chat_record_select_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Calls getExtras() without a null check, so the intent must carry extras; if the key is
        // missing, groupId becomes the empty string, not null.
        groupId = getIntent().getExtras().getString(EXTRA_IM_GROUP_ID, "");
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left button is handled; any other title bar action does nothing.
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        finish();
                        break;
                }
            }
        });
        MNCalendarVerticalConfig config = new MNCalendarVerticalConfig
                .Builder()
                .setMnCalendar_showWeek(true) //是否显示周和预留周高度
                .setMnCalendar_showLunar(false) //是否显示农历
                .setMnCalendar_colorWeek("#333333") //设置星期文字颜色
                .setMnCalendar_titleFormat("yyyy-MM") //设置标题展示格式
                .setMnCalendar_colorTitle("#3392ff") //设置标题文字颜色
                .setMnCalendar_colorSolar("#9a9a9a") //设置阳历日期文字颜色
                .setMnCalendar_colorLunar("#00ff00") //设置农历日期文字颜色
                .setMnCalendar_colorBeforeToday("#333333") //设置今天之前的日期文字颜色
                .setMnCalendar_colorRangeBg("#ffffff") //设置区间中间背景圆颜色
                .setMnCalendar_colorRangeText("#ffffff") //设置区间中间日期文字颜色
                .setMnCalendar_colorStartAndEndBg("#3392ff") //设置区间两端背景圆颜色
                .setMnCalendar_countMonth(6) //设置展示月份数量
                .build();
        // The config is applied before the click listener is set, and is built once per initData
        // call.
        mMnCalendarVertical.setConfig(config);
        mMnCalendarVertical.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
            @Override
            public void onClick(Date date) {
                // Days after today are ignored: if today is day 100 of the year, tapping day 101
                // gives true and nothing opens, while day 100 or 99 opens the record.
                boolean later = isLater(date);
                if (!later) {
                    // The third argument is an empty string and the date is the fourth; the
                    // teacher picker does the opposite, passing a letterId and an empty date.
                    IMChatRecordActivity.startActivity(IMChatRecordSelectDataActivity.this, groupId, "", TimeUtils.date2String(date, "yyyy-MM-dd"));
                }
            }

            // Long presses are ignored.
            @Override
            public void onLongClick(Date date) {

            }
        });
    }

    /**
     * 时间比较
     *
     * @param time1 被比较的时间
     * @return 与今天同年且晚于今天时返回true
     */
    public static boolean isLater(Date time1) {
        // Only year and day-of-year are compared, using the default time zone, so the time of day
        // never matters. Example in the same year: tapped day 45 against today 40 gives 5 > 0, so
        // true; the same day gives 0, so false. Any date in another year returns false at once.
        Calendar current = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        Date todayTime = new Date(System.currentTimeMillis());

        today.setTime(todayTime);
        current.setTime(time1);

        // The day-of-year subtraction is only valid inside this same-year branch.
        if (current.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            if (current.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
