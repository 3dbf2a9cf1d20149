/*
 * Shows a five-tab pager for asking a teacher questions: a teacher page, three question lists told
 * apart by an fType argument of 1 to 3, and a notice page. initData builds the fragment list in
 * the same order as the titles array, hands both to StudyCourseTabAdapter and links the indicator
 * to the pager. The screen injects nothing and uses no presenter.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.ui.adapter.StudyCourseTabAdapter;
import com.ixlavia.study.mvp.ui.fragment.StudyAskFragment;
import com.ixlavia.study.mvp.ui.fragment.StudySolveQuestionItemFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyTeacherFragment;
import com.ixlavia.study.utils.StudyTabPagerIndicatorTool;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 教师答疑：向老师提问、问题列表（全部 / 已读 / 已答）和提问须知
 */
public class StudySolveQuestionActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.indicator)
    TabPageIndicator indicator;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    /**
     * Index i of this list pairs with titles[i]; it is cleared at the start of initData so a
     * second run does not append a second set of pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_solve_question;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("教师答疑");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        mFragments.clear();
        // fType of the question lists: 1 all, 2 read, 3 answered (the model's filters).
        String[] titles = {"向老师提问", "全部问题", "已读问题", "已答问题", "提问须知"};
        mFragments.add(new StudyTeacherFragment());
        // Creates three list pages: fType 1 at pager position 1, 2 at position 2 and 3 at position
        // 3, matching titles 1 to 3.
        for (int fType = 1; fType <= 3; fType++) {
            Bundle bundle = new Bundle();
            bundle.putInt("fType", fType);
            StudySolveQuestionItemFragment fragment = new StudySolveQuestionItemFragment();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // Added last, at position 4, to pair with the final title.
        mFragments.add(StudyAskFragment.newInstance());

        viewPager.setAdapter(new StudyCourseTabAdapter(getSupportFragmentManager(), mFragments, titles));
        indicator.setViewPager(viewPager);
        new StudyTabPagerIndicatorTool().setTabPagerIndicator(this, indicator);
        // The limit equals the page count, 5, so every page stays alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * Left empty: this screen has no component to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
