/*
 * Shows an exam's instructions and, when the start button is pressed, forwards every exam
 * parameter it received to StudyExamDoActivity and then closes itself. initData reads the intent
 * extras into fields and renders the work description as HTML, or a fixed default text when there
 * is none. onViewClicked writes the same fields back under the same keys, so both screens must
 * agree on those key names.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudyExamBean;
import com.ixlavia.study.mvp.model.bean.StudyExamWorkListBean;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

/**
 * 考试说明页
 */
public class StudyExamExplainActivity extends BaseActivity {

  @BindView(R2.id.titleBar)
  CommonTitleBar titleBar;
  @BindView(R2.id.testing_explain_content)
  TextView testingExplainContent;
  @BindView(R2.id.startBtn)
  Button startBtn;

  private StudyExamBean studyExamBean;
  private ArrayList<StudyIntegratedBean> myIntegratedList;
  private StudyExamWorkListBean workListBean;
  private String actId;
  private String taskId;
  private int openType;
  private String progress;
  private boolean isDoAgain;

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.study_activity_exam_explain;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Only action 2 from the title bar closes the screen; any other title bar action is ignored.
    titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
      @Override
      public void onClicked(View v, int action, String extra) {
        if (action == 2) {
          StudyExamExplainActivity.this.finish();
        }
      }
    });

    // Without extras every field keeps its default: null for the objects, 0 for openType and false
    // for isDoAgain, and those defaults are what gets passed on.
    if (getIntent().getExtras() != null) {
      studyExamBean = getIntent().getExtras().getParcelable("StudyExamBean");
      myIntegratedList = getIntent().getExtras().getParcelableArrayList("IntegratedList");
      workListBean = getIntent().getExtras().getParcelable("workList");
      actId = getIntent().getExtras().getString("ActId");
      taskId = getIntent().getExtras().getString("TaskId");
      openType = getIntent().getExtras().getInt("OpenType");
      progress = getIntent().getExtras().getString("Progress");
      // Falls back to false when the key is absent, so a caller that does not set the flag starts
      // a normal attempt.
      isDoAgain = getIntent().getExtras().getBoolean("isDoAgain", false);
    }

    // The fallback text is used when the work bean is absent or its description is null or empty.
    if (workListBean != null && !TextUtils.isEmpty(workListBean.getWORK_DES())) {
      RichText.fromHtml(workListBean.getWORK_DES()).into(testingExplainContent);
    } else {
      RichText.fromHtml("学习这件事不在乎有没有人教你，最重要的是在于你自己有没有觉悟和恒心。来！刷一次题吧！").into(testingExplainContent);
    }
  }

  /**
   * Left empty, so this screen gets nothing injected.
   */
  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @OnClick(R2.id.startBtn)
  public void onViewClicked() {
    Intent intent = new Intent(this, StudyExamDoActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("StudyExamBean", studyExamBean);
    bundle.putParcelableArrayList("IntegratedList", myIntegratedList);
    bundle.putParcelable("workList", workListBean);
    bundle.putString("ActId", actId);
    bundle.putString("TaskId", taskId);
    bundle.putInt("OpenType", openType);
    bundle.putString("Progress", progress);
    bundle.putBoolean("isDoAgain", isDoAgain);
    intent.putExtras(bundle);
    ArmsUtils.startActivity(intent);
    // Finishing here takes the instructions page off the back stack, so pressing back in the exam
    // does not return to it.
    finish();
  }
}
