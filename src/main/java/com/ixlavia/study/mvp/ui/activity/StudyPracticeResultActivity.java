/*
 * Shows the outcome of a practice session as two answer-card grids: one for results with a
 * non-empty catch point, one for the rest. initData reads the task identifiers from the intent
 * extras. It then either asks the presenter to fetch the practice data, which comes back through
 * getPracticeDone, or takes the practice bean and integrated list straight from the extras. Both
 * paths end in initMData, which matches each question group against the result map in a fixed
 * order and fills the two grids. The two buttons pass the same data and identifiers on to either
 * the analysis screen or a new attempt, then close this screen.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonres.CustomGridView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyPracticeResultComponent;
import com.ixlavia.study.mvp.contract.StudyPracticeResultContract;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.ixlavia.study.mvp.model.bean.StudyPracticeBean;
import com.ixlavia.study.mvp.model.bean.StudyPracticeSubmitBean;
import com.ixlavia.study.mvp.model.bean.StudyTopicInfoMapBean;
import com.ixlavia.study.mvp.presenter.StudyPracticeResultPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyPracticeResultAnswerCardAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudyPracticeResultActivity extends BaseActivity<StudyPracticeResultPresenter> implements StudyPracticeResultContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.rightGridView)
    CustomGridView rightGridView;
    @BindView(R2.id.warnGridView)
    CustomGridView warnGridView;
    @BindView(R2.id.seeanlsBtn)
    Button seeanlsBtn;
    @BindView(R2.id.doaginBtn)
    Button doaginBtn;

    /**
     * Holds the RESULT map, keyed by question store id, plus one topic list per question type. It
     * is set either from the extras or by getPracticeDone, and both buttons pass it on unchanged.
     */
    private StudyPracticeBean practiceBean;
    /**
     * Composite questions whose sub-topics are matched last in initMData, after every flat
     * question group.
     */
    private ArrayList<StudyIntegratedBean> myIntegratedList;

    /**
     * These identifiers are copied from the launching intent and written back as extras by both
     * buttons. They stay null, and openType stays 0, when the intent carries no extras.
     */
    private String actId;
    private String taskId;
    private String actType;
    private int openType;
    private String actTitle;
    private String progress;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component with this activity as the view and injecting it is what sets
        // mPresenter. initData checks mPresenter for null before calling it.
        DaggerStudyPracticeResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_practice_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("练习结果");

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        // With no extras nothing is loaded, initMData never runs and both grids stay without an
        // adapter.
        if (getIntent().getExtras() != null) {
            actId = getIntent().getExtras().getString("ActId");
            taskId = getIntent().getExtras().getString("TaskId");
            actType = getIntent().getExtras().getString("ActType");
            openType = getIntent().getExtras().getInt("OpenType");
            actTitle = getIntent().getExtras().getString("Title");
            progress = getIntent().getExtras().getString("Progress");
            // The flag defaults to false, so an intent without isCallApi takes the extras path
            // below.
            if (getIntent().getExtras().getBoolean("isCallApi",false)) {

                // 调用练习接口，查询当前练习任务信息,获取答案相关数据
                if (mPresenter != null) {
                    // The result does not come back here: the presenter delivers it later through
                    // getPracticeDone, which then builds the grids.
                    mPresenter.getPracticeInfo(actId,taskId,null);
                }
            }else{
                // These keys match the ones both buttons write, so a screen that passes the bundle
                // back can reopen this one without a fetch.
                practiceBean = getIntent().getExtras().getParcelable("StudyPracticeBean");
                myIntegratedList = getIntent().getExtras().getParcelableArrayList("IntegratedList");
                initMData();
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

    /**
     * Left empty because this screen starts other screens itself, through ArmsUtils.startActivity
     * in onViewClicked.
     */
    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Callback for the fetch started in initData. It replaces both data fields and rebuilds the
     * grids with the fetched values.
     */
    @Override
    public void getPracticeDone(StudyPracticeBean practiceBean, ArrayList<StudyIntegratedBean> integratedList) {
        this.practiceBean = practiceBean;
        this.myIntegratedList = integratedList;
        initMData();
    }

    /**
     * Both buttons send the same practice data and identifiers. The analysis intent alone adds
     * isShowAns=true, while the retry intent adds DoAgain=Y and targets a different activity.
     */
    @OnClick({R2.id.seeanlsBtn, R2.id.doaginBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.seeanlsBtn) {// 查看解析
            Intent shareIntent = new Intent(this, StudyPracticeDoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("StudyPracticeBean", practiceBean);
            bundle.putParcelableArrayList("IntegratedList",myIntegratedList);
            bundle.putString("ActId",actId);
            bundle.putString("TaskId",taskId);
            bundle.putString("ActType", actType);
            bundle.putInt("OpenType", openType);
            bundle.putString("Title", actTitle);
            bundle.putBoolean("isShowAns",true);
            bundle.putString("Progress", progress);
            shareIntent.putExtras(bundle);
            ArmsUtils.startActivity(shareIntent);
            // Finishing after the start takes this result screen off the back stack, so Back from
            // the next screen does not land here again.
            finish();
        }else if (view.getId() == R.id.doaginBtn){// 再做一次
            Intent shareIntent = new Intent(this, StudyPracticeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("StudyPracticeBean", practiceBean);
            bundle.putParcelableArrayList("IntegratedList",myIntegratedList);
            bundle.putString("ActId",actId);
            bundle.putString("TaskId",taskId);
            bundle.putString("ActType", actType);
            bundle.putInt("OpenType", openType);
            bundle.putString("Title", actTitle);
            bundle.putString("Progress", progress);
            bundle.putString("DoAgain", "Y");
            shareIntent.putExtras(bundle);
            ArmsUtils.startActivity(shareIntent);
            finish();
        }
    }

    /**
     * Sorts every answered question into rightList or warnList and gives each one a running index.
     * It does nothing when practiceBean or its RESULT map is null or empty.
     */
    private void initMData() {
        List<StudyPracticeSubmitBean> rightList = new ArrayList<>();
        List<StudyPracticeSubmitBean> warnList = new ArrayList<>();

        if (practiceBean != null
                && practiceBean.getRESULT() != null
                && practiceBean.getRESULT().size() > 0) {
            Map<String, StudyPracticeSubmitBean> practiceResult = practiceBean.getRESULT();

            // 获取单选题题型
            List<StudyTopicInfoMapBean> radioList = practiceBean.getRadioList();
            // One counter runs across all groups, so numbering carries on from group to group. For
            // example, two matched single-choice topics get 0 and 1, and the first matched
            // true/false topic gets 2.
            int index = 0;
            if (radioList != null && radioList.size() != 0) {
                for (StudyTopicInfoMapBean topicInfoMap:radioList) {
                    // A topic with no entry in RESULT is skipped and does not use up an index, so
                    // indexes count answered topics only.
                    if (practiceResult.containsKey(topicInfoMap.getMap().getQASTORE_ID())) {
                        StudyPracticeSubmitBean resultBean = practiceResult.get(topicInfoMap.getMap().getQASTORE_ID());
                        resultBean.setIndex(index);
                        // Sorting rule used in every group: a non-empty CATCH_POINT goes to
                        // rightList, and a null or empty one goes to warnList.
                        if (!TextUtils.isEmpty(resultBean.getCATCH_POINT())) {
                            rightList.add(resultBean);
                        }else{
                            warnList.add(resultBean);
                        }
                        index++;
                    }
                }
            }

            // 获取判断题题型
            List<StudyTopicInfoMapBean> whetherList = practiceBean.getWhetherList();
            // Uses the same match-and-sort step as the single-choice loop. The group order (single
            // choice, true/false, multiple choice, attachment, question, fill, pull, then
            // integrated) fixes the order of the indexes.
            if (whetherList != null && whetherList.size() != 0) {
                for (StudyTopicInfoMapBean topicInfoMap:whetherList) {
                    if (practiceResult.containsKey(topicInfoMap.getMap().getQASTORE_ID())) {
                        StudyPracticeSubmitBean resultBean = practiceResult.get(topicInfoMap.getMap().getQASTORE_ID());
                        resultBean.setIndex(index);
                        if (!TextUtils.isEmpty(resultBean.getCATCH_POINT())) {
                            rightList.add(resultBean);
                        }else{
                            warnList.add(resultBean);
                        }
                        index++;
                    }
                }
            }

            // 获取多选题题型
            List<StudyTopicInfoMapBean> checkBoxList = practiceBean.getCheckBoxList();
            if (checkBoxList != null && checkBoxList.size() != 0) {
                for (StudyTopicInfoMapBean topicInfoMap:checkBoxList) {
                    if (practiceResult.containsKey(topicInfoMap.getMap().getQASTORE_ID())) {
                        StudyPracticeSubmitBean resultBean = practiceResult.get(topicInfoMap.getMap().getQASTORE_ID());
                        resultBean.setIndex(index);
                        if (!TextUtils.isEmpty(resultBean.getCATCH_POINT())) {
                            rightList.add(resultBean);
                        }else{
                            warnList.add(resultBean);
                        }
                        index++;
                    }
                }
            }

            // 获取附件问答题题型
            List<StudyTopicInfoMapBean> attachmentList = practiceBean.getAttachmentList();
            if (attachmentList != null && attachmentList.size() != 0) {
                for (StudyTopicInfoMapBean topicInfoMap:attachmentList) {
                    if (practiceResult.containsKey(topicInfoMap.getMap().getQASTORE_ID())) {
                        StudyPracticeSubmitBean resultBean = practiceResult.get(topicInfoMap.getMap().getQASTORE_ID());
                        resultBean.setIndex(index);
                        if (!TextUtils.isEmpty(resultBean.getCATCH_POINT())) {
                            rightList.add(resultBean);
                        }else{
                            warnList.add(resultBean);
                        }
                        index++;
                    }
                }
            }

            // 获取问答题题型
            List<StudyTopicInfoMapBean> questionList = practiceBean.getQuestionList();
            if (questionList != null && questionList.size() != 0) {
                for (StudyTopicInfoMapBean topicInfoMap:questionList) {
                    if (practiceResult.containsKey(topicInfoMap.getMap().getQASTORE_ID())) {
                        StudyPracticeSubmitBean resultBean = practiceResult.get(topicInfoMap.getMap().getQASTORE_ID());
                        resultBean.setIndex(index);
                        if (!TextUtils.isEmpty(resultBean.getCATCH_POINT())) {
                            rightList.add(resultBean);
                        }else{
                            warnList.add(resultBean);
                        }
                        index++;
                    }
                }
            }

            // 获取填空题题型
            List<StudyTopicInfoMapBean> fillList = practiceBean.getFillList();
            if (fillList != null && fillList.size() != 0) {
                for (StudyTopicInfoMapBean topicInfoMap:fillList) {
                    if (practiceResult.containsKey(topicInfoMap.getMap().getQASTORE_ID())) {
                        StudyPracticeSubmitBean resultBean = practiceResult.get(topicInfoMap.getMap().getQASTORE_ID());
                        resultBean.setIndex(index);
                        if (!TextUtils.isEmpty(resultBean.getCATCH_POINT())) {
                            rightList.add(resultBean);
                        }else{
                            warnList.add(resultBean);
                        }
                        index++;
                    }
                }
            }

            // The pull group has the same match-and-sort step and carries on the index after the
            // fill group.
            List<StudyTopicInfoMapBean> pullList = practiceBean.getPullList();
            if (pullList != null && pullList.size() != 0) {
                for (StudyTopicInfoMapBean topicInfoMap:pullList) {
                    if (practiceResult.containsKey(topicInfoMap.getMap().getQASTORE_ID())) {
                        StudyPracticeSubmitBean resultBean = practiceResult.get(topicInfoMap.getMap().getQASTORE_ID());
                        resultBean.setIndex(index);
                        if (!TextUtils.isEmpty(resultBean.getCATCH_POINT())) {
                            rightList.add(resultBean);
                        }else{
                            warnList.add(resultBean);
                        }
                        index++;
                    }
                }
            }

            // 获取组合题题型
            if (myIntegratedList != null && myIntegratedList.size() != 0) {
                // Each integrated item's sub-topics are matched in list order and keep the same
                // counter going. Composite sub-questions therefore always number after every flat
                // group.
                for (StudyIntegratedBean integratedInfoMap : myIntegratedList) {
                    List<StudyTopicInfoMapBean> subList = integratedInfoMap.getSubTopicList();
                    if (subList != null && subList.size() != 0) {
                        for (int j = 0; j < subList.size(); j++) {
                            if (practiceResult.containsKey(subList.get(j).getMap().getQASTORE_ID())) {
                                StudyPracticeSubmitBean resultBean = practiceResult.get(subList.get(j).getMap().getQASTORE_ID());
                                resultBean.setIndex(index);
                                if (!TextUtils.isEmpty(resultBean.getCATCH_POINT())) {
                                    rightList.add(resultBean);
                                }else{
                                    warnList.add(resultBean);
                                }
                                index++;
                            }
                        }
                    }
                }
            }

            // 设置Adapter
            StudyPracticeResultAnswerCardAdapter rightAdapter = new StudyPracticeResultAnswerCardAdapter(this,rightList);
            // setIndex changed the StudyPracticeSubmitBean objects held in the RESULT map itself,
            // so each adapter gets those same objects with their index already set.
            rightGridView.setAdapter(rightAdapter);

            StudyPracticeResultAnswerCardAdapter warnAdapter = new StudyPracticeResultAnswerCardAdapter(this,warnList);
            warnGridView.setAdapter(warnAdapter);
        }
    }
}
