/*
 * Shows the details of one exam course passed in through the launching Intent, and lets the user
 * act on it. initData reads a status code, an exam batch code and a parcelable
 * LearnExamCourseBean, then initViews fills the text fields and calls six helpers that show or
 * hide panels. Those choices depend on status, on the bean's getExamType() value and on its
 * getType() code. The helpers run last and overwrite some earlier results, such as layoutScore,
 * the address rows and txtScorePercentage3, so the order of calls matters. Taps open the score
 * forecast, the map, exam-point selection or a web exam page, or ask the presenter to cancel the
 * registration; EventBus carries the "LearnSavePoint" update in and the "LearnAppointmentSuccess"
 * notice out.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnExamDetailComponent;
import com.ixlavia.learnservice.di.module.LearnExamDetailModule;
import com.ixlavia.learnservice.mvp.contract.LearnExamDetailContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCourseBean;
import com.ixlavia.learnservice.mvp.presenter.LearnExamDetailPresenter;
import com.ixlavia.learnservice.mvp.ui.event.LearnAppointmentSuccessEvent;
import com.ixlavia.learnservice.mvp.ui.event.LearnSavePointEvent;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * MVP view for the exam detail screen: the presenter is injected into mPresenter and calls back
 * through the LearnExamDetailContract.View methods, such as cancelAppointmentSuccess.
 */
public class LearnExamDetailActivity extends BaseActivity<LearnExamDetailPresenter> implements LearnExamDetailContract.View {

    /**
     * Status code from the Intent extra "status"; the code only acts on "1" to "4". When it is
     * null, initViews returns at once and the layout keeps its default state.
     */
    private String status;
    /**
     * Batch code from the Intent; it goes unchanged to the presenter, to the exam-point chooser
     * and into the exam login URL.
     */
    private String examBatchCode;
    /**
     * Source of every value shown on screen. updateWithTag writes a new point address into it, so
     * later map taps use the updated address.
     */
    private LearnExamCourseBean examCourseBean;

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    /**
     * Header block shown for status "1" and "2" (see initHeaderView); it holds the countdown, the
     * time range and the cancel button.
     */
    @BindView(R2.id.layoutBkTopView)
    LinearLayout layoutBkTopView;

    @BindView(R2.id.txtCourseName1)
    TextView mTxtCourseName1;
    @BindView(R2.id.txtDistanceTip)
    TextView mTxtDistanceTip;
    @BindView(R2.id.txtDays1)
    TextView mTxtDays1;
    @BindView(R2.id.txtDays1Unit)
    TextView mTxtDays1Unit;
    @BindView(R2.id.txtTime1)
    TextView mTxtTime1;
    @BindView(R2.id.txtExamType1)
    TextView mTxtExamType1;
    @BindView(R2.id.txtAddress1)
    TextView mTxtAddress1;
    @BindView(R2.id.btnLocation1)
    Button mBtnLocation1;
    @BindView(R2.id.btnExamlocalModify)
    Button mBtnExamlocalModify;
    @BindView(R2.id.btnCheckDetail)
    Button mBtnCheckDetail;
    @BindView(R2.id.btnCancelBk)
    Button mBtnCancelBk;

    /**
     * Alternative header shown for status "3" and "4" instead of layoutBkTopView.
     */
    @BindView(R2.id.layoutRegisterTopView)
    LinearLayout layoutRegisterTopView;

    @BindView(R2.id.txtCourseName2)
    TextView mTxtCourseName2;
    @BindView(R2.id.txtTeacherAdviceTitle)
    TextView mTxtTeacherAdviceTitle;
    @BindView(R2.id.txtTeacherAdviceText)
    TextView mTxtTeacherAdviceText;
    @BindView(R2.id.txtTeacherAdviceContent)
    TextView mTxtTeacherAdviceContent;
    @BindView(R2.id.txtTeacherPhoto)
    ImageView mTxtTeacherPhoto;
    @BindView(R2.id.txtAddress2)
    TextView mTxtAddress2;
    @BindView(R2.id.btnLocation2)
    Button mBtnLocation2;

