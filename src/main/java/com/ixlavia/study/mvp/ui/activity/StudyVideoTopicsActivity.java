/*
 * Shows one quiz question taken from a video and checks the user's answer. initData builds the
 * question either from a JSON string passed by a route or from a parcelled object, then places a
 * fragment chosen by the question type. That fragment and this activity share one checked-answer
 * object. The check button submits it through the presenter, and submitDone inflates an
 * answer-and-analysis panel plus a bar with retry and continue buttons. Events are posted on
 * success, on retry and whenever the screen is destroyed.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.commonres.event.GsyVideoActFinishEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyVideoTopicsComponent;
import com.ixlavia.study.mvp.contract.StudyVideoTopicsContract;
import com.ixlavia.study.mvp.model.bean.StudyActQaBean;
import com.ixlavia.study.mvp.model.bean.StudyActQaOpBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoMapOptionBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoOptionBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicOptionBean;
import com.ixlavia.study.mvp.presenter.StudyVideoTopicsPresenter;
import com.ixlavia.study.mvp.ui.event.StudyVideoActFinishEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoTopicEvent;
import com.ixlavia.study.mvp.ui.fragment.StudyVideoCheckBoxFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyVideoRadioFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyVideoWhetherFragment;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zzhoujay.richtext.RichText;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 视频中的测验
 */
