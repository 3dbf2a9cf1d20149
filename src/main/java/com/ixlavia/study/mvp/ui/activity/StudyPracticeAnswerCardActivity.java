/*
 * Shows an answer card as a grid built from the "CheckList" parcelable list in the launch extras,
 * with the submit button hidden and a close icon that finishes the activity. initData reads the
 * list first and then sets up the title and status bar spacing. It builds the adapter last, so the
 * grid uses the list from the intent.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.ui.adapter.StudyExamAnswerCardAdapter;
import com.ixlavia.study.widget.StudyIconTextView;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyPracticeAnswerCardActivity extends BaseActivity {

    @BindView(R2.id.iconColse)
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
     * Starts empty, so the grid has no rows when the intent has no extras. When extras are
     * present, this is overwritten with whatever getParcelableArrayList returns.
     */
    private List<StudyVideoTopicCheckedBean> checkList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_exam_anser_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            checkList = getIntent().getExtras().getParcelableArrayList("CheckList");
        }

        initMView();
        initMData();
    }

    @OnClick({R2.id.iconColse})
    public void onViewClicked() {
        finish();
    }

    private void initMView(){
        title.setText("答题卡");
        submitBtn.setVisibility(View.GONE);
        initStatusBarFill();
    }

    private void initMData(){
        StudyExamAnswerCardAdapter adapter = new StudyExamAnswerCardAdapter(this,checkList);
        ansGridView.setAdapter(adapter);
    }

    /**
     * 为沉浸式状态栏预留空间
     */
    private void initStatusBarFill() {
        // Sets the title layout's top margin to the status bar height so the title sits below the
        // status bar. This requires titleLayout's parent to be a RelativeLayout, or the cast
        // fails.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        titleLayout.setLayoutParams(layoutParams);
    }

}