    @BindView(R2.id.imgBkIcon1)
    ImageView mImgBkIcon1;
    @BindView(R2.id.txtBkState1)
    TextView mTxtBkState1;
    @BindView(R2.id.imgBkIcon2)
    ImageView mImgBkIcon2;
    @BindView(R2.id.txtBkState2)
    TextView mTxtBkState2;
    @BindView(R2.id.imgFace)
    ImageView mImgFace;
    @BindView(R2.id.txtBkState3)
    TextView mTxtBkState3;

    /**
     * Explanation panel; initScoreStatementView switches its title and which tip lines are
     * visible.
     */
    @BindView(R2.id.layoutScoreStatement)
    LinearLayout layoutScoreStatement;
    @BindView(R2.id.txtScoreTip)
    TextView mTxtScoreTip;
    @BindView(R2.id.txtScoreTipContent1)
    TextView mTxtScoreTipContent1;
    @BindView(R2.id.txtBkTipContent1)
    TextView mTxtBkTipContent1;
    @BindView(R2.id.txtBkTipContent2)
    TextView mTxtBkTipContent2;
    @BindView(R2.id.txtBkTipContent3)
    TextView mTxtBkTipContent3;
    @BindView(R2.id.txtBkTipContent4)
    TextView mTxtBkTipContent4;

    /**
     * Score panel. allStateCtrlView decides its visibility last, after any earlier hiding.
     */
    @BindView(R2.id.layoutScore)
    LinearLayout layoutScore;
    @BindView(R2.id.txtScore1)
    TextView mTxtScore1;
    @BindView(R2.id.txtScorePercentage1)
    TextView mTxtScorePercentage1;
    @BindView(R2.id.txtScore2)
    TextView mTxtScore2;
    @BindView(R2.id.txtScorePercentage2)
    TextView mTxtScorePercentage2;
    @BindView(R2.id.txtScore3)
    TextView mTxtScore3;
    @BindView(R2.id.txtScorePercentage3)
    TextView mTxtScorePercentage3;

    @BindView(R2.id.layoutArticle)
    LinearLayout layoutArticle;

    @BindView(R2.id.layoutAdvice)
    LinearLayout layoutAdvice;

    /**
     * Plain address row. initExamLocalView shows at most one of this row and layoutAddressKd, and
     * both open the same map screen.
     */
    @BindView(R2.id.layoutAddress)
    RelativeLayout layoutAddress;

    @BindView(R2.id.layoutAddressKd)
    RelativeLayout layoutAddressKd;

