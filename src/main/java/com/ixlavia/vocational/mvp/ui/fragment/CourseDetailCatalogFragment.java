/*
 * Shows a course's catalog as an expandable RecyclerView list and keeps one activity highlighted
 * as the current one. initData reads the arguments, builds the recycler with one of two adapters
 * chosen by mRequestType, and asks the presenter for either a task/activity list or a
 * task/chapter/activity list; the presenter answers through the matching Done or Error callback.
 * The selected activity id and its task ids are stored in the disk cache under keys built from the
 * user id and course id, so later loads and events can find the same activity again. Selections
 * are announced through EventBus posts, and incoming EventBus events trigger reloads, replays of
 * the current selection or a route to the video question screen.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonres.event.GsyVideoActTopicEvent;
import com.ixlavia.commonres.event.GsyVideoClickPlayEvent;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerCourseDetailCatalogComponent;
import com.ixlavia.vocational.mvp.contract.CourseDetailCatalogContract;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogAct2Bean;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogActBean;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogChapterBean;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogTask2Bean;
import com.ixlavia.vocational.mvp.model.bean.CourseCatalogTaskBean;
import com.ixlavia.vocational.mvp.model.bean.LicenseCourseBean;
import com.ixlavia.vocational.mvp.presenter.CourseDetailCatalogPresenter;
import com.ixlavia.vocational.mvp.ui.adapter.CourseDetailLearnAdapter;
import com.ixlavia.vocational.mvp.ui.adapter.CourseDetailLearnAdapter2;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailActEvent;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailCatalogRefreshEvent;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailOtherActEvent;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the view of the catalog contract: the presenter calls back into getCourseActListDone,
 * getCourseActList2Done, getLicenseCourseDone and the two error methods, which update the list,
 * the header and the loading layout.
 */
public class CourseDetailCatalogFragment extends BaseFragment<CourseDetailCatalogPresenter> implements CourseDetailCatalogContract.View {
    @BindView(R.id.courseRecycler)
    RecyclerView courseRecycler;
    /**
     * Switches between loading, content, empty and error states; its retry listener, set in
     * initCourseRecycler, repeats the same request that getData makes.
     */
    @BindView(R.id.courseLoading)
    LoadingLayout courseLoading;

    /**
     * Root view kept across view recreation so initView can return the same inflated layout
     * instead of inflating a new one.
     */
    private View mView;
    private String mClassId;//班次id
    private String mChooseId;//选课id
    /**
     * Adapter for mRequestType 1, whose tasks hold activities directly; at most one of this and
     * mLearnAdapter2 is created, and the other stays null.
     */
    private CourseDetailLearnAdapter mLearnAdapter;
    /**
     * Adapter for mRequestType 2, whose tasks hold chapters that in turn hold activities.
     */
    private CourseDetailLearnAdapter2 mLearnAdapter2;
    private String mCourseId;//课程id
    private String mRelativeProjectId;//职业id
    /**
     * Set by the refresh and StudyDone events; while true, a finished load only restores the
     * cached highlight and posts no selection event.
     */
    private boolean isReload = false;
    /**
     * Chooses which header layout is added (1 or 2) and whether the license course info is
     * requested (only for 1).
     */
    private int mOpenType;
    /**
     * Chooses the data shape, the adapter and the presenter call: 1 for the task/activity list, 2
     * for the task/chapter/activity list; any other value loads nothing.
     */
    private int mRequestType;
    private String mCourseName;

    /**
     * Header views for mOpenType 1, filled by getLicenseCourseDone; they stay null when that
     * header is not added.
     */
    private TextView tvCourseName, tvCourseTip;
    /**
     * Header views for mOpenType 2, filled with the course name and the activity counts in
     * getCourseActList2Done.
     */
    private TextView tvCourseName2, tvTotal, tvDone, tvUnDone;
    /**
     * When true, initCourseRecycler adds no header at all, whatever mOpenType is.
     */
    private boolean mNoHeader;
    private boolean isObserve;//是否是观摩班
    /**
     * Kept so every selection path can scroll the list to the highlighted row.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Activity to highlight on the first load, taken from the arguments; it is cleared after the
     * first non-reload result so it applies once only.
     */
    private String mActId;

