/*
 * Shows one discussion task. It reads the task, activity and type ids and a title from the
 * launching intent, asks the presenter for the discussion, and fills a header and a three-page tab
 * pager from the reply. The presenter answers through discussionDone or showError, and the
 * LoadingLayout switches between its loading, error, empty and content states to match. Retry from
 * the error state sends the same request again. When forum details are present, the ids and
 * several forum fields are copied into argument bundles for the three page fragments. Ten seconds
 * after content is shown, a background task triggers DailyLearnUtils.goDaily.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ThreadUtils;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyDiscussionComponent;
import com.ixlavia.study.mvp.contract.StudyDiscussionContract;
import com.ixlavia.study.mvp.model.bean.StudyDiscussionBean;
import com.ixlavia.study.mvp.model.bean.StudyDiscussionContentBean;
import com.ixlavia.study.mvp.model.bean.StudyDiscussionSubBean;
import com.ixlavia.study.mvp.presenter.StudyDiscussionPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyDiscussionTabAdapter;
import com.ixlavia.study.mvp.ui.fragment.StudyDiscussionMyCommentFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyDiscussionMyReplyFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyDiscussionReplyFragment;
import com.ixlavia.study.utils.DailyLearnUtils;
import com.ixlavia.study.utils.StudyTabPagerIndicatorTool;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zzhoujay.richtext.RichText;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * mPresenter comes from the Dagger component built in setupActivityComponent, and getData checks
 * it for null before each request.
 */
