/*
 * Shows one exam-batch tab for a student. The status string from the fragment arguments decides
 * which header, counters and course list appear, and which presenter requests run. initData reads
 * the arguments once, initViews wires the lists, refresh and retry, and initDatas sends the
 * requests. The presenter answers through the View callbacks, which fill the views. addCourseList
 * keeps the last course payload in a field, and the enrol button and reminder dialog later read
 * counts from it for the course chooser. Status "0" shows only an empty layout, statuses "1" to
 * "4" use the course list and "5" uses the appointment list.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnExamIndexSubComponent;
import com.ixlavia.learnservice.mvp.contract.LearnExamIndexSubContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamBatchBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCancelBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCourseBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCourseGsonBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamEnrolmentBean;
import com.ixlavia.learnservice.mvp.presenter.LearnExamIndexSubPresenter;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamCourseChooseActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamDetailActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamPlanActivity;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnExamAppointmentAdapter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnExamCourseAdapter;
import com.ixlavia.learnservice.widget.ExamResultDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * Implements the contract's View so the presenter can push results back; mPresenter comes from
 * injection and every request checks it for null first.
 */
public class LearnExamIndexSubFragment extends BaseFragment<LearnExamIndexSubPresenter> implements LearnExamIndexSubContract.View {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R2.id.btn_study)
    Button btnStudy;
    @BindView(R2.id.btn_examPlan)
    Button btnExamPlan;
    @BindView(R2.id.ll_top_layout1)
    RelativeLayout llTopLayout1;
    @BindView(R2.id.tv_distance)
    TextView tvDistance;
    @BindView(R2.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R2.id.tv_exam_end_time)
    TextView tvExamEndTime;
    @BindView(R2.id.tv_days)
    TextView tvDays;
    @BindView(R2.id.tv_days_unit)
    TextView tvDaysUnit;
    @BindView(R2.id.ll_course_day_layout)
    LinearLayout llCourseDayLayout;
    @BindView(R2.id.ll_bk_layout)
    LinearLayout llBkLayout;
    @BindView(R2.id.tv_ybk_count)
    TextView tvYbkCount;
    @BindView(R2.id.tv_dbk_count)
    TextView tvDbkCount;
    @BindView(R2.id.tv_kbk_count)
    TextView tvKbkCount;
    @BindView(R2.id.btn_bk)
    Button btnBk;
    @BindView(R2.id.tv_bk_text)
    TextView tvBkText;
    @BindView(R2.id.sv_course_content)
    NestedScrollView svCourseContent;
    @BindView(R2.id.tv_tip_text)
    TextView tvTipText;
    @BindView(R2.id.ll_course_info_layout)
    LinearLayout llCourseInfoLayout;
    @BindView(R2.id.lv_courseListView)
    RecyclerView lvCourseListView;
    @BindView(R2.id.ll_course_empty)
    LinearLayout llCourseEmpty;
    @BindView(R2.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R2.id.coach)
    TextView coach;

    /**
     * Switches the content between loading, content, empty and error states; its retry button runs
     * initDatas again.
     */
    @BindView(R2.id.loading)
    LoadingLayout loading;
    /**
     * Kept so initView can hand back the same view instead of inflating a new one.
     */
    private View mView;
    /**
     * Tab state code from the arguments; the values "0" to "5" select the branches in initViews,
     * initDatas and initViewDatas.
     */
    private String status;
    /**
     * Batch key sent with every presenter request and passed on to the detail, chooser and exam
     * login pages.
     */
    private String examBatchCode;
    /**
     * Exam from the arguments; read for the auto-cancel flag and the study end date shown in both
     * tips, and forwarded to the plan page.
     */
    private LearnExamBean examBean;
    private LearnExamCourseAdapter examCourseAdapter;
    private LearnExamAppointmentAdapter appointmentAdapter;
    /**
     * Last non-null payload from addCourseList; the enrol paths read its counts, so it is null
     * until the first answer arrives.
     */
    private LearnExamCourseGsonBean examCourse;
    /**
     * Set after the first initData so setup runs once per fragment instance.
     */
    private boolean isCreate;
    /**
     * Batch name kept across answers, so an answer without a batch reuses the previous name.
     */
    private String name;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component plus this view and injects the
        // presenter; initDatas only calls the presenter when this has left it non-null.
        DaggerLearnExamIndexSubComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the earlier view so its state survives a view rebuild; it is detached from its
        // old parent first, because Android throws when a view that already has a parent is added
        // to another.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.learn_fragment_exam_index_sub, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without this flag a reused view would get its adapters and listeners replaced and the
        // requests sent again.
        if (!isCreate) {
            // Missing arguments leave status null, which takes the generic setup in initViews and
            // matches no branch in initDatas, so no request is sent.
            if (getArguments() != null) {
                status = getArguments().getString("status");
                examBatchCode = getArguments().getString("examBatchCode");
                examBean = getArguments().getParcelable("Exam");
            }

            initViews();
            initDatas();
            isCreate = true;
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The null check covers a callback arriving while the view is not bound; only the
        // pull-to-refresh spinner is stopped here, and the data callbacks set the LoadingLayout
        // state.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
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

    }

    @Override
    public void addCourseList(LearnExamCourseGsonBean examCourse) {
        // A null payload is ignored, so the screen and the stored counts stay as they were.
        if (examCourse != null) {
            this.examCourse = examCourse;
            initViewDatas(examCourse);
        }
    }

    @Override
    public void getCourseError() {
        // Shows the error state; the retry listener set in initViews sends the requests again.
        loading.showError();
    }

    @Override
    public void getCancelExamList(List<LearnExamCancelBean> data) {
        // Joins the plan names with 、 and puts no separator after the last one: names A, B, C give
        // A、B、C, and a single name gives just A.
        StringBuilder sb = new StringBuilder();
        // A null or empty list shows no dialog at all.
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                LearnExamCancelBean bean = data.get(i);
                if (i != data.size() - 1) {
                    sb.append(bean.getEXAM_PLAN_NAME() + "、");
                } else {
                    if (data.size() == 1) {
                        sb.append(bean.getEXAM_PLAN_NAME());
                    } else {
                        sb.append(bean.getEXAM_PLAN_NAME());
                    }
                }
            }

            String text = "等网考科目平时成绩未达到60分提醒";
            // The names are coloured red and followed by the fixed notice in the dark text colour,
            // and the combined text goes to showTip.
            Spanny spanny = new Spanny().append(sb.toString(), new ForegroundColorSpan(Color.RED)).append(text, new ForegroundColorSpan(getResources().getColor(R.color.color_333)));
            showTip(spanny);

        }

    }

    @Override
    public void getAppointmentCourse(LearnExamEnrolmentBean data) {
        // Answer for status "5": fills the header with the batch name, booking start date and day
        // count, then the appointment list; a null answer or an empty list shows the empty state
        // instead.
        if (data != null) {
            tvDistance.setVisibility(View.VISIBLE);
            tvExamTitle.setText(data.getName());
            tvExamEndTime.setText("报考开始日期：" + data.getBookSt());
            tvDays.setText(data.getStartDay() + "");
            tvDaysUnit.setText("天");
            llCourseDayLayout.setVisibility(View.VISIBLE);
            coach.setVisibility(View.VISIBLE);
            if (data.getAppointmentCourse() != null && data.getAppointmentCourse().size() != 0) {
                appointmentAdapter.setNewData(data.getAppointmentCourse());
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        } else {
            loading.showEmpty();
        }
    }

    @OnClick({R2.id.btn_study, R2.id.btn_examPlan, R2.id.btn_bk, R2.id.coach})
    public void onViewClicked(View view) {
        // Ids are compared against R at runtime in an if chain while the annotation uses R2,
        // because ButterKnife needs final ids for annotations in library modules.
        if (view.getId() == R.id.btn_study) {
            // The study button closes the host activity.
            getLifecycleActivity().finish();
        } else if (view.getId() == R.id.btn_examPlan) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("Exam", examBean);
            Intent intent = new Intent(mContext, LearnExamPlanActivity.class);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        } else if (view.getId() == R.id.btn_bk) {
            // Flag "2" shows the score reminder first, and its button then opens the chooser; any
            // other value opens the chooser at once. Both paths read counts from examCourse, so
            // they depend on addCourseList having delivered a payload.
            if (examBean.getIsAutoCancel().equals("2")) {
                showTip();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("ALREADY_COUNT", examCourse.getALREADY_COUNT());
                bundle.putInt("CAN_COUNT", examCourse.getCAN_COUNT());
                bundle.putInt("MAX_COUNT", examCourse.getMAX_COUNT());
                bundle.putString("examBatchCode", examBatchCode);
                Intent intent = new Intent(mContext, LearnExamCourseChooseActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
        } else if (view.getId() == R.id.coach) {
            // Opens the coach web page through the app's ARouter route, passing the student number
            // and ID card number from LearnServiceConstants as query parameters.
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://exam.service.example/api/coach/index.html?formMap.USER_NO=" + LearnServiceConstants.LEARN_STUDENT_NO + "&formMap.PAPERS_NUMBER=" + LearnServiceConstants.IDCARD);
            ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();
        }
    }

    private void initViews() {

        // Status "0" shows only the empty layout and creates no adapters or listeners; initDatas
        // has no "0" branch, so no request is sent that would need them.
        if ("0".equals(status)) {
            llCourseEmpty.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.GONE);
        } else {
            // The enrol block with its counts and button is shown for status "1" alone.
            if ("1".equals(status)) {
                llBkLayout.setVisibility(View.VISIBLE);
            } else {
                llBkLayout.setVisibility(View.GONE);
            }

            swipeRefresh.setVisibility(View.VISIBLE);
            llCourseEmpty.setVisibility(View.GONE);
            // Nested scrolling is turned off so both lists scroll with the outer scroll view
            // instead of on their own.
            lvCourseListView.setNestedScrollingEnabled(false);
            lvCourseListView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

            examCourseAdapter = new LearnExamCourseAdapter(status);
            lvCourseListView.setAdapter(examCourseAdapter);
            examCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // A tap on rlContent opens the course detail for the tapped item; a tap on
                    // stvGoExam asks for confirmation before opening the online exam login page.
                    if (view.getId() == R.id.rlContent) {
                        Bundle bundle = new Bundle();
                        bundle.putString("status", status);
                        bundle.putString("examBatchCode", examBatchCode);
                        bundle.putParcelable("ExamCourse", examCourseAdapter.getItem(position));
                        Intent intent = new Intent(getLifecycleActivity(), LearnExamDetailActivity.class);
                        intent.putExtras(bundle);
                        ArmsUtils.startActivity(intent);
                    } else if (view.getId() == R.id.stvGoExam) {
                        final NormalDialog dialog = new NormalDialog(getContext());
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.btnNum(2).btnText("取消", "确定").content("是否确认开始考试？").show();
                        dialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                        Bundle bundle = new Bundle();
                                        // position is captured at the tap and looked up again when
                                        // the user confirms; the URL carries the exam number, the
                                        // student number and the batch code.
                                        bundle.putString("url", "http://exam.service.example/api/getExamLogin.do?formMap.EXAM_NO=" + examCourseAdapter.getItem(position).getExamNo() +
                                                "&formMap.USER_NO=" + LearnServiceConstants.LEARN_STUDENT_NO + "&formMap.EXAM_BATCH_CODE=" + examBatchCode);
                                        ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();

                                    }
                                });

                    }
                }
            });

            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

            appointmentAdapter = new LearnExamAppointmentAdapter();
            recyclerView.setAdapter(appointmentAdapter);

            swipeRefresh.setColorSchemeResources(R.color.color_app);
            // Pull to refresh repeats the status-specific requests; hideLoading stops the spinner.
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    initDatas();
                }
            });
            loading.setErrorText(getResources().getString(R.string.api_error));
            loading.setRetryText(getResources().getString(R.string.error_text));
            loading.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches to the loading state before retrying so the error view does not
                    // stay up while the request runs.
                    loading.showLoading();
                    initDatas();
                }
            });
        }

    }

    private void initDatas() {
        // Each status picks one presenter request: "1" appointmentExam, "2" examCourse, "3" and
        // "4" checkScore, "5" appointmentCourse. Statuses "1" to "4" also fetch the cancelled
        // plans for the tip dialog and show the course list, while "5" shows the appointment list;
        // any other value sends nothing.
        if ("1".equals(status)) {
            lvCourseListView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvBkText.setText("已报考课程");
            if (mPresenter != null) {
                mPresenter.appointmentExam(examBatchCode);
                mPresenter.getCancelExamBatch(examBatchCode);
            }
        } else if ("2".equals(status)) {
            lvCourseListView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvBkText.setText("已报考课程");
            if (mPresenter != null) {
                mPresenter.examCourse(examBatchCode);
                mPresenter.getCancelExamBatch(examBatchCode);
            }
        } else if ("3".equals(status)) {
            lvCourseListView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvBkText.setText("已报考课程");
            if (mPresenter != null) {
                mPresenter.checkScore(examBatchCode);
                mPresenter.getCancelExamBatch(examBatchCode);
            }
        } else if ("4".equals(status)) {
            lvCourseListView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvBkText.setText("已报考课程");
            if (mPresenter != null) {
                mPresenter.checkScore(examBatchCode);
                mPresenter.getCancelExamBatch(examBatchCode);
            }
        } else if ("5".equals(status)) {
            lvCourseListView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            tvBkText.setText("可报考课程");
            if (mPresenter != null) {
                mPresenter.appointmentCourse(examBatchCode);
            }
        }
    }

    private void initViewDatas(LearnExamCourseGsonBean data) {
        // A missing batch leaves bookEnd and endDay null, so the dates are cleared below, while
        // name keeps its previous value.
        LearnExamBatchBean examBatch = data.getExamBatch();
        String bookEnd = null;
        String endDay = null;
        if (examBatch != null) {
            bookEnd = examBatch.getBookEnd();
            endDay = examBatch.getEndDay();
            name = examBatch.getName();
        }

        List<LearnExamCourseBean> examCourse = data.getExamCourse();
        // The header depends on status. "1" shows the booking deadline and the days left. "3" and
        // "4" show fixed score-registration text and hide the countdown and coach link. "2" shows
        // the first course's exam start or deadline. Other statuses leave the header as it was.
        if ("1".equals(status)) {
            tvDistance.setVisibility(View.VISIBLE);
            tvExamTitle.setText(name);
            if (TextUtils.isEmpty(bookEnd)) {
                tvExamEndTime.setText("");
            } else {
                tvExamEndTime.setText("报考截止日期：" + bookEnd);
            }
            // With no endDay, tvDays keeps its old number and only the unit is cleared.
            if (!TextUtils.isEmpty(endDay)) {
                tvDays.setText(endDay);
                tvDaysUnit.setText("天");
            } else {
                tvDaysUnit.setText("");
            }
            llCourseDayLayout.setVisibility(View.VISIBLE);
            coach.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {
            tvDistance.setVisibility(View.GONE);
            tvExamTitle.setText("成绩登记中");
            tvExamEndTime.setText("成绩登记中，部分课程需要登记后才能显示成绩");
            tvDays.setText("");
            tvDaysUnit.setText("");
            llCourseDayLayout.setVisibility(View.GONE);
            coach.setVisibility(View.GONE);
        } else if ("4".equals(status)) {
            tvDistance.setVisibility(View.GONE);
            tvExamTitle.setText("成绩已登记");
            tvExamEndTime.setText("成绩已登记，选择课程查看成绩");
            tvDays.setText("");
            tvDaysUnit.setText("");
            llCourseDayLayout.setVisibility(View.GONE);
            coach.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            tvDistance.setVisibility(View.VISIBLE);
            tvExamTitle.setText(name);
            // Only the first course drives the header; an empty list leaves the batch name and the
            // earlier date texts in place.
            if (examCourse != null && examCourse.size() != 0) {
                //1表示 课程考试时间，其他表示截止时间
                if ("1".equals(examCourse.get(0).getExamType())) {
                    tvExamTitle.setText(examCourse.get(0).getCourseName());
                    tvExamEndTime.setText("考试开始日期：" + examCourse.get(0).getExamSt());
                    tvDays.setText(examCourse.get(0).getExamDay());
                    tvDaysUnit.setText("天");
                } else {
                    tvExamTitle.setText(examCourse.get(0).getCourseName());
                    tvExamEndTime.setText("考试截止日期：" + examCourse.get(0).getExamEnd());
                    tvDays.setText(examCourse.get(0).getExamEndDay());
                    tvDaysUnit.setText("天");
                }
            }
            llCourseDayLayout.setVisibility(View.VISIBLE);
            coach.setVisibility(View.VISIBLE);
        }

        int ALREADY_COUNT = data.getALREADY_COUNT();
        int CAN_COUNT = data.getCAN_COUNT();
        int MAX_COUNT = data.getMAX_COUNT();
        int PENDING_COUNT = data.getPENDING_COUNT();
        // Zero and nonzero counts both end up as decimal text, for example ALREADY_COUNT 2 shows 2
        // and 0 shows 0.
        if (ALREADY_COUNT != 0) {
            tvYbkCount.setText(ALREADY_COUNT + "");
        } else {
            tvYbkCount.setText("0");
        }
        if (PENDING_COUNT != 0) {
            tvDbkCount.setText(PENDING_COUNT + "");
        } else {
            tvDbkCount.setText("0");
        }

        // When CAN_COUNT is 0 the enrol button is dimmed to half opacity and disabled, so its
        // click path to the chooser cannot run.
        if (CAN_COUNT != 0) {
            tvKbkCount.setText(CAN_COUNT + "");
            btnBk.setAlpha(1);
            btnBk.setEnabled(true);
        } else {
            tvKbkCount.setText("0");
            btnBk.setAlpha((float) 0.5);
            btnBk.setEnabled(false);
        }

        // MAX_COUNT 3 gives the line saying at most 3 courses per semester; 0 hides the line.
        if (MAX_COUNT != 0) {
            tvMaxCount.setText("每学期最多报考" + MAX_COUNT + "门课程");
            tvMaxCount.setVisibility(View.VISIBLE);
        } else {
            tvMaxCount.setVisibility(View.GONE);
        }

        // An empty or null list keeps the adapter's previous items instead of clearing them.
        if (examCourse != null && examCourse.size() != 0) {
            examCourseAdapter.setNewData(examCourse);
        }
        // Content is shown even when there are no courses to list.
        loading.showContent();
    }

    /**
     * Lists the plans whose usual score fell short and states that exam eligibility was cancelled,
     * quoting the study end date from examBean.
     */
    private void showTip(Spanny spanny) {
        ExamResultDialog dialog = new ExamResultDialog(mContext, spanny, "在形考考核截止时间(" + examBean.getStudyEnd() + ")，平时成绩未能达到要求60分，故不能进行本次考试并取消考试资格！");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Warns that the online exam booking takes effect only if the usual score reaches 60 by the
     * study end date. Its single button dismisses the dialog and opens the course chooser with the
     * same extras as the direct path in onViewClicked.
     */
    private void showTip() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.title("约考提醒");
        dialog.setCanceledOnTouchOutside(false);
        dialog.content("在形考考核截止时间前(" + examBean.getStudyEnd() + ")，网考科目的课程平时成绩必须达到60分，约考才生效，否则届时将取消该科目本期考试的报考资格！");
        dialog.btnNum(1).btnText("知道了").show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("ALREADY_COUNT", examCourse.getALREADY_COUNT());
                        bundle.putInt("CAN_COUNT", examCourse.getCAN_COUNT());
                        bundle.putInt("MAX_COUNT", examCourse.getMAX_COUNT());
                        bundle.putString("examBatchCode", examBatchCode);
                        Intent intent = new Intent(mContext, LearnExamCourseChooseActivity.class);
                        intent.putExtras(bundle);
                        ArmsUtils.startActivity(intent);
                    }
                });
    }
}