    /**
     * Start-exam button. Only initViews makes it visible, when status is "1" or "2", getExamType()
     * is "2" and the type code is "7"; otherwise it keeps its layout visibility.
     */
    @BindView(R2.id.stvGoExam)
    SuperTextView stvGoExam;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the generated Dagger component from the app component and a module holding this
        // view, then injects this activity; mPresenter gets its value this way.
        DaggerLearnExamDetailComponent
                .builder()
                .appComponent(appComponent)
                .learnExamDetailModule(new LearnExamDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_learn_exam_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {

            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title-bar action code 2 is handled; it closes the screen, and every other
                // action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        // Without extras the three fields stay null, so initViews draws nothing from data and the
        // content is still shown with layout defaults.
        if (getIntent().getExtras() != null) {
            status = getIntent().getExtras().getString("status");
            examBatchCode = getIntent().getExtras().getString("examBatchCode");
            examCourseBean = getIntent().getExtras().getParcelable("ExamCourse");
        }
        initViews();
        // Shows the content state even when no data arrived, because nothing here loads over the
        // network.
        mLoadingLayout.showContent();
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

    /**
     * Called by the presenter after a successful cancel request.
     */
    @Override
    public void cancelAppointmentSuccess() {
        disPlayGeneralMsg("取消报考成功");
        // Tells other subscribers of "LearnAppointmentSuccess" to refresh their lists before this
        // screen closes.
        EventBus.getDefault().post(new LearnAppointmentSuccessEvent(), "LearnAppointmentSuccess");
        finish();
    }

    /**
     * Runs because useEventBus returns true. It updates both address rows and the bean, but it
     * does not re-run initExamLocalView, so which address row is visible stays as it was.
     */
    @Subscriber(tag = "LearnSavePoint")
    private void updateWithTag(LearnSavePointEvent event) {
        mTxtAddress1.setText("考试地点：" + event.getContentBean().getADDRESS());
        mTxtAddress2.setText("考试地点：" + event.getContentBean().getADDRESS());
        // Keeps the bean in step with the screen, so the map opens at the newly chosen address.
        examCourseBean.setPointAddress(event.getContentBean().getADDRESS());
        // Re-posts the success event so other screens showing this registration pick up the new
        // exam point.
        EventBus.getDefault().post(new LearnAppointmentSuccessEvent(), "LearnAppointmentSuccess");
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R2.id.txtScorePercentage3, R2.id.layoutAddress, R2.id.layoutAddressKd,
            R2.id.btnExamlocalModify, R2.id.btnCancelBk, R2.id.stvGoExam
    })
    public void onViewClicked(View view) {
        // Score forecast: passes the two percentages and the total score as string extras. This
        // tap is bound whatever initViews made the label look like.
        if (view.getId() == R.id.txtScorePercentage3) {//成绩预测
            Intent intent = new Intent(this, LearnExamInfoForecastActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("XkPercent", examCourseBean.getXkPercent());
            bundle.putString("KsPercent", examCourseBean.getKsPercent());
            bundle.putString("examScore", examCourseBean.getExamScore());
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        } else if (view.getId() == R.id.layoutAddress) {//地址
            String examPointAddress = examCourseBean.getPointAddress();
            if (TextUtils.isEmpty(examPointAddress)) {
                return;
            }
            Intent intent = new Intent(this, LearnExamMapActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Title", "考试地点");
            bundle.putString("Address", examPointAddress);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        } else if (view.getId() == R.id.layoutAddressKd) {//地址
            String examPointAddress = examCourseBean.getPointAddress();
            if (TextUtils.isEmpty(examPointAddress)) {
                return;
            }
            Intent intent = new Intent(this, LearnExamMapActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Title", "考试地点");
            bundle.putString("Address", examPointAddress);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        } else if (view.getId() == R.id.btnExamlocalModify) {//修改考点
            // The chooser receives the batch code, the current point name and the type code. A
            // chosen point is expected back through the "LearnSavePoint" event that updateWithTag
            // handles.
            Intent intent = new Intent(this, LearnExamSchoolChooseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("examBatchCode", examBatchCode);
            bundle.putString("POINT_NAME", examCourseBean.getPointName());
            bundle.putString("EXAM_TYPE", examCourseBean.getType());
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        } else if (view.getId() == R.id.btnCancelBk) {//取消报考
            // Confirmation for cancelling the registration: the left button only dismisses, and
            // the right one dismisses and then asks the presenter.
            final NormalDialog dialog = new NormalDialog(this);
            dialog.title("确定取消报考吗？");
            dialog.content("取消后在报考截止之前都可以再次报考");
            dialog.btnText("取消", "确认");
            dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            //取消,关闭对话框
                            dialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            //确认,关闭对话框
                            dialog.dismiss();
                            // The null check skips the request if injection has not set a
                            // presenter. On success the presenter calls cancelAppointmentSuccess.
                            if (mPresenter != null) {
                                mPresenter.cancelAppointment(examBatchCode, examCourseBean.getRecId(), examCourseBean.getExamPlanId());
                            }
                        }
                    }
            );
            dialog.show();
        } else if (view.getId() == R.id.stvGoExam) {//考试
            // Confirmation before starting the exam; tapping outside cannot dismiss it, so the
            // user must pick a button.
            final NormalDialog dialog = new NormalDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.btnNum(2);
            dialog.btnText("取消", "确定");
            dialog.content("是否确认开始考试？");
            dialog.show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                //左
                @Override
                public void onBtnClick() {
                    dialog.dismiss();

                }
            }, new OnBtnClickL() {
                //右
                @Override
                public void onBtnClick() {
                    dialog.dismiss();

                    Bundle bundle = new Bundle();
                    // Each query value goes through Uri.encode, so characters such as '&', '=' or
                    // spaces in the exam number, the student number or the batch code cannot break
                    // the query string.
                    bundle.putString("url", "http://exam.learnportal.example/api/getExamLogin.do?formMap.EXAM_NO="
                            + Uri.encode(examCourseBean.getExamNo()) + "&formMap.USER_NO="
                            + Uri.encode(LearnServiceConstants.LEARN_STUDENT_NO) + "&formMap.EXAM_BATCH_CODE="
                            + Uri.encode(examBatchCode));
                    // Opens the shared web screen by its ARouter path and gives it the URL under
                    // the key "url".
                    ARouter.getInstance().
                            build("/app/CustomWebActivity")
                            .with(bundle)
                            .navigation();

                }
            });
        }
    }

