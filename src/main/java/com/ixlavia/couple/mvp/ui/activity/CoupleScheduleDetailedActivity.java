/*
 * Shows one schedule's details. startActivity passes an id in the Intent extras, and initData
 * reads it and asks the presenter for the details. addAgentDetailed then fills in the title, start
 * and end time, reminder, participants and address. The received bean is kept so the title bar's
 * right action can open the add-schedule screen with it for editing. An ADD_SCHEDULE event from
 * the EventBus refetches the same id.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentDetailedBean;
import com.ixlavia.couple.mvp.presenter.CoupleScheduleDetailedPresenter;
import com.ixlavia.couple.mvp.ui.event.CoupleAddScheduleSuccessEvent;
import com.ixlavia.couple.mvp.view.CoupleScheduleDetailedView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

/**
 * 日程安排详情
 */
@Route(path = "/couple/CoupleScheduleDetailedActivity")
public class CoupleScheduleDetailedActivity extends CoupleMvpActivity<CoupleScheduleDetailedPresenter> implements CoupleScheduleDetailedView {

    /**
     * Extras key for the schedule id, shared by startActivity and initData.
     */
    public static final String DATA = "data";
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.txtTitle)
    TextView mTxtTitle;
    @BindView(R2.id.txtStartTime)
    TextView mTxtStartTime;
    @BindView(R2.id.txtEndTime)
    TextView mTxtEndTime;
    @BindView(R2.id.txtAddParticipants)
    TextView mTxtAddParticipants;
    @BindView(R2.id.txtAddress)
    TextView mTxtAddress;
    @BindView(R2.id.txtRemind)
    TextView mTxtRemind;
    private String scheduleId = "";
    /**
     * Last bean received from the presenter; null until the first response arrives, and it is what
     * the edit action hands to the add-schedule screen.
     */
    private CoupleAgentDetailedBean mBean;


    public static void startActivity(Context context, String scheduleId) {
        Intent intent = new Intent(context, CoupleScheduleDetailedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(DATA, scheduleId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_schedule_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBusManager.getInstance().register(this);

        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left back button, 3: right text (edit)
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    CoupleAddScheduleActivity.startActivity(CoupleScheduleDetailedActivity.this, mBean);
                }
            }
        });

        // Without extras, the id stays empty and no request is made.
        if (getIntent() != null && getIntent().getExtras() != null) {
            scheduleId = getIntent().getExtras().getString(DATA, "");
            getData();
        }
    }

    private void getData() {
        // Skips the request when no presenter exists.
        if (mvpPresenter != null) {
            mvpPresenter.getAgentDetailed(scheduleId);
        }
    }

    /**
     * Takes Unix seconds and multiplies by 1000 because Date wants milliseconds; for example, 60
     * becomes 60000 ms, one minute past the epoch, shown as yyyy-MM-dd HH:mm in the device's
     * default time zone.
     */
    private String format(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date();
        curDate.setTime(time * 1000);
        return simpleDateFormat.format(curDate);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected CoupleScheduleDetailedPresenter createPresenter() {
        return new CoupleScheduleDetailedPresenter(this);
    }

    @Override
    public void addAgentDetailed(CoupleAgentDetailedBean mBean) {
        if (mBean != null) {
            this.mBean = mBean;
            mTxtTitle.setText(TextUtils.isEmpty(mBean.title) ? "" : mBean.title);

            // startTime and endTime must be numeric strings of seconds; a non-numeric or null
            // value makes Long.parseLong throw NumberFormatException.
            mTxtStartTime.setText(format(Long.parseLong(mBean.startTime)));
            mTxtEndTime.setText(format(Long.parseLong(mBean.endTime)));

            // Codes 1 to 5 select a fixed label relative to the deadline; any other code leaves
            // the label empty.
            String noticeType = "";
            if (mBean.noticeType == 1) {
                noticeType = "截止时";
            } else if (mBean.noticeType == 2) {
                noticeType = "截止前15分钟";
            } else if (mBean.noticeType == 3) {
                noticeType = "截止前1小时";
            } else if (mBean.noticeType == 4) {
                noticeType = "截止前3小时";
            } else if (mBean.noticeType == 5) {
                noticeType = "截止前1天";
            }

            // An empty or "0" noticeTime means there is no specific reminder time. Otherwise the
            // formatted time is appended after the label with 、, so type 2 plus a time gives
            // 截止前15分钟、 followed by the date and time, and then 提醒 is added.
            if (!TextUtils.isEmpty(mBean.noticeTime) && !mBean.noticeTime.equals("0")) {
                DateFormat dfByyMMddhhmm = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
                Date date = new Date();
                date.setTime(Long.parseLong(mBean.noticeTime) * 1000);
                if (TextUtils.isEmpty(noticeType)) {
                    noticeType = dfByyMMddhhmm.format(date);
                } else {
                    noticeType = noticeType + "、" + dfByyMMddhhmm.format(date);
                }
            }
            // With neither a label nor a time, the row reads 不提醒.
            mTxtRemind.setText(TextUtils.isEmpty(noticeType) ? "不提醒" : noticeType + "提醒");

            StringBuilder sb = new StringBuilder();
            if (mBean.joinUserList != null && mBean.joinUserList.size() > 0) {
                // The count adds one for the current user, so two joined users give 我，<first
                // name>等3人参与.
                mTxtAddParticipants.setText("我，" + mBean.joinUserList.get(0).name + "等" + (mBean.joinUserList.size() + 1) + "人参与");
            } else {
                mTxtAddParticipants.setText("");
            }

            mTxtAddress.setText(TextUtils.isEmpty(mBean.address) ? "" : mBean.address);
        }
    }

    @Override
    protected void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscriber(tag = "ADD_SCHEDULE")
    private void updateWithTag(CoupleAddScheduleSuccessEvent event) {
        getData();
    }
}