public class StudyDiscussionActivity extends BaseActivity<StudyDiscussionPresenter>
        implements StudyDiscussionContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.discussionTitle)
    TextView discussionTitle;
    @BindView(R2.id.discussionContent)
    TextView discussionContent;
    @BindView(R2.id.commentNum)
    TextView commentNum;
    @BindView(R2.id.commentReq)
    TextView commentReq;
    @BindView(R2.id.indicator)
    TabPageIndicator indicator;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    /**
     * These ids come from the launching intent and stay null when it has no extras. They are sent
     * to the presenter and also copied into the argument bundle of every page fragment.
     */
    private String actId;
    private String actType;
    private String taskId;
    /**
     * Defaults to 0 when the extra is absent, because getInt returns 0 by default, and only the
     * reply page receives it.
     */
    private int openType;
    private String title;
    /**
     * Kept from the last loaded discussion so initFragment can read forum fields. contentBean
     * supplies MY_REPLAY_COUNT, and subBean supplies the forum id, counts and requirements.
     */
    private StudyDiscussionContentBean contentBean;
    private StudyDiscussionSubBean subBean;
    /**
     * Text form of MAIN_WORD_COUNT. It stays null until a discussion with forum details loads, and
     * it is passed to the reply page under MainWordCount.
     */
    private String mainWordCount;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into this activity.
        DaggerStudyDiscussionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_discussion;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras every id stays null and openType stays 0, and the request is still sent
        // with those values.
        if (getIntent().getExtras() != null) {
            actId = getIntent().getExtras().getString("ActId");
            actType = getIntent().getExtras().getString("ActType");
            taskId = getIntent().getExtras().getString("TaskId");
            openType = getIntent().getExtras().getInt("OpenType");
            title = getIntent().getExtras().getString("Title");
        }
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        // A missing Title extra leaves the bar text empty, because TextView treats null as empty
        // text.
        titleBar.getCenterTextView().setText(title);
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry puts the layout back into its loading state before sending the same request again,
        // so the error view is replaced while waiting.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });
        // First request; its result arrives later through discussionDone or showError.
        getData();
    }

    /**
     * These presenter progress callbacks leave the screen unchanged, so progress is shown only
     * through the LoadingLayout.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    /**
     * A null result is shown as an empty discussion, not as an error.
     */
    @Override
    public void discussionDone(StudyDiscussionBean bean) {
        if (bean != null) {
            initMData(bean);
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * Sends taskId, actId and actType in that order. With no injected presenter nothing is sent
     * and the layout keeps its current state.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getDiscussion(taskId, actId, actType);
        }
    }

    /**
     * Fills the screen in stages. No forum info shows the empty state. Forum info without forum
     * details shows content with only the comment count and no tabs. Full details also fill the
     * title, the rich-text body, the requirement line and the tab pager.
     */
    private void initMData(StudyDiscussionBean bean) {
        contentBean = bean.getForumInfo();
        if (contentBean != null) {
            subBean = bean.getForumInfo().getFORUMINFO();
            if (subBean != null) {
                if (subBean.getFORUM_TITLE() != null) {
                    discussionTitle.setText(subBean.getFORUM_TITLE());
                }
                if (subBean.getFORUM_CONTENT() != null) {
                    // FORUM_CONTENT is HTML and is rendered through RichText rather than set as
                    // plain text.
                    RichText
                            .fromHtml(subBean.getFORUM_CONTENT())
                            .into(discussionContent);
                }
                if (subBean.getACT_REQUIRE_MESSAGE() != null) {
                    // The requirement text is shown after a fixed label prefix.
                    commentReq.setText("要求：" + subBean.getACT_REQUIRE_MESSAGE());
                }
            }
            if (contentBean.getFORUM_COUNT() != null) {
                commentNum.setText(bean.getForumInfo().getFORUM_COUNT());
            }
            if (subBean != null && !TextUtils.isEmpty("" + subBean.getMAIN_WORD_COUNT())) {
                // String concatenation turns the word count into text so it can go into a Bundle
                // string.
                mainWordCount = ("" + subBean.getMAIN_WORD_COUNT());
            }
            // The pager is built only when forum details exist, because initFragment reads subBean
            // fields without a null check.
            if (subBean != null) {
                StudyDiscussionTabAdapter adapter = new StudyDiscussionTabAdapter(getSupportFragmentManager(),
                        initFragment());
                viewpager.setAdapter(adapter);
                indicator.setViewPager(viewpager);
                new StudyTabPagerIndicatorTool().setTabPagerIndicator(this, indicator);
            }
            loading.showContent();
            // Ten seconds after content is shown, an empty task finishes on ThreadUtils'
            // single-thread executor and its onSuccess calls DailyLearnUtils.goDaily. This runs
            // even when forum details were missing.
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
        } else {
            loading.showEmpty();
        }
    }

    /**
     * Builds the three pages. The list order is the tab order: reply page, my-reply page,
     * my-comment page, which differs from the order they are created in. Each page gets its own
     * Bundle with the same three ids, and the later pages add the forum id and counts.
     */
    private List<Fragment> initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        StudyDiscussionMyCommentFragment myCommentFragment = new StudyDiscussionMyCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ActId", actId);
        bundle.putString("ActType", actType);
        bundle.putString("TaskId", taskId);
        myCommentFragment.setArguments(bundle);
        StudyDiscussionMyReplyFragment myReplyFragment = new StudyDiscussionMyReplyFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("ActId", actId);
        bundle1.putString("ActType", actType);
        bundle1.putString("TaskId", taskId);
        bundle1.putString("ForumId", subBean.getFORUM_ID());
        myReplyFragment.setArguments(bundle1);
        StudyDiscussionReplyFragment replyFragment = new StudyDiscussionReplyFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("ActId", actId);
        bundle2.putString("ActType", actType);
        bundle2.putString("TaskId", taskId);
        bundle2.putInt("OpenType", openType);
        // May be null when no forum details set it; the key is written either way.
        bundle2.putString("MainWordCount", mainWordCount);
        bundle2.putString("ForumId", subBean.getFORUM_ID());
        bundle2.putString("MainCount", subBean.getMAIN_COUNT());
        bundle2.putString("LayerCount", subBean.getLAYER_COUNT());
        // The only value here that is read from contentBean rather than subBean.
        bundle2.putString("MyReplayCount", contentBean.getMY_REPLAY_COUNT());
        bundle2.putString("NeedTypeCode", subBean.getNEED_TYPE_CODE());
        bundle2.putString("NeedPoint", subBean.getNEED_POINT());
        replyFragment.setArguments(bundle2);
        fragmentList.add(replyFragment);
        fragmentList.add(myReplyFragment);
        fragmentList.add(myCommentFragment);
        return fragmentList;
    }

    @Override
    public boolean useFragment() {
        // Returns true so the base activity treats this screen as one that hosts fragments, which
        // the pager pages are.
        return true;
    }
}