    private void initViews() {
        // Both the status and the bean are needed; without either, the view keeps its layout
        // defaults.
        if (status == null || examCourseBean == null) {
            return;
        }
        String examType = examCourseBean.getType();
        String courseName = examCourseBean.getCourseName();
        String examDay = examCourseBean.getExamDay();
        String examSt = examCourseBean.getExamSt();
        String examEnd = examCourseBean.getExamEnd();
        String examEndDay = examCourseBean.getExamEndDay();
        String typeName = examCourseBean.getTypeName();
        String learningStyle = examCourseBean.getLearningStyle();
        String pointName = examCourseBean.getPointName();
        String pointAddress = examCourseBean.getPointAddress();
        String examScore = examCourseBean.getExamScore();
        String examScoreOne = examCourseBean.getExamScore1();
        String examScoreTwo = examCourseBean.getExamScore2();
        String xkPercent = examCourseBean.getXkPercent();
        String ksPercent = examCourseBean.getKsPercent();
        String examState = examCourseBean.getExamType();

        mTxtCourseName1.setText(courseName);
        mTxtCourseName2.setText(courseName);

        // Countdown for status "1" or "2". When getExamType() is "1", a numeric examDay of "5"
        // gives the start-of-exam label with 5 days. "0" or "-2" gives the deadline label with
        // examEndDay instead. A non-numeric or empty examDay shows "--" and leaves the label
        // unchanged.
        if ("1".equals(status) || "2".equals(status)) {
            if ("1".equals(examState)) {
                if (!TextUtils.isEmpty(examDay)) {
                    if (NumRegexUtils.isNumeric(examDay)) {
                        if (Integer.parseInt(examDay) > 0) {
                            mTxtDistanceTip.setText("距离开考");
                            mTxtDays1.setText(examDay);
                            mTxtDays1Unit.setText("天");
                        } else {
                            mTxtDistanceTip.setText("距离考试截止");
                            mTxtDays1.setText(examEndDay);
                            mTxtDays1Unit.setText("天");
                        }
                    } else {
                        mTxtDays1.setText("--");
                    }
                } else {
                    mTxtDays1.setText("--");
                }
            } else if ("2".equals(examState)) {
                mTxtDistanceTip.setText("距离考试截止");
                mTxtDays1.setText(examEndDay);
                mTxtDays1Unit.setText("天");
                if ("7".equals(examType)) {
                    stvGoExam.setVisibility(View.VISIBLE);
                }
            } else if ("3".equals(examState)) {
                mTxtDistanceTip.setText("考试已结束");
                mTxtDays1.setText("");
                mTxtDays1Unit.setText("");
            }
        } else if ("3".equals(status)) {
            mTxtDistanceTip.setText("");
            mTxtDays1.setText("");
            mTxtDays1Unit.setText("");
        } else if ("4".equals(status)) {
            mTxtDistanceTip.setText("");
            mTxtDays1.setText("");
            mTxtDays1Unit.setText("");
        }


        // Joins the start and end times. "09:00" and "11:00" give "09:00~11:00", an end time alone
        // gives "~11:00", and with neither the row is hidden.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(examSt)) {
            sb.append(examSt);
        }
        if (!TextUtils.isEmpty(examEnd)) {
            sb.append("~" + examEnd);
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            mTxtTime1.setText(sb.toString());
            mTxtTime1.setVisibility(View.VISIBLE);
        } else {
            mTxtTime1.setVisibility(View.GONE);
        }

