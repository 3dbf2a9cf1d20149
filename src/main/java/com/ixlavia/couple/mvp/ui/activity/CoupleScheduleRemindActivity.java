/*
 * Lets the user pick a reminder for a schedule entry: one of five preset offsets and, separately,
 * an absolute date and time. The incoming intent seeds mNoticeType and mNoticeTime, and initData
 * renders that state. onClick and the time picker callback then change the fields and their views
 * together. Nothing leaves the screen until the title bar's confirm action packs both fields into
 * a RESULT_OK intent, and the back action discards every change.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.presenter.CoupleBasePresenter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日程提醒
 */

public class CoupleScheduleRemindActivity extends CoupleMvpActivity {


    @BindView(3150)
    CommonTitleBar mTitleBar;
    @BindView(2694)
    ImageView mImgDeadlineRemind;
    @BindView(2770)
    LinearLayout mLayoutDeadlineRemind;
    @BindView(2695)
    ImageView mImgDeadlineRemind15;
    @BindView(2771)
    LinearLayout mLayoutDeadlineRemind15;
    @BindView(2697)
    ImageView mImgDeadlineRemind60;
    @BindView(2773)
    LinearLayout mLayoutDeadlineRemind60;
    @BindView(2696)
    ImageView mImgDeadlineRemind180;
    @BindView(2772)
    LinearLayout mLayoutDeadlineRemind180;
    @BindView(2698)
    ImageView mImgDeadlineRemindOneDay;
    @BindView(2774)
    LinearLayout mLayoutDeadlineRemindOneDay;
    @BindView(2766)
    LinearLayout mLayoutAddRemind;

    @BindView(3248)
    TextView mTxtRemove;
    @BindView(3242)
    TextView mTxtNoticeTime;
    @BindView(2683)
    ImageView mImgNoticeTimeDelete;
    @BindView(2759)
    LinearLayout mLayoutNoticeTime;


    public static final int RESULT_CODE = 9393;
    /**
     * Used both to read the caller's preset and to return the chosen one, so callers must use this
     * same key in both directions.
     */
    public static final String NOTICE_TYPE = "notice_type";
    /**
     * The absolute time travels under this key as a string of whole seconds since the epoch, both
     * in and out.
     */
    public static final String NOTICE_TIME = "notice_time";

    /**
     * 0 means no preset, and 1 to 5 map to mImageViews[mNoticeType - 1]. For example, 3 shows
     * mImgDeadlineRemind60 at index 2.
     */
    private int mNoticeType = 0;
    /**
     * Holds whole seconds as a decimal string, or is empty for no absolute reminder; empty is what
     * keeps mLayoutNoticeTime hidden.
     */
    private String mNoticeTime = "";

    /**
     * The array order must match the type numbers set in onClick, which is why index 2 holds the
     * 60 view and index 3 the 180 view.
     */
    private ImageView[] mImageViews;//全部数据源集合

    /**
     * Built once in initData and only shown from onClick, so a click on the add layout relies on
     * initData having run.
     */
    private TimePickerView pvEndTime;

    private DateFormat yearMonthDayDf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_add_agent_remind;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be filled before initSelect below walks it; the bound views already exist at this
        // point.
        mImageViews = new ImageView[]{mImgDeadlineRemind, mImgDeadlineRemind15, mImgDeadlineRemind60, mImgDeadlineRemind180, mImgDeadlineRemindOneDay};

        if (getIntent() != null && getIntent().getExtras() != null) {
            mNoticeType = getIntent().getExtras().getInt(NOTICE_TYPE, 0);
            mNoticeTime = getIntent().getExtras().getString(NOTICE_TIME, "");
        }

        // Only 0 to 5 are valid, because the array has five entries.
        initSelect(mNoticeType == 0 ? null : mImageViews[mNoticeType - 1]);

        if (!TextUtils.isEmpty(mNoticeTime)) {
            Date date = new Date();
            // Seconds are scaled to milliseconds, so "90" becomes 90000 ms. The string must be
            // plain decimal digits, or parseLong throws.
            date.setTime(Long.parseLong(mNoticeTime) * 1000);
            mTxtNoticeTime.setText(yearMonthDayDf.format(date) + " 提醒");
            mLayoutNoticeTime.setVisibility(View.VISIBLE);
        } else {
            mLayoutNoticeTime.setVisibility(View.GONE);
        }

        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes without setResult, so any preset or time picked here is dropped.
                if (action == 2) {
                    CoupleScheduleRemindActivity.this.finish();
                } else if (action == 3) {
                    // Action 3 returns the fields as they stand, including 0 and an empty string
                    // when everything was removed.
                    Intent data = new Intent();
                    data.putExtra(NOTICE_TYPE, mNoticeType);
                    data.putExtra(NOTICE_TIME, mNoticeTime);
                    setResult(RESULT_OK, data);
                    CoupleScheduleRemindActivity.this.finish();
                }
            }
        });

        //提醒时间 包括年月日时分
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Integer division drops milliseconds, so 90500 ms is stored as "90". This keeps
                // the value in the same seconds unit that initData parses.
                mNoticeTime = String.valueOf(date.getTime() / 1000);
                mTxtNoticeTime.setText(yearMonthDayDf.format(date) + " 提醒");
                mLayoutNoticeTime.setVisibility(View.VISIBLE);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .build();
    }

    /**
     * Shows the checkmark only on the view that is the same object as curImageView and hides all
     * the others; passing null hides every checkmark.
     */
    private void initSelect(ImageView curImageView) {
        for (int index = 0; index < mImageViews.length; index++) {
            if (curImageView != null && curImageView == mImageViews[index]) {
                mImageViews[index].setVisibility(View.VISIBLE);
            } else {
                mImageViews[index].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Preset clicks change only mNoticeType, so a chosen absolute time survives switching presets.
     */
    @OnClick({R.id.layout_deadline_remind, R.id.layout_deadline_remind_15, R.id.layout_deadline_remind_60, R.id.layout_deadline_remind_180, R.id.layout_deadline_remind_one_day, R.id.layout_add_remind, R.id.txtRemove, R.id.imgNoticeTimeDelete})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.layout_deadline_remind) {
            mNoticeType = 1;
            initSelect(mImgDeadlineRemind);

        } else if (i == R.id.layout_deadline_remind_15) {
            mNoticeType = 2;
            initSelect(mImgDeadlineRemind15);

        } else if (i == R.id.layout_deadline_remind_60) {
            mNoticeType = 3;
            initSelect(mImgDeadlineRemind60);

        } else if (i == R.id.layout_deadline_remind_180) {
            mNoticeType = 4;
            initSelect(mImgDeadlineRemind180);

        } else if (i == R.id.layout_deadline_remind_one_day) {
            mNoticeType = 5;
            initSelect(mImgDeadlineRemindOneDay);

        } else if (i == R.id.layout_add_remind) {
            pvEndTime.show();

        } else if (i == R.id.txtRemove) {
            // Remove clears both the preset and the time, whereas the delete icon below clears
            // only the time.
            mNoticeType = 0;
            mNoticeTime = "";
            mLayoutNoticeTime.setVisibility(View.GONE);
            initSelect(null);

        } else if (i == R.id.imgNoticeTimeDelete) {
            mNoticeTime = "";
            mLayoutNoticeTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected CoupleBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


}
