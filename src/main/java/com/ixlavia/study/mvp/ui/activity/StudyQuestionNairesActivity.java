/*
 * Runs a questionnaire screen. It reads activity, task and type ids and an open-type flag from the
 * launching intent, asks the presenter for the topics, and builds one page per topic in a view
 * pager, each page paired with its own answer bean. The last and next buttons move a shared page
 * index, and the next button's label changes to the submit text once the final page is reached; a
 * tap on it then sends every answer bean to the presenter. When the presenter reports success,
 * this screen posts events chosen by the open type, opens the result screen with the same three
 * ids, and closes itself.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.ixlavia.study.di.component.DaggerStudyQuestionNairesComponent;
import com.ixlavia.study.mvp.contract.StudyQuestionNairesContract;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesCheckedBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesTopicOptBean;
import com.ixlavia.study.mvp.presenter.StudyQuestionNairesPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyQuestionNairesAdapter;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoActFinishEvent;
import com.ixlavia.study.mvp.ui.fragment.StudyQuestionNairesCheckboxFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyQuestionNairesQuestionFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyQuestionNairesRadioFragment;
import com.ixlavia.study.utils.DailyLearnUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class StudyQuestionNairesActivity extends BaseActivity<StudyQuestionNairesPresenter> implements StudyQuestionNairesContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R2.id.lastBtn)
    Button lastBtn;
    @BindView(R2.id.nextBtn)
    Button nextBtn;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Filled in step with checkedBeens, so index i of both lists refers to the same topic. A topic
     * with an unrecognised subject type adds to neither list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<StudyQuestionNairesCheckedBean> checkedBeens = new ArrayList<>();

    private String actId;
    private String actType;
    private String taskId;

    /**
     * Read from the "OpenType" extra. Values 1 and 2 choose which events submitDone posts; any
     * other value, including 0 when the intent has no extras, posts none.
     */
    private int openType = 0;

    /**
     * Moved only by the buttons. The bounds checks read the pager's own position instead, while
     * each move changes this field and pushes it to the pager.
     */
    private int currentItem = 0;

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyQuestionNairesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_question_naires;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras the three ids stay null and openType stays 0, but the fetch below still
        // runs.
        if (getIntent().getExtras() != null) {
            actId = getIntent().getExtras().getString("ActId");
            actType = getIntent().getExtras().getString("ActType");
            taskId = getIntent().getExtras().getString("TaskId");
            openType = getIntent().getExtras().getInt("OpenType");
        }
        initMView();
        getMData();
    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick({R2.id.lastBtn, R2.id.nextBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lastBtn) {
            // Stepping back from the last page puts the next label back, so the following tap
            // moves forward instead of submitting.
            if (isCanLast()) {
                currentItem--;
                setViewPagerCurrentItem();
                if (nextBtn.getText().toString().equals("提交")) {
                    nextBtn.setText("下一题");
                }
            } else {
                disPlayGeneralMsg("没有上一题了");
            }
        } else if (view.getId() == R.id.nextBtn) {
            // The button's visible text is the only submit state. While it shows the submit text,
            // a tap submits instead of paging.
            if (nextBtn.getText().toString().equals("提交")) {

                submit();

            } else {
                if (isCanNext()) {
                    currentItem++;
                    setViewPagerCurrentItem();
                } else {
                    disPlayGeneralMsg("没有下一题了");
                }
            }
        }
    }

    @Override
    public void getQuestionNairesDone(List<StudyQuestionNairesTopicOptBean> list) {
        // Both lists are emptied first so that a retry rebuilds the pages instead of appending to
        // the earlier ones.
        if (fragments.size()!=0) {
            fragments.clear();
        }
        if (checkedBeens.size() != 0) {
            checkedBeens.clear();
        }

        if (list != null && list.size() != 0) {

            // Each known subject type gets its own fragment class, with the topic and a fresh
            // answer bean in its arguments. The same bean reference is also kept in checkedBeens,
            // and that list is what submit sends.
            for (StudyQuestionNairesTopicOptBean bean : list) {
                switch (bean.getTopic().getMap().getSUBJECT_TYPE()) {
                    case "radio":
                        StudyQuestionNairesCheckedBean checkedBean = new StudyQuestionNairesCheckedBean();
                        StudyQuestionNairesRadioFragment radioFragment = new StudyQuestionNairesRadioFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putParcelable("TopicBean", bean);
                        bundle1.putParcelable("CheckedBean", checkedBean);
                        radioFragment.setArguments(bundle1);
                        fragments.add(radioFragment);
                        checkedBeens.add(checkedBean);
                        break;
                    case "checkbox":
                        StudyQuestionNairesCheckedBean checkedBean1 = new StudyQuestionNairesCheckedBean();
                        StudyQuestionNairesCheckboxFragment checkboxFragment = new StudyQuestionNairesCheckboxFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("TopicBean", bean);
                        bundle2.putParcelable("CheckedBean", checkedBean1);
                        checkboxFragment.setArguments(bundle2);
                        fragments.add(checkboxFragment);
                        checkedBeens.add(checkedBean1);
                        break;
                    case "question":
                        StudyQuestionNairesCheckedBean checkedBean2 = new StudyQuestionNairesCheckedBean();
                        StudyQuestionNairesQuestionFragment questionFragment = new StudyQuestionNairesQuestionFragment();
                        Bundle bundle3 = new Bundle();
                        bundle3.putParcelable("TopicBean", bean);
                        bundle3.putParcelable("CheckedBean", checkedBean2);
                        questionFragment.setArguments(bundle3);
                        fragments.add(questionFragment);
                        checkedBeens.add(checkedBean2);
                        break;
                }
            }

            StudyQuestionNairesAdapter studyQuestionNairesAdapter
                    = new StudyQuestionNairesAdapter(getSupportFragmentManager(), fragments);
            viewpager.setAdapter(studyQuestionNairesAdapter);

            // With a single topic, the first page is also the last, so the next button shows the
            // submit text straight away.
            if (list.size() == 1) {
                nextBtn.setText("提交");
            }

            loading.showContent();

            // The background step does no work and only supplies the delay. Ten seconds after the
            // content appears, onSuccess calls DailyLearnUtils.goDaily().
            ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    return null;
                }

                @Override
                public void onSuccess(String result) {
                   DailyLearnUtils.goDaily();
                }
            },10, TimeUnit.SECONDS);

        } else {
            // A null or empty topic list shows the empty state, and no adapter is set.
            loading.showEmpty();
        }

    }

    @Override
    public void showError() {
        loading.showError();
    }

    @Override
    public void submitDone() {

        // The tags "Refresh", "StudyDone" and "VideoActFinish" must match the tags the subscribers
        // listen on, or the events go unheard.
        if (openType == 1) {
            EventBus.getDefault().post(new StudyRefreshEvent(), "Refresh");
            EventBus.getDefault().post(new StudyDoneEvent(), "StudyDone");
        } else if (openType == 2) {
            EventBus.getDefault().post(new StudyVideoActFinishEvent(), "VideoActFinish");
        }

        // The result screen gets the same three ids so it can load results for this questionnaire.
        // The finish below removes the answered form from the back stack.
        Intent intent = new Intent(this, StudyQuestionNairesResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ActId", actId);
        bundle.putString("ActType", actType);
        bundle.putString("TaskId", taskId);
        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);

        finish();

    }

    private void initMView() {

        titleBar.getCenterTextView().setText("问卷调查");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 2 closes the screen; every other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        loading.setErrorText(getResources().getString(R.string.api_error));

        loading.setRetryText(getResources().getString(R.string.error_text));

        // A retry shows the loading state again and repeats the fetch. getQuestionNairesDone then
        // clears the old pages.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getMData();
            }
        });

    }

    private void getMData() {
        // With no presenter nothing is fetched, and the loading layout keeps its current state.
        if (mPresenter != null) {

            mPresenter.getQuestionNaires(actId, taskId, actType);

        }
    }


    private boolean isCanLast() {
        // Returns false only on the first page.
        if (viewpager.getCurrentItem() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Example with 3 pages: a next tap from page 1 sets currentItem to 2, which equals size minus
     * 1, so the label turns to the submit text.
     */
    private void setViewPagerCurrentItem() {
        viewpager.setCurrentItem(currentItem);

        if (currentItem == fragments.size() - 1) {
            nextBtn.setText("提交");
        }
    }


    private boolean isCanNext() {
        // Returns false only when the pager is on its last page.
        if (viewpager.getCurrentItem() == fragments.size() - 1) {
            return false;
        } else {
            return true;
        }
    }

    private void submit() {
        if (mPresenter != null) {
            // The answer beans are sent in page order, one for each built page.
            mPresenter.submitQuestionNaires(actId, taskId, checkedBeens);
        }
    }
}
