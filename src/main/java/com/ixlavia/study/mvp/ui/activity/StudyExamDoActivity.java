/*
 * Runs one exam attempt, or a read-only review of a finished one, as a pager of per-question
 * fragments built from exam data passed in the launching intent. initView walks the plain topic
 * list and then each integrated topic's sub-topics. For every page it creates a fragment and a
 * StudyVideoTopicCheckedBean at the same position in checkeds, and for subjective pages a
 * StudyRatingBean in ratings. Tagged events carrying a page index drive moving forward, moving
 * back, jumping and the submit prompt through the Subscriber methods at the end. Submitting builds
 * one answer record per topic keyed by QASTORE_ID, sums the points of correct pages and hands
 * everything to the presenter. The View callbacks submitClack and submitAutoDone then post
 * completion events and open the result screen, while review with self-rating sends ratings
 * through submitAuto.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ThreadUtils;
import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyExamDoComponent;
import com.ixlavia.study.mvp.contract.StudyExamDoContract;
import com.ixlavia.study.mvp.model.bean.StudyExamBean;
import com.ixlavia.study.mvp.model.bean.StudyExamResultBean;
import com.ixlavia.study.mvp.model.bean.StudyExamSubmitAnsResultBean;
import com.ixlavia.study.mvp.model.bean.StudyExamWorkListBean;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.ixlavia.study.mvp.model.bean.StudyRatingBean;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyTopicInfoBean;
import com.ixlavia.study.mvp.model.bean.StudyTopicInfoMapBean;
import com.ixlavia.study.mvp.model.bean.StudyTopicOptionMapBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.presenter.StudyExamDoPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyExamDoAdapter;
import com.ixlavia.study.mvp.ui.event.StudyExamNextTopicEvent;
import com.ixlavia.study.mvp.ui.event.StudyExamPrevioursTopicEvent;
import com.ixlavia.study.mvp.ui.event.StudyExamSkipEvent;
import com.ixlavia.study.mvp.ui.event.StudyExamSubmitAnsEvent;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoActFinishEvent;
import com.ixlavia.study.mvp.ui.fragment.StudyExamAttachFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyExamCheckBoxFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyExamFileFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyExamFillFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyExamIntegratedFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyExamPullFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyExamQuestionFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyExamRadioFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyExamWhetherFragment;
import com.ixlavia.study.utils.DailyLearnUtils;
import com.ixlavia.study.utils.RandomStringTool;
import com.ixlavia.study.widget.StudyIconTextView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/***
 * 考试作答独立Activity
 */

public class StudyExamDoActivity extends BaseActivity<StudyExamDoPresenter> implements StudyExamDoContract.View {

    /**
     * ButterKnife binds these views from the layout returned by initView(Bundle); inhourLayout and
     * countdownView show the time limit, and topicNum shows the "position/total" counter.
     */
    @BindView(R2.id.countdownView)
    CountdownView countdownView;
    @BindView(R2.id.back_layout)
    LinearLayout backLayout;
    @BindView(R2.id.inhour_layout)
    LinearLayout inhourLayout;
    @BindView(R2.id.inhour_icon)
    StudyIconTextView inhourIcon;
    @BindView(R2.id.topicNum)
    TextView topicNum;
    @BindView(R2.id.ansCardLayout)
    LinearLayout ansCardLayout;
    @BindView(R2.id.ansCard_icon)
    StudyIconTextView ansCardIcon;
    @BindView(R2.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R2.id.TitleLayout)
    RelativeLayout titleLayout;

    /**
     * Exam payload from the intent: the ordered topic list, the OPTION map keyed by QASTORE_ID
     * and, in review mode, the RESULT map of saved answers.
     */
    private StudyExamBean studyExamBean;
    /**
     * Supplies the time limit, pass mark, work type and total points used for timing and
     * submitting; it is read whenever isShowAns is false.
     */
    private StudyExamWorkListBean workListBean;
    /**
     * Filled only when isShowAns is true; setChecked looks up each topic's saved result here by
     * QASTORE_ID.
     */
    private Map<String, StudyExamResultBean> resultBeanMap;
    /**
     * Integrated topics whose sub-topics become pages after all plain topics; the parent topic
     * itself gets no page of its own.
     */
    private ArrayList<StudyIntegratedBean> myIntegratedList;
    /**
     * One bean per pager page in page order, so page N and checkeds.get(N) always describe the
     * same topic; submitAns, the submit prompts and the answer card all read answers and
     * correctness from these beans.
     */
    private List<StudyVideoTopicCheckedBean> checkeds = new ArrayList<>();
    /**
     * WORK_RESULT_IDs of saved "question" and "file" results, collected by setChecked in review
     * mode and sent by submitAuto.
     */
    private List<String> workResultIds = new ArrayList<>();
    /**
     * Self-rating beans for "question" and "file" pages and for "question" sub-topics, in page
     * order; viewPagerNext checks them for gaps and submitAuto sends them.
     */
    private List<StudyRatingBean> ratings = new ArrayList<>();
    /**
     * True in review mode: no timer, saved answers are preloaded and the last page leads to
     * self-rating instead of submission.
     */
    private boolean isShowAns;
    /**
     * actId and taskId go to the presenter and the result screen; progress "Y" means the learning
     * activity was already complete, so no completion events are posted after submitting.
     */
    private String actId, taskId, progress;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Chooses which completion events follow a successful submit: 1 posts Refresh and StudyDone, 2
     * posts VideoActFinish, and any other value, including the default 0, posts none.
     */
    private int openType;
    /**
     * When true submitAns sends "YES" as the retake flag, otherwise an empty string.
     */
    private boolean isDoAgain;
    /**
     * Self-rating mode; passed to subjective fragments and checked on the last page in review
     * mode.
     */
    private boolean auto;
    /**
     * Zero-based page shown first; also the base for the first counter text.
     */
    private int index;
    /**
     * Scratch count of unanswered pages for the submit prompts; each prompt adds to it and the
     * dismiss listener sets it back to 0, so it must be 0 before the next prompt counts.
     */
    private int unDoneNum = 0;

