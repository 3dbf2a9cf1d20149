/*
 * Shows the score details of one course passed in through the intent. startActivity packs a
 * LearnCourseBean under EXTRA_LEARN_COURSE. After setupActivityComponent injects the presenter and
 * initView supplies the layout, initData reads the bean back and fills the bound rows, using "0",
 * "0%" or "--" when a value is empty. The score state decides whether the total score, pass label
 * and colour, percentage and exam-mode rows show real values or placeholders. Of the View
 * callbacks, only killMyself does anything: it finishes the activity.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.di.component.DaggerLearnScoreDetailComponent;
import com.ixlavia.learnservice.di.module.LearnScoreDetailModule;
import com.ixlavia.learnservice.mvp.contract.LearnScoreDetailContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnCourseBean;
import com.ixlavia.learnservice.mvp.presenter.LearnScoreDetailPresenter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnScoreDetailActivity extends BaseActivity<LearnScoreDetailPresenter> implements LearnScoreDetailContract.View {
    /**
     * Key written by startActivity and read by initData; the bean only reaches the screen if both
     * use the same key.
     */
    public static final String EXTRA_LEARN_COURSE = "learn_course";

    @BindView(R2.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R2.id.txtCourseModule)
    SuperTextView mTxtCourseModule;
    @BindView(R2.id.txtCourseType)
    SuperTextView mTxtCourseType;
    @BindView(R2.id.txtCredit)
    SuperTextView mTxtCredit;
    @BindView(R2.id.txtGainCredit)
    SuperTextView mTxtGainCredit;
    @BindView(R2.id.txtType)
    SuperTextView mTxtType;
    @BindView(R2.id.txtXkpercent)
    SuperTextView mTxtXkpercent;
    @BindView(R2.id.txtProgress)
    SuperTextView mTxtProgress;
    @BindView(R2.id.txtGrade)
    SuperTextView mTxtGrade;
    @BindView(R2.id.txtTestCredit)
    SuperTextView mTxtTestCredit;
    @BindView(R2.id.txtTotalScore)
    SuperTextView mTxtTotalScore;
    @BindView(R2.id.txtTestPass)
    SuperTextView mTxtTestPass;
    @BindView(R2.id.txtTestNum)
    SuperTextView mTxtTestNum;
    @BindView(R2.id.tvAllGrade)
    TextView mTvAllGrade;

    /**
     * Opens the screen for one course. The bean travels as an extra that initData reads with
     * getParcelableExtra, so LearnCourseBean has to be Parcelable for it to come back.
     */
    public static void startActivity(Context context, LearnCourseBean bean) {
        Intent intent = new Intent(context, LearnScoreDetailActivity.class);
        intent.putExtra(EXTRA_LEARN_COURSE, bean);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLearnScoreDetailComponent
                .builder()
                .appComponent(appComponent)
                .learnScoreDetailModule(new LearnScoreDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The SuperTextView and title bar ids bound above must exist in this layout, or binding
        // fails.
        return R.layout.learn_activity_learn_score_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If the extra is missing or unparcels to null, every row keeps its layout text and only
        // the title bar listener is attached.
        if (getIntent().hasExtra(EXTRA_LEARN_COURSE)) {
            LearnCourseBean mCourseBean = getIntent().getParcelableExtra(EXTRA_LEARN_COURSE);
            if (mCourseBean != null) {
                // The title row falls back to an empty string, not a placeholder.
                mTvAllGrade.setText((TextUtils.isEmpty(mCourseBean.getKcmc()) ? "" : mCourseBean.getKcmc()));
                mTxtCourseModule.setRightString(TextUtils.isEmpty(mCourseBean.getKclbmName()) ? "--" : mCourseBean.getKclbmName());
                // The course type row always shows "--", whatever the bean holds.
                mTxtCourseType.setRightString("--");
                // Each value falls back to "0" when null or empty: getXf() of "" shows 0, and
                // "3.5" shows 3.5.
                mTxtCredit.setRightString(TextUtils.isEmpty(mCourseBean.getXf()) ? "0" : mCourseBean.getXf());
                mTxtGainCredit.setRightString(TextUtils.isEmpty(mCourseBean.getGetPoint()) ? "0" : mCourseBean.getGetPoint());
                mTxtProgress.setRightString(TextUtils.isEmpty(mCourseBean.getProgress()) ? "0" : mCourseBean.getProgress());
                mTxtGrade.setRightString(TextUtils.isEmpty(mCourseBean.getStudyScore()) ? "0" : mCourseBean.getStudyScore());
                mTxtTestCredit.setRightString(TextUtils.isEmpty(mCourseBean.getExamScore()) ? "0" : mCourseBean.getExamScore());
                mTxtTestNum.setRightString(TextUtils.isEmpty(mCourseBean.getExamNum()) ? "0" : mCourseBean.getExamNum());

                // A missing state counts as "0", so such a bean shows as not passed with its sum
                // score. Any value other than "0" to "4" matches no branch and leaves the total,
                // pass, percentage and exam-mode rows as laid out.
                String state = TextUtils.isEmpty(mCourseBean.getScoreState()) ? "0" : mCourseBean.getScoreState();
                if (state.equals("1")) {//通过
                    mTxtTotalScore.setRightString(TextUtils.isEmpty(mCourseBean.getSumScore()) ? "0" : mCourseBean.getSumScore());
                    mTxtTestPass.setRightString("已通过");
                    // Only the passed state uses color_app; every other branch colours the label
                    // with color_fd7833.
                    mTxtTestPass.setRightTextColor(getResources().getColor(R.color.color_app));
                    // The percent sign is added only to a present value: "85" becomes "85%", and
                    // an empty value becomes "0%".
                    mTxtXkpercent.setRightString(TextUtils.isEmpty(mCourseBean.getXkPercent()) ? "0%" : mCourseBean.getXkPercent() + "%");
                    mTxtType.setRightString(TextUtils.isEmpty(mCourseBean.getKsfsName()) ? "--" : mCourseBean.getKsfsName());
                } else if (state.equals("0")) {//未通过
                    mTxtTotalScore.setRightString(TextUtils.isEmpty(mCourseBean.getSumScore()) ? "0" : mCourseBean.getSumScore());
                    mTxtTestPass.setRightString("未通过");
                    mTxtTestPass.setRightTextColor(getResources().getColor(R.color.color_fd7833));
                    mTxtXkpercent.setRightString(TextUtils.isEmpty(mCourseBean.getXkPercent()) ? "0%" : mCourseBean.getXkPercent() + "%");
                    mTxtType.setRightString(TextUtils.isEmpty(mCourseBean.getKsfsName()) ? "--" : mCourseBean.getKsfsName());
                } else if (state.equals("2")) {//学习中
                    // States 2 and 3 replace the total score, percentage and exam mode with "--".
                    // State 4 differs only in still showing getSumScore().
                    mTxtTotalScore.setRightString("--");
                    mTxtTestPass.setRightString("学习中");
                    mTxtTestPass.setRightTextColor(getResources().getColor(R.color.color_fd7833));
                    mTxtXkpercent.setRightString("--");
                    mTxtType.setRightString("--");
                } else if (state.equals("3")) {//登记中
                    mTxtTotalScore.setRightString("--");
                    mTxtTestPass.setRightString("登记中");
                    mTxtTestPass.setRightTextColor(getResources().getColor(R.color.color_fd7833));
                    mTxtXkpercent.setRightString("--");
                    mTxtType.setRightString("--");
                } else if (state.equals("4")) {//未学习
                    mTxtTotalScore.setRightString(TextUtils.isEmpty(mCourseBean.getSumScore()) ? "0" : mCourseBean.getSumScore());
                    mTxtTestPass.setRightString("未学习");
                    mTxtTestPass.setRightTextColor(getResources().getColor(R.color.color_fd7833));
                    mTxtXkpercent.setRightString("--");
                    mTxtType.setRightString("--");
                }
            }
        }
        // Only title bar action 2 closes the screen; every other action is ignored.
        mTitlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    /**
     * The loading and message callbacks are empty, so presenter calls to them have no visible
     * effect here.
     */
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

}
