/*
 * Lets a student pick exam courses for one exam batch and then sends the selection on to the next
 * step. The counts and the batch code arrive as intent extras. initDatas asks the presenter for
 * course data, which comes back through courseSuccess and fills two lists, one of retake courses
 * and one of bookable courses. Confirming a retake button asks the presenter to rebuild that
 * course, and rebuildCourseSuccess then reloads everything. The next button checks the chosen
 * count against the limits and the ID-photo flag. It then either opens photo upload for a result
 * or passes the checked courses to a follow-up screen.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnExamCourseChooseComponent;
import com.ixlavia.learnservice.mvp.contract.LearnExamCourseChooseContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamAppointmentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamEnrolmentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamRebuildBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamTimeBean;
import com.ixlavia.learnservice.mvp.presenter.LearnExamCourseChoosePresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnExamCourseChooseAdapter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnExamCourseChooseAgainAdapter;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class LearnExamCourseChooseActivity extends BaseActivity<LearnExamCourseChoosePresenter> implements LearnExamCourseChooseContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.tv_topText)
    TextView tvTopText;
    @BindView(R2.id.againRecyclerView)
    RecyclerView againRecyclerView;
    @BindView(R2.id.exam_choose_again)
    LinearLayout examChooseAgain;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.bt_next)
    Button btNext;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    private LearnExamCourseChooseAgainAdapter againAdapter;
    private LearnExamCourseChooseAdapter courseAdapter;

    /**
     * needLoading decides whether showLoading shows the blocking indicator; it is set only just
     * before a rebuild request, and hideLoading resets it.
     */
    private boolean needLoading = false;

    /**
     * These limits are read once from the intent extras in initData; a MAX_COUNT of 0 turns off
     * the upper-limit check in onViewClicked and drops the per-term maximum from the top text.
     */
    private int ALREADY_COUNT;//已报考数量
    private int CAN_COUNT;//可报考数量
    private int MAX_COUNT;//最大可报考数量
    private String examBatchCode;//考试批次code
    /**
     * Holds the last non-null result passed to courseSuccess; onViewClicked reads its photo flag,
     * so a result must have arrived before the next button is used.
     */
    private LearnExamEnrolmentBean examEnrolmentBean;//考试数据封装类

    /**
     * onActivityResult reacts only when this code comes back together with RESULT_OK.
     */
    private static final int RequestCode = 111;//证件照去上传标志

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLearnExamCourseChooseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_course_choose;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras the counts stay 0 and examBatchCode stays null, and those values then go
        // to the presenter and the top text.
        if (getIntent().getExtras() != null) {
            ALREADY_COUNT = getIntent().getExtras().getInt("ALREADY_COUNT");
            CAN_COUNT = getIntent().getExtras().getInt("CAN_COUNT");
            MAX_COUNT = getIntent().getExtras().getInt("MAX_COUNT");
            examBatchCode = getIntent().getExtras().getString("examBatchCode");
        }

        // initViews has to run first because it creates both adapters, which courseSuccess writes
        // into when the data arrives.
        initViews();
        initDatas();
    }

    @Override
    public void showLoading() {
        // The blocking indicator appears only when a rebuild request set needLoading; other loads
        // show progress through the LoadingLayout or the swipe spinner.
        if (needLoading) {
            disPlayLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner after every finished request, whether or not a swipe
        // started it.
        if (swipeRefresh != null && swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);

        if (needLoading) {
            closeLoading();
            needLoading = false;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Marks the photo as present on the held result, so a later tap on next skips the upload,
        // and then continues with the current selection.
        if (requestCode == RequestCode && resultCode == Activity.RESULT_OK) {
            //上传图片返回
            examEnrolmentBean.setIdentificationPhoto("1");
            toChooseKD();
        }
    }

    //报考科目初始化成功
    @Override
    public void courseSuccess(LearnExamEnrolmentBean learnExamEnrolmentBean) {
        // A null result shows the empty state and leaves the previous examEnrolmentBean and list
        // contents in place.
        if (learnExamEnrolmentBean != null) {
            examEnrolmentBean = learnExamEnrolmentBean;

            if (LearnServiceConstants.SCHOOL_ID == 1) {
                //SCHOOL_ID 为 1 时不显示重修课程
                examChooseAgain.setVisibility(View.GONE);
            } else {
                //重修课程
                List<LearnExamRebuildBean> rebuildBeans = learnExamEnrolmentBean.getRebuildCourse();
                if (rebuildBeans != null && rebuildBeans.size() != 0) {
                    //重修课程
                    againAdapter.setNewData(rebuildBeans);
                    examChooseAgain.setVisibility(View.VISIBLE);
                } else {
                    examChooseAgain.setVisibility(View.GONE);
                }
            }

            //预约课程
            List<LearnExamAppointmentBean> courseBeans = learnExamEnrolmentBean.getAppointmentCourse();
            // When the bookable list is null or empty, the adapter keeps its previous rows instead
            // of being cleared.
            if (courseBeans != null && courseBeans.size() != 0) {
                courseAdapter.setNewData(courseBeans);
            }
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    //显示报错的ui
    @Override
    public void showError() {
        loading.showError();
    }

    //重修成功
    @Override
    public void rebuildCourseSuccess() {
        // A successful retake reloads the whole page so that both lists reflect the new state.
        loading.showLoading();
        initDatas();
    }

    @OnClick(R2.id.bt_next)
    public void onViewClicked() {
        //选择的数量
        int chooseNum = courseAdapter.getCheck();
        // Example: with ALREADY_COUNT 2, MAX_COUNT 4 and 3 courses checked, 2 + 3 = 5 exceeds 4
        // and the limit message appears; with MAX_COUNT 0 the same choice passes.
        if (chooseNum == 0) {
            disPlayGeneralMsg("请至少选择一门课程");
            return;
        } else if ((ALREADY_COUNT + chooseNum) > MAX_COUNT && MAX_COUNT != 0) {
            disPlayGeneralMsg("每学期最多报考" + MAX_COUNT + "门课程");
            return;
        }

        // A flag of "-1" or "1" skips the upload; any other value, null included, sends the
        // student to the upload screen first.
        String idCardPhoto = examEnrolmentBean.getIdentificationPhoto();
        if ("-1".equals(idCardPhoto) || "1".equals(idCardPhoto) ) {
            toChooseKD();
        } else {
            //需要上传证件照
            toUpdatePhoto();
        }
    }

    private void initViews() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title bar action 2 closes the page; every other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching back to the loading state hides the error view until courseSuccess or
                // showError runs again.
                loading.showLoading();
                initDatas();
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.color_app);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDatas();
            }
        });

        String topText;
        // Example: MAX_COUNT 4, ALREADY_COUNT 1 and CAN_COUNT 3 produce the long text with the
        // per-term maximum; MAX_COUNT 0 produces the shorter text without it.
        if (MAX_COUNT != 0) {
            topText = "每学期最多报考" + MAX_COUNT + "门，你已报考" + ALREADY_COUNT + "门，可报考" + CAN_COUNT + "门";
        } else {
            topText = "你已报考" + ALREADY_COUNT + "门，可报考" + CAN_COUNT + "门";
        }
        tvTopText.setText(topText);

        // Both lists share this one divider instance.
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);

        //重修课程
        againRecyclerView.setNestedScrollingEnabled(false);
        againRecyclerView.addItemDecoration(dividerLine);
        againRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // In the retake list only the retake button inside a row reacts; it asks for confirmation
        // and then requests a rebuild using that row's record and teach plan IDs.
        againAdapter = new LearnExamCourseChooseAgainAdapter();
        againRecyclerView.setAdapter(againAdapter);
        againAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.bt_examCourseChooseAgain) {
                    final NormalDialog dialog = new NormalDialog(LearnExamCourseChooseActivity.this);
                    dialog.title("该课程需要重修后才能预约报考")
                            .content("考试未通过的课程再次报考都需要重修")
                            .btnText("取消", "确认");
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // Setting needLoading here makes showLoading display the blocking
                            // indicator for the rebuild request.
                            needLoading = true;
                            // Without a presenter, confirming only closes the dialog.
                            if (mPresenter != null)
                                mPresenter.rebuildCourse(
                                        LearnServiceConstants.LEARN_STUDENT_ID,
                                        againAdapter.getItem(position).getRecId(),
                                        againAdapter.getItem(position).getTeachPlanId()
                                );
                        }
                    });
                    dialog.show();
                }
            }
        });

        //预约课程 列表
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A tap on a bookable row toggles its check directly, except when the course has more than
        // one exam time, in which case a time is chosen first.
        courseAdapter = new LearnExamCourseChooseAdapter();
        recyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with zero or one exam time are checked without a time prompt, so their
                // start and end stay as delivered.
                if(courseAdapter.getItem(position).getExamtimeList()!=null && courseAdapter.getItem(position).getExamtimeList().size()>1){
                    chooseTimeDialog(courseAdapter.getItem(position),position,courseAdapter.getItem(position).getExamtimeList());
                }else {
                    courseAdapter.setCheck(position);
                }
            }
        });
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the result tip view opens the grade reminder; other child clicks do
                // nothing.
                if (view.getId() == R.id.resultTip) {
                    showTip(courseAdapter.getItem(position));
                }
            }
        });
    }

    private void initDatas() {

        // Every load path goes through here with the stored student ID and batch code: the initial
        // load, retry, swipe and the reload after a rebuild.
        if (mPresenter != null)
            mPresenter.getCourse(LearnServiceConstants.LEARN_STUDENT_ID, examBatchCode);
    }

    //前往选择考点
    private void toChooseKD() {
        // Collects the checked rows in adapter order; they are passed on as a parcelable list, so
        // the bean type must be Parcelable.
        ArrayList<LearnExamAppointmentBean> appointmentCourses = new ArrayList<>();
        for (int i = 0; i < courseAdapter.getData().size(); i++) {
            LearnExamAppointmentBean bean = courseAdapter.getData().get(i);
            if (bean.isCheck()) {
                appointmentCourses.add(bean);
            }
        }

        //需要判断是否存在学位课程 过滤后的结果
        boolean isXWKC = false;
        // The loop does not stop early, so the flag only records whether at least one chosen
        // course has type "8" or "11".
        for (int i = 0; i < appointmentCourses.size(); i++) {
            String courseType = appointmentCourses.get(i).getType();
            if ("8".equals(courseType) || "11".equals(courseType)) {
                isXWKC = true;
            }
        }

        // With nothing checked, no screen opens. Both targets receive the same extras;
        // LearnExamSchoolModifyActivity is used when the flag is set and
        // LearnExamCourseSubmitActivity otherwise.
        if (appointmentCourses.size() > 0) {
            if (isXWKC) {
                Intent intent = new Intent(this, LearnExamSchoolModifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("examBatchCode", examBatchCode);
                bundle.putParcelableArrayList("appointmentCourses", appointmentCourses);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            } else {
                Intent intent = new Intent(this, LearnExamCourseSubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("examBatchCode", examBatchCode);
                bundle.putParcelableArrayList("appointmentCourses", appointmentCourses);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
        }
    }

    //前往上传证件照
    private void toUpdatePhoto() {
        Intent intent = new Intent(this, LearnExamUploadIDPhotoActivity.class);
        // Started for a result so that onActivityResult can resume the flow after a successful
        // upload.
        startActivityForResult(intent, RequestCode);
    }

    private void chooseTimeDialog(final LearnExamAppointmentBean bean,final int mPosition, final List<LearnExamTimeBean> beanList) {
        final ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();
        // Each menu entry's text is the start and end joined by "~", and its id is the entry's
        // index in beanList.
        for (int i = 0; i < beanList.size(); i++) {
            LearnExamTimeBean beans = beanList.get(i);
            mMenuItems.add(new DialogMenuItem(beans.getEXAM_ST() + "~" + beans.getEXAM_END(), i));
        }

        final ActionSheetDialog dialog = new ActionSheetDialog(LearnExamCourseChooseActivity.this, mMenuItems, null);
        dialog.title("请选择考试时间").titleTextSize_SP(16);
        dialog.show();
        //设置监听回调
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The chosen time is recovered by splitting the entry text on "~", so "A~B" gives
                // start A and end B, which are written onto the bean before its row is checked.
                String[] time = mMenuItems.get(position).mOperName.split("~");
                bean.setExamSt(time[0]);
                bean.setExamEnd(time[1]);
                // mPosition is the tapped list row captured when the dialog opened; position here
                // is only the menu index.
                courseAdapter.setCheck(mPosition);
            }
        });
    }

    //平时成绩未达60分提醒
    private void showTip(final LearnExamAppointmentBean bean) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("网考科目平时成绩未达到60分提醒");
        // Touching outside does not close this reminder; only its single button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        // The deadline in the text comes from the bean's study end value.
        dialog.content("形考考核截止时间前(" + bean.getStudyEnd() + ")，" +
                "本科目的平时成绩要求达到60分，否则届时将取消本次考试资格，" +
                "约考后请抓紧时间进行课程学习！");
        dialog.btnNum(1).btnText("知道了").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Navigation on this screen uses ArmsUtils.startActivity and startActivityForResult directly,
     * not this method.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {

    }
}