        // Derives the type label from the type code and replaces the bean's typeName. For codes 7,
        // 8, 11 and 19, learningStyle "0" gives the plain label, and any other value, null
        // included, adds the "形考任务&" prefix. Codes not listed keep the bean's typeName.
        switch (examType) {
            case "7": {//网考
                if ("0".equals(learningStyle)) {
                    typeName = "网考";
                } else {
                    typeName = "形考任务&网考";
                }
            }
            break;
            case "8": {//笔试
                if ("0".equals(learningStyle)) {
                    typeName = "笔试";
                } else {
                    typeName = "形考任务&笔试";
                }
            }
            break;
            case "11": {//机考
                if ("0".equals(learningStyle)) {
                    typeName = "机考";
                } else {
                    typeName = "形考任务&机考";
                }
            }
            break;
            case "13": {//形考
                typeName = "形考";
            }
            break;
            case "14": {//论文
                typeName = "论文";
            }
            break;
            case "15": {//报告
                typeName = "报告";
            }
            break;
            case "16": {//其它
                typeName = "其它";
            }
            break;
            case "17": {//全国统考
                typeName = "全国统考";
            }
            break;
            case "18": {//省统考
                typeName = "省统考";
            }
            break;
            case "19": {//易考通
                if ("0".equals(learningStyle)) {
                    typeName = "易考通";
                } else {
                    typeName = "形考任务&易考通";
                }
            }
            break;
            case "20": {//大作业
                typeName = "大作业";
            }
            break;
            case "21": {//论文报告
                typeName = "论文报告";
            }
            break;
            case "22": {//形考任务
                typeName = "形考任务";
            }
            break;
        }
        mTxtExamType1.setText(typeName);

        // Both address rows get the same text, with "无" when the address is empty.
        if (TextUtils.isEmpty(pointAddress)) {
            mTxtAddress1.setText("考试地点：无");

        } else {
            mTxtAddress1.setText("考试地点：" + pointAddress);
        }

        if (TextUtils.isEmpty(pointAddress)) {
            mTxtAddress2.setText("考试地点：无");
        } else {
            mTxtAddress2.setText("考试地点：" + pointAddress);
        }

        // Column one shows the total score with xkPercent as its share; each empty value shows a
        // dash placeholder.
        if (TextUtils.isEmpty(examScore)) {
            mTxtScore1.setText("- -");
        } else {
            mTxtScore1.setText(examScore);
        }
        if (TextUtils.isEmpty(xkPercent)) {
            mTxtScorePercentage1.setText("占比：--");
        } else {
            mTxtScorePercentage1.setText("占比：" + xkPercent + "%");
        }

