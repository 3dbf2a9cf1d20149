/*
 * Shows the outcome of a quiz attempt: exam data arrives either through the launching intent or
 * from the presenter's getExamDone callback, and both paths end in the private initView. initView
 * totals objective and subjective scores, picks the status texts and the redo button's label, and
 * fills the answer-card grid. onViewClicked later reads that button label to decide where to go,
 * so the two methods must agree on the exact strings. Each outgoing screen receives the exam bean,
 * integrated list, work-list bean and IDs held in this activity's fields.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonres.CustomGridView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyExamResultComponent;
import com.ixlavia.study.mvp.contract.StudyExamResultContract;
import com.ixlavia.study.mvp.model.bean.StudyExamBean;
import com.ixlavia.study.mvp.model.bean.StudyExamResultBean;
import com.ixlavia.study.mvp.model.bean.StudyExamWorkListBean;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.ixlavia.study.mvp.model.bean.StudyTopicInfoMapBean;
import com.ixlavia.study.mvp.presenter.StudyExamResultPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyExamResultAnswerCardAdapter;
import com.ixlavia.study.widget.StudyIconTextView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudyExamResultActivity extends BaseActivity<StudyExamResultPresenter> implements StudyExamResultContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.doneIcon)
    StudyIconTextView doneIcon;
    @BindView(R2.id.doneStation)
    TextView doneStation;
    @BindView(R2.id.topicDoneStation)
    TextView topicDoneStation;
    @BindView(R2.id.ansStation)
    TextView ansStation;
    @BindView(R2.id.ansGridView)
    CustomGridView ansGridView;
    @BindView(R2.id.seeanlsBtn)
    Button seeanlsBtn;
    @BindView(R2.id.doaginBtn)
    Button doaginBtn;

    /**
     * Exam data shared by initView and every navigation path, set either from the intent extras or
     * in getExamDone.
     */
    private StudyExamBean studyExamBean;
    private ArrayList<StudyIntegratedBean> myIntegratedList;
    private StudyExamWorkListBean workListBean;
    /**
     * progress is forwarded to the redo, self-assessment and grid screens, and initView forces it
     * to "Y" when the status is complete.
     */
    private String progress, actId, taskId;
    private int openType;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter through the component; initData still checks it for null before asking
        // for exam data.
        DaggerStudyExamResultComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_exam_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("测验结果");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // left button of the title bar
                if (action == 2) {
                    finish();
                }
            }
        });
        // Without extras nothing is loaded, so the result texts and grid stay empty.
        if (getIntent().getExtras() != null) {
            actId = getIntent().getExtras().getString("ActId");
            taskId = getIntent().getExtras().getString("TaskId");
            // OpenType falls back to 1 when the extra is absent.
            openType = getIntent().getExtras().getInt("OpenType", 1);
            progress = getIntent().getExtras().getString("Progress");
            boolean isCallApi = getIntent().getExtras().getBoolean("isCallApi", false);
            // isCallApi chooses between fetching through the presenter, which answers through
            // getExamDone, and reading ready-made parcelables from the extras; either route ends
            // in initView.
            if (isCallApi) {
                if (mPresenter != null) mPresenter.getExamInfo(actId, taskId, null);
            } else {
                studyExamBean = getIntent().getExtras().getParcelable("StudyExamBean");
                myIntegratedList = getIntent().getExtras().getParcelableArrayList("IntegratedList");
                workListBean = getIntent().getExtras().getParcelable("workList");
                initView();
            }
        }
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

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void getExamDone(StudyExamBean studyExamBean, ArrayList<StudyIntegratedBean> myIntegratedList) {
        // Keeps the fetched data so later clicks can forward it; the work-list bean is replaced
        // only when the exam carries one, otherwise the earlier value stays.
        this.studyExamBean = studyExamBean;
        this.myIntegratedList = myIntegratedList;
        if (studyExamBean.getWorkList() != null && studyExamBean.getWorkList().getMap() != null) {
            workListBean = studyExamBean.getWorkList().getMap();
        }
        initView();
    }

    @OnClick({R2.id.seeanlsBtn, R2.id.doaginBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.seeanlsBtn) {
            Intent intent = new Intent(this, StudyExamDoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("StudyExamBean", studyExamBean);
            bundle.putParcelableArrayList("IntegratedList", myIntegratedList);
            bundle.putParcelable("workList", workListBean);
            bundle.putString("ActId", actId);
            bundle.putString("TaskId", taskId);
            bundle.putInt("OpenType", openType);
            // The analysis screen gets the full exam state plus isShowAns, and this screen closes
            // after starting it.
            bundle.putBoolean("isShowAns", true);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
            finish();
        } else if (view.getId() == R.id.doaginBtn) {
            // The action is chosen from the label initView wrote, not from stored state; contains
            // matches both the plain redo label and the one with a remaining count, while a label
            // such as 求助中 matches no branch and the click does nothing.
            String btnText = doaginBtn.getText().toString();
            if (btnText.contains("重做一次")) {
                Intent intent = new Intent(this, StudyExamActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ActId", actId);
                bundle.putString("TaskId", taskId);
                bundle.putInt("OpenType", openType);
                bundle.putString("Progress", progress);
                // Only the IDs, progress and the DoAgain flag are passed here, not the exam beans.
                bundle.putString("DoAgain", "Y");
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
                finish();
            } else if (btnText.equals("求助老师")) {
                ArmsUtils.startActivity(StudyAddQuestionActivity.class);
                finish();
            } else if (btnText.equals("完成")) {
                finish();
            } else if (btnText.equals("去自评")) {
                Intent intent = new Intent(this, StudyExamDoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("StudyExamBean", studyExamBean);
                bundle.putParcelableArrayList("IntegratedList", myIntegratedList);
                bundle.putParcelable("workList", workListBean);
                bundle.putString("ActId", actId);
                bundle.putString("TaskId", taskId);
                bundle.putInt("OpenType", openType);
                bundle.putString("Progress", progress);
                bundle.putBoolean("isShowAns", true);
                // Differs from the analysis route only by also passing Progress and the auto flag.
                bundle.putBoolean("auto", true);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
                finish();
            }
        }
    }

    private void initView() {
        if (studyExamBean != null) {
            // remain is the allowed number of attempts and workCount the attempts made; both stay
            // 0 when the work list is missing or a value is empty.
            int workCount = 0, remain = 0;
            if (studyExamBean.getWorkList() != null && studyExamBean.getWorkList().getMap() != null) {
                remain = 0;
                // A parse failure is only logged; if the first parse succeeds and the second
                // fails, remain keeps its value and workCount stays 0.
                try {
                    // 作业允许次数
                    if (!TextUtils.isEmpty(studyExamBean.getWorkList().getMap().getWORK_EXAMINE_TIMES())) {
                        remain = Integer.parseInt(studyExamBean.getWorkList().getMap().getWORK_EXAMINE_TIMES());
                    }
                    // 已经做了次数
                    if (!TextUtils.isEmpty(studyExamBean.getWorkCount())) {
                        workCount = Integer.parseInt(studyExamBean.getWorkCount());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 学生答题结果
            Map<String, StudyExamResultBean> resultMap = null;
            // An empty result map is treated like a missing one, so no topics are counted, all
            // scores stay 0 and the grid is empty.
            if (studyExamBean.getRESULT() != null && studyExamBean.getRESULT().size() > 0) {
                resultMap = studyExamBean.getRESULT();
            }
            // 题目信息
            List<StudyTopicInfoMapBean> topicInfoList = new ArrayList<>();
            if (studyExamBean.getTopicInfoMapBeanList() != null && studyExamBean.getTopicInfoMapBeanList().size() > 0) {
                for (int i = 0; i < studyExamBean.getTopicInfoMapBeanList().size(); i++) {
                    topicInfoList.add(studyExamBean.getTopicInfoMapBeanList().get(i));
                }
            }
            // 综合题的子题信息
            if (myIntegratedList != null && myIntegratedList.size() > 0) {
                for (StudyIntegratedBean integratedBean : myIntegratedList) {
                    if (integratedBean.getSubTopicList() != null && integratedBean.getSubTopicList().size() > 0) {
                        topicInfoList.addAll(integratedBean.getSubTopicList());
                    }
                }
            }
            // 做完的题目
            List<StudyExamResultBean> doneTopicList = new ArrayList<>();
            // 客观题及得分
            int objectiveTopicCount = 0, objectiveRight = 0;
            double objectiveTopicScore = 0, objectiveScore = 0;
            // 主观题及得分
            int subjectiveTopicCount = 0, subjectiveRight = 0;
            double subjectiveTopicScore = 0, subjectiveScore = 0;
            double testScore = 0;
            if (resultMap != null) {
                for (StudyTopicInfoMapBean topicMap : topicInfoList) {
                    // Each topic's result is looked up by its QASTORE_ID and its type read at
                    // once, so the map needs an entry for every listed topic.
                    StudyExamResultBean resultBean = resultMap.get(topicMap.getMap().getQASTORE_ID());
                    doneTopicList.add(resultBean);

                    // The five objective types count a topic as right only for a positive
                    // CATCH_POINT, while the two subjective types below count any non-empty
                    // CATCH_POINT as answered; other types still enter the grid but no total.
                    if (resultBean.getQASTORE_TYPE().equals("radio") || resultBean.getQASTORE_TYPE().equals("checkbox") || resultBean.getQASTORE_TYPE().equals("whether") || resultBean.getQASTORE_TYPE().equals("fill") || resultBean.getQASTORE_TYPE().equals("pull")) {
                        objectiveTopicCount++;
                        // A bad number stops the remaining sums for this topic, but the topic
                        // stays counted.
                        try {
                            if (!TextUtils.isEmpty(resultBean.getSUBJECT_POINT())) {
                                objectiveTopicScore += Double.parseDouble(resultBean.getSUBJECT_POINT());
                            }
                            // A CATCH_POINT above zero counts the topic as right; a wrong or
                            // unanswered topic comes back with "0".
                            if (!TextUtils.isEmpty(resultBean.getCATCH_POINT())) {
                                if (Double.parseDouble(resultBean.getCATCH_POINT()) > 0) objectiveRight++;
                                objectiveScore += Double.parseDouble(resultBean.getCATCH_POINT());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (resultBean.getQASTORE_TYPE().equals("file") || resultBean.getQASTORE_TYPE().equals("question")) {
                        subjectiveTopicCount++;
                        try {
                            if (!TextUtils.isEmpty(resultBean.getSUBJECT_POINT())) {
                                subjectiveTopicScore += Double.parseDouble(resultBean.getSUBJECT_POINT());
                            }
                            if (!TextUtils.isEmpty(resultBean.getCATCH_POINT())) {
                                subjectiveRight++;
                                subjectiveScore += Double.parseDouble(resultBean.getCATCH_POINT());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // For a radio topic with SUBJECT_POINT 5 and CATCH_POINT 5 and a question topic
                // with 10 and 6, the objective sums are 1 topic, 5.0 points, 1 right and 5.0
                // scored, the subjective ones 1, 10.0, 1 and 6.0, and testScore is 11.0, printed
                // with its decimal because it is a double.
                testScore = objectiveScore + subjectiveScore;
            }
            // Passed to the adapter; set only for unchecked work whose WORK_TYPE is auto.
            boolean autoFlag = false;
            if (!TextUtils.isEmpty(studyExamBean.getWORK_STUD_STATUS())) {
                String status = studyExamBean.getWORK_STUD_STATUS();
                if (status.equals("unpass") || status.equals("help")) {
                    // remain 0 gives the plain redo label with no count; with remain 3 and
                    // workCount 1 the label reads 重做一次(剩余次数2); when the two are equal the button
                    // offers to ask a teacher instead.
                    if (remain == 0) {
                        doaginBtn.setText("重做一次");
                    } else if (remain - workCount == 0) {
                        doaginBtn.setText("求助老师");
                    } else {
                        doaginBtn.setText("重做一次(剩余次数" + (remain - workCount) + ")");
                    }
                    doneIcon.setText("A");
                    doneIcon.setTextColor(Color.parseColor("#ff7043"));
                    doneStation.setText("未完成");
                    doneStation.setTextColor(Color.parseColor("#ff7043"));
                    // The best-score line appears only when the work list carries a QUALIFIED
                    // value.
                    if (!TextUtils.isEmpty(workListBean.getQUALIFIED())) {
                        topicDoneStation.setText("您当前最高得分" + testScore + "分");
                    }
                    ansStation.setText("本次测验得" + testScore + "分，您未达到本次测验要求。具体情况如下：\r\n客观题共" + objectiveTopicCount + "题，" + objectiveTopicScore + "分，你答对了" + objectiveRight + "题，得" + objectiveScore + "分。\r\n主观题共" + subjectiveTopicCount + "题，" + subjectiveTopicScore + "分，你回答了" + subjectiveRight + "题，得" + subjectiveScore + "分");
                } else if (status.equals("unchecked")) {
                    // With no WORK_TYPE this branch sets no texts, icon or button label at all.
                    if (!TextUtils.isEmpty(workListBean.getWORK_TYPE())) {
                        String type = workListBean.getWORK_TYPE();
                        if (type.equals("auto")) {
                            doneStation.setText("待自评");
                            doaginBtn.setText("去自评");
                            topicDoneStation.setText("请完成主观题的自评");
                            ansStation.setText("客观题共" + objectiveTopicCount + "题，" + objectiveTopicScore + "分，你答对了" + objectiveRight + "题，得" + objectiveScore + "分。\r\n主观题共" + subjectiveTopicCount + "题，请完成主观题的自评");
                            autoFlag = true;
                        } else {
                            doneStation.setText("待批改");
                            topicDoneStation.setText("请完成主观题的自评");
                            ansStation.setText("客观题共" + objectiveTopicCount + "题，" + objectiveTopicScore + "分，你答对了" + objectiveRight + "题，得" + objectiveScore + "分。\r\n主观题共" + subjectiveTopicCount + "题，请完成主观题的自评");
                            doaginBtn.setText("完成");
                        }
                        doneIcon.setText("4");
                        doneIcon.setTextColor(Color.parseColor("#9099a3"));
                        doneStation.setTextColor(Color.parseColor("#9099a3"));
                    }
                } else if (status.equals("complete")) {
                    // With remain 2 and workCount 2, forn is 0 and the button reads 完成, which
                    // onViewClicked handles by just closing.
                    progress = "Y";
                    int forn = remain - workCount;
                    if (remain == 0) {
                        doaginBtn.setText("重做一次");
                    } else if (forn > 0) {
                        doaginBtn.setText("重做一次(剩余次数" + forn + ")");
                    } else {
                        doaginBtn.setText("完成");
                    }
                    doneIcon.setText("G");
                    doneIcon.setTextColor(Color.parseColor("#4796ef"));
                    doneStation.setText("己完成");
                    doneStation.setTextColor(Color.parseColor("#4796ef"));
                    topicDoneStation.setText("您当前最高得分" + testScore + "分");
                    ansStation.setText("本次测验得" + testScore + "分，您己达到本次测验要求。具体情况如下：\r\n客观题共" + objectiveTopicCount + "题，" + objectiveTopicScore + "分，你答对了" + objectiveRight + "题，得" + objectiveScore + "分。\r\n主观题共" + subjectiveTopicCount + "题，" + subjectiveTopicScore + "分，你回答了" + subjectiveRight + "题，得" + subjectiveScore + "分");
                }
                // These overrides run after the status branches: a help status ends on 求助中 unless
                // HELP_FLG is Y, which replaces any earlier label with 求助老师.
                if (status.equals("help")) {
                    doaginBtn.setText("求助中");
                }
                if (studyExamBean.getHELP_FLG().equals("Y")) {
                    doaginBtn.setText("求助老师");
                }
            }
            // The adapter receives results in topicInfoList order, so each grid position matches
            // one topic.
            StudyExamResultAnswerCardAdapter adapter = new StudyExamResultAnswerCardAdapter(this, doneTopicList, autoFlag);
            ansGridView.setAdapter(adapter);

            ansGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(StudyExamResultActivity.this, StudyExamDoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("StudyExamBean", studyExamBean);
                    bundle.putParcelableArrayList("IntegratedList", myIntegratedList);
                    bundle.putParcelable("workList", workListBean);
                    bundle.putString("ActId", actId);
                    bundle.putString("TaskId", taskId);
                    bundle.putInt("OpenType", openType);
                    bundle.putBoolean("isShowAns", true);
                    bundle.putString("Progress", progress);
                    // position indexes the same order as doneTopicList; unlike the buttons, this
                    // screen stays open beneath the new one.
                    bundle.putInt("index", position);
                    intent.putExtras(bundle);
                    ArmsUtils.startActivity(intent);
                }
            });
        }
    }
}
