/*
 * Shows one course's chapter list with the learner's progress, using data that the presenter
 * delivers back through the contract's View callbacks. initData reads the intent extras, may
 * inflate an exam-score header, may request a config layer, and then calls getData, which asks the
 * presenter for the sections of the TaskId extra. getSectionDone flattens the chapters into header
 * and data rows for a new adapter and then requests progress. getProgressDone writes the scores
 * into that adapter, refreshes the "last studied" panel from the disk cache and may open a share
 * dialog. Pull-to-refresh, the retry button and a "Refresh" event all rerun the same chain;
 * taskId, mBean, mAdapter and mActId are the state it shares.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.di.component.DaggerStudySectionComponent;
import com.ixlavia.study.mvp.contract.StudySectionContract;
import com.ixlavia.study.mvp.model.bean.StudyActCompletionBean;
import com.ixlavia.study.mvp.model.bean.StudyConfigLayerBean;
import com.ixlavia.study.mvp.model.bean.StudyProgressBean;
import com.ixlavia.study.mvp.model.bean.StudySectionActBean;
import com.ixlavia.study.mvp.model.bean.StudySectionBean;
import com.ixlavia.study.mvp.model.bean.StudySectionItemBean;
import com.ixlavia.study.mvp.presenter.StudySectionPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudySectionAdapter;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.utils.StudyGotoActTool;
import com.ixlavia.study.widget.StudyDividerLine;
import com.ixlavia.study.widget.StudyIconTextView;
import com.ixlavia.study.widget.StudyProgressLayout;
import com.ixlavia.study.widget.StudyShareCourseDialog;
import com.ixlavia.study.widget.StudyShareDialog;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Also acts as the SwipeRefreshLayout listener, so a swipe calls onRefresh on this activity.
 */
