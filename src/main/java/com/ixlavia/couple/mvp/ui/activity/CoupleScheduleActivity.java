/*
 * Shows a couple's schedule for one calendar date. A Miui10Calendar in single-select mode, opened
 * in week view, drives a RecyclerView list. Each date change stores that day's start and end as
 * Unix-second strings, writes a date header into the adapter and asks the presenter for that
 * range. The presenter answers through addScheduleData, which replaces the list. A footer row and
 * the add icon both open the add-schedule screen, and an ADD_SCHEDULE event received through the
 * EventBus refetches the last stored range.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.mvp.model.bean.CoupleScheduleBean;
import com.ixlavia.couple.mvp.presenter.CoupleSchedulePresenter;
import com.ixlavia.couple.mvp.ui.adapter.CoupleScheduleAdapter;
import com.ixlavia.couple.mvp.ui.event.CoupleAddScheduleSuccessEvent;
import com.ixlavia.couple.mvp.view.CoupleScheduleView;
import com.ixlavia.couple.widget.CoupleSchedulePainter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;
import org.simple.eventbus.Subscriber;

/**
 * 日程安排
 */
@Route(path = "/couple/CoupleScheduleActivity")
public class CoupleScheduleActivity extends CoupleMvpActivity<CoupleSchedulePresenter> implements CoupleScheduleView {

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.calendar)
    Miui10Calendar mMCalendar;
    @BindView(R2.id.imgAdd)
    ImageView mImgAdd;
    private CoupleScheduleAdapter mAdapter;
    /**
     * Start of the selected day in whole seconds since the epoch, kept as a string for the
     * presenter; null until the calendar first reports a date.
     */
    private String startTimestamp;
    /**
     * End of the selected day (23:59:59) in seconds; paired with startTimestamp and reused by
     * getData.
     */
    private String endTimestamp;
    private LocalDate mLocalDate;
    private CoupleSchedulePainter mCoupleSchedulePainter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_schedule;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBusManager.getInstance().register(this);

        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left back button
                if (action == 2) {
                    finish();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mAdapter = new CoupleScheduleAdapter(CoupleScheduleActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        // The footer is added once at setup, so it stays below whatever list setNewData later
        // installs.
        mAdapter.addFooterView(getFooterView());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 items open the agent detail screen; every other type opens the schedule
                // detail screen, each given the item id as a string.
                if (mAdapter.getItem(position).type == 1) {
                    CoupleAgentDetailedActivity.startActivity(CoupleScheduleActivity.this, String.valueOf(mAdapter.getItem(position).id));
                } else {
                    CoupleScheduleDetailedActivity.startActivity(CoupleScheduleActivity.this, String.valueOf(mAdapter.getItem(position).id));
                }
            }
        });

        mMCalendar.setSelectedMode(SelectedModel.SINGLE_SELECTED);//设置为单选其他日期模式
        mCoupleSchedulePainter = new CoupleSchedulePainter(CoupleScheduleActivity.this, mMCalendar);
        mMCalendar.setCalendarPainter(mCoupleSchedulePainter);
        mMCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // Only a non-null date is handled; a null date leaves the stored range, header and
                // list unchanged.
                if (localDate != null) {
                    mLocalDate = localDate;

                    Calendar start = Calendar.getInstance();
                    start.setTime(localDate.toDate());
                    // Resets the clock fields to 00:00:00 while keeping the date, so the range
                    // starts at local midnight; dividing milliseconds by 1000 truncates to whole
                    // seconds.
                    start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                    startTimestamp = String.valueOf(start.getTime().getTime() / 1000);

                    Calendar end = Calendar.getInstance();
                    end.setTime(localDate.toDate());
                    // Same date at 23:59:59, so the range covers the whole day inclusive; on a day
                    // without a clock change the end is 86399 seconds after the start.
                    end.set(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                    endTimestamp = String.valueOf(end.getTime().getTime() / 1000);

                    // The header is inflated only on the first date change; later changes just
                    // rewrite its text, so the list never gains a second header.
                    if (mAdapter.getHeaderLayoutCount() != 0) {
                        String dayText = "";
                        if (localDate.compareTo(LocalDate.now()) == 0) {
                            dayText = "今天";
                        }
                        // For March 5 this gives "今天 3月5日 " when that is today, and " 3月5日 " with
                        // a leading space otherwise.
                        dayText = dayText + " " + localDate.getMonthOfYear() + "月" + localDate.getDayOfMonth() + "日 ";

                        String[][] weeks = {{"1", "一"}, {"2", "二"}, {"3", "三"}, {"4", "四"}, {"5", "五"}, {"6", "六"}, {"7", "日"}};
                        // Joda day-of-week runs from 1 (Monday) to 7 (Sunday); the loop swaps that
                        // digit for the matching Chinese numeral, so 7 becomes 日 and the text ends
                        // in 星期日.
                        String weekDay = String.valueOf(localDate.getDayOfWeek());
                        for (int i = 0; i < 7; i++) {
                            if (weekDay.equals(weeks[i][0])) {
                                weekDay = weeks[i][1];
                                break;
                            }
                        }
                        ((TextView)mAdapter.getHeaderLayout().findViewById(R.id.txtItem)).setText(dayText + "星期" + weekDay);
                    } else {
                        mAdapter.addHeaderView(getHeaderView(localDate));
                    }

                    // Fetches items for the new range; results arrive in addScheduleData.
                    mvpPresenter.getScheduleList(startTimestamp, endTimestamp);
                }
            }
        });
        //进入页面默认展示周模式
        mMCalendar.toWeek();
    }

    private View getFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.couple_item_add_schedule, null);
        TextView txtAdd = footerView.findViewById(R.id.txtAdd);
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen; this activity learns of a saved schedule through the
                // ADD_SCHEDULE event, not through an activity result.
                ArmsUtils.startActivity(CoupleAddScheduleActivity.class);
            }
        });
        return footerView;
    }

    /**
     * Builds the header on the first date change, using the same day-text rules as the update path
     * in the calendar listener.
     */
    private View getHeaderView(LocalDate localDate) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.couple_item_schedule_theme, null);
        TextView textView = (TextView)headerView.findViewById(R.id.txtItem);

        String dayText = "";
        if (localDate.compareTo(LocalDate.now()) == 0) {
            dayText = "今天";
        }
        dayText = dayText + " " + localDate.getMonthOfYear() + "月" + localDate.getDayOfMonth() + "日 ";

        String[][] weeks = {{"1", "一"}, {"2", "二"}, {"3", "三"}, {"4", "四"}, {"5", "五"}, {"6", "六"}, {"7", "日"}};
        String weekDay = String.valueOf(localDate.getDayOfWeek());
        for (int i = 0; i < 7; i++) {
            if (weekDay.equals(weeks[i][0])) {
                weekDay = weeks[i][1];
                break;
            }
        }
        textView.setText(dayText + "星期" + weekDay);
        return headerView;
    }

    @Override
    protected CoupleSchedulePresenter createPresenter() {
        return new CoupleSchedulePresenter(this);
    }

    @Override
    public void addScheduleData(List<CoupleScheduleBean> data) {
        // Replaces the whole item list; the header and footer already added to the adapter stay in
        // place.
        mAdapter.setNewData(data);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * Refetches with the last stored range; before any date has been selected, both values are
     * still null.
     */
    private void getData() {
        mvpPresenter.getScheduleList(startTimestamp, endTimestamp);
    }


    @Override
    protected void onDestroy() {
        // Unregisters before teardown so the bus keeps no reference to this activity and stops
        // delivering ADD_SCHEDULE to it.
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives CoupleAddScheduleSuccessEvent posted with the ADD_SCHEDULE tag and reloads the
     * current day's list.
     */
    @Subscriber(tag = "ADD_SCHEDULE")
    private void updateWithTag(CoupleAddScheduleSuccessEvent event) {
        getData();
    }

    @OnClick(R2.id.imgAdd)
    public void onClick() {
        ArmsUtils.startActivity(CoupleAddScheduleActivity.class);
    }
}
