/*
 * Shows one course's homework list in a vertical RecyclerView and hands a tapped item to the study
 * module. initData reads the ids from the arguments, builds the adapter and asks the presenter for
 * the list, which answers through addHomeworkData or homeworkEmptyView. A tap first reports the
 * item to the presenter. An item with open status "0" only shows its explanation dialog. Any other
 * item gets a StudyService from ARouter, which is initialised, logged in and opened at the item's
 * activity. A "StudyDone" event logs that service out and sets needRefresh, so the next onResume
 * reloads the list with the loading indicator shown.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonres.statistics.StatisticsTool;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerCourseHomeworkComponent;
import com.ixlavia.timetable.mvp.contract.CourseHomeworkContract;
import com.ixlavia.timetable.mvp.model.bean.HomeworkBean;
import com.ixlavia.timetable.mvp.presenter.CourseHomeworkPresenter;
import com.ixlavia.timetable.mvp.ui.adapter.CourseIndexHomeworkAdapter;
import com.ixlavia.timetable.mvp.ui.event.CourseIndexTabChangeEvent;
import com.ixlavia.timetable.widget.ReqDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CourseHomeworkFragment extends BaseFragment<CourseHomeworkPresenter> implements CourseHomeworkContract.View {

    /**
     * Bundle key for the course id; the other three ids use the literal keys "termCourseId",
     * "classId" and "gradeId", which newInstance and initData must spell the same way.
     */
    public static final String EXTRA_COURSE_ID = "Extra_CourseId";
    private String courseId;
    private String termCourseId;
    private String classId;
    private String gradeId;

    private CourseIndexHomeworkAdapter mHomeworkAdapter;

    @BindView(R2.id.layoutHomework)
    LinearLayout mLayoutHomework;
    @BindView(R2.id.recyclerViewHomework)
    RecyclerView mRecyclerViewHomework;
    @BindView(R2.id.layoutTiShi)
    RelativeLayout layoutTiShi;

    /**
     * Root view kept across view recreation so initView can reattach it instead of inflating a new
     * one.
     */
    private View mView;
    /**
     * Set only by the StudyDone subscriber; while true, onResume reloads and the loading indicator
     * is shown, and hideLoading resets it, so each StudyDone event causes one visible reload.
     */
    private boolean needRefresh;
    /**
     * Null until the first tap on an open item looks it up through ARouter, which is why the
     * StudyDone handler checks it before logging out.
     */
    private StudyService studyService;

    /**
     * The ids go into the arguments bundle so they survive fragment recreation; a null id is
     * stored as null and read back as "" in initData, because getString with a default also
     * returns the default for a null value.
     */
    public static CourseHomeworkFragment newInstance(String courseId, String termCourseId, String classId, String gradeId) {
        CourseHomeworkFragment fragment = new CourseHomeworkFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_COURSE_ID, courseId);
        bundle.putString("termCourseId", termCourseId);
        bundle.putString("classId", classId);
        bundle.putString("gradeId", gradeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection is what sets mPresenter; until it has run, getData and the item-click handler
        // skip their presenter calls.
        DaggerCourseHomeworkComponent.builder()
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
            mView = inflater.inflate(R.layout.time_fragment_course_homework, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments all four ids stay null and are passed on as null.
        if(getArguments() != null) {
            courseId = getArguments().getString(EXTRA_COURSE_ID, "");
            termCourseId = getArguments().getString("termCourseId", "");
            classId = getArguments().getString("classId", "");
            gradeId = getArguments().getString("gradeId", "");
        }

        // The adapter must exist before getData, since the presenter callbacks write straight into
        // mHomeworkAdapter.
        initHomeworkAdapter();
        getData();
    }

    @Override
    public void showLoading() {
        // The first load shows no indicator; only the reload after a study session does.
        if(needRefresh) {
            disPlayLoading();
        }
    }

    @Override
    public void hideLoading() {
        if(needRefresh) {
            closeLoading();
            needRefresh = false;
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
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(needRefresh) {
            getData();
        }
    }

    @OnClick(R2.id.ivTiShiClose)
    public void onViewClicked() {
        layoutTiShi.setVisibility(View.GONE);
    }

    @Override
    public void addHomeworkData(List<HomeworkBean> homeworkData, boolean status) {
        // When status is false, the time_homework_unopen layout becomes the empty view and
        // homeworkData is ignored. When it is true, a null or empty list shows the
        // time_homework_empty layout. Any other list replaces the adapter's data.
        if(status) {
            if(homeworkData != null && homeworkData.size() > 0) {
                mHomeworkAdapter.setNewData(homeworkData);
            }else {
                homeworkEmptyView();
            }
        }else {
            View unEmptyView =  LayoutInflater.from(mContext).inflate(R.layout.time_homework_unopen, null);
            mHomeworkAdapter.setEmptyView(unEmptyView);
        }
    }

    @Override
    public void dynaDone() {

    }

    @Override
    public void homeworkEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.time_homework_empty, null);
        mHomeworkAdapter.setEmptyView(emptyView);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Requests the list for the current student, grade and course; the result arrives through
     * addHomeworkData or homeworkEmptyView.
     */
    private void getData() {
        if(mPresenter != null) {
            mPresenter.getHomeworkList(TimeTableConstants.StudentId,gradeId,courseId,"");
        }
    }

    private void initHomeworkAdapter() {
        // Vertical list, not reversed.
        mRecyclerViewHomework.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        mHomeworkAdapter = new CourseIndexHomeworkAdapter();
        mRecyclerViewHomework.setAdapter(mHomeworkAdapter);

        mHomeworkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final HomeworkBean homeworkBean = mHomeworkAdapter.getItem(position);
                // The presenter is told about every tapped item before the open-status check, so
                // an item that is not open yet is reported too.
                if(mPresenter != null) {
                    mPresenter.dynaMogoTodb(termCourseId,classId,TimeTableConstants.StudentId,homeworkBean.getTaskId());
                }
                // Homework not yet open: show the explanation and offer to switch to the study tab
                if("0".equals(homeworkBean.getOpenStatus())) {
                    // Without explanation text the tap still returns here and shows nothing.
                    if(!TextUtils.isEmpty(homeworkBean.getOpenExplain())){
                        ReqDialog mReqDialog = new ReqDialog(CourseHomeworkFragment.this.mContext, homeworkBean.getOpenExplain(), "温馨提示", "去学习");
                        mReqDialog.setOnReqEventListener(new ReqDialog.OnReqEventListener() {
                            @Override
                            public void onEnter() {
                                // The tag "CourseIndexTabChange" must match the subscriber's tag,
                                // or the tab switch is never received.
                                EventBus.getDefault().post(new CourseIndexTabChangeEvent(1), "CourseIndexTabChange");

                            }
                        });
                        mReqDialog.show();

                    }
                    return;
                }

                // Looked up once and reused for later taps and for the logout in updateWithTag.
                if(studyService == null) {
                    studyService = ARouter.getInstance().navigation(StudyService.class);
                }

                // Logs the tap for statistics; a null or empty act name or choose id is sent as
                // "".
                StatisticsTool statisticsTool = new StatisticsTool();
                statisticsTool.addData(mContext, TimeTableConstants.Name, homeworkBean.getActId(), "参与作业次数",
                        TextUtils.isEmpty(homeworkBean.getActName()) ? "" : homeworkBean.getActName(), "C015",
                        TextUtils.isEmpty(homeworkBean.getChooseId()) ? "" : homeworkBean.getChooseId());
                // The order is initStudy, then studyLogin, then gotoAct on the same service
                // instance; updateWithTag later calls studyLogout on that instance.
                studyService.initStudy(homeworkBean.getClassId(), homeworkBean.getCourseId(), homeworkBean.getTermcourseId(), TimeTableConstants.StudentId,
                        TimeTableConstants.Name, homeworkBean.getCourseName(), homeworkBean.getChooseId(), TimeTableConstants.APP_ID, TimeTableConstants.APP_CODE, true, null);
                studyService.studyLogin(mContext);

                StudyGoBody studyGoBody = new StudyGoBody();
                studyGoBody.setActName(homeworkBean.getActName());
                studyGoBody.setActId(homeworkBean.getActId());
                studyGoBody.setTaskId(homeworkBean.getTaskId());
                studyGoBody.setActType(homeworkBean.getActTypeId());
                studyGoBody.setActName(homeworkBean.getActName());
                // Progress falls back to "N" when the item's value is null or empty; any other
                // value, for example a non-empty string from the server, is passed through
                // unchanged.
                String proOver = "N";
                if (!TextUtils.isEmpty(homeworkBean.getProOver())) {
                    proOver = homeworkBean.getProOver();
                }
                studyGoBody.setProgress(proOver);
                studyGoBody.setOpenType(1);
                studyGoBody.setVideoType("1");
                studyGoBody.setOpenSpeed(true);
                studyService.gotoAct(mContext, studyGoBody);
            }
        });
    }

    /**
     * Received because useEventBus returns true. The handler does not reload; it only marks
     * needRefresh, so the list reloads on the next onResume.
     */
    @Subscriber(tag = "StudyDone")
    private void updateWithTag(StudyDoneEvent event) {
        if(studyService != null) {
            studyService.studyLogout(mContext);
        }
        needRefresh = true;
    }
}
