/*
 * Shows a course's two StretchyTextView text blocks and up to three teacher cards (speaker, head
 * and tutorship) inside a LoadingLayout. initData reads the course id, points the LoadingLayout's
 * retry at getData, takes the image loader from the app component and then loads. getData sends
 * two independent presenter requests, answered through addData and addCourseTeacherInfo;
 * showContent switches the LoadingLayout to its content. The teacher bean is kept so that a tap on
 * the tutorship avatar can open StudyTeacherActivity with that teacher's id.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerCourseIntroductionComponent;
import com.ixlavia.timetable.mvp.contract.CourseIntroductionContract;
import com.ixlavia.timetable.mvp.model.bean.CourseInformationBean;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherInfoBean;
import com.ixlavia.timetable.mvp.presenter.CourseIntroductionPresenter;
import com.ixlavia.timetable.mvp.ui.activity.StudyTeacherActivity;
import com.ixlavia.timetable.widget.StretchyTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

public class CourseIntroductionFragment extends BaseFragment<CourseIntroductionPresenter> implements CourseIntroductionContract.View {

    /**
     * Bundle key written by newInstance and read in initData.
     */
    public static final String EXTRA_COURSEID = "Extra_CourseId";
    @BindView(R2.id.imgHeaderSpeakerTeacher)
    ImageView mImgHeaderSpeakerTeacher;
    @BindView(R2.id.txtNameSpeakerTeacher)
    TextView mTxtNameSpeakerTeacher;
    @BindView(R2.id.txtTypeSpeakerTeacher)
    TextView mTxtTypeSpeakerTeacher;
    @BindView(R2.id.txtContentSpeakerTeacher)
    TextView mTxtContentSpeakerTeacher;
    @BindView(R2.id.layoutSpeakerTeacher)
    LinearLayout mLayoutSpeakerTeacher;
    @BindView(R2.id.imgHeaderHeadTeacher)
    ImageView mImgHeaderHeadTeacher;
    @BindView(R2.id.txtNameHeadTeacher)
    TextView mTxtNameHeadTeacher;
    @BindView(R2.id.txtTypeHeadTeacher)
    TextView mTxtTypeHeadTeacher;
    @BindView(R2.id.txtContentHeadTeacher)
    TextView mTxtContentHeadTeacher;
    @BindView(R2.id.layoutHeadTeacher)
    LinearLayout mLayoutHeadTeacher;
    @BindView(R2.id.imgHeaderTutorshipTeacher)
    ImageView mImgHeaderTutorshipTeacher;
    @BindView(R2.id.txtNameTutorshipTeacher)
    TextView mTxtNameTutorshipTeacher;
    @BindView(R2.id.txtTypeTutorshipTeacher)
    TextView mTxtTypeTutorshipTeacher;
    @BindView(R2.id.txtContentTutorshipTeacher)
    TextView mTxtContentTutorshipTeacher;
    @BindView(R2.id.layoutTutorshipTeacher)
    LinearLayout mLayoutTutorshipTeacher;
    @BindView(R2.id.txtClaim)
    StretchyTextView mTxtClaim;
    @BindView(R2.id.txtIntroduction)
    StretchyTextView mTxtIntroduction;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;

    /**
     * Root view kept across view recreation so initView can reattach it instead of inflating a new
     * one.
     */
    private View mView;
    private String courseId;
    /**
     * Taken from the app component rather than injected; set before the first getData, because
     * addCourseTeacherInfo uses it to load avatars.
     */
    private ImageLoader mImageLoader;
    /**
     * Null until addCourseTeacherInfo runs; read by the avatar click handler.
     */
    private CourseTeacherInfoBean mCourseTeacherInfoBean;

    /**
     * A null course id is stored as null and read back as "" in initData.
     */
    public static CourseIntroductionFragment newInstance(String courseId) {
        CourseIntroductionFragment fragment = new CourseIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_COURSEID, courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCourseIntroductionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view still attached to its old container must be detached first, because adding
        // a view that already has a parent throws IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.time_fragment_course_introduction, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments courseId stays null and is passed to the presenter as null.
        if(getArguments() != null) {
            courseId = getArguments().getString(EXTRA_COURSEID, "");
        }

        // Retry sends both requests again.
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initImmersionBar(){
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void addData(CourseInformationBean value) {
        // Each block follows the same rule: non-empty text gets a 5-line limit, is set and made
        // visible. Null or empty text clears the content but leaves visibility as it was. The
        // first block's text is parsed as HTML; the second is set as plain text.
        if(!TextUtils.isEmpty(value.getKHSM())){
            mTxtClaim.setMaxLineCount(5);
            mTxtClaim.setContent(Html.fromHtml(value.getKHSM()));
            mTxtClaim.setVisibility(View.VISIBLE);
        }else {
            mTxtClaim.setContent("");
        }
        if(!TextUtils.isEmpty(value.getKCJJ())){
            mTxtIntroduction.setMaxLineCount(5);
            mTxtIntroduction.setContent(value.getKCJJ());
            mTxtIntroduction.setVisibility(View.VISIBLE);
        }else {
            mTxtIntroduction.setContent("");
        }
    }

    @Override
    public void showContent() {
        mLoading.showContent();
    }

    @Override
    public void addCourseTeacherInfo(CourseTeacherInfoBean data) {
        mCourseTeacherInfoBean = data;
        // Each of the three cards follows this rule. It is shown only when its teacher object
        // exists and has a non-empty id, and is otherwise hidden. The avatar loads only for a
        // non-empty picture URL, else the ImageView keeps what it shows. A null or empty name or
        // introduction becomes "".
        if(data.getSpeakerTeacher() != null && !TextUtils.isEmpty(data.getSpeakerTeacher().getSpeakerTeacherId())) {
            mLayoutSpeakerTeacher.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(data.getSpeakerTeacher().getSpeakerTeacherPic())) {
                mImageLoader.loadImage(mContext, ImageConfigImpl.builder().
                        url(data.getSpeakerTeacher().getSpeakerTeacherPic())
                        .imageView(mImgHeaderSpeakerTeacher)
                        .build());
            }
            mTxtNameSpeakerTeacher.setText(TextUtils.isEmpty(data.getSpeakerTeacher().getSpeakerTeacherName()) ? "" : data.getSpeakerTeacher().getSpeakerTeacherName());
            mTxtContentSpeakerTeacher.setText(TextUtils.isEmpty(data.getSpeakerTeacher().getPersonIntroduction()) ? "" : data.getSpeakerTeacher().getPersonIntroduction());
        }else {
            mLayoutSpeakerTeacher.setVisibility(View.GONE);
        }

        if(data.getHeadTeacher() != null && !TextUtils.isEmpty(data.getHeadTeacher().getHeadTeacherId())) {
            mLayoutHeadTeacher.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(data.getHeadTeacher().getHeadTeacherPic())) {
                mImageLoader.loadImage(mContext, ImageConfigImpl.builder().
                        url(data.getHeadTeacher().getHeadTeacherPic())
                        .imageView(mImgHeaderHeadTeacher)
                        .build());
            }
            mTxtNameHeadTeacher.setText(TextUtils.isEmpty(data.getHeadTeacher().getHeadTeacherName()) ? "" : data.getHeadTeacher().getHeadTeacherName());
            mTxtContentHeadTeacher.setText(TextUtils.isEmpty(data.getHeadTeacher().getPersonIntroduction()) ? "" : data.getHeadTeacher().getPersonIntroduction());
        }else {
            mLayoutHeadTeacher.setVisibility(View.GONE);
        }

        if(data.getTutorshipTeacher() != null && !TextUtils.isEmpty(data.getTutorshipTeacher().getTutorshipTeacherId())) {
            mLayoutTutorshipTeacher.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(data.getTutorshipTeacher().getTutorshipTeacherPic())) {
                mImageLoader.loadImage(mContext, ImageConfigImpl.builder().
                        url(data.getTutorshipTeacher().getTutorshipTeacherPic())
                        .imageView(mImgHeaderTutorshipTeacher)
                        .build());
            }
            mTxtNameTutorshipTeacher.setText(TextUtils.isEmpty(data.getTutorshipTeacher().getTutorshipTeacherName()) ? "" : data.getTutorshipTeacher().getTutorshipTeacherName());
            mTxtContentTutorshipTeacher.setText(TextUtils.isEmpty(data.getTutorshipTeacher().getPersonIntroduction()) ? "" : data.getTutorshipTeacher().getPersonIntroduction());
        }else {
            mLayoutTutorshipTeacher.setVisibility(View.GONE);
        }
    }

    /**
     * Both requests go out together; this code does not fix the order in which addData and
     * addCourseTeacherInfo run. Nothing is sent while mPresenter is null.
     */
    private void getData() {
        if(mPresenter != null) {
            mPresenter.getCourseInformationBean(TimeTableConstants.StudentId, courseId);
            mPresenter.getCourseTeacherInfo(TimeTableConstants.StudentId, courseId);
        }
    }

    @OnClick({R2.id.imgHeaderSpeakerTeacher, R2.id.imgHeaderHeadTeacher, R2.id.imgHeaderTutorshipTeacher})
    public void onViewClicked(View view) {
        // Only the tutorship teacher's avatar opens the teacher page
        if (view.getId() == R.id.imgHeaderTutorshipTeacher) {
            // Reads the id from the bean stored by addCourseTeacherInfo, so it depends on that
            // callback having delivered a tutorship teacher.
            StudyTeacherActivity.startActivityForTeacherId(mContext, mCourseTeacherInfoBean.getTutorshipTeacher().getTutorshipTeacherId());
        }
    }
}
