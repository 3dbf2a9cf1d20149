/*
 * Shows a shared-case record from the launching intent on a read-only detail screen, with its own
 * layout and bean type. initData hands off to initMData. initMData reads a parcelable under
 * "CaseStudentData" and copies each non-empty text field to its view. It also loads the avatar
 * when the path is a URL, and maps the score to a grade label with teacher comments. No component
 * or presenter is set up, so the screen depends only on the intent data.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudyCaseStudentBean;
import com.ixlavia.study.widget.StudyIconTextView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zzhoujay.richtext.RichText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 案例分享详情
 */
public class StudyCaseStudentDetailActivity extends BaseActivity {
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
    TextView commentReq;//推荐老师
    @BindView(R2.id.teacherIcon)
    StudyIconTextView teacherIcon;//老师A
    @BindView(R2.id.teacherText)
    TextView teacherText;//老师X:XXX 等级
    @BindView(R2.id.line)
    View line;//分界线
    @BindView(R2.id.teacherMarkText)
    TextView teacherMarkText;//老师意见
    /**
     * Left empty, so no component is built and nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * The layout returned here must contain every id bound on this class, since each lookup is
     * required.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_case_student_detail;

    }

    /**
     * Setup ignores savedInstanceState, so the views are refilled from the intent on each
     * creation.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initMData();
    }

    /**
     * If the extras or the record are absent, only the title and back handling are set up, and the
     * other views keep their layout text.
     */
    private void initMData(){
        // The image loader comes from the app-wide component through this context, and only the
        // avatar uses it.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        titleBar.getCenterTextView().setText("分析详情");
        // Only action code 2 from the title bar closes the screen, and other taps are ignored.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2){ //左侧返回按钮
                    finish();
                }
            }
        });
        if (getIntent().getExtras()!=null){
            StudyCaseStudentBean caseStudentBean = getIntent().getExtras().getParcelable("CaseStudentData");
            if (caseStudentBean!=null){
                // The path must be non-null and non-empty before the URL check.
                if (caseStudentBean.getIMG_PATH()!=null&&!caseStudentBean.getIMG_PATH().equals("")&&caseStudentBean.getIMG_PATH().length()!=0){
                    // No image load starts unless the path looks like a URL and the activity is
                    // not finishing.
                    if (RegexUtils.isURL(caseStudentBean.getIMG_PATH())&&!isFinishing()){
                        imageLoader.loadImage(this, ImageConfigImpl.builder().url(caseStudentBean.getIMG_PATH()).imageView(replyIcon).build());
                    }
                }
                // Text fields are set only when present and non-empty, otherwise the layout's
                // default text stays.
                if (caseStudentBean.getREPLY_TITLE()!=null&&caseStudentBean.getREPLY_TITLE().length()!=0){
                    replyProblem.setText(caseStudentBean.getREPLY_TITLE());
                }
                if (caseStudentBean.getREPLY_CONTENT()!=null&&caseStudentBean.getREPLY_CONTENT().length()!=0){
                    // The content is HTML, so RichText renders it into the view instead of
                    // setText.
                    RichText.fromHtml(caseStudentBean.getREPLY_CONTENT()).into(replyReq);
                }
                if (caseStudentBean.getCREATED_DT()!=null&&caseStudentBean.getCREATED_DT().length()!=0){
                    replyTime.setText(caseStudentBean.getCREATED_DT());
                }
                if (caseStudentBean.getIS_RECOMMEND()!=null&&caseStudentBean.getIS_RECOMMEND().length()!=0){
                    // The recommendation field is shown exactly as received.
                    commentReq.setText(caseStudentBean.getIS_RECOMMEND());
                }
                if (caseStudentBean.getREALNAME()!=null&&caseStudentBean.getREALNAME().length()!=0){
                    wo.setText(caseStudentBean.getREALNAME());
                }
                // A null or empty score is the unmarked case, handled in the final branch.
                if (caseStudentBean.getSCORE_POINT()!=null&&caseStudentBean.getSCORE_POINT().length()!=0) { //有分数
                    // The score text must parse as a double, e.g. "72" gives 72.0.
                    double score = Double.parseDouble(caseStudentBean.getSCORE_POINT());
                    if (score >= 60) { //合格以上
                        teacherIcon.setText("A");
                        // Exactly 90 counts as excellent because the good band stops below 90, and
                        // 72 lands in the plain pass band.
                        if (score>=80&&score<90){
                            teacherText.setText("老师己评："+caseStudentBean.getSCORE_POINT()+"，良好");
                        }else if (score>=90){
                            teacherText.setText("老师己评："+caseStudentBean.getSCORE_POINT()+"，优秀");
                        }else {
                            teacherText.setText("老师己评："+caseStudentBean.getSCORE_POINT()+"，合格");
                        }
                        // The comments and the divider appear for every scored record.
                        teacherMarkText.setVisibility(View.VISIBLE);
                        RichText.fromHtml(caseStudentBean.getTCHR_COMMENTS()).into(teacherMarkText);
                        line.setVisibility(View.VISIBLE);
                    } else { //不合格
                        teacherIcon.setText("A");
                        // Any score below 60, e.g. 45, gets the fail label, with the comments
                        // still shown.
                        teacherText.setText("老师己评："+caseStudentBean.getSCORE_POINT()+"，不及格");
                        teacherMarkText.setVisibility(View.VISIBLE);
                        RichText.fromHtml(caseStudentBean.getTCHR_COMMENTS()).into(teacherMarkText);
                        line.setVisibility(View.VISIBLE);
                    }
                } else { //未评分
                    teacherIcon.setText("A");
                    // For unmarked records, GONE removes the comment area and the divider from the
                    // layout while the waiting text is shown.
                    teacherText.setText("请等待老师评分");
                    teacherMarkText.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            }
        }
    }
}