        if (TextUtils.isEmpty(examScoreOne)) {
            mTxtScore2.setText("- -");
        } else {
            mTxtScore2.setText(examScoreOne);
        }
        // An empty ksPercent shows a red "no exam needed" note. Otherwise the shown share is 100
        // minus xkPercent, not ksPercent: xkPercent "30" gives "占比：70%". A non-numeric xkPercent
        // leaves the text as it was but still turns it grey.
        if (TextUtils.isEmpty(ksPercent)) {
            mTxtScorePercentage2.setText("不需要考试");
            mTxtScorePercentage2.setTextColor(Color.parseColor("#FF3333"));
        } else {
            if (TextUtils.isEmpty(xkPercent)) {
                mTxtScorePercentage2.setText("占比：--");
            } else {
                if (NumRegexUtils.isNumeric(xkPercent)) {
                    mTxtScorePercentage2.setText("占比：" + (100 - Integer.parseInt(xkPercent)) + "%");
                }
            }
            mTxtScorePercentage2.setTextColor(Color.parseColor("#AAAAAA"));
        }

        if (TextUtils.isEmpty(examScoreTwo)) {
            mTxtScore3.setText("- -");
        } else {
            mTxtScore3.setText(examScoreTwo);
        }
        // Clears column three before the status-specific text below. For status "4", that text
        // comes only from allStateCtrlView.
        mTxtScorePercentage3.setText("");

        // For status "1" or "2", type codes 7 and 19 turn the label into a blue "成绩预测" button, and
        // other types show a plain dash.
        if ("1".equals(status)) {
            if ("7".equals(examType) || "19".equals(examType)) {//网考、易考通
                mTxtScorePercentage3.setBackgroundResource(R.drawable.learn_shape_exam_button_blue_bg_round_corner_15);
                mTxtScorePercentage3.setTextColor(getResources().getColor(R.color.white));
                mTxtScorePercentage3.setText("成绩预测");
            } else {
                mTxtScorePercentage3.setBackground(null);
                mTxtScorePercentage3.setTextColor(getResources().getColor(R.color.color_app));
                mTxtScorePercentage3.setText("- -");
            }
        } else if ("2".equals(status)) {
            if ("7".equals(examType) || "19".equals(examType)) {//网考、易考通
                mTxtScorePercentage3.setBackgroundResource(R.drawable.learn_shape_exam_button_blue_bg_round_corner_15);
                mTxtScorePercentage3.setTextColor(getResources().getColor(R.color.white));
                mTxtScorePercentage3.setText("成绩预测");
            } else {
                mTxtScorePercentage3.setBackground(null);
                mTxtScorePercentage3.setTextColor(getResources().getColor(R.color.color_app));
                mTxtScorePercentage3.setText("- -");
            }
        } else if ("3".equals(status)) {
            mTxtScorePercentage3.setText("成绩登记中");
        }