    /**
     * Registration with EventBus is what lets the Subscriber methods below receive the navigation
     * and submit events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the View and injects it, which
        // supplies mPresenter used by submitAns and submitAuto.
        DaggerStudyExamDoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id handed back to the base class; every @BindView field above must exist in this
        // layout.
        return R.layout.study_activity_exam_do;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Extras are read only when the intent has them; otherwise every field keeps its default
        // (null beans and strings, false flags, openType 0, index 0) and initView adds no pages.
        if (getIntent().getExtras() != null) {
            studyExamBean = getIntent().getExtras().getParcelable("StudyExamBean");
            myIntegratedList = getIntent().getExtras().getParcelableArrayList("IntegratedList");
            workListBean = getIntent().getExtras().getParcelable("workList");
            actId = getIntent().getExtras().getString("ActId");
            taskId = getIntent().getExtras().getString("TaskId");
            // getInt without a default returns 0 when "OpenType" is missing, which matches neither
            // completion branch.
            openType = getIntent().getExtras().getInt("OpenType");
            progress = getIntent().getExtras().getString("Progress");
            isShowAns = getIntent().getExtras().getBoolean("isShowAns", false);
            isDoAgain = getIntent().getExtras().getBoolean("isDoAgain", false);
            auto = getIntent().getExtras().getBoolean("auto", false);
            // Starting page, zero-based; 0 when absent.
            index = getIntent().getExtras().getInt("index", 0);
        }
        // Must run after the extras are read, because the pages, the timer and the starting page
        // all depend on them.
        initView();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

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
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void submitClack(StudyExamSubmitAnsResultBean resultBean) {
        //触发学习活动完成
        if (resultBean != null) {

            // The completion events are posted only if this attempt is the first completion; a
            // null resultBean skips everything and leaves the screen open.
            if (!progress.equals("Y")) {//未完成时去触发学习活动完成
                if (openType == 1) {
                    //手动触发activity的页面刷新
                    EventBus.getDefault().post(new StudyRefreshEvent(), "Refresh");
                    EventBus.getDefault().post(new StudyDoneEvent(), "StudyDone");
                } else if (openType == 2) {
                    EventBus.getDefault().post(new StudyVideoActFinishEvent(), "VideoActFinish");
                }
            }
            // The result screen gets the same ActId, TaskId and Progress with isCallApi set true;
            // finishing here leaves the result screen in this screen's place on the back stack.
            Intent intent = new Intent(this, StudyExamResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ActId", actId);
            bundle.putString("TaskId", taskId);
            bundle.putBoolean("isCallApi", true);
            bundle.putString("Progress", progress);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
            finish();
        }
    }

    @Override
    public void submitAutoDone(boolean isOk) {
        // On success this follows the same completion-event and result-screen steps as
        // submitClack.
        if (isOk) {
            if (!progress.equals("Y")) {//未完成时去触发学习活动完成
                if (openType == 1) {
                    //手动触发activity的页面刷新
                    EventBus.getDefault().post(new StudyRefreshEvent(), "Refresh");
                    EventBus.getDefault().post(new StudyDoneEvent(), "StudyDone");
                } else if (openType == 2) {
                    EventBus.getDefault().post(new StudyVideoActFinishEvent(), "VideoActFinish");
                }
            }
            Intent intent = new Intent(this, StudyExamResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ActId", actId);
            bundle.putString("TaskId", taskId);
            bundle.putBoolean("isCallApi", true);
            bundle.putString("Progress", progress);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
            finish();
        } else {//提交自评失败，提示用户再手动提交
            // When saving the self-ratings fails, a dialog offers a retry: both buttons dismiss
            // it, and only the confirm button calls submitAuto again with the same ratings.
            final NormalDialog dialog = new NormalDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("提交自评失败，请重新提交")
                    .show();
            dialog.setOnBtnClickL(new OnBtnClickL() {//取消
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {//确定
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            submitAuto();
                        }
                    });
        }
    }


    /**
     * The back button goes through the same leave confirmation as the hardware back key; the
     * answer-card button opens the card screen.
     */
    @OnClick({R2.id.back_layout, R2.id.ansCardLayout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_layout) {
            exitDialog();
        } else if (id == R.id.ansCardLayout) {
            Intent intent = new Intent(this, StudyExamAnswerCardActivity.class);
            Bundle bundle = new Bundle();
            // The card gets the page-ordered checkeds list so each entry lines up with a page; the
            // cast holds because checkeds is created as an ArrayList and never replaced.
            bundle.putParcelableArrayList("CheckList", (ArrayList<? extends Parcelable>) checkeds);
            bundle.putBoolean("isShowAns", isShowAns);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the activity only closes through exitDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        initStatusBarFill();

        // Keeps one page on each side of the current one alive while paging.
        viewPager.setOffscreenPageLimit(1);
        // i is the page index handed to each fragment as "index"; it advances only when a page is
        // added, so it always equals that page's position in fragments and checkeds.
        int i = 0;
        if (studyExamBean != null) {
            // Option lists keyed by QASTORE_ID; also used for integrated sub-topics further down.
            Map<String, List<StudyTopicOptionMapBean>> option = studyExamBean.getOPTION();
            // resultBeanMap stays null outside review mode, which is why every setChecked call
            // below is guarded by isShowAns.
            if (isShowAns) resultBeanMap = studyExamBean.getRESULT();

            // Each of the eight recognised QASTORE_TYPE values adds exactly one fragment and one
            // checked bean; any other type adds nothing, and isPageType must list the same eight
            // types so submitAns's page counter stays aligned with checkeds.
            if (studyExamBean.getTopicInfoMapBeanList() != null && studyExamBean.getTopicInfoMapBeanList().size() > 0) {
                for (StudyTopicInfoMapBean topicInfoMapBean : studyExamBean.getTopicInfoMapBeanList()) {
                    StudyVideoTopicCheckedBean checkedBean = new StudyVideoTopicCheckedBean();
                    StudySubjectBean subject = new StudySubjectBean();
                    subject.setInfoBean(topicInfoMapBean.getMap());
                    // A topic with no entry in OPTION gets a null option list.
                    subject.setOptionList(studyExamBean.getOPTION().get(topicInfoMapBean.getMap().getQASTORE_ID()));

                    checkedBean.setTopicId(topicInfoMapBean.getMap().getQASTORE_ID());
                    // All branches pass the subject, the checked bean and the page index; the
                    // subjective "question" and "file" branches also pass auto and a rating bean.
                    if (topicInfoMapBean.getMap().getQASTORE_TYPE().equals("radio")) {
                        StudyExamRadioFragment radioFragment = new StudyExamRadioFragment();
                        if (isShowAns) {
                            setChecked(topicInfoMapBean, checkedBean, null);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("StudySubjectBean", subject);
                        bundle.putParcelable("CheckedBean", checkedBean);
                        bundle.putBoolean("isShowAns", isShowAns);
                        bundle.putInt("index", i++);
                        radioFragment.setArguments(bundle);

                        fragments.add(radioFragment);
                        checkeds.add(checkedBean);
                    } else if (topicInfoMapBean.getMap().getQASTORE_TYPE().equals("whether")) {
                        StudyExamWhetherFragment whetherFragment = new StudyExamWhetherFragment();
                        if (isShowAns) {
                            setChecked(topicInfoMapBean, checkedBean, null);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("StudySubjectBean", subject);
                        bundle.putParcelable("CheckedBean", checkedBean);
                        bundle.putBoolean("isShowAns", isShowAns);
                        bundle.putInt("index", i++);
                        whetherFragment.setArguments(bundle);

                        fragments.add(whetherFragment);
                        checkeds.add(checkedBean);
                    } else if (topicInfoMapBean.getMap().getQASTORE_TYPE().equals("checkbox")) {
                        StudyExamCheckBoxFragment checkBoxFragment = new StudyExamCheckBoxFragment();
                        if (isShowAns) {
                            setChecked(topicInfoMapBean, checkedBean, null);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("StudySubjectBean", subject);
                        bundle.putParcelable("CheckedBean", checkedBean);
                        bundle.putBoolean("isShowAns", isShowAns);
                        bundle.putInt("index", i++);
                        checkBoxFragment.setArguments(bundle);

                        fragments.add(checkBoxFragment);
                        checkeds.add(checkedBean);
                    } else if (topicInfoMapBean.getMap().getQASTORE_TYPE().equals("question")) {
                        // A fresh rating bean per "question" page; in review mode setChecked seeds
                        // it, and the same bean is both the fragment's "Rating" argument and an
                        // entry in ratings.
                        StudyRatingBean ratingBean = new StudyRatingBean();
                        StudyExamQuestionFragment questionFragment = new StudyExamQuestionFragment();
                        if (isShowAns) {
                            setChecked(topicInfoMapBean, checkedBean, ratingBean);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("StudySubjectBean", subject);
                        bundle.putParcelable("CheckedBean", checkedBean);
                        bundle.putBoolean("isShowAns", isShowAns);
                        bundle.putBoolean("auto", auto);
                        bundle.putInt("index", i++);
                        bundle.putParcelable("Rating", ratingBean);

                        questionFragment.setArguments(bundle);

                        fragments.add(questionFragment);
                        checkeds.add(checkedBean);

                        ratings.add(ratingBean);
                    } else if (topicInfoMapBean.getMap().getQASTORE_TYPE().equals("fill")) {
                        StudyExamFillFragment fillFragment = new StudyExamFillFragment();
                        if (isShowAns) {
                            setChecked(topicInfoMapBean, checkedBean, null);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("StudySubjectBean", subject);
                        bundle.putParcelable("CheckedBean", checkedBean);
                        bundle.putBoolean("isShowAns", isShowAns);
                        bundle.putInt("index", i++);
                        fillFragment.setArguments(bundle);

                        fragments.add(fillFragment);
                        checkeds.add(checkedBean);
                    } else if (topicInfoMapBean.getMap().getQASTORE_TYPE().equals("pull")) {
                        StudyExamPullFragment pullFragment = new StudyExamPullFragment();
                        if (isShowAns) {
                            setChecked(topicInfoMapBean, checkedBean, null);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("StudySubjectBean", subject);
                        bundle.putParcelable("CheckedBean", checkedBean);
                        bundle.putBoolean("isShowAns", isShowAns);
                        bundle.putInt("index", i++);
                        pullFragment.setArguments(bundle);

                        fragments.add(pullFragment);
                        checkeds.add(checkedBean);
                    } else if (topicInfoMapBean.getMap().getQASTORE_TYPE().equals("file")) {
                        // "file" pages carry auto and a rating bean like "question" pages and
                        // likewise add that bean to ratings.
                        StudyRatingBean ratingBean = new StudyRatingBean();
                        StudyExamFileFragment fileFragment = new StudyExamFileFragment();
                        if (isShowAns) {
                            setChecked(topicInfoMapBean, checkedBean, ratingBean);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("StudySubjectBean", subject);
                        bundle.putParcelable("CheckedBean", checkedBean);
                        bundle.putBoolean("auto", auto);
                        bundle.putInt("index", i++);
                        bundle.putParcelable("Rating", ratingBean);

                        fileFragment.setArguments(bundle);

                        fragments.add(fileFragment);
                        checkeds.add(checkedBean);

                        ratings.add(ratingBean);
                    } else if (topicInfoMapBean.getMap().getQASTORE_TYPE().equals("attachment")) {
                        StudyExamAttachFragment attachFragment = new StudyExamAttachFragment();
                        if (isShowAns) {
                            setChecked(topicInfoMapBean, checkedBean, null);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("StudySubjectBean", subject);
                        bundle.putParcelable("CheckedBean", checkedBean);
                        bundle.putBoolean("isShowAns", isShowAns);
                        bundle.putInt("index", i++);
                        attachFragment.setArguments(bundle);

                        fragments.add(attachFragment);
                        checkeds.add(checkedBean);
                    }
                }
            }

            // Each sub-topic becomes its own page: the parent topic's info is shared as
            // "StudySubjectBean" and the sub-topic with its options goes as "SubStudySubjectBean".
            if (myIntegratedList != null && myIntegratedList.size() != 0) {
                for (StudyIntegratedBean integratedBean : myIntegratedList) {
                    StudySubjectBean subject = new StudySubjectBean();
                    subject.setInfoBean(integratedBean.getTopicBean().getMap());
                    ArrayList<StudyTopicInfoMapBean> subTopicList = integratedBean.getSubTopicList();
                    if (subTopicList != null && subTopicList.size() != 0) {
                        for (int j = 0; j < subTopicList.size(); j++) {
                            StudySubjectBean sub = new StudySubjectBean();
                            sub.setInfoBean(subTopicList.get(j).getMap());
                            // option is non-null here only if studyExamBean's OPTION map is, since
                            // it was read from it at the top of this block.
                            sub.setOptionList(option.get(subTopicList.get(j).getMap().getQASTORE_ID()));

                            StudyRatingBean ratingBean = null;
                            // Only "question" sub-topics get a rating bean; other types keep null,
                            // so setChecked skips the rating part and no "Rating" argument or
                            // ratings entry is added.
                            if (subTopicList.get(j).getMap() != null &&
                                    !TextUtils.isEmpty(subTopicList.get(j).getMap().getQASTORE_TYPE()) &&
                                    subTopicList.get(j).getMap().getQASTORE_TYPE().equals("question")) {
                                ratingBean = new StudyRatingBean();
                            }

                            StudyVideoTopicCheckedBean checkedBean = new StudyVideoTopicCheckedBean();
                            StudyExamIntegratedFragment subIntegratedFragment = new StudyExamIntegratedFragment();
                            if (isShowAns) {
                                setChecked(subTopicList.get(j), checkedBean, ratingBean);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("StudySubjectBean", subject);
                            bundle.putParcelable("CheckedBean", checkedBean);
                            bundle.putParcelable("SubStudySubjectBean", sub);
                            bundle.putBoolean("isShowAns", isShowAns);
                            // Position is one-based within its integrated topic and TotalPosition
                            // is the sub-topic count, e.g. the second of three sub-topics gets 2
                            // and 3.
                            bundle.putInt("Position", j + 1);
                            bundle.putInt("TotalPosition", subTopicList.size());
                            bundle.putInt("index", i++);
                            bundle.putBoolean("auto", auto);
                            if (ratingBean != null) {
                                bundle.putParcelable("Rating", ratingBean);
                                ratings.add(ratingBean);
                            }
                            subIntegratedFragment.setArguments(bundle);

                            fragments.add(subIntegratedFragment);
                            checkeds.add(checkedBean);
                        }
                    }
                }
            }
        }

        // Pages are attached in build order: plain topics first, then sub-topics, matching the
        // order submitAns walks.
        StudyExamDoAdapter subAdapter = new StudyExamDoAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(subAdapter);
        // The counter is one-based, e.g. index 0 with ten pages shows "1/10".
        setTopicNum(index + 1);
        viewPager.setCurrentItem(index);

        // Timing applies only while answering; review never shows the timer.
        if (!isShowAns) {//考试需要计时
            if (!TextUtils.isEmpty(workListBean.getFINSH_TIME())) {//考试有时间限制
                inhourLayout.setVisibility(View.VISIBLE);
                // FINSH_TIME is a count of minutes; e.g. "30" gives 30 × 60 × 1000 = 1,800,000 ms
                // on the countdown.
                long min = Long.parseLong(workListBean.getFINSH_TIME());
                countdownView.start(min * 60 * 1000);
                // When time runs out submitAns runs directly, so the unanswered-count check of the
                // submit prompts does not apply and unanswered pages go in as wrong with 0 points.
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        //时间已到自动交卷
                        submitAns();
                    }
                });
            } else {//考试无时间限制
                inhourLayout.setVisibility(View.GONE);
            }
        } else {//查看作答结果时，不计时
            inhourLayout.setVisibility(View.GONE);
        }

        //10秒后触发每日一学
        ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The background step does no work; only the 10-second delay before onSuccess
                // matters.
                return null;
            }

            @Override
            public void onSuccess(String result) {
                // Runs once after the delay, whatever the exam state is by then.
                DailyLearnUtils.goDaily();
            }
        }, 10, TimeUnit.SECONDS);
    }

    private void initStatusBarFill() {
        // Moves the title bar down by the status-bar height so it sits below the status bar; the
        // cast requires titleLayout's parent to be a LinearLayout.
        int statusBarH = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.topMargin = statusBarH;
        titleLayout.setLayoutParams(layoutParams);
    }

    private void setTopicNum(int index) {
        // Shows "position/total" with total = fragments.size(), e.g. setTopicNum(3) on 12 pages
        // shows "3/12".
        topicNum.setText(index + "/" + fragments.size());
    }

    /**
     * Copies a page's saved result into its checked bean and, when given, its rating bean; a topic
     * with no saved result is left untouched. It reads resultBeanMap, so callers use it only in
     * review mode.
     */
    private void setChecked(StudyTopicInfoMapBean topicInfoMapBean, StudyVideoTopicCheckedBean checkedBean, StudyRatingBean ratingBean) {
        if (resultBeanMap.get(topicInfoMapBean.getMap().getQASTORE_ID()) != null) {
            StudyExamResultBean resultBean = resultBeanMap.get(topicInfoMapBean.getMap().getQASTORE_ID());
            // Subjective ids are collected whether or not a rating bean was passed, so a "file"
            // sub-topic of an integrated topic adds its id without adding a rating.
            if (resultBean.getQASTORE_TYPE().equals("question") || resultBean.getQASTORE_TYPE().equals("file")) {
                //主观题ID
                workResultIds.add(resultBean.getWORK_RESULT_ID());
            }

            // The rating starts at "0", which viewPagerNext counts as unrated, and its topic id is
            // the saved WORK_RESULT_ID that submitAuto sends.
            if (ratingBean != null) {//有自评标记
                ratingBean.setRating("0");
                ratingBean.setTopicId(resultBean.getWORK_RESULT_ID());
            }

            // A CATCH_POINT above zero counts as right; an empty one or the "0" of a wrong or
            // unanswered topic counts as wrong.
            if (!TextUtils.isEmpty(resultBean.getCATCH_POINT()) && Double.parseDouble(resultBean.getCATCH_POINT()) > 0) {
                checkedBean.setIsRight("Y");
            } else {
                checkedBean.setIsRight("N");
            }
            // Saved answer text for the review display; missing content becomes an empty string.
            if (!TextUtils.isEmpty(resultBean.getRESULT_CONTENT())) {
                checkedBean.setMindAns(resultBean.getRESULT_CONTENT());
            } else {
                checkedBean.setMindAns("");
            }
        }
    }

    public void submitAns() {//提交答案
        workListBean.getACT_MOLD().equals("father");

        // One random id shared by every answer record of this attempt as WORK_USER_ID.
        String workUserId = RandomStringTool.createRandomString();
        String doAgain = isDoAgain ? "YES" : "";
        // Collects every QASTORE_ID in submission order, each followed by a comma.
        StringBuffer sb = new StringBuffer();

        List<StudyTopicInfoBean> ansList = new ArrayList<>();
        // Page counter for plain topics so that setUseTopicInfo reads the matching entry in
        // checkeds.
        int i = 0;
        if (studyExamBean != null && !studyExamBean.topicIsEmpty()) {
            for (StudyTopicInfoMapBean topicInfoMapBean : studyExamBean.getTopicInfoMapBeanList()) {
                boolean hasPage = isPageType(topicInfoMapBean.getMap().getQASTORE_TYPE());
                // A topic of a type that has no page gets checkeds.size() as its index, which
                // setUseTopicInfo treats as out of range, so it gets fresh ids but no answer data.
                StudyTopicInfoBean topicInfoBean = setUseTopicInfo(topicInfoMapBean.getMap(), workUserId, hasPage ? i : checkeds.size());
                sb.append(topicInfoBean.getQASTORE_ID() + ",");
                ansList.add(topicInfoBean);
                if (hasPage) i++;
            }
        }
        // Each integrated parent topic has no page; its own record always goes as wrong with empty
        // score and content.
        if (myIntegratedList != null && myIntegratedList.size() > 0) {
            for (StudyIntegratedBean integratedBean : myIntegratedList) {
                //大题（综合题）
                StudyTopicInfoBean integrated = integratedBean.getTopicBean().getMap();
                integrated.setWRONGFLG("N");
                integrated.setWORK_RESULT_ID(RandomStringTool.createRandomString());
                integrated.setWORK_USER_ID(workUserId);
                integrated.setCATCH_POINT("");
                integrated.setRESULT_CONTENT("");
                sb.append(integrated.getQASTORE_ID() + ",");
                ansList.add(integrated);
                //子题目
                ArrayList<StudyTopicInfoMapBean> subTopicList = integratedBean.getSubTopicList();
                if (subTopicList != null && subTopicList.size() > 0) {
                    for (StudyTopicInfoMapBean subTopic : subTopicList) {
                        // Sub-topics continue the counter after the plain pages, matching the
                        // order in which initView appended their pages.
                        StudyTopicInfoBean subTopicInfoBean = setUseTopicInfo(subTopic.getMap(), workUserId, i);
                        sb.append(subTopicInfoBean.getQASTORE_ID() + ",");
                        ansList.add(subTopicInfoBean);
                        i++;
                    }
                }
            }
        }

        // Records keyed by QASTORE_ID; if an id repeats only the last record for it is kept.
        Map<String, StudyTopicInfoBean> ansMap = new HashMap<>();
        for (StudyTopicInfoBean bean : ansList) {
            ansMap.put(bean.getQASTORE_ID(), bean);
        }
        //gson封装
        Gson gson = new Gson();
        // Gson turns the map into one JSON object of id to record.
        String ansJsonMap = gson.toJson(ansMap);

        // Score is the sum of SubjectPoint over answered pages marked "Y"; e.g. right answers
        // worth "2", "3" and "5" give 10.0, sent as "10.0", and a point value that fails to parse
        // is skipped.
        double cacthPoint = 0;
        //提交时，判断答案是否正确，并计算分数
        for (StudyVideoTopicCheckedBean checkedBean : checkeds) {
            // A page counts as answered only when its answer text is non-empty; isRight is read
            // only then.
            if (!TextUtils.isEmpty(checkedBean.getAnswer())) {//已回答
                if (checkedBean.getIsRight().equals("Y")) {//判断为正确答案
                    try {
                        cacthPoint = cacthPoint + Double.parseDouble(checkedBean.getSubjectPoint());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // This local shadows the field of the same name and holds the QASTORE_IDs with the
        // trailing comma cut, e.g. "a,b,c," becomes "a,b,c".
        String workResultIds = "";
        if (sb.length() > 1) {
            workResultIds = sb.substring(0, sb.length() - 1);
        }

        if (mPresenter != null) {
            // Apart from the values built here, the pass mark, work type and total points all come
            // from workListBean.
            mPresenter.submitAns(actId, taskId, doAgain, workUserId, workResultIds,
                    workListBean.getQUALIFIED(), "undefined", workListBean.getWORK_TYPE(),
                    "undefined", cacthPoint + "", workListBean.getWORK_POINT(), ansJsonMap);
        }
    }

    private boolean isPageType(String type) {
        // Must list exactly the types for which initView adds a page; otherwise the counter in
        // submitAns drifts away from checkeds.
        return "radio".equals(type) || "whether".equals(type) || "checkbox".equals(type)
                || "question".equals(type) || "fill".equals(type) || "pull".equals(type)
                || "file".equals(type) || "attachment".equals(type);
    }

    /**
     * Sends ratings together with the collected subjective WORK_RESULT_IDs joined by commas. The
     * trailing comma is cut when there is at least one id.
     */
    private void submitAuto() {//提交自评
        // The ids come from setChecked in review mode, so outside review this list is empty and an
        // empty string is sent.
        StringBuffer sb = new StringBuffer();
        for (String id : workResultIds) {
            sb.append(id + ",");
        }
        if (mPresenter != null) {
            // Work user id, pass mark and total points come from studyExamBean here, not from
            // workListBean as in submitAns; ratings go in page order.
            mPresenter.submitAuto(taskId, actId,
                    studyExamBean.getWORK_USER_ID(),
                    studyExamBean.getWorkList().getMap().getQUALIFIED(),
                    studyExamBean.getWORK_POINT(),
                    ratings, sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
        }
    }

    private void exitDialog() {//退出提示
        // Only an attempt in progress needs confirmation: cancel keeps the screen, confirm closes
        // it without submitting, and review closes at once.
        if (!isShowAns) {
            final NormalDialog dialog = new NormalDialog(this);

            dialog.setCanceledOnTouchOutside(false);
            dialog.content("你还没提交测验，是否离开?")
                    .show();
            dialog.setOnBtnClickL(new OnBtnClickL() {//取消
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {//确定
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    private void fragmentCurrentItem(int index) {
        // Jumps straight to any page, e.g. index 4 shows page 5 and sets the counter to "5/total".
        viewPager.setCurrentItem(index);
        setTopicNum(index + 1);
    }

    private void viewPagerNext(int index) {
        // On the last page the action depends on mode: answering opens the submit prompt, review
        // with self-rating checks the ratings, and plain review only shows a message.
        if (index == viewPager.getAdapter().getCount() - 1) {
            //最后一题提交
            if (!isShowAns) {//作答时提交交卷
                submitDialog();
            } else {
                if (auto) {//自评
                    int unratedCount = 0;
                    for (StudyRatingBean ratingBean : ratings) {
                        // A rating counts as missing when its topic id or value is empty or still
                        // "0"; e.g. ratings "4", "0" and "" give 2 and block submission.
                        if (TextUtils.isEmpty(ratingBean.getTopicId()) || TextUtils.isEmpty(ratingBean.getRating()) || "0".equals(ratingBean.getRating())) {
                            unratedCount++;
                        }
                    }
                    if (unratedCount != 0) {
                        String content = "你还有" + unratedCount + "道题未自评，不能提交自评";
                        final NormalDialog dialog = new NormalDialog(this);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.content(content)
                                .show();
                        // Both buttons only dismiss this notice; the user must rate the remaining
                        // pages first.
                        dialog.setOnBtnClickL(new OnBtnClickL() {//取消
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                },
                                new OnBtnClickL() {//确定
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        autoDialog();
                    }
                } else {
                    disPlayGeneralMsg("已是最后一道题目");
                }
            }
        } else {
            // The new page is index + 1, and the one-based counter therefore shows index + 2.
            viewPager.setCurrentItem(index + 1);
            setTopicNum(index + 2);
        }
    }

    private void viewPagerPreviours(int index) {
        // On the first page nothing moves; otherwise the new page is index - 1, which the
        // one-based counter shows as index.
        if (index == 0) {
            disPlayGeneralMsg("已是第一道题目");
        } else {
            viewPager.setCurrentItem(index - 1);
            setTopicNum(index);
        }
    }

    private StudyTopicInfoBean setUseTopicInfo(StudyTopicInfoBean topicInfoBean, String workUserId, int index) {
        // Every record gets a fresh WORK_RESULT_ID and the attempt's WORK_USER_ID; the same object
        // is changed and returned.
        topicInfoBean.setWORK_RESULT_ID(RandomStringTool.createRandomString());
        topicInfoBean.setWORK_USER_ID(workUserId);
        //设置作答信息
        if (index < checkeds.size()) {
            StudyVideoTopicCheckedBean checkedBean = checkeds.get(index);
            // An empty isRight means the page was never answered: it is marked wrong with 0
            // points.
            if (TextUtils.isEmpty(checkedBean.getIsRight())) {//未回答
                topicInfoBean.setWRONGFLG("N");
                topicInfoBean.setCATCH_POINT("0");
                if ((topicInfoBean.getQASTORE_TYPE().equals("fill") || topicInfoBean.getQASTORE_TYPE().equals("pull"))
                        && !TextUtils.isEmpty(topicInfoBean.getQASTORE_ANS_TEMP())) {

                    // Blank fill or pull answers get one empty slot per comma-separated key; e.g.
                    // "a,b,c" builds " , , ," and cutting the last character gives " , , ".
                    String[] keys = topicInfoBean.getQASTORE_ANS_TEMP().split(",");
                    StringBuffer ansSb = new StringBuffer();
                    for (int k = 0; k < keys.length; k++) {
                        ansSb.append(" ,");
                    }
                    String ansStr = ansSb.toString();
                    topicInfoBean.setRESULT_CONTENT(ansStr.substring(0, ansStr.length() - 1));
                } else {
                    topicInfoBean.setRESULT_CONTENT("");
                }
            } else {
                // A right answer earns the page's full SubjectPoint and a wrong one 0, both
                // keeping the answer text; any other isRight value changes only the ids.
                if (checkedBean.getIsRight().equals("Y")) {
                    topicInfoBean.setWRONGFLG("Y");
                    topicInfoBean.setCATCH_POINT(checkedBean.getSubjectPoint());
                    topicInfoBean.setRESULT_CONTENT(checkedBean.getAnswer());
                } else if (checkedBean.getIsRight().equals("N")) {
                    topicInfoBean.setWRONGFLG("N");
                    topicInfoBean.setCATCH_POINT("0");
                    topicInfoBean.setRESULT_CONTENT(checkedBean.getAnswer());
                }
            }
        }
        return topicInfoBean;
    }

    private void autoDialog() {//自评提示
        // Last confirmation before sending self-ratings; only the confirm button calls submitAuto,
        // and cancel leaves the ratings as they are.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.content("是否确定提交自评")
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {//取消
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//确定
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        submitAuto();
                    }
                });
    }

    private void submitDialog() {
        // Counts pages with empty answers into unDoneNum, which only the dismiss listener resets
        // to 0.
        for (StudyVideoTopicCheckedBean bean : checkeds) {
            if (TextUtils.isEmpty(bean.getAnswer())) unDoneNum++;
        }

        String content;
        // Any unanswered page turns the prompt into a notice, e.g. 2 empty pages gives "2
        // questions unfinished".
        if (unDoneNum > 0) {
            content = "你还有" + unDoneNum + "道题未完成，不能提交测验";
        } else {
            content = "是否确定提交测验？";
        }

        final NormalDialog dialog = new NormalDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        // Resetting on dismiss keeps the next prompt from adding to this prompt's count.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                unDoneNum = 0;
            }
        });
        dialog.content(content)
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {//取消
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//确定
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // This relies on unDoneNum still holding this prompt's count after
                        // dismiss(); with any unanswered page confirming does nothing.
                        if (unDoneNum > 0) return;
                        submitAns();
                    }
                });
    }

    /**
     * Event handlers: each event carries the zero-based page index it refers to, and each tag must
     * match the one used when posting.
     */
    @Subscriber(tag = "PrevioursTopic")
    private void updateWithTag(StudyExamPrevioursTopicEvent event) {//上一题需要的参数
        // Moves back one page, or shows a message on the first page.
        viewPagerPreviours(event.getIndex());
    }

    @Subscriber(tag = "NextTopic")
    private void updateWithTag(StudyExamNextTopicEvent event) {//下一题需要的参数
        // Moves forward one page, or runs the last-page actions.
        viewPagerNext(event.getIndex());
    }

    @Subscriber(tag = "ExamSkip")
    private void updateWithTag(StudyExamSkipEvent skipEvent) {//跳转需要的参数做处理
        // Jumps to the given page and updates the counter.
        fragmentCurrentItem(skipEvent.getIndex());
    }

    @Subscriber(tag = "ExamSubmitAns")
    private void updateWithTag(StudyExamSubmitAnsEvent ansEvent) {//交卷提示
        // Same count, prompt and reset as submitDialog, reached through the submit event instead
        // of the last page.
        for (StudyVideoTopicCheckedBean bean : checkeds) {
            if (TextUtils.isEmpty(bean.getAnswer())) unDoneNum++;
        }

        String content;
        if (unDoneNum > 0) {
            content = "你还有" + unDoneNum + "道题未完成，不能提交测验";
        } else {
            content = "是否确定提交测验？";
        }

        final NormalDialog dialog = new NormalDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                unDoneNum = 0;
            }
        });
        dialog.content(content)
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {//取消
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//确定
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        if (unDoneNum > 0) return;
                        submitAns();
                    }
                });
    }

}
