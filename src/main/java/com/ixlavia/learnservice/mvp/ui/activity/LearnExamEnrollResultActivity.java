/*
 * Result screen shown after an exam enrollment is submitted; it injects no presenter. The title
 * bar's left button and the browse-course button run the same steps. Each posts a
 * LearnAppointmentSuccessEvent tagged "LearnAppointmentSuccess", closes the course-submit,
 * school-modify and course-choose activities through AppManager, then finishes this screen. The
 * event is posted before those activities are closed.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.mvp.ui.event.LearnAppointmentSuccessEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;

public class LearnExamEnrollResultActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.bt_browseCourse)
    Button btBrowseCourse;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is fixed text set in code, not taken from the intent.
        titleBar.getCenterTextView().setText("提交报考");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button of the title bar
                if (action == 2) {
                    EventBus.getDefault().post(new LearnAppointmentSuccessEvent(), "LearnAppointmentSuccess");
                    AppManager.getAppManager().killActivity(LearnExamCourseSubmitActivity.class);
                    AppManager.getAppManager().killActivity(LearnExamSchoolModifyActivity.class);
                    AppManager.getAppManager().killActivity(LearnExamCourseChooseActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Repeats the title bar's back steps exactly; the two paths must be changed together to keep
     * the same result.
     */
    @OnClick(R2.id.bt_browseCourse)
    public void onViewClicked() {
        EventBus.getDefault().post(new LearnAppointmentSuccessEvent(), "LearnAppointmentSuccess");
        AppManager.getAppManager().killActivity(LearnExamCourseSubmitActivity.class);
        AppManager.getAppManager().killActivity(LearnExamSchoolModifyActivity.class);
        AppManager.getAppManager().killActivity(LearnExamCourseChooseActivity.class);
        finish();
    }
}
