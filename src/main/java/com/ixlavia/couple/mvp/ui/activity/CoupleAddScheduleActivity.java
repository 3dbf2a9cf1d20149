/*
 * Lets a user create or edit a schedule entry (title, start and end time, participants, reminder
 * and address) and hands the collected values to the presenter. initData wires the title bar and
 * two time pickers. When the screen is launched with extras, initData also fills the form from the
 * passed bean and switches submit to the update path. Picker callbacks, child-screen results and
 * that prefill all write the same fields (startTime, endTime, mNoticeType, mNoticeTime and the
 * participant lists), and submit reads them as they stand. The addSuccess view callback broadcasts
 * an event and closes the screen.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixlavia.commonsdk.util.KeyboardUtils;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentDetailedBean;
import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentUserBean;
import com.ixlavia.couple.mvp.presenter.CoupleAddSchedulePresenter;
import com.ixlavia.couple.mvp.ui.event.CoupleAddScheduleSuccessEvent;
import com.ixlavia.couple.mvp.view.CoupleAddScheduleView;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class CoupleAddScheduleActivity extends CoupleMvpActivity<CoupleAddSchedulePresenter> implements CoupleAddScheduleView {

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.editTitle)
    EditText mEditTitle;
    @BindView(R2.id.editStartTime)
    TextView mEditStartTime;
    @BindView(R2.id.layoutStartTime)
    LinearLayout mLayoutStartTime;
    @BindView(R2.id.editEndTime)
    TextView mEditEndTime;
    @BindView(R2.id.layoutEndTime)
    LinearLayout mLayoutEndTime;
    @BindView(R2.id.editAddParticipants)
    TextView mEditAddParticipants;
    @BindView(R2.id.txtAddParticipants)
    LinearLayout mTxtAddParticipants;
    @BindView(R2.id.editAddress)
    TextView mEditAddress;
    @BindView(R2.id.editHint)
    TextView mEditHint;
    @BindView(R2.id.layoutHiint)
    LinearLayout mLayoutHiint;
    @BindView(R2.id.layoutAddress)
    LinearLayout mLayoutAddress;
    /**
     * Built once in initData. Each picker writes its chosen time to the matching text view and, as
     * epoch seconds, to startTime or endTime.
     */
    private TimePickerView pvStartTime;
    private TimePickerView pvEndTime;
    /**
     * Shared display format for picked times and reminder times. format() below uses the same
     * pattern with the default locale.
     */
    private DateFormat yearMonthDayDf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
    /**
     * Epoch seconds as decimal strings, which is the form sent to the presenter. They stay null
     * until a time is picked or a bean is loaded.
     */
    private String startTime;
    private String endTime;
    /**
     * Request code for the participant chooser, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PARTICIPANTS = 1029;
    /**
     * Reminder type, from 0 to 5, and reminder time in epoch seconds. An empty string or "0" means
     * no explicit reminder time.
     */
    private int mNoticeType = 0;
    private String mNoticeTime = "";
    /**
     * Set only from the launch extras. When it is non-null, submit calls updateSchedule with its
     * id instead of addSchedule.
     */
    private CoupleAgentDetailedBean mBean;
    public static final String DATA = "data";
    /**
     * Selected users plus the department selections last returned by the chooser. All three are
     * passed back to the chooser when it reopens, and onActivityResult replaces them wholesale.
     */
    private List<CoupleDepartmentUserBean> mParticipantsSelectList = new ArrayList<>();
    private List<String> mParticipantsDepartmentIdSelectList = new ArrayList<>();
    private List<String> mParticipantsDepartmentIdAllSelectList = new ArrayList<>();

    @Override
    protected CoupleAddSchedulePresenter createPresenter() {
        return new CoupleAddSchedulePresenter(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Posts the success event under the tag ADD_SCHEDULE before finishing, so subscribers
     * registered on that tag are notified.
     */
    @Override
    public void addSuccess() {
        EventBus.getDefault().post(new CoupleAddScheduleSuccessEvent(), "ADD_SCHEDULE");
        finish();
    }

    /**
     * Packs the bean under DATA, where initData reads it back to fill the form.
     */
    public static void startActivity(Context context, CoupleAgentDetailedBean bean) {
        Intent intent = new Intent(context, CoupleAddScheduleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CoupleAddScheduleActivity.DATA, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_add_schedule;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Action 2 closes the screen without saving. Action 3 runs submit, which validates and
        // then saves.
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    submit();
                }
            }
        });
        // The type flags turn on the year, month, day, hour and minute wheels and leave the
        // seconds wheel off. Dividing the millisecond value by 1000 gives seconds: 1700000000000
        // ms becomes "1700000000".
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEditStartTime.setText(yearMonthDayDf.format(date));
                startTime = String.valueOf(date.getTime() / 1000);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        // Same configuration as the start picker, but it writes to the end-time text and to
        // endTime.
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEditEndTime.setText(yearMonthDayDf.format(date));
                endTime = String.valueOf(date.getTime() / 1000);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        // Extras present means edit mode. The bean's times are epoch seconds, so they are parsed
        // with Long.parseLong and multiplied by 1000 for the pickers' calendars. An empty or
        // non-numeric value makes parseLong throw.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mBean = getIntent().getExtras().getParcelable(DATA);
            mEditTitle.setText(TextUtils.isEmpty(mBean.title) ? "" : mBean.title);
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTimeInMillis(Long.parseLong(mBean.startTime) * 1000);
            pvStartTime.setDate(calendarStart);
            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.setTimeInMillis(Long.parseLong(mBean.endTime) * 1000);
            pvEndTime.setDate(calendarEnd);
            mEditStartTime.setText(format(Long.parseLong(mBean.startTime)));
            mEditEndTime.setText(format(Long.parseLong(mBean.endTime)));
            mEditAddress.setText(TextUtils.isEmpty(mBean.address) ? "" : mBean.address);
            // The stored seconds strings are kept as they are, so submitting without touching the
            // pickers sends the original times.
            startTime = mBean.startTime;
            endTime = mBean.endTime;
            // Maps the stored type to its label. A type outside 0 to 5 leaves mNoticeType at its
            // prior value, initially 0, and leaves the label empty.
            String ts = "";
            if (mBean.noticeType == 0) {
                mNoticeType = 0;
                ts = "";
            } else if (mBean.noticeType == 1) {
                mNoticeType = 1;
                ts = "截止时";
            } else if (mBean.noticeType == 2) {
                mNoticeType = 2;
                ts = "截止前15分钟";
            } else if (mBean.noticeType == 3) {
                mNoticeType = 3;
                ts = "截止前1小时";
            } else if (mBean.noticeType == 4) {
                mNoticeType = 4;
                ts = "截止前3小时";
            } else if (mBean.noticeType == 5) {
                mNoticeType = 5;
                ts = "截止前1天";
            }
            // An explicit reminder time follows the type label after a 、 separator, or stands
            // alone when there is no label. For type 3 with a time, the text is the one-hour
            // label, 、, the formatted time, then 提醒. An empty result leaves the hint blank.
            if (!TextUtils.isEmpty(mBean.noticeTime) && !mBean.noticeTime.equals("0")) {
                mNoticeTime = mBean.noticeTime;
                Date curDate = new Date();
                curDate.setTime(Long.parseLong(mBean.noticeTime) * 1000);
                String s = "";
                if (TextUtils.isEmpty(ts)) {
                    s = yearMonthDayDf.format(curDate);
                } else {
                    s = ts + "、" + yearMonthDayDf.format(curDate);
                }
                ts = s;
            }
            mEditHint.setText(TextUtils.isEmpty(ts) ? "" : ts + "提醒");

            StringBuilder idBuffer = new StringBuilder();
            // Rebuilds the selected-user list from the bean's join list. Department selections are
            // not restored, so those two lists stay empty in edit mode.
            if (mBean.joinUserList != null && mBean.joinUserList.size() > 0) {
                for (int i = 0; i < mBean.joinUserList.size(); i++) {
                    CoupleDepartmentUserBean bean = new CoupleDepartmentUserBean(mBean.joinUserList.get(i).ucid, mBean.joinUserList.get(i).name, mBean.joinUserList.get(i).avatar);
                    mParticipantsSelectList.add(bean);
                }
                // The count adds one for the current user. A join list of two names shows the
                // first name and 3 people.
                mEditAddParticipants.setText("我，" + mBean.joinUserList.get(0).name + "等" + (mBean.joinUserList.size() + 1) + "人参与");
            }
        }
    }

    /**
     * Converts epoch seconds to the same minute-level text as yearMonthDayDf. It creates a new
     * default-locale formatter on each call.
     */
    private String format(long time) {
        Date curDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        curDate.setTime(time * 1000);
        return formatter.format(curDate);
    }

    /**
     * Checks the title, start, end and address text in that order and stops at the first empty one
     * with a message. The time checks read the displayed text, which is only ever filled together
     * with startTime or endTime.
     */
    private void submit() {
        if (TextUtils.isEmpty(mEditTitle.getText().toString())) {
            disPlayGeneralMsg("请输入日程标题");
            return;
        }
        if (TextUtils.isEmpty(mEditStartTime.getText().toString())) {
            disPlayGeneralMsg("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(mEditEndTime.getText().toString())) {
            disPlayGeneralMsg("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(mEditAddress.getText().toString())) {
            disPlayGeneralMsg("请输入日程地点");
            return;
        }
        // Participant ids go out as strings. An empty selection sends an empty list.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mParticipantsSelectList.size(); i++) {
            list.add(String.valueOf(mParticipantsSelectList.get(i).id));
        }
        // The department list passed here is the chooser's all-selections list, not its id list.
        if (mBean == null) {
            mvpPresenter.addSchedule(startTime, endTime, list, mEditTitle.getText().toString(), mNoticeTime, mNoticeType, mEditAddress.getText().toString(), mParticipantsDepartmentIdAllSelectList);
        } else {
            mvpPresenter.updateSchedule(String.valueOf(mBean.id), startTime, endTime, list, mEditTitle.getText().toString(), mNoticeTime, mNoticeType, mEditAddress.getText().toString(), mParticipantsDepartmentIdAllSelectList);
        }
    }

    @OnClick({R2.id.layoutStartTime, R2.id.layoutEndTime, R2.id.txtAddParticipants, R2.id.layoutHiint, R2.id.layoutAddress})
    public void onClick(View view) {
        int id = view.getId();
        // Hides the soft keyboard before showing the picker over the form.
        if (id == R.id.layoutStartTime) {
            KeyboardUtils.hideSoftInput(this);
            pvStartTime.show();
        } else if (id == R.id.layoutEndTime) {
            KeyboardUtils.hideSoftInput(this);
            pvEndTime.show();
        } else if (id == R.id.txtAddParticipants) {
            // Opens the member chooser at department "0" with the current selections. The casts
            // rely on the fields holding ArrayList instances, which both the initializers and the
            // result extras supply.
            Intent intent = new Intent(this, CoupleChoiceMemberActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("departmentId", "0");
            bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) mParticipantsSelectList);
            bundle.putStringArrayList("selectDepartmentIdList", (ArrayList<String>) mParticipantsDepartmentIdSelectList);
            bundle.putStringArrayList("selectDepartmentList", (ArrayList<String>) mParticipantsDepartmentIdAllSelectList);
            intent.putExtras(bundle);
            startActivityForResult(intent, CoupleAddScheduleActivity.REQUEST_CODE_PARTICIPANTS);
        } else if (id == R.id.layoutHiint) {
            // The reminder screen gets the current type and time. Its own RESULT_CODE is used as
            // the request code, and onActivityResult matches on that value.
            Intent intent = new Intent(this, CoupleScheduleRemindActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("notice_type", mNoticeType);
            bundle.putString("notice_time", mNoticeTime);
            intent.putExtras(bundle);
            startActivityForResult(intent, CoupleScheduleRemindActivity.RESULT_CODE);
        } else if (id == R.id.layoutAddress) {
            // The address screen uses request code 8156, which the last branch of onActivityResult
            // matches.
            startActivityForResult(new Intent(this, CoupleMapActivity.class), 8156);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CoupleScheduleRemindActivity.RESULT_CODE && resultCode == Activity.RESULT_OK) {
            // Unlike the prefill in initData, the returned type is stored even when no label
            // matches. In that case the hint shows only the time, or stays blank.
            mNoticeType = data.getIntExtra("notice_type", 0);
            String ts = "";
            if (mNoticeType == 1) {
                ts = "截止时";
            } else if (mNoticeType == 2) {
                ts = "截止前15分钟";
            } else if (mNoticeType == 3) {
                ts = "截止前1小时";
            } else if (mNoticeType == 4) {
                ts = "截止前3小时";
            } else if (mNoticeType == 5) {
                ts = "截止前1天";
            }

            // The label and the time are combined exactly as in initData.
            mNoticeTime = data.getStringExtra("notice_time");
            if (!TextUtils.isEmpty(mNoticeTime) && !mNoticeTime.equals("0")) {
                Date curDate = new Date();
                curDate.setTime(Long.parseLong(mNoticeTime) * 1000);
                String s = "";
                if (TextUtils.isEmpty(ts)) {
                    s = yearMonthDayDf.format(curDate);
                } else {
                    s = ts + "、" + yearMonthDayDf.format(curDate);
                }
                ts = s;
            }

            mEditHint.setText(TextUtils.isEmpty(ts) ? "" : ts + "提醒");

        } else if (resultCode == Activity.RESULT_OK && requestCode == CoupleAddScheduleActivity.REQUEST_CODE_PARTICIPANTS) {
            // All three lists are replaced by the chooser's result. An empty user list clears the
            // participant text; otherwise the count again includes the current user.
            if (data != null) {
                mParticipantsSelectList = data.getParcelableArrayListExtra("selectList");
                mParticipantsDepartmentIdSelectList = data.getStringArrayListExtra("selectDepartmentIdList");
                mParticipantsDepartmentIdAllSelectList = data.getStringArrayListExtra("selectDepartmentList");
                if (mParticipantsSelectList != null && mParticipantsSelectList.size() > 0) {
                    mEditAddParticipants.setText("我，" + mParticipantsSelectList.get(0).name + "等" + (mParticipantsSelectList.size() + 1) + "人参与");
                } else {
                    mEditAddParticipants.setText("");
                }
            }
        } else if (requestCode == 8156 && resultCode == Activity.RESULT_OK) {
            // The address comes back as a serializable String under the "data" extra and replaces
            // the displayed address.
            String result = (String) data.getSerializableExtra("data");
            mEditAddress.setText(result);
        }
    }
}
