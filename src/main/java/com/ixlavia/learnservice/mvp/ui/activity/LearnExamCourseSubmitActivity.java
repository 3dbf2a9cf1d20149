/*
 * Confirms an exam registration. initData reads the exam batch code and the chosen courses from
 * the intent, and initViews shows the course names, a count for each exam type and the total of
 * the unpaid fees. Tapping next runs submit, which joins record ids and plan ids into comma lists,
 * serialises each course's time window to JSON and passes everything to the injected presenter.
 * The presenter replies through makeAppointmentDone, which opens either the result screen or the
 * payment screen with the returned payment URL.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnExamCourseSubmitComponent;
import com.ixlavia.learnservice.mvp.contract.LearnExamCourseSubmitContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamAppointmentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamSubmitBody;
import com.ixlavia.learnservice.mvp.model.bean.LearnMakeAppointmentBean;
import com.ixlavia.learnservice.mvp.presenter.LearnExamCourseSubmitPresenter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnExamCourseSubmitActivity extends BaseActivity<LearnExamCourseSubmitPresenter> implements LearnExamCourseSubmitContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.examCourse_names)
    TextView examCourseNames;
    @BindView(R2.id.examCourse_examStyle)
    TextView examCourseExamStyle;
    @BindView(R2.id.examCourse_examFee)
    TextView examCourseExamFee;
    @BindView(R2.id.bt_next)
    Button btNext;

    private String examBatchCode;
    private List<LearnExamAppointmentBean> appointmentCourses;

    /**
     * Builds the Dagger component with this activity as the view and injects mPresenter, which
     * submit uses later.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLearnExamCourseSubmitComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_course_submit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            examBatchCode = getIntent().getExtras().getString("examBatchCode");
            appointmentCourses = getIntent().getExtras().getParcelableArrayList("appointmentCourses");
        }
        initViews();
    }

    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    /**
     * Left empty: launch requests made through the view contract are ignored.
     */
    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * A null reply does nothing. A result of "1" opens the result screen. Any other result opens
     * the payment page when payUrl is non-empty and falls back to the result screen otherwise. In
     * every case this screen stays open underneath.
     */
    @Override
    public void makeAppointmentDone(LearnMakeAppointmentBean data) {
        if (data != null) {
            String result = data.getResult();
            String payUrl = data.getPayUrl();
            if ("1".equals(result)) {
                ArmsUtils.startActivity(LearnExamEnrollResultActivity.class);
            } else {
                if (!TextUtils.isEmpty(payUrl)) {
                    Intent intent = new Intent(this, LearnExamCoursePayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", payUrl);
                    intent.putExtras(bundle);
                    ArmsUtils.startActivity(intent);
                } else {
                    ArmsUtils.startActivity(LearnExamEnrollResultActivity.class);
                }
            }
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        titleBar.getCenterTextView().setText("提交报考");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });
        // Example: three courses with types A, A, B, pay states "0", "0", "1" and prices "10",
        // "20", "5" give totalFee 30.0, the exam-style lines "A\t2" and "B\t1", and the fee text
        // "￥30.0".
        String courseNames = "";
        Map<String, Integer> map = new HashMap<>();
        String examStyle = "";
        double totalFee = 0;
        // 处理课程名称、考核方式、缴费信息
        if (appointmentCourses != null) {
            for (int i = 0; i < appointmentCourses.size(); i++) {
                LearnExamAppointmentBean bean = appointmentCourses.get(i);
                // Only courses with pay state "0" count toward the fee; the price string is parsed
                // with Double.valueOf, which throws on a null or non-numeric value.
                if ("0".equals(bean.getPayState())) {
                    totalFee += Double.valueOf(bean.getPrice());
                }
                if (TextUtils.isEmpty(courseNames)) {
                    courseNames = bean.getCourseName();
                } else {
                    courseNames += "\n" + bean.getCourseName();
                }
                String typeName = bean.getTypeName();
                // Counts courses per type name; a null type name is also accepted as a HashMap
                // key.
                if (!map.containsKey(typeName)) {
                    map.put(typeName, 1);
                } else {
                    int count = map.get(typeName);
                    map.put(typeName, count + 1);
                }
            }
            // HashMap iteration order is unspecified, so the type lines may not follow course
            // order; each line is prefixed with a newline.
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                examStyle = examStyle + "\n" + entry.getKey() + "\t" + entry.getValue();
            }
            // Drops the newline in front of the first line; an empty string stays empty.
            examStyle = examStyle.isEmpty() ? examStyle : examStyle.substring(1);
            examCourseNames.setText(courseNames);
            examCourseExamStyle.setText(examStyle);
            // Runs only when appointmentCourses is non-null; otherwise none of the three text
            // views is filled in.
            if (totalFee > 0) {
                examCourseExamFee.setText("￥" + totalFee);
            } else {
                examCourseExamFee.setText("无需费用");
            }
        }
    }

    /**
     * The view binding calls this from a debouncing click listener.
     */
    @OnClick(R2.id.bt_next)
    public void onViewClicked() {
        submit();
    }

    private void submit() {
        StringBuilder recIds = new StringBuilder();
        StringBuilder examPlanIds = new StringBuilder();
        List<LearnExamSubmitBody> requestBody = new ArrayList<>();
        // Without a course list nothing is sent, and the user gets no feedback.
        if (appointmentCourses == null) {
            return;
        }
        for (int i = 0; i < appointmentCourses.size(); i++) {
            LearnExamAppointmentBean bean = appointmentCourses.get(i);
            LearnExamSubmitBody tempBody = new LearnExamSubmitBody();
            tempBody.setRecId(bean.getRecId());
            tempBody.setExamSt(bean.getExamSt());
            tempBody.setExamEnd(bean.getExamEnd());
            requestBody.add(tempBody);
            // A comma follows every id except the last, so record ids 7, 8 and 9 become "7,8,9";
            // an empty list gives empty strings and the JSON "[]".
            if (i != (appointmentCourses.size() - 1)) {
                recIds.append(bean.getRecId() + ",");
            } else {
                recIds.append(bean.getRecId());
            }
            if (i != (appointmentCourses.size() - 1)) {
                examPlanIds.append(bean.getExamPlanId() + ",");
            } else {
                examPlanIds.append(bean.getExamPlanId());
            }
        }
        // Serialises one object per course, in list order, holding its record id and its exam
        // start and end values.
        Gson gson = new Gson();
        String requestBodyStr = gson.toJson(requestBody);
        if (mPresenter != null) {
            // The student id comes from the shared LearnServiceConstants value rather than from
            // the intent.
            mPresenter.makeAppointment(LearnServiceConstants.LEARN_STUDENT_ID, examBatchCode, recIds.toString(), examPlanIds.toString(), requestBodyStr);
        }
    }
}