        // The helpers must run after the text above, because allStateCtrlView overwrites
        // txtScorePercentage3, layoutScore and the address rows for some cases.
        initHeaderView(status);//初始化头部信息
        initScoreStatementView(status);//初始化提示
        initExamLocalView(status, pointAddress);//初始化考试地点
        initKcSmView(status, examType);//初始化考试说明
        initAdviceView(status);//初始化老师建议
        allStateCtrlView(status, examState, examType);//报考显示隐藏状态
    }

    /**
     * Picks one of the two headers. A status outside "1" to "4" leaves both at layout defaults.
     */
    private void initHeaderView(String status) {
        if ("1".equals(status) || "2".equals(status)) {
            layoutBkTopView.setVisibility(View.VISIBLE);
            layoutRegisterTopView.setVisibility(View.GONE);
        } else if ("3".equals(status) || "4".equals(status)) {
            layoutBkTopView.setVisibility(View.GONE);
            layoutRegisterTopView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Status "1" or "2" shows the registration notes only when getExamType() is "1". Status "3"
     * and "4" show the score note, and any other status hides the panel.
     */
    private void initScoreStatementView(String status) {
        if ("1".equals(status) || "2".equals(status)) {
            if ("1".equals(examCourseBean.getExamType())) {
                layoutScoreStatement.setVisibility(View.VISIBLE);
                mTxtScoreTip.setText("报考说明");
                mTxtScoreTipContent1.setVisibility(View.GONE);
                mTxtBkTipContent1.setVisibility(View.VISIBLE);
                mTxtBkTipContent2.setVisibility(View.VISIBLE);
                mTxtBkTipContent3.setVisibility(View.VISIBLE);
                mTxtBkTipContent4.setVisibility(View.VISIBLE);
            } else {
                layoutScoreStatement.setVisibility(View.GONE);
            }
        } else if ("3".equals(status)) {
            layoutScoreStatement.setVisibility(View.VISIBLE);
            mTxtScoreTip.setText("成绩说明");
            mTxtScoreTipContent1.setVisibility(View.VISIBLE);
            // Only status "3" clears the score note text; status "4" keeps whatever text the
            // layout supplies.
            mTxtScoreTipContent1.setText("");

            mTxtBkTipContent1.setVisibility(View.GONE);
            mTxtBkTipContent2.setVisibility(View.GONE);
            mTxtBkTipContent3.setVisibility(View.GONE);
            mTxtBkTipContent4.setVisibility(View.GONE);
        } else if ("4".equals(status)) {
            layoutScoreStatement.setVisibility(View.VISIBLE);
            mTxtScoreTip.setText("成绩说明");
            mTxtScoreTipContent1.setVisibility(View.VISIBLE);

            mTxtBkTipContent1.setVisibility(View.GONE);
            mTxtBkTipContent2.setVisibility(View.GONE);
            mTxtBkTipContent3.setVisibility(View.GONE);
            mTxtBkTipContent4.setVisibility(View.GONE);
        } else {
            layoutScoreStatement.setVisibility(View.GONE);
        }
    }

    /**
     * Address rows appear only for status "1"; every other status hides both. allStateCtrlView
     * later hides both again for type code "14".
     */
    private void initExamLocalView(String status, String pointAddress) {
        String examType = examCourseBean.getType();

        if ("1".equals(status)) {
            // For codes 8 and 11, a numeric examDay above zero picks layoutAddressKd, and zero or
            // below picks layoutAddress. An empty or non-numeric examDay leaves both rows
            // unchanged.
            if ("8".equals(examType) || "11".equals(examType)) {//笔试 机考
                String examDay = examCourseBean.getExamDay();
                if (!TextUtils.isEmpty(examDay)) {
                    if (NumRegexUtils.isNumeric(examDay)) {
                        if (Integer.parseInt(examDay) > 0) {
                            layoutAddress.setVisibility(View.GONE);
                            layoutAddressKd.setVisibility(View.VISIBLE);
                        } else {
                            layoutAddress.setVisibility(View.VISIBLE);
                            layoutAddressKd.setVisibility(View.GONE);
                        }
                    }
                }
            } else {//其它考试（网考等）
                // Other types show the plain row only when an address exists.
                if (TextUtils.isEmpty(pointAddress)) {
                    layoutAddress.setVisibility(View.GONE);
                    layoutAddressKd.setVisibility(View.GONE);
                } else {
                    layoutAddress.setVisibility(View.VISIBLE);
                    layoutAddressKd.setVisibility(View.GONE);
                }
            }
        } else {
            //其它状态 不显示地址
            layoutAddress.setVisibility(View.GONE);
            layoutAddressKd.setVisibility(View.GONE);
        }
    }

    /**
     * initViews passes the type code in as examState, so the article panel shows only for status
     * "2" with type code "14".
     */
    private void initKcSmView(String status, String examState) {
        if (("2".equals(status) & "14".equals(examState))) {//论文
            layoutArticle.setVisibility(View.VISIBLE);
        } else {
            layoutArticle.setVisibility(View.GONE);
        }
    }

    /**
     * The advice panel needs status "2" and getExamType() "2"; every other case hides it.
     */
    private void initAdviceView(String status) {
        if ("2".equals(status)) {
            if ("2".equals(examCourseBean.getExamType())) {
                layoutAdvice.setVisibility(View.VISIBLE);
            } else {
                layoutAdvice.setVisibility(View.GONE);
            }
        } else {
            layoutAdvice.setVisibility(View.GONE);
        }
    }

    private void allStateCtrlView(String status, String examStatus, String examType) {
        // Hides scores and addresses for type code "14". The branches below can show layoutScore
        // again, for example status "3" with examStatus "1".
        if ("14".equals(examType)) {
            //论文无成绩
            layoutScore.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
            layoutAddressKd.setVisibility(View.GONE);
        }
        mTxtBkState1.setText("已报考");
        mImgBkIcon1.setVisibility(View.VISIBLE);
        String examDay = examCourseBean.getExamDay();
        // The cancel button shows only for status "1" with a numeric examDay above zero. An empty
        // or non-numeric examDay leaves it at its layout visibility, and every other status hides
        // it.
        if ("1".equals(status)) {
            if (!TextUtils.isEmpty(examDay)) {
                if (NumRegexUtils.isNumeric(examDay)) {
                    if (Integer.parseInt(examDay) > 0) {
                        mBtnCancelBk.setVisibility(View.VISIBLE);
                    } else {
                        mBtnCancelBk.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            mBtnCancelBk.setVisibility(View.GONE);
        }

        // For status "3" or "4", examStatus "3", "2", "1" and "0" map to registering, studying,
        // passed and failed. Each sets the column-three text, both state lines and the face icon,
        // and shows the scores; any other value hides them.
        if ("3".equals(status) || "4".equals(status)) {
            if ("3".equals(examStatus)) {//登记中
                mTxtScorePercentage3.setText("成绩登记中");
                mTxtBkState2.setText("登记中");
                mTxtBkState3.setText("成绩登记中，请耐心等待");
                // The face icon is shown only for passed and failed, each with its own image.
                mImgFace.setVisibility(View.GONE);
                mImgBkIcon2.setVisibility(View.VISIBLE);
                layoutScore.setVisibility(View.VISIBLE);
            } else if ("2".equals(examStatus)) {//学习中
                mTxtScorePercentage3.setText("学习中");
                mTxtBkState2.setText("学习中");
                mTxtBkState3.setText("学习中，请耐心等待");
                mImgFace.setVisibility(View.GONE);
                mImgBkIcon2.setVisibility(View.VISIBLE);
                layoutScore.setVisibility(View.VISIBLE);
            } else if ("1".equals(examStatus)) {//已通过
                mTxtScorePercentage3.setText("已通过");
                mTxtBkState2.setText("已通过");
                mTxtBkState3.setText("恭喜你，已通过");
                mImgFace.setVisibility(View.VISIBLE);
                mImgFace.setBackgroundResource(R.mipmap.learn_exam_laugh);
                mImgBkIcon2.setVisibility(View.VISIBLE);
                layoutScore.setVisibility(View.VISIBLE);
            } else if ("0".equals(examStatus)) {//未通过
                mTxtScorePercentage3.setText("未通过");
                mTxtBkState2.setText("未通过");
                mTxtBkState3.setText("差那么一丢丢就通过了喔");
                mImgFace.setVisibility(View.VISIBLE);
                mImgFace.setBackgroundResource(R.mipmap.learn_exam_sadicon);
                // The second state icon is hidden only for the failed outcome.
                mImgBkIcon2.setVisibility(View.GONE);
                layoutScore.setVisibility(View.VISIBLE);
            } else {//其它
                layoutScore.setVisibility(View.GONE);
            }
        } else {
            // For status "1" or "2", scores show only while examStatus is "2"; otherwise they are
            // hidden, which also overrides the earlier hide for type "14" in that case.
            if ("2".equals(examStatus)) {
                layoutScore.setVisibility(View.VISIBLE);
            } else {
                layoutScore.setVisibility(View.GONE);
            }
        }
    }
}
