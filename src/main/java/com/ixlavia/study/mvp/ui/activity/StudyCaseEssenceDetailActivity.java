/*
 * Shows one case-essence record from the launching intent on a read-only detail screen. initData
 * hands off to initMData. initMData reads a parcelable under the key "CaseEssenceData" and copies
 * each non-empty text field into its bound view. It also loads the avatar when the image path
 * looks like a URL, and turns the score into a grade label with teacher comments. The presenter is
 * injected through setupActivityComponent, and the contract callbacks here only show a message or
 * close the screen.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyCaseEssenceDetailComponent;
import com.ixlavia.study.mvp.contract.StudyCaseEssenceDetailContract;
import com.ixlavia.study.mvp.model.bean.StudyCaseEssenceBean;
import com.ixlavia.study.mvp.presenter.StudyCaseEssenceDetailPresenter;
import com.ixlavia.study.widget.StudyIconTextView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zzhoujay.richtext.RichText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 案例精粹详情
 */
public class StudyCaseEssenceDetailActivity extends BaseActivity<StudyCaseEssenceDetailPresenter> implements StudyCaseEssenceDetailContract.View {
    //标题栏
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.replyIcon)
    CircleImageView replyIcon;//头像
    @BindView(R2.id.replyProblem)
    TextView replyProblem;//案例标题
    @BindView(R2.id.replyReq)
    TextView replyReq;//案例描述
    @BindView(R2.id.wo)
    TextView wo;//分析人
    @BindView(R2.id.replyTime)
    TextView replyTime;//时间
    @BindView(R2.id.commentReq)
    TextView commentReq;//精粹等级
    @BindView(R2.id.teacherIcon)
    StudyIconTextView teacherIcon;//老师A
    @BindView(R2.id.teacherText)
    TextView teacherText;//老师X:XXX 等级
    @BindView(R2.id.line)
    View line;//分界线
    @BindView(R2.id.teacherMarkText)
    TextView teacherMarkText;//老师意见
    /**
     * Builds a component from the app-wide AppComponent with this activity as the contract view,
     * then injects this instance.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyCaseEssenceDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The returned layout must contain every id bound on this class, because each lookup in the
     * view binding is required.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_case_essence_detail;
    }

    /**
     * savedInstanceState is not read, so the views are refilled from the intent each time the
     * screen is created.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initMData();
    }

    /**
     * Presenter messages go to the base class's general message display.
     */
    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    /**
     * A close request from the presenter just finishes this activity.
     */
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
     * If the extras or the record are missing, only the title bar is set up and every other view
     * keeps its layout default.
     */
    private void initMData(){
        // The image loader comes from the app component reached through this context, and only the
        // avatar uses it.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        titleBar.getCenterTextView().setText("分析详情");
        // The title bar reports taps with an action code, and only code 2 closes the screen.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2){ //左侧返回按钮
                    finish();
                }
            }
        });
        if (getIntent().getExtras()!=null){
            StudyCaseEssenceBean caseEssenceData = getIntent().getExtras().getParcelable("CaseEssenceData");
            if (caseEssenceData!=null){
                // Only a non-null, non-empty path goes on to the URL check.
                if (caseEssenceData.getIMG_PATH()!=null&&!caseEssenceData.getIMG_PATH().equals("")&&caseEssenceData.getIMG_PATH().length()!=0){
                    // The path must match a URL pattern and the activity must not be finishing, so
                    // no image load starts for a closing screen.
                    if (RegexUtils.isURL(caseEssenceData.getIMG_PATH())&&!isFinishing()){
                        imageLoader.loadImage(this, ImageConfigImpl.builder().url(caseEssenceData.getIMG_PATH()).imageView(replyIcon).build());
                    }
                }
                // Each text field below is copied only when non-null and non-empty, so an absent
                // value leaves the layout's default text in place.
                if (caseEssenceData.getREPLY_TITLE()!=null&&caseEssenceData.getREPLY_TITLE().length()!=0){
                    replyProblem.setText(caseEssenceData.getREPLY_TITLE());
                }
                if (caseEssenceData.getREPLY_CONTENT()!=null&&caseEssenceData.getREPLY_CONTENT().length()!=0){
                    // The case content is HTML, so RichText renders it into the TextView rather
                    // than setting it as plain text.
                    RichText.fromHtml(caseEssenceData.getREPLY_CONTENT()).into(replyReq);
                }
                if (caseEssenceData.getCREATED_DT()!=null&&caseEssenceData.getCREATED_DT().length()!=0){
                    replyTime.setText(caseEssenceData.getCREATED_DT());
                }
                if (caseEssenceData.getIS_RECOMMEND()!=null&&caseEssenceData.getIS_RECOMMEND().length()!=0){
                    commentReq.setText(caseEssenceData.getIS_RECOMMEND());
                }
                if (caseEssenceData.getREALNAME()!=null&&caseEssenceData.getREALNAME().length()!=0){
                    wo.setText(caseEssenceData.getREALNAME());
                }
                // A null or empty score string counts as not yet marked and goes to the final
                // branch.
                if (caseEssenceData.getSCORE_POINT()!=null&&caseEssenceData.getSCORE_POINT().length()!=0) { //有分数
                    // The score text must parse as a double, for example "85" gives 85.0 and
                    // "85.5" also parses.
                    double score = Double.parseDouble(caseEssenceData.getSCORE_POINT());
                    // 60 and above take the pass-level branch, and anything lower, including
                    // negatives, takes the fail branch.
                    if (score >= 60) { //合格以上
                        teacherIcon.setText("A");
                        // 85 gives good (良好), 90 or 95 gives excellent (优秀), and 60 up to below
                        // 80, e.g. 70, gives plain pass (合格). The label echoes the score text as
                        // received.
                        if (score>=80&&score<90){
                            teacherText.setText("老师己评："+caseEssenceData.getSCORE_POINT()+"，良好");
                        }else if (score>=90){
                            teacherText.setText("老师己评："+caseEssenceData.getSCORE_POINT()+"，优秀");
                        }else {
                            teacherText.setText("老师己评："+caseEssenceData.getSCORE_POINT()+"，合格");
                        }
                        // The comment text and the divider appear for every scored record, pass or
                        // fail, and the comments are rendered as HTML.
                        teacherMarkText.setVisibility(View.VISIBLE);
                        RichText.fromHtml(caseEssenceData.getTCHR_COMMENTS()).into(teacherMarkText);
                        line.setVisibility(View.VISIBLE);
                    } else { //不合格
                        // Below 60, e.g. 59.5, the label reads fail (不及格), but the comments are
                        // still shown.
                        teacherIcon.setText("A");
                        teacherText.setText("老师己评："+caseEssenceData.getSCORE_POINT()+"，不及格");
                        teacherMarkText.setVisibility(View.VISIBLE);
                        RichText.fromHtml(caseEssenceData.getTCHR_COMMENTS()).into(teacherMarkText);
                        line.setVisibility(View.VISIBLE);
                    }
                } else { //未评分
                    // Unmarked records show a waiting message and hide both the comment text and
                    // the divider, since there are no comments to show.
                    teacherIcon.setText("A");
                    teacherText.setText("请等待老师评分");
                    teacherMarkText.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            }
        }
    }

}
