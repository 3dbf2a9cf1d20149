/*
 * Shows a score forecast built from three numeric strings passed as intent extras: XkPercent,
 * KsPercent and examScore. initData sets the title and back action, reads the extras, and turns
 * any missing or empty one into "0". calcuating then sizes two bar pairs and fills the labels.
 * Each pair splits a fixed 50 dp track into a filled part and a remainder. The last label shows a
 * threshold score worked out from all three values.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.di.component.DaggerLearnExamInfoForecastComponent;
import com.ixlavia.learnservice.mvp.contract.LearnExamInfoForecastContract;
import com.ixlavia.learnservice.mvp.presenter.LearnExamInfoForecastPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnExamInfoForecastActivity extends BaseActivity<LearnExamInfoForecastPresenter> implements LearnExamInfoForecastContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tvTeacherPhoto)
    ImageView tvTeacherPhoto;
    @BindView(R.id.tvTeacherAdviceText)
    TextView tvTeacherAdviceText;
    @BindView(R.id.tv_teacher_advice_title)
    TextView tvTeacherAdviceTitle;
    @BindView(R.id.tvTeacherAdviceContent)
    TextView tvTeacherAdviceContent;
    @BindView(R.id.v_exam_score_percent)
    View vExamScorePercent;
    @BindView(R.id.v_sub_exam_score_percent)
    View vSubExamScorePercent;
    @BindView(R.id.txt_exam_score_percent)
    TextView txtExamScorePercent;
    @BindView(R.id.v_exam_score)
    View vExamScore;
    @BindView(R.id.v_sub_exam_score)
    View vSubExamScore;
    @BindView(R.id.txt_exam_score)
    TextView txtExamScore;
    @BindView(R.id.tv_score_type)
    TextView tvScoreType;
    @BindView(R.id.ll_scoreType)
    LinearLayout llScoreType;
    @BindView(R.id.txt_exam_score1_percent)
    TextView txtExamScore1Percent;
    @BindView(R.id.txt_exam_score1)
    TextView txtExamScore1;


    /**
     * Kept as strings because they go straight into label text as well. Each must parse as a
     * number.
     */
    private String xkPercent;
    private String ksPercent;
    private String examScore;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLearnExamInfoForecastComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_info_forecast;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("成绩预测");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // left back button
                if (action == 2) {
                    finish();
                }
            }
        });

        if (getIntent().getExtras() != null) {
            xkPercent = getIntent().getExtras().getString("XkPercent");
            ksPercent = getIntent().getExtras().getString("KsPercent");
            examScore = getIntent().getExtras().getString("examScore");
        }
        // Defaulting to "0" keeps the parsing in calcuating from failing on an absent extra. A
        // non-numeric value still throws NumberFormatException.
        if (TextUtils.isEmpty(xkPercent)) xkPercent = "0";
        if (TextUtils.isEmpty(ksPercent)) ksPercent = "0";
        if (TextUtils.isEmpty(examScore)) examScore = "0";

        calcuating();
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
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    private void calcuating() {
        // Width of each bar track in dp. The filled part and the remainder of a pair add up to
        // this width in pixels.
        int forecastRootViewWidthDp = 50;
        float width = forecastRootViewWidthDp;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vExamScorePercent.getLayoutParams();
        // The filled width is the given percent of the track: an xkPercent of "40" gives 50 × 0.4
        // = 20 dp, then converted to pixels.
        layoutParams.width = ArmsUtils.dip2px(this, width * (Float.valueOf(xkPercent) / 100));
        vExamScorePercent.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams subLayoutParams = (LinearLayout.LayoutParams) vSubExamScorePercent.getLayoutParams();
        // The remainder is taken in pixels from the filled width, so dip2px rounding leaves no
        // gap. Percent values are expected in the range 0–100 so that this stays non-negative.
        subLayoutParams.width = ArmsUtils.dip2px(this, width) - layoutParams.width;
        vSubExamScorePercent.setLayoutParams(subLayoutParams);

        txtExamScorePercent.setText(xkPercent + "%");

        layoutParams = (LinearLayout.LayoutParams) vExamScore.getLayoutParams();
        // examScore is scaled against 100 in the same way, so a score of 75 fills 37.5 dp.
        layoutParams.width = ArmsUtils.dip2px(this, width * (Float.valueOf(examScore) / 100));
        vExamScore.setLayoutParams(layoutParams);

        subLayoutParams = (LinearLayout.LayoutParams) vSubExamScore.getLayoutParams();
        subLayoutParams.width = ArmsUtils.dip2px(this, width) - layoutParams.width;
        vSubExamScore.setLayoutParams(subLayoutParams);

        txtExamScore.setText(examScore + "分");
        txtExamScore1Percent.setText(ksPercent + "%");

        // minimum exam score needed to reach 60 overall, rounded up
        String unreachStr = "--";
        // A zero weight would mean dividing by zero, so in that case the label keeps "--".
        if (Double.valueOf(ksPercent) != 0) {
            double unreachScore = 0;
            // Worked example: examScore 80, xkPercent 40 and ksPercent 60 give (60 − 32) / 0.6 ≈
            // 46.67.
            unreachScore = (Double.valueOf("60") - (Double.valueOf(examScore) * Double.valueOf(xkPercent) / 100)) / (Double.valueOf(ksPercent) / 100);
            // The cast truncates and any leftover fraction adds one, so for positive results this
            // rounds up: 46.67 becomes 47, while an exact 50.0 stays 50.
            int roundedScore = (int) unreachScore;
            if (unreachScore != roundedScore) {
                roundedScore += 1;
            }
            unreachStr = roundedScore + "分及以上";
        }
        txtExamScore1.setText(unreachStr);


    }
}
