/*
 * Shows one teacher's profile and that teacher's courses, split into a spring list and an autumn
 * list. The screen is opened with either a teacher id or a phone number through the two static
 * starters. initData reads whichever was passed, makes the status bar transparent, wires up two
 * lists and asks the injected presenter for the data, together with TimeTableConstants.StudentId.
 * Results come back through the contract callbacks: teacherInfoDone fills the views and remembers
 * the teacher's name, and showError switches the loading layout to its empty state. The ask button
 * opens a chat keyed by the teacher id.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerStudyTeacherComponent;
import com.ixlavia.timetable.mvp.contract.StudyTeacherContract;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherBean;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherResponBean;
import com.ixlavia.timetable.mvp.presenter.StudyTeacherPresenter;
import com.ixlavia.timetable.mvp.ui.adapter.CourseTeacherAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/CourseTeacherActivity")
public class StudyTeacherActivity extends BaseActivity<StudyTeacherPresenter> implements StudyTeacherContract.View {
    /**
     * teacherId and teacherPhone start as null; only teacherXM has an empty-string default,
     * because it is used as the chat nickname before any name has loaded.
     */
    private String teacherId, teacherPhone, teacherXM = "";
    private ImageLoader mImageLoader;
    /**
     * mAdapter holds the spring courses and mAdapter2 holds the autumn courses.
     */
    private CourseTeacherAdapter mAdapter, mAdapter2;

    @BindView(R2.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.teacherHead)
    CircleImageView teacherHead;
    @BindView(R2.id.teacherName)
    TextView teacherName;
    @BindView(R2.id.teacherIntro)
    TextView teacherIntro;
    @BindView(R2.id.teacherSchool)
    TextView teacherSchool;
    @BindView(R2.id.teacherEducation)
    TextView teacherEducation;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.askTeacher)
    SuperTextView askTeacher;

    public static void startActivityForTeacherId(Context context, String teacherId) {
        Intent intent = new Intent(context, StudyTeacherActivity.class);
        Bundle bundle = new Bundle();
        // Only TeacherId is put in the extras, so initData turns teacherPhone into "" through the
        // getString default.
        bundle.putString("TeacherId", teacherId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivityForTeacherPhone(Context context, String Phone) {
        Intent intent = new Intent(context, StudyTeacherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TeacherPhone", Phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyTeacherComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.time_activity_study_teacher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImmersionBar.with(this).statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .transparentStatusBar().init();
        initStatusBarFill();

        if (getIntent().getExtras() != null) {
            // Because of the "" default, the presenter gets "" rather than null for whichever key
            // was not passed. With no extras at all, both fields stay null.
            teacherId = getIntent().getExtras().getString("TeacherId", "");
            teacherPhone = getIntent().getExtras().getString("TeacherPhone", "");
        }

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        //recyclerView
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CourseTeacherAdapter();
        recyclerView.setAdapter(mAdapter);

        //recyclerView2
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter2 = new CourseTeacherAdapter();
        recyclerView2.setAdapter(mAdapter2);

        // If injection did not set a presenter, nothing is requested and the loading layout stays
        // as it started.
        if (mPresenter != null) {
            mPresenter.getTeacherInfo(TimeTableConstants.StudentId, teacherId, teacherPhone);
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
    public void killMyself() {
        finish();
    }

    @OnClick(R2.id.askTeacher)
    public void onViewClicked() {
        // A screen opened only by phone has an empty teacherId, so chat is refused here. The chat
        // user id is the teacher id with a "T" in front, so id 42 becomes "T42". The nickname is
        // still "" unless teacherInfoDone has already stored a non-empty name.
        if (!TextUtils.isEmpty(teacherId)) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", "T" + teacherId);
            bundle.putInt("chatType", 1);
            bundle.putString("nickName", teacherXM);
            ARouter.getInstance().build("/im/ChatActivity").with(bundle).navigation(this);
        } else {
            disPlayGeneralMsg("暂无法跟老师聊天");
        }
    }

    @Override
    public void showError() {
        loading.showEmpty();
    }

    @Override
    public void teacherInfoDone(CourseTeacherBean bean) {
        // A null bean leaves every view and the loading layout unchanged.
        if (bean != null) {
            //照片
            if (!TextUtils.isEmpty(bean.getZp()))
                mImageLoader.loadImage(this, ImageConfigImpl.builder()
                        .errorPic(R.mipmap.bg_photo)
                        .fallback(R.mipmap.bg_photo)
                        .url(bean.getZp())
                        .imageView(teacherHead)
                        .build());

            //姓名
            if (!TextUtils.isEmpty(bean.getXm())) {
                // The name is kept for the chat nickname used in onViewClicked.
                teacherName.setText(bean.getXm());
                teacherXM = bean.getXm();
            }

            //简介
            if (!TextUtils.isEmpty(bean.getPersonIntroduction()))
                teacherIntro.setText(bean.getPersonIntroduction());
            else teacherIntro.setText("暂无");


            //毕业院校
            if (!TextUtils.isEmpty(bean.getGraduationSchool()))
                teacherSchool.setText(bean.getGraduationSchool());

            //学历
            if (!TextUtils.isEmpty(bean.getEducation()))
                teacherEducation.setText(bean.getEducation());

            //课程
            if (bean.getCourseList() != null && bean.getCourseList().size() != 0) {
                // The first list takes courses whose grade name contains 春季 and the second takes
                // those containing 秋季. A name that contains both goes only to the first list, and
                // a name that contains neither appears in neither list. If no course matches, both
                // lists end up empty while the content view is still shown.
                List<CourseTeacherResponBean> list1 = new ArrayList<>();
                List<CourseTeacherResponBean> list2 = new ArrayList<>();
                for (CourseTeacherResponBean item : bean.getCourseList()) {
                    if (item.getGradeName().contains("春季")) {
                        list1.add(item);
                    } else if (item.getGradeName().contains("秋季")) {
                        list2.add(item);
                    }
                }
                mAdapter.setNewData(list1);
                mAdapter2.setNewData(list2);

                loading.showContent();
            } else loading.showEmpty();
        }
    }

    /**
     * Pushes the title bar down by the status bar height, because initData made the status bar
     * transparent and content would otherwise sit under it. The cast requires the title bar's
     * parent to be a RelativeLayout, and the method must run after the views are bound.
     */
    private void initStatusBarFill() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    public void launchActivity(Intent intent) {

    }
}
