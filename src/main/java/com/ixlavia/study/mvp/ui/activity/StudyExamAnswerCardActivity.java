/*
 * Shows an exam's answer card as a grid and reports the user's choice back through the event bus.
 * initData reads the checked-question list and a review flag from the intent, then sets up the
 * title and the grid. Tapping a cell posts a skip event with its position under the "ExamSkip"
 * tag. The submit button posts a submit event under "ExamSubmitAns". Both close the screen first,
 * and a subscriber must use the same tag string to receive them.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.ui.adapter.StudyExamAnswerCardAdapter;
import com.ixlavia.study.mvp.ui.event.StudyExamSkipEvent;
import com.ixlavia.study.mvp.ui.event.StudyExamSubmitAnsEvent;
import com.ixlavia.study.widget.StudyIconTextView;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 答题卡
 */

public class StudyExamAnswerCardActivity extends BaseActivity {

    @BindView(R2.id.icon_colse)
    StudyIconTextView iconColse;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R2.id.ansGridView)
    GridView ansGridView;
    @BindView(R2.id.submitBtn)
    Button submitBtn;

    /**
     * This starts empty but is replaced by the intent's list, which is null if the "CheckList" key
     * is missing.
     */
    private List<StudyVideoTopicCheckedBean> checkList = new ArrayList<>();
    /**
     * True when answers are only being reviewed. It is false when the extra is absent.
     */
    private boolean isShowAns;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_exam_anser_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (this.getIntent().getExtras() != null) {
            checkList = this.getIntent().getExtras().getParcelableArrayList("CheckList");
            isShowAns = this.getIntent().getExtras().getBoolean("isShowAns", false);
        }
        initMView();
        initMData();
    }

    @OnClick({R2.id.icon_colse, R2.id.submitBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.icon_colse) {
            finish();
        } else if (view.getId() == R.id.submitBtn) {
            finish();
            // finish only schedules the close, so this line still runs and the event is posted.
            EventBus.getDefault().post(new StudyExamSubmitAnsEvent(true), "ExamSubmitAns");
        }
    }

    private void initMView() {
        title.setText("答题卡");
        initStatusBarFill();
        // In review mode the submit button is hidden, leaving only the grid taps to move within
        // the exam.
        if (isShowAns) {
            submitBtn.setVisibility(View.GONE);//查看答案状态下
        }
    }

    /**
     * 给titlebar留出状态栏空间
     */
    private void initStatusBarFill() {
        // The title layout's top margin is set to the status bar height so the title is not drawn
        // under the status bar. The cast requires the title layout's parent to be a
        // RelativeLayout.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        lp.topMargin = statusBarHeight;
        titleLayout.setLayoutParams(lp);
    }

    private void initMData() {
        StudyExamAnswerCardAdapter adapter = new StudyExamAnswerCardAdapter(this, checkList);
        ansGridView.setAdapter(adapter);
        ansGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finish();
                // The position counts from zero, so tapping the third cell posts 2.
                EventBus.getDefault().post(new StudyExamSkipEvent(position), "ExamSkip");
            }
        });
    }

    /**
     * No component is built here, so this activity receives no injected presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