    /**
     * Packs each parameter into the argument bundle under the exact keys initData reads back, so
     * the values survive the system recreating the fragment.
     */
    public static CourseDetailCatalogFragment newInstance(String classId, String chooseId, String actId, String courseId, String relativeProjectId, int openType, int requestType, String courseName, boolean noHeader, boolean isObserve) {
        CourseDetailCatalogFragment fragment = new CourseDetailCatalogFragment();
        Bundle args = new Bundle();
        args.putString("ClassId", classId);
        args.putString("ChooseId", chooseId);
        args.putString("ActId", actId);
        args.putString("CourseId", courseId);
        args.putString("RelativeProjectId", relativeProjectId);
        args.putInt("OpenType", openType);
        args.putInt("RequestType", requestType);
        args.putString("CourseName", courseName);
        args.putBoolean("NoHeader", noHeader);
        args.putBoolean("IsObserve", isObserve);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the Dagger component with this fragment as the view and injects it, which is how
     * mPresenter gets set; the code below still null-checks mPresenter before each call.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCourseDetailCatalogComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a cached view is detached from its previous parent
        // before it is handed back for reuse.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_course_detail_catalog, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments every id stays null and both type ints stay 0, so no adapter is built
        // and no request is sent.
        if (getArguments() != null) {
            mClassId = getArguments().getString("ClassId");
            mChooseId = getArguments().getString("ChooseId");
            mActId = getArguments().getString("ActId");
            mCourseId = getArguments().getString("CourseId");
            mRelativeProjectId = getArguments().getString("RelativeProjectId");
            mOpenType = getArguments().getInt("OpenType");
            mRequestType = getArguments().getInt("RequestType");
            mCourseName = getArguments().getString("CourseName");
            mNoHeader = getArguments().getBoolean("NoHeader", false);
            isObserve = getArguments().getBoolean("IsObserve", false);
        }

        // The license course request feeds only the mOpenType 1 header views, which
        // getLicenseCourseDone fills.
        if (mOpenType == 1) {
            if (mPresenter != null) {
                mPresenter.getLicenseCourse(mCourseId, mRelativeProjectId);
            }
        }
        // Must run before getData so the adapter and the layout manager exist when the list
        // callback arrives.
        initCourseRecycler();
        getData();
    }