@Route(path = "/study/StudyVideoQa")
public class StudyVideoTopicsActivity extends BaseActivity<StudyVideoTopicsPresenter> implements StudyVideoTopicsContract.View {
    
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.checkBtn)
    Button checkBtn;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    
    /**
     * These ids are sent with every submission.
     */
    private String actId;
    private String taskId;
    /**
     * Holds the question and its options; it stays null when nothing usable was passed, and the
     * empty view is then shown.
     */
    private StudyVideoTopicOptionBean topicOption;
    /**
     * Shared with the fragment through its arguments. It stays null when the question type matches
     * no case, so the check button only shows the prompt.
     */
    private StudyVideoTopicCheckedBean checkedBean;
    /**
     * Kept in a field because after inflate() a ViewStub removes itself from the layout, so a
     * second findViewById would not find it; later setVisibility calls on the stub act on the
     * inflated view.
     */
    private ViewStub stub;
    private ViewStub againStub;
    private TextView correctAns;
    private TextView analyAns;
    
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyVideoTopicsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_video_topics;
    }
    
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("视频做题");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        
        if (getIntent().getExtras() != null) {
            actId = getIntent().getExtras().getString("ActId");
            taskId = getIntent().getExtras().getString("TaskId");
            // Route launches pass the question as JSON; other launches pass a ready parcelled
            // object.
            boolean isRouter = getIntent().getExtras().getBoolean("isRouter", false);
            if (isRouter) {
                String qaJson = getIntent().getExtras().getString("QaJson");
                // Missing or empty JSON, or JSON that parses to null, leaves topicOption null.
                if (!TextUtils.isEmpty(qaJson)) {
                    StudyActQaBean qa = GsonUtils.fromJson(qaJson, StudyActQaBean.class);
                    if (qa != null) {
                        // Copies each question field into the bean type that the fragments read
                        // from the arguments.
                        topicOption = new StudyVideoTopicOptionBean();
                        StudyVideoTopicBean topicBean = new StudyVideoTopicBean();
                        topicBean.setQA_CONTENT(qa.getQA_CONTENT());
                        topicBean.setIS_RIGHT(qa.getIS_RIGHT());
                        topicBean.setQASTORE_TYPE(qa.getQASTORE_TYPE());
                        topicBean.setQASTORE_ID(qa.getQASTORE_ID());
                        topicBean.setQASTORE_ANS(qa.getQASTORE_ANS());
                        topicBean.setPRONOUNCE_RIGHT(qa.getPRONOUNCE_RIGHT());
                        topicBean.setFILE_TYPE(qa.getFILE_TYPE());
                        topicBean.setQASTORE_CONTENT(qa.getQASTORE_CONTENT());
                        topicBean.setPRONOUNCE_ACCURACY(qa.getPRONOUNCE_ACCURACY());
                        topicBean.setANS_ANALYZE(qa.getANS_ANALYZE());
                        topicBean.setQA_TIME(qa.getQA_TIME());
                        topicBean.setIS_VOICEREPLY(qa.getIS_VOICEREPLY());
                        topicBean.setFILE_SIZE(qa.getFILE_SIZE());
                        topicBean.setPARENT_ID(qa.getPARENT_ID());
                        topicOption.setTopicBean(topicBean);
                        List<StudyVideoMapOptionBean> options = new ArrayList<>();
                        // A null or empty option list yields an empty list, not null.
                        if (qa.getOPTION_LIST() != null && qa.getOPTION_LIST().size() != 0) {
                            for (StudyActQaOpBean op : qa.getOPTION_LIST()) {
                                StudyVideoMapOptionBean optionBean = new StudyVideoMapOptionBean();
                                StudyVideoOptionBean mapBean = new StudyVideoOptionBean();
                                mapBean.setOPTION_CONTENT(op.getOPTION_CONTENT());
                                mapBean.setOPTION_VALUE(op.getOPTION_VALUE());
                                mapBean.setQASTORE_TYPE(op.getQASTORE_TYPE());
                                mapBean.setORD_NO(op.getORD_NO());
                                mapBean.setQASTORE_ID(op.getQASTORE_ID());
                                mapBean.setIS_ANSWER(op.getIS_ANSWER());
                                mapBean.setOPTION_ID(op.getOPTION_ID());
                                mapBean.setQASTORE_ANS(op.getQASTORE_ANS());
                                optionBean.setMap(mapBean);
                                options.add(optionBean);
                            }
                        }
                        topicOption.setOptions(options);
                    }
                }
            } else {
                topicOption = getIntent().getExtras().getParcelable("TopicOption");
            }
        }
        // The fragment is placed only when a question exists; otherwise the empty view is shown
        // and checkedBean stays null.
        if (topicOption != null) {
            initFragment();
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }
    
    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }
    
    @Override
    public void launchActivity(@NonNull Intent intent) {
    
    }
    
    @Override
    public void killMyself() {
        finish();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not an answer was submitted, under the tags
        // "VideoActFinish" and "GsyVideoActFinish".
        EventBus.getDefault().post(new StudyVideoActFinishEvent(), "VideoActFinish");
        EventBus.getDefault().post(new GsyVideoActFinishEvent(), "GsyVideoActFinish");
    }
    
    @OnClick(R2.id.checkBtn)
    public void onViewClicked() {
        // A missing bean and an empty answer both show the same prompt; only a non-empty answer is
        // submitted.
        if (checkedBean != null) {
            if (!TextUtils.isEmpty(checkedBean.getAnswer())) {
                if (mPresenter != null) {
                    mPresenter.submitVideoTopic(actId, taskId, checkedBean);
                }
            } else {
                disPlayGeneralMsg("请先选择答案");
            }
        } else {
            disPlayGeneralMsg("请先选择答案");
        }
    }
    
    @Override
    public void submitDone(boolean isSubmit) {
        // A false result shows a retry prompt and changes nothing else on screen.
        if (isSubmit) {
            // Event 1 tells subscribers on the "StudyVideoTopic" tag that a submission succeeded.
            EventBus.getDefault().post(new StudyVideoTopicEvent(1), "StudyVideoTopic");
            // The first success inflates the answer panel and looks up its text views; later
            // successes only show it again.
            if (stub == null) {
                stub = findViewById(R.id.viewStub);
                stub.inflate();
                correctAns = findViewById(R.id.correctAns);
                analyAns = findViewById(R.id.analyAns);
            } else {
                stub.setVisibility(View.VISIBLE);
            }
            // The analysis is rendered as HTML only when it is non-empty; otherwise the panel
            // keeps whatever it showed before.
            if (topicOption != null && !TextUtils.isEmpty(topicOption.getTopicBean().getANS_ANALYZE())) {
                RichText.fromHtml(topicOption.getTopicBean().getANS_ANALYZE()).into(analyAns);
            }
            if (checkedBean != null) {
                // Example: isRight "Y" and rightAns "B" show the correct-answer message with B.
                // Any other isRight shows the wrong-answer text, or the unanswered text when
                // mindAns is empty.
                if (checkedBean.getIsRight().equals("Y")) {
                    correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                    correctAns.setTextColor(Color.parseColor("#4caf50"));
                } else {
                    if (TextUtils.isEmpty(checkedBean.getMindAns())) {
                        correctAns.setText("本题未作答，正确答案：" + checkedBean.getRightAns());
                    } else {
                        correctAns.setText("你答错了，你选择的答案是：" + checkedBean.getMindAns() + "，正确答案：" + checkedBean.getRightAns());
                    }
                    correctAns.setTextColor(Color.parseColor("#f4511e"));
                }
            }
            // The retry and continue bar follows the same pattern: its listeners are set only at
            // the first inflation.
            if (againStub == null) {
                checkBtn.setVisibility(View.GONE);
                againStub = findViewById(R.id.doagainLayout);
                againStub.inflate();
                Button againBtn = findViewById(R.id.againBtn);
                againBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry hides both panels, brings back the check button and posts event 2;
                        // the fragment and checkedBean stay as they are.
                        againStub.setVisibility(View.GONE);
                        checkBtn.setVisibility(View.VISIBLE);
                        stub.setVisibility(View.GONE);
                        EventBus.getDefault().post(new StudyVideoTopicEvent(2), "StudyVideoTopic");
                    }
                });
                Button continueBtn = findViewById(R.id.continueBtn);
                continueBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            } else {
                checkBtn.setVisibility(View.GONE);
                againStub.setVisibility(View.VISIBLE);
            }
        } else {
            disPlayGeneralMsg("请再试一下");
        }
    }
    
    /**
     * 判断题目的类型，替换布局
     */
    private void initFragment() {
        // An empty type, or one matching none of the three cases, adds no fragment and leaves
        // checkedBean null.
        if (!TextUtils.isEmpty(topicOption.getTopicBean().getQASTORE_TYPE())) {
            switch (topicOption.getTopicBean().getQASTORE_TYPE()) {
                case "radio":
                    // A new answer object goes into the fragment's arguments and is also kept in
                    // checkedBean, which onViewClicked and submitDone read later.
                    StudyVideoTopicCheckedBean radioChecked = new StudyVideoTopicCheckedBean();
                    StudyVideoRadioFragment radioFragment = new StudyVideoRadioFragment();
                    Bundle radioBundle = new Bundle();
                    radioBundle.putParcelable("TopicOption", topicOption);
                    radioBundle.putParcelable("Checked", radioChecked);
                    radioFragment.setArguments(radioBundle);
                    replaceTutorialFragment(radioFragment);
                    checkedBean = radioChecked;
                    break;
                case "whether":
                    StudyVideoTopicCheckedBean whetherChecked = new StudyVideoTopicCheckedBean();
                    StudyVideoWhetherFragment whetherFragment = new StudyVideoWhetherFragment();
                    Bundle whetherBundle = new Bundle();
                    whetherBundle.putParcelable("TopicOption", topicOption);
                    whetherBundle.putParcelable("Checked", whetherChecked);
                    whetherFragment.setArguments(whetherBundle);
                    replaceTutorialFragment(whetherFragment);
                    checkedBean = whetherChecked;
                    break;
                case "checkbox":
                    StudyVideoTopicCheckedBean checkBoxChecked = new StudyVideoTopicCheckedBean();
                    StudyVideoCheckBoxFragment checkBoxFragment = new StudyVideoCheckBoxFragment();
                    Bundle checkBoxBundle = new Bundle();
                    checkBoxBundle.putParcelable("TopicOption", topicOption);
                    checkBoxBundle.putParcelable("Checked", checkBoxChecked);
                    checkBoxFragment.setArguments(checkBoxBundle);
                    replaceTutorialFragment(checkBoxFragment);
                    checkedBean = checkBoxChecked;
                    break;
            }
        }
    }
    
    /**
     * Replaces whatever fragment is in the container; commit() schedules the change rather than
     * running it at once.
     */
    private void replaceTutorialFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }
    
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public boolean useFragment() {
        return true;
    }
    
}
