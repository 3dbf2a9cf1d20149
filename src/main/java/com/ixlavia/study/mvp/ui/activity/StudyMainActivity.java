/*
 * Hosts the study section's three-tab screen, reached through the router path, with course, tool
 * and situation fragments switched by a radio-button bar over a CommonFragmentTabHost. initData
 * copies the launch extras into static StudyConstants fields and onDestroy clears them again, so
 * those values are tied to this activity's lifetime. The injected presenter is told about login
 * when the screen opens and about logout when back is pressed. The title text follows the selected
 * tab.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonres.CommonFragmentTabHost;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.app.service.UserImService;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.di.component.DaggerStudyMainComponent;
import com.ixlavia.study.mvp.contract.StudyMainContract;
import com.ixlavia.study.mvp.presenter.StudyMainPresenter;
import com.ixlavia.study.mvp.ui.fragment.StudyCourseFragment;
import com.ixlavia.study.mvp.ui.fragment.StudySituationFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyToolFragment;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

@Route(path = "/study/StudyMainActivity")
public class StudyMainActivity extends BaseActivity<StudyMainPresenter> implements StudyMainContract.View {
    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.customer_service)
    LinearLayout customerService;
    @BindView(R2.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R2.id.tab_rb_course)
    RadioButton tabRbCourse;
    @BindView(R2.id.tab_rb_tool)
    RadioButton tabRbTool;
    @BindView(R2.id.tab_rb_condition)
    RadioButton tabRbCondition;

    private CommonFragmentTabHost mTabHost;
    private RadioGroup mTabRgMenu;

    /**
     * Parallel to fragments: entry i is the radio button that must be checked while tab i shows
     * fragments[i].
     */
    private int tabIds[] = {R.id.tab_rb_course, R.id.tab_rb_tool, R.id.tab_rb_condition};

    private final Class fragments[] = {StudyCourseFragment.class, StudyToolFragment.class, StudySituationFragment.class};

    /**
     * Builds the Dagger component with this activity as the view and injects it, which sets
     * mPresenter; the later null checks guard calls on that field.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras the static fields keep whatever they held before, for example null after
        // an earlier instance's onDestroy.
        if (getIntent().getExtras() != null) {
            StudyConstants.classId = getIntent().getExtras().getString("CLASS_ID");
            StudyConstants.termCourseId = getIntent().getExtras().getString("TERMCOURSE_ID");
            StudyConstants.courseId = getIntent().getExtras().getString("COURSE_ID");
            StudyConstants.userId = getIntent().getExtras().getString("USER_ID");
            StudyConstants.userName = getIntent().getExtras().getString("USER_NAME");
            StudyConstants.courseName = getIntent().getExtras().getString("COURSE_NAME");
            StudyConstants.chooseId = getIntent().getExtras().getString("CHOOSE_ID");
            StudyConstants.typeId = getIntent().getExtras().getString("TYPE_ID");
            StudyConstants.appId = getIntent().getExtras().getString("APP_ID");
            // Defaults to true when the key is absent, the same value onDestroy restores.
            StudyConstants.OpenSpeed = getIntent().getExtras().getBoolean("OpenSpeed", true);
        }

        if (mPresenter != null)
            mPresenter.monitorLogin();

        title.setText("学习");

        initStatusBarFill();

        // These two views are found by id here rather than bound like the annotated fields.
        mTabHost = (CommonFragmentTabHost) findViewById(android.R.id.tabhost);
        mTabRgMenu = (RadioGroup) findViewById(R.id.tab_rg_menu);

        // 实例化tabHost
        mTabHost.setup(this,
                getSupportFragmentManager(),
                R.id.realtabcontent);

        // 初始化tabHost
        int count = fragments.length;
        // Adds one tab per fragment class, tagged and labelled "0", "1" and "2"; each class is
        // passed with null arguments, so the fragments receive no bundle.
        for (int i = 0; i < count; i++) {

            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(i + "")
                    .setIndicator(i + "");

            mTabHost.addTab(tabSpec, fragments[i], null);

        }

        // Starts on the course tab, matching the "学习" title set above.
        changeTab(0);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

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
        // Every launch value is reset after the base class has finished its own teardown.
        super.onDestroy();
        StudyConstants.classId = null;
        StudyConstants.termCourseId = null;
        StudyConstants.courseId = null;
        StudyConstants.userId = null;
        StudyConstants.userName = null;
        StudyConstants.courseName = null;
        StudyConstants.chooseId = null;
        StudyConstants.typeId = null;
        StudyConstants.appId = null;
        StudyConstants.OpenSpeed = true;
    }

    /**
     * Serves the three tab buttons, back and customer service; each tab branch sets its title and
     * passes its position in tabIds, so the tool button gives index 1.
     */
    @OnClick({R2.id.tab_rb_course, R2.id.tab_rb_tool, R2.id.tab_rb_condition, R2.id.customer_service, R2.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.tab_rb_course) {
            title.setText("学习");
            changeTab(0);
        } else if (view.getId() == R.id.tab_rb_tool) {
            title.setText("工具");
            changeTab(1);
        } else if (view.getId() == R.id.tab_rb_condition) {
            title.setText("学情");
            changeTab(2);
        } else if (view.getId() == R.id.back) {
            // Pairs with monitorLogin in initData; logout is reported before the screen closes.
            if (mPresenter != null)
                mPresenter.monitorLogout();
            finish();
        } else if (view.getId() == R.id.customer_service) {
            // Looks up the UserImService implementation through the router and opens the
            // head-master contact from it.
            ARouter.getInstance()
                    .navigation(UserImService.class)
                    .goToHeadMaster();
        }
    }

    /**
     * Casts titleBar's layout params to LinearLayout.LayoutParams, so titleBar must sit directly
     * inside a LinearLayout or this throws ClassCastException; the top margin pushes the bar down
     * by the status-bar height.
     */
    private void initStatusBarFill() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);

        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) titleBar.getLayoutParams();

        layout.topMargin = statusBarHeight;

        titleBar.setLayoutParams(layout);
    }

    /**
     * Keeps the tab host and the radio group in step; index must be 0 to 2, since tabIds[index]
     * throws outside that range.
     */
    private void changeTab(int index) {
        mTabHost.setCurrentTab(index);
        mTabRgMenu.check(tabIds[index]);
    }
}
