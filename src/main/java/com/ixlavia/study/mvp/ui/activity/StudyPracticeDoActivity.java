/*
 * Runs one practice session. initData reads the practice's topics and identifiers from the
 * launching intent. initMView turns every answerable topic into one page fragment in a fixed type
 * order and pairs each page with an answer-state bean kept at the same index in checkList. Pages
 * advance only when a "PracticeTopic" event arrives, which moves intoPosition; stepping past the
 * last page opens a submit confirmation. submitAns walks the topic lists again in the same order
 * so that each position meets its own checkList entry, packs the answers into a Gson-serialized
 * map and hands it to the presenter, whose submitClack or submitFaild callback finishes or rewinds
 * the flow. In show-answer mode, earlier results are filled into the beans and submitting is
 * replaced by a message.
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

import com.blankj.utilcode.util.ThreadUtils;
import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyPracticeDoComponent;
import com.ixlavia.study.mvp.contract.StudyPracticeDoContract;
import com.ixlavia.study.mvp.model.bean.StudyExamSubmitAnsResultBean;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.ixlavia.study.mvp.model.bean.StudyPracticeBean;
import com.ixlavia.study.mvp.model.bean.StudyPracticeSubmitBean;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyTopicInfoMapBean;
import com.ixlavia.study.mvp.model.bean.StudyTopicOptionMapBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.presenter.StudyPracticeDoPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyPracticeDoAdapter;
import com.ixlavia.study.mvp.ui.event.StudyPracticeTopicEvent;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoActFinishEvent;
import com.ixlavia.study.mvp.ui.fragment.StudyPracticeAttachFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyPracticeCheckBoxFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyPracticeFillFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyPracticeIntegratedFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyPracticePullFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyPracticeQuestionFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyPracticeRadioFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyPracticeWhetherFragment;
import com.ixlavia.study.utils.DailyLearnUtils;
import com.ixlavia.study.utils.RandomStringTool;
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

/**
 * 练习界面
 */
public class StudyPracticeDoActivity extends BaseActivity<StudyPracticeDoPresenter> implements StudyPracticeDoContract.View {

    @BindView(R2.id.topic_num)
    TextView topicNum;
    @BindView(R2.id.back_layout)
    LinearLayout backLayout;
    @BindView(R2.id.ansCardLayout)
    LinearLayout ansCardLayout;
    @BindView(R2.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R2.id.titleLayout)
    RelativeLayout titleLayout;