    @Override
    protected void loadData() {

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

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Fills the adapter with the task/activity list, then picks the activity to highlight: on a
     * normal load the argument mActId is tried first, then the cached act id, then the first
     * activity of the first task; on a reload only the cached highlight is restored.
     */
    @Override
    public void getCourseActListDone(List<CourseCatalogTaskBean> list) {
        if (list != null && list.size() != 0) {
            // In observe mode the activities of the first three tasks (indexes 0, 1 and 2) are
            // marked learnable; later tasks are left with the canLearn value they arrived with.
            if (isObserve) {
                for (int i = 0; i < list.size(); i++) {
                    CourseCatalogTaskBean bean = list.get(i);
                    for (int j = 0; j < bean.getACT_LIST().size(); j++) {
                        if (i < 3) {
                            bean.getACT_LIST().get(j).setCanLearn(true);
                        }
                    }
                }
            }
            // expandAll opens every task right after the data is set, so the activity rows are
            // shown before setNow is asked to highlight one.
            mLearnAdapter.setNewData(generateData(list));
            mLearnAdapter.expandAll();
            if (!isReload) {
                if (!TextUtils.isEmpty(mActId)) {
                    // The break leaves only the inner loop, so the remaining tasks are still
                    // scanned; if mActId matches no activity, nothing is highlighted on this load.
                    for (int i = 0; i < list.size(); i++) {
                        CourseCatalogTaskBean task = list.get(i);
                        for (int j = 0; j < task.getACT_LIST().size(); j++) {
                            CourseCatalogActBean act = task.getACT_LIST().get(j);
                            if (act.getACT_ID().equals(mActId)) {
                                if ("BACT004".equals(act.getACT_TYPE_ID())) {//视频章节
                                    // A selection event is posted here only for video activities
                                    // whose VIDEO_TYPE is not "3"; other activity types are
                                    // highlighted without any event.
                                    if (!"3".equals(act.getVIDEO_TYPE())) {
                                        EventBus.getDefault().post(new CourseDetailActEvent(act.getACT_ID(), act.getACT_TYPE_ID(), task.getTASK_ID(), act.getPRO_OVER(), task.getPK_TASK_ID(), act.getPK_ACT_ID()), "CourseDetailAct");
                                    }
                                }

                                // The index returned by setNow is moved back three rows before
                                // scrolling: 10 becomes 7, while 3 or less is used unchanged, so
                                // the list never scrolls to a negative position.
                                int now = mLearnAdapter.setNow(act.getACT_ID());
                                if (now > 3) {
                                    now -= 3;
                                }
                                linearLayoutManager.scrollToPosition(now);
                                break;
                            }
                        }
                    }
                    // Cleared so later loads fall back to the cached selection instead of this
                    // argument.
                    mActId = null;
                } else {
                    // The cache key is the user id, an underscore and the course id; it holds the
                    // last selected activity id for this user and course.
                    String actId = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId);
                    if (!TextUtils.isEmpty(actId)) {
                        int now = mLearnAdapter.setNow(actId);
                        if (now > 3) {
                            now -= 3;
                        }
                        linearLayoutManager.scrollToPosition(now);

                        // The task ids come from the cache as well, because the adapter lookup
                        // returns only the activity; without a cached task id, or if the activity
                        // is not found, no event is posted.
                        CourseCatalogActBean actBean = mLearnAdapter.getNow(actId);
                        String taskId = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId + "_TaskId");
                        String pkTaskId = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId + "_PkTaskId");
                        if (actBean != null && !TextUtils.isEmpty(taskId)) {
                            if ("BACT004".equals(actBean.getACT_TYPE_ID())) {//视频章节
                                if (!"3".equals(actBean.getVIDEO_TYPE())) {
                                    EventBus.getDefault().post(new CourseDetailActEvent(actBean.getACT_ID(), actBean.getACT_TYPE_ID(), taskId, actBean.getPRO_OVER(), pkTaskId, actBean.getPK_ACT_ID()), "CourseDetailAct");
                                }
                            }
                        }
                    } else {
                        //默认选中第一个章节
                        CourseCatalogTaskBean taskBean = list.get(0);
                        // Assumes the first task has at least one activity; an empty ACT_LIST
                        // would make get(0) throw.
                        CourseCatalogActBean actBean = taskBean.getACT_LIST().get(0);
                        int now = mLearnAdapter.setNow(actBean.getACT_ID());
                        if (now > 3) {
                            now -= 3;
                        }
                        linearLayoutManager.scrollToPosition(now);
                        // Stores the default choice under the same three keys goAct writes, so
                        // later loads and the video events find this activity.
                        CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + "_" + mCourseId, actBean.getACT_ID());
                        CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + "_" + mCourseId + "_TaskId", taskBean.getTASK_ID());
                        CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + "_" + mCourseId + "_PkTaskId", taskBean.getPK_TASK_ID());
                        if ("BACT004".equals(actBean.getACT_TYPE_ID())) {//视频章节
                            if (!"3".equals(actBean.getVIDEO_TYPE())) {
                                EventBus.getDefault().post(new CourseDetailActEvent(actBean.getACT_ID(), actBean.getACT_TYPE_ID(), taskBean.getTASK_ID(), actBean.getPRO_OVER(), taskBean.getPK_TASK_ID(), actBean.getPK_ACT_ID()), "CourseDetailAct");
                            }
                        }
                    }
                }
            } else {
                // On a reload the highlight and scroll position come back from the cache, and no
                // selection event is posted.
                String actId = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId);
                if (!TextUtils.isEmpty(actId)) {
                    int now = mLearnAdapter.setNow(actId);
                    if (now > 3) {
                        now -= 3;
                    }
                    linearLayoutManager.scrollToPosition(now);
                }
            }
            courseLoading.showContent();
        } else {
            // A null or empty list shows the empty state and leaves the adapter's previous data in
            // place.
            courseLoading.showEmpty();
        }
        // The error callbacks do not reset this flag, so after a failed reload the next successful
        // load is still treated as a reload.
        isReload = false;
    }

    @Override
    public void getCourseActListError() {
        courseLoading.showError();
    }

    /**
     * Same selection logic as getCourseActListDone on the three-level list, where chapters sit
     * between tasks and activities, followed by counting the activities for the mOpenType 2
     * header.
     */
    @Override
    public void getCourseActList2Done(List<CourseCatalogTask2Bean> list) {
        if (list != null && list.size() != 0) {
            // As in the two-level list, only activities under the first three tasks are marked
            // learnable, across all of their chapters.
            if (isObserve) {
                for (int i = 0; i < list.size(); i++) {
                    CourseCatalogTask2Bean task = list.get(i);
                    for (int k = 0; k < task.getCHAPTER_LIST().size(); k++) {
                        CourseCatalogChapterBean chapter = task.getCHAPTER_LIST().get(k);
                        for (int j = 0; j < chapter.getACT_LIST().size(); j++) {
                            if (i < 3) {
                                chapter.getACT_LIST().get(j).setCanLearn(true);
                            }
                        }
                    }
                }
            }
            mLearnAdapter2.setNewData(generateData2(list));
            mLearnAdapter2.expandAll();
            if (!isReload) {
                if (!TextUtils.isEmpty(mActId)) {
                    for (int i = 0; i < list.size(); i++) {
                        CourseCatalogTask2Bean task = list.get(i);
                        for (int j = 0; j < task.getCHAPTER_LIST().size(); j++) {
                            CourseCatalogChapterBean chapter = task.getCHAPTER_LIST().get(j);
                            // The break leaves only the activity loop of one chapter, so the other
                            // chapters and tasks are still scanned.
                            for (int k = 0; k < chapter.getACT_LIST().size(); k++) {
                                CourseCatalogAct2Bean act = chapter.getACT_LIST().get(k);
                                if (act.getACT_ID().equals(mActId)) {
                                    if ("BACT004".equals(act.getACT_TYPE_ID())) {//视频章节
                                        if (!"3".equals(act.getVIDEO_TYPE())) {
                                            EventBus.getDefault().post(new CourseDetailActEvent(act.getACT_ID(), act.getACT_TYPE_ID(), task.getTASK_ID(), act.getPRO_OVER(), task.getPK_TASK_ID(), act.getPK_ACT_ID()), "CourseDetailAct");
                                        }
                                    }
                                    int now = mLearnAdapter2.setNow(act.getACT_ID());
                                    if (now > 3) {
                                        now -= 3;
                                    }
                                    linearLayoutManager.scrollToPosition(now);
                                    break;
                                }
                            }
                        }
                    }
                    mActId = null;
                } else {
                    String actId = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId);
                    if (!TextUtils.isEmpty(actId)) {
                        int now = mLearnAdapter2.setNow(actId);
                        if (now > 3) {
                            now -= 3;
                        }
                        linearLayoutManager.scrollToPosition(now);

                        CourseCatalogAct2Bean actBean = mLearnAdapter2.getNow(actId);
                        String taskId = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId + "_TaskId");
                        String pkTaskId = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId + "_PkTaskId");
                        if (actBean != null && !TextUtils.isEmpty(taskId)) {
                            if ("BACT004".equals(actBean.getACT_TYPE_ID())) {//视频章节
                                if (!"3".equals(actBean.getVIDEO_TYPE())) {
                                    EventBus.getDefault().post(new CourseDetailActEvent(actBean.getACT_ID(), actBean.getACT_TYPE_ID(), taskId, actBean.getPRO_OVER(), pkTaskId, actBean.getPK_ACT_ID()), "CourseDetailAct");
                                }
                            }
                        }
                    } else {
                        //默认选中第一个章节
                        CourseCatalogTask2Bean taskBean = list.get(0);
                        // Assumes the first task's first chapter holds at least one activity; an
                        // empty chapter or activity list would make get(0) throw.
                        CourseCatalogAct2Bean actBean = taskBean.getCHAPTER_LIST().get(0).getACT_LIST().get(0);
                        int now = mLearnAdapter2.setNow(actBean.getACT_ID());
                        if (now > 3) {
                            now -= 3;
                        }
                        linearLayoutManager.scrollToPosition(now);
                        CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + "_" + mCourseId, actBean.getACT_ID());
                        CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + "_" + mCourseId + "_TaskId", taskBean.getTASK_ID());
                        CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + "_" + mCourseId + "_PkTaskId", taskBean.getPK_TASK_ID());
                        if ("BACT004".equals(actBean.getACT_TYPE_ID())) {//视频章节
                            if (!"3".equals(actBean.getVIDEO_TYPE())) {
                                EventBus.getDefault().post(new CourseDetailActEvent(actBean.getACT_ID(), actBean.getACT_TYPE_ID(), taskBean.getTASK_ID(), actBean.getPRO_OVER(), taskBean.getPK_TASK_ID(), actBean.getPK_ACT_ID()), "CourseDetailAct");
                            }

                        }
                    }
                }
            } else {
                String actId = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId);
                if (!TextUtils.isEmpty(actId)) {
                    int now = mLearnAdapter2.setNow(actId);
                    if (now > 3) {
                        now -= 3;
                    }
                    linearLayoutManager.scrollToPosition(now);
                }
            }
            courseLoading.showContent();


            // Every activity in every chapter counts toward total, and only PRO_OVER equal to "Y"
            // counts as done, so null or any other value counts as undone; with chapters of 3 and
            // 4 activities and 5 marked "Y", the header shows 7, 5 and 2.
            int total = 0;
            int done = 0;
            int undone = 0;
            for (CourseCatalogTask2Bean task2Bean : list) {
                for (CourseCatalogChapterBean chapterBean : task2Bean.getCHAPTER_LIST()) {
                    for (CourseCatalogAct2Bean act2Bean : chapterBean.getACT_LIST()) {
                        total++;
                        if ("Y".equals(act2Bean.getPRO_OVER())) {
                            done++;
                        } else {
                            undone++;
                        }
                    }
                }
            }
            // These header views exist only when mOpenType is 2 and mNoHeader is false, as set up
            // in initCourseRecycler.
            tvCourseName2.setText(mCourseName);
            Spanny spanny1 = new Spanny();
            // Each count is drawn 1.5 times larger in #333333 and followed by the unit 节 at normal
            // size; a total of 7 renders as an enlarged 7 followed by 节.
            spanny1.append(total + "", new RelativeSizeSpan(1.5f), new ForegroundColorSpan(Color.parseColor("#333333")))
                    .append("节");
            tvTotal.setText(spanny1);

            Spanny spanny2 = new Spanny();
            spanny2.append(done + "", new RelativeSizeSpan(1.5f), new ForegroundColorSpan(Color.parseColor("#333333")))
                    .append("节");
            tvDone.setText(spanny2);

            Spanny spanny3 = new Spanny();
            spanny3.append(undone + "", new RelativeSizeSpan(1.5f), new ForegroundColorSpan(Color.parseColor("#333333")))
                    .append("节");
            tvUnDone.setText(spanny3);
        } else {
            courseLoading.showEmpty();
        }

        isReload = false;

    }

    @Override
    public void getCourseActListError2() {
        courseLoading.showError();
    }

    /**
     * Only a non-empty name or description replaces the header text, so a blank field keeps
     * whatever the layout already shows.
     */
    @Override
    public void getLicenseCourseDone(LicenseCourseBean item) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.getCourseName())) {
                tvCourseName.setText(item.getCourseName());
            }
            if (!TextUtils.isEmpty(item.getDescription())) {
                tvCourseTip.setText(item.getDescription());
            }
        }
    }

    /**
     * Configures the loading layout, the divider and the layout manager, creates the adapter and
     * click handling for mRequestType, and adds the header that matches mOpenType.
     */
    private void initCourseRecycler() {
        courseLoading.setErrorText(getResources().getString(R.string.api_error));
        courseLoading.setRetryText(getResources().getString(R.string.error_text));
        courseLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state again and repeats the request for the current
                // mRequestType, the same dispatch as getData.
                courseLoading.showLoading();
                if (mPresenter != null) {
                    if (mRequestType == 1) {
                        mPresenter.getCourseActList(mClassId, mChooseId);
                    } else if (mRequestType == 2) {
                        mPresenter.getCourseActList2(mClassId, mChooseId);
                    }
                }
            }
        });

        DividerLine dividerLine = new DividerLine(DividerLine.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        // With nested scrolling off, the list does not pass its scrolling to a nested-scrolling
        // parent.
        courseRecycler.setNestedScrollingEnabled(false);
        courseRecycler.addItemDecoration(dividerLine);
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        courseRecycler.setLayoutManager(linearLayoutManager);

        if (mRequestType == 1) {
            mLearnAdapter = new CourseDetailLearnAdapter(isObserve);
            courseRecycler.setAdapter(mLearnAdapter);

            // Handles taps on activity rows in a fixed order: observe lock first, then the
            // re-study notice for cleaned activities, then goAct.
            mLearnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.secondLayout) {
                        // The tap goes on only when DoubleClickUtil.isFastClick() returns true;
                        // otherwise it is dropped.
                        if (DoubleClickUtil.isFastClick()) {
                            // getItem returns null for a position outside the data, which is
                            // checked next.
                            CourseCatalogActBean actsBean = (CourseCatalogActBean) mLearnAdapter.getItem(position);
                            if (actsBean != null) {
                                // A locked activity in observe mode only shows the one-button
                                // reminder, and dismissing it does nothing more.
                                if (isObserve && !actsBean.isCanLearn()) {
                                    NormalDialog dialog = new NormalDialog(getContext());
                                    dialog.title("学习提醒")
                                            .content("您目前正在以体验学员身份在观摩培训班，马上报读，享受完整学习体验")
                                            .btnNum(1)
                                            .btnText("确定")
                                            .show();
                                    dialog.setOnBtnClickL(new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // An activity with IS_CLEAN "1" that is not finished ("Y")
                                    // shows the re-study notice first and opens only when its
                                    // button is pressed; finished activities and other IS_CLEAN
                                    // values open at once.
                                    if ("1".equals(actsBean.getIS_CLEAN())) {
                                        if (!"Y".equals(actsBean.getPRO_OVER())) {
                                            NormalDialog dialog = new NormalDialog(getContext());
                                            dialog.title("学习提醒")
                                                    .content("在人社部门监管抽查中发现该章节课程学习过程无有效监管记录，需要重新学习")
                                                    .btnNum(1)
                                                    .btnText("确定")
                                                    .show();
                                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                                @Override
                                                public void onBtnClick() {
                                                    dialog.dismiss();
                                                    goAct(actsBean);
                                                }
                                            });
                                        } else {
                                            goAct(actsBean);
                                        }
                                    } else {
                                        goAct(actsBean);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } else if (mRequestType == 2) {
            mLearnAdapter2 = new CourseDetailLearnAdapter2(isObserve);
            courseRecycler.setAdapter(mLearnAdapter2);
            // Same click rules as the first adapter, but listening on thirdLayout and opening
            // through goAct2.
            mLearnAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.thirdLayout) {
                        if (DoubleClickUtil.isFastClick()) {
                            CourseCatalogAct2Bean actsBean = (CourseCatalogAct2Bean) mLearnAdapter2.getItem(position);
                            if (actsBean != null) {
                                if (isObserve && !actsBean.isCanLearn()) {
                                    NormalDialog dialog = new NormalDialog(getContext());
                                    dialog.title("学习提醒")
                                            .content("你目前正在以体验学员身份在观摩培训班，马上报读，享受完整学习体验")
                                            .btnNum(1)
                                            .btnText("确定")
                                            .show();
                                    dialog.setOnBtnClickL(new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    if ("1".equals(actsBean.getIS_CLEAN())) {
                                        if (!"Y".equals(actsBean.getPRO_OVER())) {
                                            NormalDialog dialog = new NormalDialog(getContext());
                                            dialog.title("学习提醒")
                                                    .content("在人社部门监管抽查中发现该章节课程学习过程无有效监管记录，需要重新学习")
                                                    .btnNum(1)
                                                    .btnText("确定")
                                                    .show();
                                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                                @Override
                                                public void onBtnClick() {
                                                    dialog.dismiss();

                                                    goAct2(actsBean);
                                                }
                                            });
                                        } else {
                                            goAct2(actsBean);
                                        }
                                    } else {
                                        goAct2(actsBean);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }

        // Each header goes to the adapter matching mOpenType: the first layout to mLearnAdapter,
        // the second to mLearnAdapter2; both are inflated with a null parent.
        if (!mNoHeader) {
            if (mOpenType == 1) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_course_detail_rank_top, null);
                tvCourseName = view.findViewById(R.id.tvCourseName);
                tvCourseTip = view.findViewById(R.id.tvCourseTip);
                mLearnAdapter.setHeaderView(view);
            } else if (mOpenType == 2) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_course_detail_rank_top2, null);
                tvCourseName2 = view.findViewById(R.id.tvCourseName);
                tvTotal = view.findViewById(R.id.tvTotal);
                tvDone = view.findViewById(R.id.tvDone);
                tvUnDone = view.findViewById(R.id.tvUnDone);
                mLearnAdapter2.setHeaderView(view);
            }
        }

    }

    /**
     * Highlights the activity, scrolls to it, stores it and its task in the cache, then posts
     * either the video event or the other-activity event.
     */
    private void goAct(CourseCatalogActBean actsBean) {
        int now = mLearnAdapter.setNow(actsBean.getACT_ID());
        if (now > 3) {
            now -= 3;
        }
        linearLayoutManager.scrollToPosition(now);
        // The activity id is cached before its task is looked up, so the cache holds the new act
        // id even when the task lookup fails.
        CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + "_" + mCourseId, actsBean.getACT_ID());

        // getParentPosition gives the index of the task row that holds this activity, which is
        // read back from the adapter's flat data list.
        CourseCatalogTaskBean task = (CourseCatalogTaskBean) mLearnAdapter.getData().get(mLearnAdapter.getParentPosition(actsBean));
        if (task != null) {
            CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + "_" + mCourseId + "_TaskId", task.getTASK_ID());
            CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + "_" + mCourseId + "_PkTaskId", task.getPK_TASK_ID());
            // Video activities whose VIDEO_TYPE is not "3" go out as CourseDetailActEvent on tag
            // "CourseDetailAct"; every other activity goes out as CourseDetailOtherActEvent on tag
            // "CourseDetailOtherAct" with its name, type, video type and IS_CLEAN.
            if ("BACT004".equals(actsBean.getACT_TYPE_ID()) && !"3".equals(actsBean.getVIDEO_TYPE())) {//视频章节
                EventBus.getDefault().post(new CourseDetailActEvent(actsBean.getACT_ID(), actsBean.getACT_TYPE_ID(), task.getTASK_ID(), actsBean.getPRO_OVER(), task.getPK_TASK_ID(), actsBean.getPK_ACT_ID()), "CourseDetailAct");
            } else {//其他章节
                EventBus.getDefault().post(new CourseDetailOtherActEvent(actsBean.getACT_NAME(), actsBean.getACT_ID(), task.getTASK_ID(), actsBean.getACT_TYPE_ID(), actsBean.getPRO_OVER(), actsBean.getVIDEO_TYPE(), actsBean.getIS_CLEAN(), task.getPK_TASK_ID(), actsBean.getPK_ACT_ID()), "CourseDetailOtherAct");
            }
        }
    }

    /**
     * Three-level form of goAct: the same highlight, cache and event steps, with one more hop up
     * to find the task.
     */
    private void goAct2(CourseCatalogAct2Bean actsBean) {
        int now = mLearnAdapter2.setNow(actsBean.getACT_ID());
        if (now > 3) {
            now -= 3;
        }
        linearLayoutManager.scrollToPosition(now);
        CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + "_" + mCourseId, actsBean.getACT_ID());

        // Two parent lookups climb from the activity to its chapter and from the chapter to its
        // task, since the cache and the events need task ids.
        CourseCatalogChapterBean chapter = (CourseCatalogChapterBean) mLearnAdapter2.getData().get(mLearnAdapter2.getParentPosition(actsBean));
        CourseCatalogTask2Bean task = (CourseCatalogTask2Bean) mLearnAdapter2.getData().get(mLearnAdapter2.getParentPosition(chapter));
        if (task != null) {
            CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + "_" + mCourseId + "_TaskId", task.getTASK_ID());
            CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + "_" + mCourseId + "_PkTaskId", task.getPK_TASK_ID());
            if ("BACT004".equals(actsBean.getACT_TYPE_ID()) && !"3".equals(actsBean.getVIDEO_TYPE())) {//视频章节
                EventBus.getDefault().post(new CourseDetailActEvent(actsBean.getACT_ID(), actsBean.getACT_TYPE_ID(), task.getTASK_ID(), actsBean.getPRO_OVER(), task.getPK_TASK_ID(), actsBean.getPK_ACT_ID()), "CourseDetailAct");
            } else {//其他章节
                EventBus.getDefault().post(new CourseDetailOtherActEvent(actsBean.getACT_NAME(), actsBean.getACT_ID(), task.getTASK_ID(), actsBean.getACT_TYPE_ID(), actsBean.getPRO_OVER(), actsBean.getVIDEO_TYPE(), actsBean.getIS_CLEAN(), task.getPK_TASK_ID(), actsBean.getPK_ACT_ID()), "CourseDetailOtherAct");
            }
        }
    }

    /**
     * Copies the tasks into a new list typed as MultiItemEntity, the element type setNewData
     * takes; only the top-level rows go in, and the nested rows are added when expandAll runs
     * afterwards.
     */
    private ArrayList<MultiItemEntity> generateData(List<CourseCatalogTaskBean> taskList) {
        return new ArrayList<>(taskList);
    }

    private ArrayList<MultiItemEntity> generateData2(List<CourseCatalogTask2Bean> taskList) {
        return new ArrayList<>(taskList);
    }

    /**
     * Sends the list request that matches mRequestType; for any other value, or before injection,
     * nothing is requested and the loading layout keeps its state.
     */
    private void getData() {
        if (mPresenter != null) {
            if (mRequestType == 1) {
                mPresenter.getCourseActList(mClassId, mChooseId);
            } else if (mRequestType == 2) {
                mPresenter.getCourseActList2(mClassId, mChooseId);
            }
        }
    }

    /**
     * Opens the question screen for the currently cached activity, using the event position to
     * choose one entry of its video question list.
     */
    @Subscriber(tag = "VIDEO_ACT_TOPIC")
    private void updateWithTag(GsyVideoActTopicEvent event) {
        if (event != null) {
            if (mRequestType == 1) {
                String now = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId);
                String taskId = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId + "_TaskId");
                if (!TextUtils.isEmpty(now)) {
                    CourseCatalogActBean actsBean = mLearnAdapter.getNow(now);
                    if (actsBean != null && actsBean.getVIDEO_QA_LIST() != null && actsBean.getVIDEO_QA_LIST().size() != 0) {
                        // event.getPosition() must index into the activity's question list; a
                        // position past its end would throw.
                        String jsonStr = GsonUtils.toJson(actsBean.getVIDEO_QA_LIST().get(event.getPosition()));
                        Bundle bundle = new Bundle();
                        bundle.putString("ActId", now);
                        bundle.putString("TaskId", taskId);
                        bundle.putBoolean("isRouter", true);
                        bundle.putString("QaJson", jsonStr);
                        // The question entry is passed as Gson JSON together with the act id and
                        // the cached task id, and isRouter is set to true.
                        ARouter.getInstance().build("/study/StudyVideoQa").with(bundle).navigation(mContext);
                    }
                }
            } else if (mRequestType == 2) {
                String now = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId);
                String taskId = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId + "_TaskId");
                if (!TextUtils.isEmpty(now)) {
                    CourseCatalogAct2Bean actsBean = mLearnAdapter2.getNow(now);
                    if (actsBean != null && actsBean.getVIDEO_QA_LIST() != null && actsBean.getVIDEO_QA_LIST().size() != 0) {
                        String jsonStr = GsonUtils.toJson(actsBean.getVIDEO_QA_LIST().get(event.getPosition()));
                        Bundle bundle = new Bundle();
                        bundle.putString("ActId", now);
                        bundle.putString("TaskId", taskId);
                        bundle.putBoolean("isRouter", true);
                        bundle.putString("QaJson", jsonStr);
                        ARouter.getInstance().build("/study/StudyVideoQa").with(bundle).navigation(mContext);
                    }
                }
            }
        }
    }

    /**
     * Reloads the list as a reload, so the cached highlight is restored without a new selection
     * event.
     */
    @Subscriber(tag = "CourseDetailCatalogRefresh")
    private void updateWithTag(CourseDetailCatalogRefreshEvent event) {
        isReload = true;
        getData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Re-announces the currently cached activity with the same event choice as goAct, without
     * changing the highlight or the cache.
     */
    @Subscriber(tag = "GsyVideoClickPlay")
    private void updateWithTag(GsyVideoClickPlayEvent event) {
        if (mRequestType == 1) {
            String actId = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId);
            CourseCatalogActBean actsBean = mLearnAdapter.getNow(actId);
            if (actsBean != null) {
                CourseCatalogTaskBean task = (CourseCatalogTaskBean) mLearnAdapter.getData().get(mLearnAdapter.getParentPosition(actsBean));
                if (task != null) {
                    if ("BACT004".equals(actsBean.getACT_TYPE_ID()) && !"3".equals(actsBean.getVIDEO_TYPE())) {//视频章节
                        EventBus.getDefault().post(new CourseDetailActEvent(actsBean.getACT_ID(), actsBean.getACT_TYPE_ID(), task.getTASK_ID(), actsBean.getPRO_OVER(), task.getPK_TASK_ID(), actsBean.getPK_ACT_ID()), "CourseDetailAct");
                    } else {//其他章节
                        EventBus.getDefault().post(new CourseDetailOtherActEvent(actsBean.getACT_NAME(), actsBean.getACT_ID(), task.getTASK_ID(), actsBean.getACT_TYPE_ID(), actsBean.getPRO_OVER(), actsBean.getVIDEO_TYPE(), actsBean.getIS_CLEAN(), task.getPK_TASK_ID(), actsBean.getPK_ACT_ID()), "CourseDetailOtherAct");
                    }
                }
            }
        } else if (mRequestType == 2) {
            String actId = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + "_" + mCourseId);
            CourseCatalogAct2Bean actsBean = mLearnAdapter2.getNow(actId);
            if (actsBean != null) {
                CourseCatalogChapterBean chapter = (CourseCatalogChapterBean) mLearnAdapter2.getData().get(mLearnAdapter2.getParentPosition(actsBean));
                CourseCatalogTask2Bean task = (CourseCatalogTask2Bean) mLearnAdapter2.getData().get(mLearnAdapter2.getParentPosition(chapter));
                if (task != null) {
                    if ("BACT004".equals(actsBean.getACT_TYPE_ID()) && !"3".equals(actsBean.getVIDEO_TYPE())) {//视频章节
                        EventBus.getDefault().post(new CourseDetailActEvent(actsBean.getACT_ID(), actsBean.getACT_TYPE_ID(), task.getTASK_ID(), actsBean.getPRO_OVER(), task.getPK_TASK_ID(), actsBean.getPK_ACT_ID()), "CourseDetailAct");
                    } else {//其他章节
                        EventBus.getDefault().post(new CourseDetailOtherActEvent(actsBean.getACT_NAME(), actsBean.getACT_ID(), task.getTASK_ID(), actsBean.getACT_TYPE_ID(), actsBean.getPRO_OVER(), actsBean.getVIDEO_TYPE(), actsBean.getIS_CLEAN(), task.getPK_TASK_ID(), actsBean.getPK_ACT_ID()), "CourseDetailOtherAct");
                    }
                }
            }
        }

    }

    /**
     * Reloads as a reload, so progress flags and the header counts refresh while the highlight
     * comes back from the cache and no selection event is posted.
     */
    @Subscriber(tag = "StudyDone")
    private void updateWithTag(StudyDoneEvent event) {
        isReload = true;
        getData();
    }

}
