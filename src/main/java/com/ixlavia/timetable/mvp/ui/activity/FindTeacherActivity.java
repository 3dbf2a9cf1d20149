/*
 * Shows the two teachers of one course and lets the student open the tutoring teacher's profile or
 * chat with the head teacher. startActivity passes the course id as an Intent extra. initData
 * reads that id, wires the title bar and the retry button, and asks the injected presenter for
 * teacher data. The presenter answers through addCourseTeacherInfo, which fills the views, stores
 * the ids the click handler needs and shows the content. If the request fails, it answers through
 * getTeacherInfoError, which shows the error state instead.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerFindTeacherComponent;
import com.ixlavia.timetable.mvp.contract.FindTeacherContract;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherInfoBean;
import com.ixlavia.timetable.mvp.model.bean.TutorshipTeacherBean;
import com.ixlavia.timetable.mvp.presenter.FindTeacherPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class FindTeacherActivity extends BaseActivity<FindTeacherPresenter> implements FindTeacherContract.View {


    @BindView(R2.id.layoutLoading)
    LoadingLayout mLoading;
    @BindView(R2.id.layoutCounselor)
    LinearLayout mLayoutCounselor;
    @BindView(R2.id.imgCounselor)
    ImageView mImgCounselor;
    @BindView(R2.id.txtCounselorName)
    TextView mTxtCounselorName;
    @BindView(R2.id.txtCounselorSynopsis)
    TextView mTxtCounselorSynopsis;
    @BindView(R2.id.txtCounselorInfo)
    TextView mTxtCounselorInfo;
    @BindView(R2.id.imgAssistantTeacher)
    ImageView mImgAssistantTeacher;
    @BindView(R2.id.txtAssistantTeacherName)
    TextView mTxtAssistantTeacherName;
    @BindView(R2.id.txtAssistantTeacherInfo)
    TextView mTxtAssistantTeacherInfo;
    @BindView(R2.id.txtConsultTeacher)
    TextView mTxtConsultTeacher;
    @BindView(R2.id.titleBar)
    CommonTitleBar mBindTitleBar;

    /**
     * Taken from the app component in initData and used for both teacher photos.
     */
    private ImageLoader mImageLoader;

    /**
     * 寻找老师的课程ID
     */
    private String courseId;
    /**
     * 辅导老师id
     */
    private String mTutorshipTeacherId;
    /**
     * 班主任的聊天账号
     */
    private String mHxAccount;
    /**
     * Sent to the chat screen as nickName; it is the empty string when the server sends no name.
     */
    private String mHeadTeacherName;

    /**
     * The key under which startActivity stores the course id and initData reads it back.
     */
    public static final String EXTRA_COURSEID = "Extra_CourseId";

    /**
     * Sets no task flags, so the context is expected to be an Activity.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, FindTeacherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_COURSEID, id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject(this) is what sets mPresenter; getData skips the request while mPresenter is
        // still null.
        DaggerFindTeacherComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.time_activity_find_teacher;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras, courseId stays null and the request is sent with a null course id. With
        // extras but no such key, courseId becomes the empty string.
        if(getIntent().getExtras()!= null){
            courseId = getIntent().getExtras().getString(EXTRA_COURSEID,"");
        }
        mBindTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int i, String s) {
                // 2: left button of the title bar
                if(i == 2){
                    finish();
                }
            }
        });
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // Retry sends the same request again with the same courseId.
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();
    }

    @OnClick({R2.id.layoutCounselor, R2.id.txtConsultTeacher})
    public void onViewClicked(View view) {
        // mTutorshipTeacherId stays null until addCourseTeacherInfo has received a tutoring
        // teacher, so a click before then passes null.
        if (view.getId() == R.id.layoutCounselor) {
            StudyTeacherActivity.startActivityForTeacherId(this, mTutorshipTeacherId);
        } else if (view.getId() == R.id.txtConsultTeacher) {
            // An empty account, whether never loaded or blank from the server, shows a toast
            // instead of opening the chat.
            if(!TextUtils.isEmpty(mHxAccount)){
                Bundle bundle = new Bundle();
                bundle.putString("userId", mHxAccount);// 接收者的环信id
                // 1: single chat
                bundle.putInt("chatType", 1);
                bundle.putString("nickName",mHeadTeacherName);
                // The chat screen is found by its ARouter path, so the bundle keys here must match
                // the ones that screen reads.
                ARouter.getInstance().build("/im/ChatActivity").with(bundle).navigation(this);
            }else{
                Toast.makeText(getBaseContext(), "暂无法跟老师聊天", Toast.LENGTH_SHORT).show();
            }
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

    /**
     * The loading state is shown through mLoading instead, so this presenter hook and hideLoading
     * do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void addCourseTeacherInfo(CourseTeacherInfoBean teacherInfoBean) {
        // The tutoring and head teacher sections are filled independently. A missing section
        // leaves its views and stored ids unchanged, and the content is shown either way.
        TutorshipTeacherBean tutorshipTeacher = teacherInfoBean.getTutorshipTeacher();
        if (tutorshipTeacher != null) {
            if (!TextUtils.isEmpty(teacherInfoBean.getTutorshipTeacher().getTutorshipTeacherPic())) {
                mImageLoader.loadImage(this, ImageConfigImpl.builder().url(teacherInfoBean.getTutorshipTeacher().getTutorshipTeacherPic()).imageView(mImgCounselor).build());
            }
            mTxtCounselorName.setText(TextUtils.isEmpty(teacherInfoBean.getTutorshipTeacher().getTutorshipTeacherName())?"":teacherInfoBean.getTutorshipTeacher().getTutorshipTeacherName());

            // Builds school + major + " " + education, each part only if non-empty. For school
            // "A", major "B" and education "C" the text is "AB C". With only education set, the
            // text starts with a space.
            String synopsis = "";
            if (!TextUtils.isEmpty(teacherInfoBean.getTutorshipTeacher().getGraduationSchool())) {
                synopsis += teacherInfoBean.getTutorshipTeacher().getGraduationSchool();
            }
            if (!TextUtils.isEmpty(teacherInfoBean.getTutorshipTeacher().getGraduationMajor())) {
                synopsis += teacherInfoBean.getTutorshipTeacher().getGraduationMajor();
            }
            if (!TextUtils.isEmpty(teacherInfoBean.getTutorshipTeacher().getEduation())) {
                synopsis += " " + teacherInfoBean.getTutorshipTeacher().getEduation();
            }
            mTxtCounselorSynopsis.setText(synopsis);

            mTxtCounselorInfo.setText(TextUtils.isEmpty(teacherInfoBean.getTutorshipTeacher().getPersonIntroduction())?"":teacherInfoBean.getTutorshipTeacher().getPersonIntroduction());

            // Stored as the empty string rather than null when absent, for the tutoring card
            // click.
            mTutorshipTeacherId = TextUtils.isEmpty(teacherInfoBean.getTutorshipTeacher().getTutorshipTeacherId())?"":teacherInfoBean.getTutorshipTeacher().getTutorshipTeacherId();
        }
        
        if (teacherInfoBean.getHeadTeacher() != null) {
            if (!TextUtils.isEmpty(teacherInfoBean.getHeadTeacher().getHeadTeacherPic())) {
                mImageLoader.loadImage(this, ImageConfigImpl.builder().url(teacherInfoBean.getHeadTeacher().getHeadTeacherPic()).imageView(mImgAssistantTeacher).build());
            }
            mTxtAssistantTeacherName.setText(TextUtils.isEmpty(teacherInfoBean.getHeadTeacher().getHeadTeacherName())?"":teacherInfoBean.getHeadTeacher().getHeadTeacherName());
            mTxtAssistantTeacherInfo.setText(TextUtils.isEmpty(teacherInfoBean.getHeadTeacher().getPersonIntroduction())?"":teacherInfoBean.getHeadTeacher().getPersonIntroduction());
            mHxAccount = TextUtils.isEmpty(teacherInfoBean.getHeadTeacher().getHxAccount())?"":teacherInfoBean.getHeadTeacher().getHxAccount();
            mHeadTeacherName = TextUtils.isEmpty(teacherInfoBean.getHeadTeacher().getHeadTeacherName())?"":teacherInfoBean.getHeadTeacher().getHeadTeacherName();
        }

        // Reached even when both sections are null, so an empty body still counts as content.
        mLoading.showContent();
    }

    @Override
    public void getTeacherInfoError() {
        // The error view's retry button calls getData again.
        mLoading.showError();
    }

    private void getData() {
        // Returns without a request if injection has not yet set the presenter; the student id
        // comes from a shared constant, not from the intent.
        if (mPresenter != null) {
            mPresenter.getCourseTeacherInfo(TimeTableConstants.StudentId,courseId);
        }
    }
}