    /**
     * Holds one page per answerable topic, in the order initMView adds them;
     * StudyPracticeDoAdapter serves these pages, and setTopicNum uses this list's size as the
     * total.
     */
    private List<Fragment> fragments = new ArrayList<>();//fragment
    /**
     * Entry i belongs to page i of fragments. submitAns relies on this by reading the bean at a
     * running position, so both lists must always be filled together and in the same order.
     */
    private List<StudyVideoTopicCheckedBean> checkList = new ArrayList<>();//各题的作答状态，按页面顺序
    private StudyPracticeBean practiceBean;//题目信息
    /**
     * Each integrated topic has a parent topic and its subtopics; only the subtopics get pages and
     * checkList entries.
     */
    private ArrayList<StudyIntegratedBean> myIntegratedList;
    private String actId;
    private String taskId;
    private String actType;
    private String actTitle;
    /**
     * Compared with "Y" in submitClack; completion events are posted after a successful submit
     * only when it is not "Y".
     */
    private String progress;
    /**
     * Values 1 and 2 choose which events submitClack posts; any other value posts none.
     */
    private int openType;
    /**
     * Index of the page the event flow has reached. viewPagerNext raises it, and it is lowered
     * again when submission is declined, cancelled or fails, so that the next event can reach the
     * end once more.
     */
    private int intoPosition = 0;//viewPager跳转
    /**
     * True when the practice is shown with earlier results: answers are filled back in, the exit
     * prompt is skipped, and the last page shows a message instead of submitting.
     */
    private boolean isShowAns;
    /**
     * Stays null unless isShowAns is true; setChecked reads it, and it is only called in that
     * mode.
     */
    private Map<String, StudyPracticeSubmitBean> resultBeanMap = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built with this activity as the contract view, and inject fills
        // mPresenter, which submitAns uses later.
        DaggerStudyPracticeDoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_practice_do;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no extras, every field keeps its default and practiceBean stays null; initMView
        // still runs and builds an empty pager.
        if (getIntent().getExtras() != null) {
            practiceBean = getIntent().getExtras().getParcelable("StudyPracticeBean");
            myIntegratedList = getIntent().getExtras().getParcelableArrayList("IntegratedList");
            actId = getIntent().getExtras().getString("ActId");
            taskId = getIntent().getExtras().getString("TaskId");
            openType = getIntent().getExtras().getInt("OpenType");
            actType = getIntent().getExtras().getString("ActType");
            actTitle = getIntent().getExtras().getString("Title");
            progress = getIntent().getExtras().getString("Progress");
            // Defaults to false when the extra is absent, so the normal answering mode is used.
            isShowAns = getIntent().getExtras().getBoolean("isShowAns", false);
        }
        // Must run after the extras are read, because the pages are built from practiceBean,
        // myIntegratedList and isShowAns.
        initMView();//初始化数据
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the default finish does not run; exitDialog decides whether to
        // ask first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R2.id.back_layout, R2.id.ansCardLayout})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_layout) {
            exitDialog();
        } else if (view.getId() == R.id.ansCardLayout) {
            // The answer card receives the current checkList so it can show the state of each
            // topic.
            Intent intent = new Intent(this, StudyPracticeAnswerCardActivity.class);
            Bundle bundle = new Bundle();
            // The cast holds because checkList is created as an ArrayList and never reassigned.
            bundle.putParcelableArrayList("CheckList", (ArrayList<? extends Parcelable>) checkList);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        }
    }

    @Override
    public void submitClack(StudyExamSubmitAnsResultBean bean) {
        // A null result does nothing: the activity stays open and intoPosition stays at the page
        // count, so later PracticeTopic events stop at the guard in viewPagerNext.
        if (bean != null) {
            // Events are posted only when progress is not "Y". openType 1 notifies the "Refresh"
            // and "StudyDone" subscribers, and openType 2 notifies the "VideoActFinish"
            // subscriber.
            if (!progress.equals("Y")) {
                if (openType == 1) {
                    EventBus.getDefault().post(new StudyRefreshEvent(), "Refresh");
                    EventBus.getDefault().post(new StudyDoneEvent(), "StudyDone");
                } else if (openType == 2) {
                    EventBus.getDefault().post(new StudyVideoActFinishEvent(), "VideoActFinish");
                }
            }
            // The result screen opens with Progress "Y" and isCallApi true. This activity then
            // finishes, so back from the result does not return to the questions.
            Intent intent = new Intent(this, StudyPracticeResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ActId", actId);
            bundle.putString("TaskId", taskId);
            bundle.putString("ActType", actType);
            bundle.putInt("OpenType", openType);
            bundle.putString("Title", actTitle);
            bundle.putBoolean("isCallApi", true);
            bundle.putString("Progress", "Y");
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
            finish();
        }
    }

    @Override
    public void submitFaild() {
        // Undoes the step past the last page, so the next PracticeTopic event again reaches the
        // page count and reopens the submit dialog. With 5 pages, intoPosition goes from 5 to 4,
        // and the next event takes it back to 5.
        intoPosition--;
    }

    /**
     * 初始化数据
     */
    private void initMView() {
        initStatusBarFill();
        // Keeps one neighbouring page on each side alive besides the current one.
        viewPager.setOffscreenPageLimit(1);
        if (practiceBean != null) {
            //单种题型fragment
            Map<String, List<StudyTopicOptionMapBean>> optionMap = practiceBean.getOPTION();
            // resultBeanMap must be set before the loops below, since setChecked reads it.
            if (isShowAns)
                resultBeanMap = practiceBean.getRESULT();
            // Each type block below follows the same steps: a state bean with the topic id, a
            // subject bean with the topic data and its options, earlier results filled in for
            // show-answer mode, then a fragment of the matching type added together with its bean.
            // The order of these blocks fixes the page order and must match the order in
            // submitAns.
            List<StudyTopicInfoMapBean> radioList = practiceBean.getRadioList();
            if (radioList != null && radioList.size() != 0) {
                for (StudyTopicInfoMapBean radioBean : radioList) {
                    StudyVideoTopicCheckedBean checkedBean = new StudyVideoTopicCheckedBean();
                    checkedBean.setTopicId(radioBean.getMap().getQASTORE_ID());
                    StudySubjectBean subjectBean = new StudySubjectBean();
                    subjectBean.setInfoBean(radioBean.getMap());
                    subjectBean.setOptionList(optionMap.get(radioBean.getMap().getQASTORE_ID()));
                    if (isShowAns) {
                        // Fills isRight and the earlier answer before the bean is put into the
                        // fragment arguments.
                        setChecked(radioBean, checkedBean);
                    }
                    StudyPracticeRadioFragment fragment = new StudyPracticeRadioFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("StudySubjectBean", subjectBean);
                    bundle.putParcelable("CheckedBean", checkedBean);
                    bundle.putBoolean("isShowAns", isShowAns);
                    fragment.setArguments(bundle);
                    // Adding the fragment and its bean in the same step keeps fragments and
                    // checkList index-aligned.
                    fragments.add(fragment);
                    checkList.add(checkedBean);
                }
            }

            // Same steps as the radio block; these pages follow all radio pages.
            List<StudyTopicInfoMapBean> whetherList = practiceBean.getWhetherList();
            if (whetherList != null && whetherList.size() != 0) {
                for (StudyTopicInfoMapBean whetherBean : whetherList) {
                    StudyVideoTopicCheckedBean checkedBean = new StudyVideoTopicCheckedBean();
                    checkedBean.setTopicId(whetherBean.getMap().getQASTORE_ID());
                    StudySubjectBean subjectBean = new StudySubjectBean();
                    subjectBean.setInfoBean(whetherBean.getMap());
                    subjectBean.setOptionList(optionMap.get(whetherBean.getMap().getQASTORE_ID()));
                    if (isShowAns) {
                        setChecked(whetherBean, checkedBean);
                    }
                    StudyPracticeWhetherFragment fragment = new StudyPracticeWhetherFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("StudySubjectBean", subjectBean);
                    bundle.putParcelable("CheckedBean", checkedBean);
                    bundle.putBoolean("isShowAns", isShowAns);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    checkList.add(checkedBean);
                }
            }

            // Same steps; these pages follow the whether pages.
            List<StudyTopicInfoMapBean> checkBoxList = practiceBean.getCheckBoxList();
            if (checkBoxList != null && checkBoxList.size() != 0) {
                for (StudyTopicInfoMapBean checkBoxBean : checkBoxList) {
                    StudyVideoTopicCheckedBean checkedBean = new StudyVideoTopicCheckedBean();
                    checkedBean.setTopicId(checkBoxBean.getMap().getQASTORE_ID());
                    StudySubjectBean subjectBean = new StudySubjectBean();
                    subjectBean.setInfoBean(checkBoxBean.getMap());
                    subjectBean.setOptionList(optionMap.get(checkBoxBean.getMap().getQASTORE_ID()));
                    if (isShowAns) {
                        setChecked(checkBoxBean, checkedBean);
                    }
                    StudyPracticeCheckBoxFragment fragment = new StudyPracticeCheckBoxFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("StudySubjectBean", subjectBean);
                    bundle.putParcelable("CheckedBean", checkedBean);
                    bundle.putBoolean("isShowAns", isShowAns);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    checkList.add(checkedBean);
                }
            }

            // Same steps; these pages follow the checkbox pages.
            List<StudyTopicInfoMapBean> attachmentList = practiceBean.getAttachmentList();
            if (attachmentList != null && attachmentList.size() != 0) {
                for (StudyTopicInfoMapBean attachmentBean : attachmentList) {
                    StudyVideoTopicCheckedBean checkedBean = new StudyVideoTopicCheckedBean();
                    checkedBean.setTopicId(attachmentBean.getMap().getQASTORE_ID());
                    StudySubjectBean subjectBean = new StudySubjectBean();
                    subjectBean.setInfoBean(attachmentBean.getMap());
                    subjectBean.setOptionList(optionMap.get(attachmentBean.getMap().getQASTORE_ID()));
                    if (isShowAns) {
                        setChecked(attachmentBean, checkedBean);
                    }
                    StudyPracticeAttachFragment fragment = new StudyPracticeAttachFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("StudySubjectBean", subjectBean);
                    bundle.putParcelable("CheckedBean", checkedBean);
                    bundle.putBoolean("isShowAns", isShowAns);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    checkList.add(checkedBean);
                }
            }

            // Same steps; these pages follow the attachment pages.
            List<StudyTopicInfoMapBean> questionList = practiceBean.getQuestionList();
            if (questionList != null && questionList.size() != 0) {
                for (StudyTopicInfoMapBean questionBean : questionList) {
                    StudyVideoTopicCheckedBean checkedBean = new StudyVideoTopicCheckedBean();
                    checkedBean.setTopicId(questionBean.getMap().getQASTORE_ID());
                    StudySubjectBean subjectBean = new StudySubjectBean();
                    subjectBean.setInfoBean(questionBean.getMap());
                    subjectBean.setOptionList(optionMap.get(questionBean.getMap().getQASTORE_ID()));
                    if (isShowAns) {
                        setChecked(questionBean, checkedBean);
                    }
                    StudyPracticeQuestionFragment fragment = new StudyPracticeQuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("StudySubjectBean", subjectBean);
                    bundle.putParcelable("CheckedBean", checkedBean);
                    bundle.putBoolean("isShowAns", isShowAns);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    checkList.add(checkedBean);
                }
            }

            // Same steps; these pages follow the question pages.
            List<StudyTopicInfoMapBean> fillList = practiceBean.getFillList();
            if (fillList != null && fillList.size() != 0) {
                for (StudyTopicInfoMapBean fillBean : fillList) {
                    StudyVideoTopicCheckedBean checkedBean = new StudyVideoTopicCheckedBean();
                    checkedBean.setTopicId(fillBean.getMap().getQASTORE_ID());
                    StudySubjectBean subjectBean = new StudySubjectBean();
                    subjectBean.setInfoBean(fillBean.getMap());
                    subjectBean.setOptionList(optionMap.get(fillBean.getMap().getQASTORE_ID()));
                    if (isShowAns) {
                        setChecked(fillBean, checkedBean);
                    }
                    StudyPracticeFillFragment fragment = new StudyPracticeFillFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("StudySubjectBean", subjectBean);
                    bundle.putParcelable("CheckedBean", checkedBean);
                    bundle.putBoolean("isShowAns", isShowAns);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    checkList.add(checkedBean);
                }
            }

            // Same steps; these are the last single-type pages, and any integrated pages come
            // after them.
            List<StudyTopicInfoMapBean> pullList = practiceBean.getPullList();
            if (pullList != null && pullList.size() != 0) {
                for (StudyTopicInfoMapBean pullBean : pullList) {
                    StudyVideoTopicCheckedBean checkedBean = new StudyVideoTopicCheckedBean();
                    checkedBean.setTopicId(pullBean.getMap().getQASTORE_ID());
                    StudySubjectBean subjectBean = new StudySubjectBean();
                    subjectBean.setInfoBean(pullBean.getMap());
                    subjectBean.setOptionList(optionMap.get(pullBean.getMap().getQASTORE_ID()));
                    if (isShowAns) {
                        setChecked(pullBean, checkedBean);
                    }
                    StudyPracticePullFragment fragment = new StudyPracticePullFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("StudySubjectBean", subjectBean);
                    bundle.putParcelable("CheckedBean", checkedBean);
                    bundle.putBoolean("isShowAns", isShowAns);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    checkList.add(checkedBean);
                }
            }

            //综合题各分题型的fragment
            if (myIntegratedList != null && myIntegratedList.size() != 0) {
                // Each integrated topic adds one page per subtopic, not one for the parent. The
                // parent subject bean is shared by all of its subtopic pages and passed next to
                // each subtopic's own bean.
                for (StudyIntegratedBean integratedBean : myIntegratedList) {
                    StudySubjectBean subjectBean = new StudySubjectBean();
                    subjectBean.setInfoBean(integratedBean.getTopicBean().getMap());

                    ArrayList<StudyTopicInfoMapBean> subList = integratedBean.getSubTopicList();
                    // A parent with no subtopics adds no page and no checkList entry, although
                    // submitAns still sends an entry for that parent.
                    if (subList != null && subList.size() != 0) {
                        for (int i = 0; i < subList.size(); i++) {
                            StudySubjectBean subSubjectBean = new StudySubjectBean();
                            subSubjectBean.setInfoBean(subList.get(i).getMap());
                            subSubjectBean.setOptionList(optionMap.get(subList.get(i).getMap().getQASTORE_ID()));

                            StudyVideoTopicCheckedBean checkedBean = new StudyVideoTopicCheckedBean();
                            // The state bean carries the subtopic's id, because the subtopic is
                            // what gets answered on this page.
                            checkedBean.setTopicId(subList.get(i).getMap().getQASTORE_ID());

                            StudyPracticeIntegratedFragment fragment = new StudyPracticeIntegratedFragment();
                            if (isShowAns) {
                                setChecked(subList.get(i), checkedBean);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("StudySubjectBean", subjectBean);
                            bundle.putParcelable("CheckedBean", checkedBean);
                            bundle.putParcelable("SubStudySubjectBean", subSubjectBean);
                            // Position is 1-based within the parent: with three subtopics, the
                            // pages get 1 of 3, 2 of 3 and 3 of 3.
                            bundle.putInt("Position", (i + 1));
                            bundle.putInt("TotalPosition", subList.size());
                            bundle.putBoolean("isShowAns", isShowAns);
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                            checkList.add(checkedBean);
                        }
                    }
                }
            }
        }
        // The adapter is set even when no pages were built; in that case the counter reads "1/0".
        viewPager.setAdapter(new StudyPracticeDoAdapter(getSupportFragmentManager(), fragments));
        setTopicNum(1);
        // After a 10 second delay on a single background thread, the background step returns null
        // and does nothing, and the success callback calls DailyLearnUtils.goDaily.
        ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(String result) {
                DailyLearnUtils.goDaily();
            }

        }, 10, TimeUnit.SECONDS);
    }

    /**
     * 填充标题栏
     */
    private void initStatusBarFill() {
        int height = StatusBarUtils.getStatusBarHeight(this);
        // The cast requires titleLayout's parent to be a LinearLayout. A top margin equal to the
        // status bar height moves the title bar below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
        params.topMargin = height;
        titleLayout.setLayoutParams(params);
    }

    /**
     * viewpage滑向下一页
     */
    private void viewPagerNext() {
        // Keeps intoPosition from going past the page count. Once it equals the count, further
        // events do nothing until it is lowered again.
        if (intoPosition < fragments.size()) {
            intoPosition++;
            // Reaching the count means the user moved past the last page. With 4 pages,
            // intoPosition going from 3 to 4 takes this branch instead of changing the page.
            if (intoPosition == viewPager.getAdapter().getCount()) {
                if (isShowAns) {
                    // Here intoPosition is not lowered, so later events stop at the guard above.
                    disPlayGeneralMsg("已是最后一题,后退返回结果页");
                } else {
                    submitDialog();
                }
            } else {
                viewPager.setCurrentItem(intoPosition);
                // The counter is 1-based: page index 2 shows "3/total".
                setTopicNum(intoPosition + 1);
            }
        }

    }

    /**
     * 设置顶部显示
     */
    private void setTopicNum(int num) {
        // The total comes from fragments, so 6 pages at index 0 show "1/6".
        topicNum.setText(num + "/" + fragments.size());
    }

    /**
     * 提交dialog
     */
    private void submitDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        // Touches outside do not close the dialog, so only its buttons or a cancel end it, and
        // every path other than submitting lowers intoPosition.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // The back key closes the dialog like its cancel button and steps back the same way.
                intoPosition--;
            }
        });
        dialog.content("是否确定提交练习?").show();
        // The first listener declines and moves intoPosition back below the count, so the last
        // page can lead here again; the second listener submits.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        intoPosition--;
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        submitAns();
                    }
                });
    }

    /**
     * 提交所有答案
     */
    private void submitAns() {
        // One random id marks this whole attempt and is set on every entry; each entry also gets
        // its own random result id.
        String userId = RandomStringTool.createRandomString();//随机生成的作答id
        StringBuilder idSb = new StringBuilder();
        Map<String, StudyPracticeSubmitBean> topicAnsMap = new HashMap<>();
        // Running index into checkList. It advances once per topic that has a page, in the order
        // initMView built the pages, so each topic is paired with its own state bean.
        int position = 0;

        //非综合题答案
        if (practiceBean != null) {
            List<StudyTopicInfoMapBean> radioList = practiceBean.getRadioList();
            if (radioList != null && radioList.size() != 0) {
                for (StudyTopicInfoMapBean radioBean : radioList) {
                    StudyPracticeSubmitBean bean = setStudyPracticeSubmitBean(userId, radioBean, position);

                    // Entries are keyed by QASTORE_ID, so a repeated id keeps only the last entry
                    // in the map while idSb lists that id twice.
                    topicAnsMap.put(radioBean.getMap().getQASTORE_ID(), bean);
                    // Every id is followed by a comma; the trailing comma is cut off before
                    // sending.
                    idSb.append(radioBean.getMap().getQASTORE_ID() + ",");
                    position++;
                }
            }

            // Same steps as the radio loop, in page order.
            List<StudyTopicInfoMapBean> whetherList = practiceBean.getWhetherList();
            if (whetherList != null && whetherList.size() != 0) {
                for (StudyTopicInfoMapBean whetherBean : whetherList) {
                    StudyPracticeSubmitBean bean = setStudyPracticeSubmitBean(userId, whetherBean, position);

                    topicAnsMap.put(whetherBean.getMap().getQASTORE_ID(), bean);
                    idSb.append(whetherBean.getMap().getQASTORE_ID() + ",");
                    position++;
                }
            }

            // Same steps, continuing the position count.
            List<StudyTopicInfoMapBean> checkBoxList = practiceBean.getCheckBoxList();
            if (checkBoxList != null && checkBoxList.size() != 0) {
                for (StudyTopicInfoMapBean checkBoxBean : checkBoxList) {
                    StudyPracticeSubmitBean bean = setStudyPracticeSubmitBean(userId, checkBoxBean, position);

                    topicAnsMap.put(checkBoxBean.getMap().getQASTORE_ID(), bean);
                    idSb.append(checkBoxBean.getMap().getQASTORE_ID() + ",");
                    position++;
                }
            }

            // Same steps, continuing the position count.
            List<StudyTopicInfoMapBean> attachmentList = practiceBean.getAttachmentList();
            if (attachmentList != null && attachmentList.size() != 0) {
                for (StudyTopicInfoMapBean attachmentBean : attachmentList) {
                    StudyPracticeSubmitBean bean = setStudyPracticeSubmitBean(userId, attachmentBean, position);

                    topicAnsMap.put(attachmentBean.getMap().getQASTORE_ID(), bean);
                    idSb.append(attachmentBean.getMap().getQASTORE_ID() + ",");
                    position++;
                }
            }

            // Same steps, continuing the position count.
            List<StudyTopicInfoMapBean> questionList = practiceBean.getQuestionList();
            if (questionList != null && questionList.size() != 0) {
                for (StudyTopicInfoMapBean questionBean : questionList) {
                    StudyPracticeSubmitBean bean = setStudyPracticeSubmitBean(userId, questionBean, position);

                    topicAnsMap.put(questionBean.getMap().getQASTORE_ID(), bean);
                    idSb.append(questionBean.getMap().getQASTORE_ID() + ",");
                    position++;
                }
            }

            // Same steps, continuing the position count.
            List<StudyTopicInfoMapBean> fillList = practiceBean.getFillList();
            if (fillList != null && fillList.size() != 0) {
                for (StudyTopicInfoMapBean fillBean : fillList) {
                    StudyPracticeSubmitBean bean = setStudyPracticeSubmitBean(userId, fillBean, position);

                    topicAnsMap.put(fillBean.getMap().getQASTORE_ID(), bean);
                    idSb.append(fillBean.getMap().getQASTORE_ID() + ",");
                    position++;
                }
            }

            // Same steps; position now equals the number of single-type pages.
            List<StudyTopicInfoMapBean> pullList = practiceBean.getPullList();
            if (pullList != null && pullList.size() != 0) {
                for (StudyTopicInfoMapBean pullBean : pullList) {
                    StudyPracticeSubmitBean bean = setStudyPracticeSubmitBean(userId, pullBean, position);

                    topicAnsMap.put(pullBean.getMap().getQASTORE_ID(), bean);
                    idSb.append(pullBean.getMap().getQASTORE_ID() + ",");
                    position++;
                }
            }
        }

        //综合题答案
        if (myIntegratedList != null && myIntegratedList.size() > 0) {
            // The parent topic has no page, so it is sent with empty answer and score fields, and
            // position is not advanced for it.
            for (StudyIntegratedBean bean : myIntegratedList) {
                StudyPracticeSubmitBean integratedBean = new StudyPracticeSubmitBean();
                integratedBean.setCATCH_POINT("");
                integratedBean.setRESULT_CONTENT("");
                integratedBean.setTEST_USER_ID(userId);
                integratedBean.setTEST_RESULT_ID(RandomStringTool.createRandomString());
                integratedBean.setORDER_NO(bean.getTopicBean().getMap().getORDER_NO());
                integratedBean.setQASTORE_ID(bean.getTopicBean().getMap().getQASTORE_ID());
                integratedBean.setTEST_DOCOUNT("1");

                topicAnsMap.put(bean.getTopicBean().getMap().getQASTORE_ID(), integratedBean);
                idSb.append(bean.getTopicBean().getMap().getQASTORE_ID() + ",");

                ArrayList<StudyTopicInfoMapBean> bList = bean.getSubTopicList();
                if (bList != null && bList.size() > 0) {
                    for (StudyTopicInfoMapBean subBean : bList) {
                        // Subtopics do have pages, so they take the next checkList positions after
                        // the single-type topics.
                        StudyPracticeSubmitBean subIntegratedBean = setStudyPracticeSubmitBean(userId, subBean, position);

                        topicAnsMap.put(subBean.getMap().getQASTORE_ID(), subIntegratedBean);
                        idSb.append(subBean.getMap().getQASTORE_ID() + ",");
                        position++;
                    }
                }
            }
        }

        //最终整理结果
        String json = "";
        // With no topics, json stays an empty string instead of "{}".
        if (topicAnsMap.size() > 0) {
            json = new Gson().toJson(topicAnsMap);
        }
        String ids = "";
        // Drops the trailing comma, so "a,b," becomes "a,b". If the builder holds one character or
        // none, ids stays empty.
        if (idSb.length() > 1) {
            ids = idSb.substring(0, idSb.length() - 1);
        }
        // The presenter sends the attempt, and its outcome comes back through submitClack or
        // submitFaild.
        if (mPresenter != null) mPresenter.submitAns(actId, taskId, userId, ids, json);
    }

    /**
     * 设置StudyPracticeSubmitBean
     *
     * @param userId           随机生成的作答id
     * @param practiceBeanBean 问题
     * @param position         问题下标
     * @return new StudyPracticeSubmitBean对象
     */
    private StudyPracticeSubmitBean setStudyPracticeSubmitBean(String userId, StudyTopicInfoMapBean practiceBeanBean, int position) {
        StudyPracticeSubmitBean bean = new StudyPracticeSubmitBean();
        bean.setTEST_USER_ID(userId);
        bean.setTEST_RESULT_ID(RandomStringTool.createRandomString());
        bean.setORDER_NO(practiceBeanBean.getMap().getORDER_NO());
        bean.setQASTORE_ID(practiceBeanBean.getMap().getQASTORE_ID());
        // Every entry reports one attempt.
        bean.setTEST_DOCOUNT("1");

        // When position falls outside checkList, RESULT_CONTENT and CATCH_POINT are left unset on
        // the returned bean.
        if (position < checkList.size()) {
            StudyVideoTopicCheckedBean checkedBean = checkList.get(position);
            // A missing or empty answer is sent as an empty string.
            if (!TextUtils.isEmpty(checkedBean.getAnswer())) {
                bean.setRESULT_CONTENT(checkedBean.getAnswer());
            } else {
                bean.setRESULT_CONTENT("");
            }
            // Only an isRight of exactly "Y" scores, giving CATCH_POINT "1"; "N", empty or null
            // give "".
            if (!TextUtils.isEmpty(checkedBean.getIsRight()) && checkedBean.getIsRight().equals("Y")) {
                bean.setCATCH_POINT("1");
            } else {
                bean.setCATCH_POINT("");
            }
        }
        return bean;
    }

    /**
     * 退出dialog
     */
    private void exitDialog() {
        // In show-answer mode there is nothing left to submit, so the activity closes without
        // asking.
        if (!isShowAns) {
            final NormalDialog dialog = new NormalDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("你还没提交练习，是否离开?").show();
            // The first listener only closes the prompt; the second also finishes the activity
            // without submitting anything.
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }, new OnBtnClickL() {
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

    /**
     * 对已有问题答案回填
     *
     * @param whetherBean questionBean
     * @param checkBean   bean
     */
    private void setChecked(StudyTopicInfoMapBean whetherBean, StudyVideoTopicCheckedBean checkBean) {
        // A topic with no earlier result leaves the bean untouched.
        if (resultBeanMap.get(whetherBean.getMap().getQASTORE_ID()) != null) {
            StudyPracticeSubmitBean bean = resultBeanMap.get(whetherBean.getMap().getQASTORE_ID());
            // This reverses setStudyPracticeSubmitBean: a non-empty CATCH_POINT such as "1"
            // becomes isRight "Y", and an empty one becomes "N".
            if (!TextUtils.isEmpty(bean.getCATCH_POINT())) {
                checkBean.setIsRight("Y");
            } else {
                checkBean.setIsRight("N");
            }
            if (!TextUtils.isEmpty(bean.getRESULT_CONTENT())) {
                // The earlier answer goes to mindAns, not to the answer field that submitAns
                // reads.
                checkBean.setMindAns(bean.getRESULT_CONTENT());
            } else {
                checkBean.setMindAns("");
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Each event tagged "PracticeTopic" moves the pager forward one page or, past the last page,
     * on to submission; nothing here checks which page posted the event.
     */
    @Subscriber(tag = "PracticeTopic")
    private void updateWithTag(StudyPracticeTopicEvent event) {
        viewPagerNext();
    }

}
