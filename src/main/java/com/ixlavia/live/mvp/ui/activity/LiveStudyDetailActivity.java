/*
 * Shows one tutoring session's details from a parcelable bean passed in the intent, plus a type
 * string that selects the status icon, status text and what the action button does. initData
 * decides once, from the type and the bean's join URLs, whether the button opens a recording,
 * opens the live screen, or is disabled. That decision is kept in isVod and isLive and read later
 * by onViewClicked. Tapping the participant count opens LiveNumberActivity with the bean's tutor
 * id and count.
 */
package com.ixlavia.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.di.component.DaggerLiveStudyDetailComponent;
import com.ixlavia.live.di.module.LiveStudyDetailModule;
import com.ixlavia.live.mvp.contract.LiveStudyDetailContract;
import com.ixlavia.live.mvp.model.bean.LiveStateInfoBean;
import com.ixlavia.live.mvp.presenter.LiveStudyDetailPresenter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LiveStudyDetailActivity extends BaseActivity<LiveStudyDetailPresenter> implements LiveStudyDetailContract.View {

    /**
     * The three accepted EXTRA_LIVE_TYPE values; any other value leaves the status icon and text
     * as the layout has them, and the button ends up disabled with the ended caption.
     */
    public static final String EXTRA_TYPE_NOTUTOR = "notutor";
    public static final String EXTRA_TYPE_TUTORING = "tutoring";
    public static final String EXTRA_TYPE_TUTOREND = "tutorend";
    public static final String EXTRA_LIVE_STATE_INFO_BEAN = "liveStateInfoBean";
    public static final String EXTRA_LIVE_TYPE = "live_type";

    @BindView(R2.id.imgLogo)
    ImageView mImgLogo;
    @BindView(R2.id.txtLogo)
    TextView mTxtLogo;
    @BindView(R2.id.txtCourse)
    TextView mTxtCourse;
    @BindView(R2.id.txtCourseDetail)
    TextView mTxtCourseDetail;
    @BindView(R2.id.txtTeacherName)
    SuperTextView mTxtTeacherName;
    @BindView(R2.id.txtStarTime)
    SuperTextView mTxtStarTime;
    @BindView(R2.id.txtOverTime)
    SuperTextView mTxtOverTime;
    @BindView(R2.id.txtCounts)
    SuperTextView mTxtCounts;
    @BindView(R2.id.titlebar)
    CommonTitleBar mTitlebar;

    @BindView(R2.id.btnTutoring)
    Button mBtnTutoring;
    /**
     * Bean taken from the intent in initData and reused by onViewClicked when starting the next
     * screen.
     */
    private LiveStateInfoBean mBean;
    /**
     * At most one of these two flags becomes true, and only in initData; while both are false the
     * button click starts nothing.
     */
    private boolean isLive;
    private boolean isVod;

    /**
     * The liveType argument is expected to be one of the EXTRA_TYPE_* values.
     */
    public static void newInstance(Context context, LiveStateInfoBean liveStateInfoBean, String liveType) {
        Intent intent = new Intent(context, LiveStudyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LIVE_STATE_INFO_BEAN, liveStateInfoBean);
        bundle.putString(EXTRA_LIVE_TYPE, liveType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLiveStudyDetailComponent
                .builder()
                .appComponent(appComponent)
                .liveStudyDetailModule(new LiveStudyDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.live_activity_live_study_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title bar listener is set before the extras are read, so the back action works even
        // when no bean was passed.
        mTitlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button of the title bar
                if (action == 2) {
                    finish();
                }
            }
        });
        if (getIntent().getExtras() != null) {
            mBean = getIntent().getExtras().getParcelable(EXTRA_LIVE_STATE_INFO_BEAN);
            String type = getIntent().getExtras().getString(EXTRA_LIVE_TYPE);
            // With no bean nothing is filled in and the button keeps its layout state.
            if (mBean != null) {
                if (EXTRA_TYPE_TUTORING.equals(type)) {
                    mImgLogo.setImageResource(R.mipmap.live_icon_yikaishi);
                    mTxtLogo.setText(getResources().getString(R.string.live_tutoring_start));
                } else if (EXTRA_TYPE_NOTUTOR.equals(type)) {
                    mImgLogo.setImageResource(R.mipmap.live_icon_daikaishi);
                    mTxtLogo.setText(getResources().getString(R.string.live_tutoring_waiting));
                } else if (EXTRA_TYPE_TUTOREND.equals(type)) {
                    mImgLogo.setImageResource(R.mipmap.live_icon_yijieshu);
                    mTxtLogo.setText(getResources().getString(R.string.live_tutoring_over));
                }
                mTxtCourse.setText(mBean.getOnlineTutorName());
                mTxtCourseDetail.setText(mBean.getOnlineTutorDesc());
                mTxtTeacherName.setRightString(mBean.getRealName());
                mTxtStarTime.setRightString(mBean.getOnlineTutorStart());
                mTxtOverTime.setRightString(mBean.getOnlineTutorFinish());
                mTxtCounts.setRightString(mBean.getParticipateNum());
                //如果videoUrl不为空且状态为已结束
                if (!TextUtils.isEmpty(mBean.getVideoJoinUrl()) && EXTRA_TYPE_TUTOREND.equals(type)) {
                    isVod = true;
                    mBtnTutoring.setText("观看录播");
                }
                //如果studenturl不为空且状态为进行中
                else if (!TextUtils.isEmpty(mBean.getStudentJoinUrl()) && EXTRA_TYPE_TUTORING.equals(type)) {
                    isLive = true;
                    mBtnTutoring.setText("观看直播");
                }
                //其他情况按钮不可用
                else {
                    // A "notutor" session always lands in this branch, since neither branch above
                    // accepts that type; it gets the waiting caption, and every other case gets
                    // the ended caption.
                    if (EXTRA_TYPE_NOTUTOR.equals(type)) {
                        mBtnTutoring.setText("请等待直播");
                    } else {
                        mBtnTutoring.setText("直播已结束");
                    }
                    mBtnTutoring.setEnabled(false);
                }
            }
        }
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
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * One handler for both bound views, told apart by view id.
     */
    @OnClick({R2.id.txtCounts, R2.id.btnTutoring})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.txtCounts) {
            // The tutor id is passed as the live id that LiveNumberActivity uses for its list
            // request.
            LiveNumberActivity.newInstance(this, mBean.getOnlineTurorId(), mBean.getParticipateNum());
        } else if (view.getId() == R.id.btnTutoring) {
            if (isLive) {
                Bundle bundle = new Bundle();
                // The bean is passed under the literal key "LiveInfo" rather than one of this
                // class's constants.
                bundle.putParcelable("LiveInfo", mBean);

                Intent intent = new Intent(this, LiveTutoringActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (isVod)
                LiveVodActivity.startActivity(this, mBean);
        }
    }
}