public class StudySectionActivity extends BaseActivity<StudySectionPresenter> implements StudySectionContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.titleLayout)
    RelativeLayout titleLayout;//标题布局
    @BindView(R2.id.btn_back)
    LinearLayout btnBack;//返回
    @BindView(R2.id.btn_more)
    StudyIconTextView btnMore;//更多按钮
    @BindView(R2.id.btn_download)
    StudyIconTextView btnDownload;//离线缓存按钮
    @BindView(R2.id.courseTitle)
    TextView courseTitle;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Stays null until the first inflate in initData, so the exam header is inflated at most once;
     * a ViewStub cannot be inflated twice.
     */
    private ViewStub chapterprogress;//阶段性考试进度
    /**
     * Stays null until updateLocalPro first finds a cached activity, so that stub is inflated at
     * most once.
     */
    private ViewStub chapteritem_progress;//上次学到
    private RelativeLayout lastStudyLayout;//上次学到布局
    private StudyProgressLayout progressLayout;//进度条
    private TextView learnWhereTitle;//课程记录标题

    /**
     * Section data from the latest non-null getSectionDone; it is null before that, and the share
     * dialogs and the intro popup read it.
     */
    private StudySectionBean mBean;
    /**
     * A new adapter is created each time a section result has at least one chapter, so progress
     * scores always go into the latest list.
     */
    private StudySectionAdapter mAdapter;
    /**
     * Taken from the TaskId extra on every getData call, and used as the suffix of the disk-cache
     * keys in updateLocalPro.
     */
    private String taskId;
    /**
     * Id of the activity row tapped last; getProgressDone uses it to decide whether to show the
     * single-course share dialog.
     */
    private String mActId;

    /**
     * Set only by the Refresh event and never cleared in this class, so every later progress
     * result may also show a share dialog.
     */
    private boolean isCourseRefresh = false;
    /**
     * Starts true, so share dialogs stay allowed when the config layer answer is null or has not
     * arrived yet.
     */
    private boolean isShowFlag = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component with this activity as the contract
        // View, then injects the activity, which sets mPresenter.
        DaggerStudySectionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_section;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initStatusBarFill();
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the loading state again and reloads from sections onward, because progress
        // is only requested after sections arrive.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });
        refresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        refresh.setOnRefreshListener(this);
        if (getIntent().getExtras() != null) {
            String mustAct = getIntent().getExtras().getString("MustAct");
            // A positive MustAct turns on the exam header; the extra must be decimal digits, or
            // parseInt throws NumberFormatException.
            if (mustAct != null && Integer.parseInt(mustAct) > 0) {
                //阶段考试成绩
                if (chapterprogress == null) {
                    chapterprogress = findViewById(R.id.chapterprogress);
                    View view = chapterprogress.inflate();
                    TextView totalSocre = view.findViewById(R.id.totalSocre);
                    TextView socre = view.findViewById(R.id.socre);
                    TextView schedule = view.findViewById(R.id.schedule);
                    String total = getIntent().getExtras().getString("TotalSocre");
                    // A missing or empty score shows "0" rather than a blank.
                    if (!TextUtils.isEmpty(total)) {
                        totalSocre.setText(total);
                    } else {
                        totalSocre.setText("0");
                    }
                    String score = getIntent().getExtras().getString("Socre");
                    if (!TextUtils.isEmpty(score)) {
                        socre.setText(score);
                    } else {
                        socre.setText("0");
                    }
                    String pro_over = getIntent().getExtras().getString("ProOver");
                    // ProOver maps "Y" to "100%" and "N" to "0%", and any other text gets a
                    // percent sign, so "45" shows "45%"; a missing value shows "0%".
                    if (!TextUtils.isEmpty(pro_over)) {
                        if ("Y".equals(pro_over)) {
                            schedule.setText("100%");
                        } else if ("N".equals(pro_over)) {
                            schedule.setText("0%");
                        } else {
                            schedule.setText(pro_over + "%");
                        }
                    } else {
                        schedule.setText("0%");
                    }
                }
            }
        }
        // The certificate layer is asked for only when StudyFlag is on; its answer sets isShowFlag
        // later, in appConfigLayerDone.
        if (StudyConstants.StudyFlag&&mPresenter!=null) {
            mPresenter.appConfigLayer("LAYER_TYPE_CERTI");
        }
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only stops the swipe spinner; the LoadingLayout state is set by the result callbacks.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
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
    public void appConfigLayerDone(StudyConfigLayerBean bean) {
        // A null result keeps the previous flag; code "1" allows share dialogs and any other code
        // blocks them.
        if (bean != null) {
            if ("1".equals(bean.getCode())) {
                isShowFlag = true;
            } else {
                isShowFlag = false;
            }
        }
    }

    //课程章节数据
    @Override
    public void getSectionDone(StudySectionBean bean) {
        // Flattens the chapters into one row list, so chapter A with two activities and chapter B
        // with one give [header A, a1, a2, header B, b1].
        if (bean != null) {
            mBean = bean;
            List<StudySectionItemBean> studySectionItemBeans = bean.getCHAPTERLIST();
            // An empty chapter list skips the adapter rebuild but still goes on to request
            // progress.
            if (studySectionItemBeans != null && studySectionItemBeans.size() != 0) {
                List<StudySectionActBean> studySectionActBeanList = new ArrayList<>();
                for (int i = 0; i < studySectionItemBeans.size(); i++) {
                    studySectionActBeanList.add(new StudySectionActBean(StudySectionActBean.TYPE_HEADER, studySectionItemBeans.get(i).getCHAPTER_NAME()));
                    for (StudySectionActBean s : studySectionItemBeans.get(i).getACTLIST()) {
                        s.setItemType(StudySectionActBean.TYPE_DATA);
                        studySectionActBeanList.add(s);
                    }
                }
                initNetData(studySectionActBeanList);
            }
            // Progress comes only after sections because getProgressDone writes scores into the
            // adapter built just above.
            if (mPresenter != null) {
                mPresenter.getProgress(taskId);
            }
        } else {
            loading.showEmpty();
        }
    }

    //课程学习进度
    @Override
    public void getProgressDone(StudyProgressBean d) {
        if (d != null) {
            if (mAdapter != null) {
                // An empty result list leaves any scores the adapter already holds.
                if (d.getResultList() != null && d.getResultList().size() != 0) {
                    mAdapter.setScore(d.getResultList());
                }
            }
            updateLocalPro();
            loading.showContent();
            //应用推广
            if (isCourseRefresh && isShowFlag && StudyConstants.StudyFlag && mAdapter != null) {
                // A finished course shows the full-course dialog on every qualifying refresh, with
                // no once-only check.
                if (mAdapter.getTaskProgress()) {
                    //整门课程完成
                    StudyShareDialog dialog = new StudyShareDialog(StudySectionActivity.this, StudyConstants.userName, mBean.getTASK_NAME());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    //整门课程未完成
                    boolean one = SPUtils.getInstance().getBoolean("ShareDailog");
                    if (!one) {//只分享一次课程
                        StudyActCompletionBean completionBean = mAdapter.getActCompletion(mActId);
                        if (completionBean != null) {
                            // Shown only while the last tapped activity is not finished ("Y").
                            if (!completionBean.getPro_over().equals("Y")) {
                                StudyShareCourseDialog shareCourseDialog = new StudyShareCourseDialog(StudySectionActivity.this, StudyConstants.userName, mBean.getTASK_NAME());
                                shareCourseDialog.setCanceledOnTouchOutside(false);
                                shareCourseDialog.show();
                                SPUtils.getInstance().put("ShareDailog", true);
                            }
                        }
                    }
                }
            }
        } else {
            loading.showEmpty();
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // A swipe reuses the full reload, and hideLoading stops the spinner.
        getData();
    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * Receives events posted with the "Refresh" tag; it reloads and marks the refresh so that the
     * following progress result may show a share dialog.
     */
    @Subscriber(tag = "Refresh")
    private void updateWithTag(StudyRefreshEvent event) {
        if (event != null) {
            loading.showLoading();
            getData();
            isCourseRefresh = true;
        }
    }

    @OnClick({R2.id.btn_back, R2.id.btn_more, R2.id.btn_download})
    public void onViewClicked(View view) {
        // Branches on view id because ButterKnife routes all three buttons to this one method.
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.btn_more) {
            showPopupWindow(view);
        } else if (view.getId() == R.id.btn_download) {
            Intent intent = new Intent(this, StudyOfflineCacheActivity.class);
            Bundle bundle = new Bundle();
            // The offline cache screen gets the id under the lowercase key "taskId", unlike the
            // "TaskId" key read in getData.
            bundle.putString("taskId", taskId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public boolean useEventBus() {
        // Must stay true so that the activity joins the event bus, which the Refresh subscriber
        // depends on.
        return true;
    }

    //初始化状态栏
    private void initStatusBarFill() {
        int h = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        // A top margin equal to the status bar height starts the title layout below the status
        // bar.
        params.topMargin = h;
        titleLayout.setLayoutParams(params);
    }

    private void getData() {
        // Without extras nothing is requested, and the loading layout keeps whatever state it
        // shows.
        if (getIntent().getExtras() != null) {
            taskId = getIntent().getExtras().getString("TaskId");
            if (mPresenter != null) {
                mPresenter.getSection(taskId);
            }
        }
    }

    private void initNetData(List<StudySectionActBean> list) {
        // Needs mBean set, so it is only called from getSectionDone after mBean is assigned.
        courseTitle.setText(mBean.getTASK_NAME());
        // A one-unit light grey line between rows.
        StudyDividerLine line = new StudyDividerLine(StudyDividerLine.VERTICAL);
        line.setSize(1);
        line.setColor(0xFFDDDDDD);
        recyclerView.addItemDecoration(line);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new StudySectionAdapter(list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the title or the whole course row opens an activity; header rows have no
                // ACT_ID and are skipped by the empty check below.
                if (view.getId() == R.id.title || view.getId() == R.id.rl_course_item) {
                    if (mAdapter != null) {
                        StudySectionActBean bean = mAdapter.getItem(position);
                        if (bean != null && !TextUtils.isEmpty(bean.getACT_ID())) {
                            mActId = bean.getACT_ID();
                            // Opening an activity needs its progress entry; until progress has
                            // loaded, the user is asked to pull down to refresh.
                            StudyActCompletionBean studyActCompletionBean = mAdapter.getActCompletion(bean.getACT_ID());
                            if (studyActCompletionBean != null) {
                                if (mPresenter != null) {
                                    // Reports the tapped activity to the presenter along with the
                                    // session id and the app version code.
                                    mPresenter.monitorAct(bean.getACT_ID(), bean.getACT_NAME(), "课程章节页", StudyConstants.SessionId, "C002", AppUtils.getAppVersionCode() + "");
                                }
                                StudyGoBody go = new StudyGoBody();
                                go.setActName(bean.getACT_NAME());
                                go.setActId(bean.getACT_ID());
                                go.setTaskId(taskId);
                                go.setActType(bean.getACT_TYPE_ID());
                                String progress = studyActCompletionBean.getPro_over();
                                go.setProgress(progress);
                                // Every entry point in this class uses open type 1 and the global
                                // speed and other-course values.
                                go.setOpenType(1);
                                go.setVideoType(bean.getBLW_VIDEOTYPE());
                                go.setOpenSpeed(StudyConstants.OpenSpeed);
                                go.setOtherCourseId(StudyConstants.OtherCourseId);
                                StudyGotoActTool gotoActTool = new StudyGotoActTool();
                                gotoActTool.gotoAct(StudySectionActivity.this, go);
                            } else {
                                disPlayGeneralMsg("课程进度加载失败,请尝试下拉刷新");
                            }
                            // Refreshes the last-studied panel after each tap, whether or not
                            // navigation happened.
                            updateLocalPro();
                        }
                    }
                }
            }
        });
        if (mPresenter != null) {
            // Reports the course page itself once per section load that builds an adapter.
            mPresenter.monitorAct(taskId, mBean.getTASK_NAME(), "课程章节页", StudyConstants.SessionId, "C002", AppUtils.getAppVersionCode() + "");
        }
    }

    /**
     * Fills the "last studied" panel from disk-cache entries keyed by a name plus taskId, such as
     * "ActId" + taskId. The panel is drawn only when an activity id is cached, the adapter exists,
     * progress has a completion entry for that id and a name is cached.
     */
    private void updateLocalPro() {
        //上次学到
        String loc_act_id = CacheDiskUtils.getInstance().getString("ActId" + taskId);
        String loc_act_name = CacheDiskUtils.getInstance().getString("ActName" + taskId);
        if (!TextUtils.isEmpty(loc_act_id)) {
            StudySectionAdapter loca_mAdapter = mAdapter;
            if (loca_mAdapter != null) {
                StudyActCompletionBean bean = loca_mAdapter.getActCompletion(loc_act_id);
                if (bean != null) {
                    String loc_act_pro_over = bean.getPro_over();
                    if (loc_act_name != null) {
                        if (chapteritem_progress == null) {
                            chapteritem_progress = findViewById(R.id.chapteritem_progress);
                            View view = chapteritem_progress.inflate();
                            lastStudyLayout = view.findViewById(R.id.lastStudyLayout);
                            progressLayout = view.findViewById(R.id.progressLayout);
                            progressLayout.setMaxProgress(100);
                            learnWhereTitle = view.findViewById(R.id.learnWhereTitle);
                        }
                        learnWhereTitle.setText("上次学到:" + loc_act_name);
                        if (loc_act_pro_over != null) {
                            // "Y" means 100, and "N" or an empty string means 0; any other value
                            // is parsed, so "60" fills 60 of the 100 set above, and text that is
                            // not a number throws NumberFormatException.
                            if (loc_act_pro_over.equals("Y")) {
                                progressLayout.setCurrentProgress(100);
                            } else if (loc_act_pro_over.equals("N")) {
                                progressLayout.setCurrentProgress(0);
                            } else if (loc_act_pro_over.equals("")) {
                                progressLayout.setCurrentProgress(0);
                            } else {
                                progressLayout.setCurrentProgress(Integer.parseInt(loc_act_pro_over));
                            }
                        }
                        // Replaced on every update, so a click always uses the latest cached id,
                        // name and progress.
                        lastStudyLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The taskId here is still the field, since the local of the same
                                // name is declared on the next line; the lines below name the
                                // field explicitly.
                                String actType = CacheDiskUtils.getInstance().getString("ActType" + taskId);
                                String taskId = CacheDiskUtils.getInstance().getString("TaskId" + StudySectionActivity.this.taskId);
                                String title = CacheDiskUtils.getInstance().getString("Title" + StudySectionActivity.this.taskId);
                                String videoType = CacheDiskUtils.getInstance().getString("VideoType" + StudySectionActivity.this.taskId);
                                StudyGoBody go = new StudyGoBody();
                                go.setActName(loc_act_name);
                                go.setActId(loc_act_id);
                                go.setTaskId(taskId);
                                go.setActType(actType);
                                go.setActName(title);
                                go.setProgress(loc_act_pro_over);
                                go.setOpenType(1);
                                go.setVideoType(videoType);
                                go.setOpenSpeed(StudyConstants.OpenSpeed);
                                go.setOtherCourseId(StudyConstants.OtherCourseId);
                                StudyGotoActTool gotoActTool = new StudyGotoActTool();
                                gotoActTool.gotoAct(StudySectionActivity.this, go);
                            }
                        });
                    }
                }
            }
        }
    }

    private void showPopupWindow(View v) {
        //加载布局
        View view = LayoutInflater.from(this).inflate(R.layout.study_course_more, null);
        //PopupWindow
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        //展示位置
        popupWindow.showAsDropDown(v, 0, 20);
        LinearLayout intro = view.findViewById(R.id.llayout_intro);
        LinearLayout comment = view.findViewById(R.id.llayout_comment);
        intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intro needs loaded section data; an empty study target only shows a message,
                // and the popup closes in every case.
                if (mBean != null) {
                    if (!TextUtils.isEmpty(mBean.getSTUDY_TARGET())) {
                        Intent intent = new Intent(StudySectionActivity.this, StudyCourseInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("intro", mBean.getSTUDY_TARGET());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        disPlayGeneralMsg("暂无课程简介");
                    }
                }
                popupWindow.dismiss();
            }
        });
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudySectionActivity.this, StudyCourseCommentActivity.class);
                Bundle bundle = new Bundle();
                // The comment screen gets the course under the "TaskId" key.
                bundle.putString("TaskId", taskId);
                intent.putExtras(bundle);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }
}
