/*
 * Shows a course's chapter catalogue. initData reads the course id from the arguments, sets up the
 * list adapter and asks the presenter for data, which comes back through addCatalogData,
 * catalogEmptyView or addError. Tapping a chapter row hands the stage details to a study service
 * obtained from ARouter, logs in, opens that chapter and stores its id on disk. needNotify then
 * makes onResume refresh the labels once, and a StudyDone event logs the study service out.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerCourseCatalogueComponent;
import com.ixlavia.timetable.mvp.contract.CourseCatalogueContract;
import com.ixlavia.timetable.mvp.model.bean.CourseCatalogueFirstBean;
import com.ixlavia.timetable.mvp.model.bean.CourseStageBean;
import com.ixlavia.timetable.mvp.presenter.CourseCataloguePresenter;
import com.ixlavia.timetable.mvp.ui.adapter.CourseIndexCatalogueAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class CourseCatalogueFragment extends BaseFragment<CourseCataloguePresenter> implements CourseCatalogueContract.View {

    @BindView(R2.id.layoutCourseCatalogue)
    LinearLayout mLayoutCourseCatalogue;
    @BindView(R2.id.recyclerViewCourseCatalogue)
    RecyclerView mRecyclerViewCourseCatalogue;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;

    /**
     * Argument key that newInstance writes and initData reads.
     */
    public static final String EXTRA_COURSEID = "Extra_CourseId";

    private CourseIndexCatalogueAdapter mCatalogueAdapter;

    /**
     * Set after a chapter is opened, so the next onResume refreshes the labels once and then
     * clears it.
     */
    private boolean needNotify = false;

    /**
     * Saved only from the last non-empty load; the chapter click reads the class, course and
     * record ids from it.
     */
    private CourseStageBean mCourseStageBean;
    private String courseId;

    private View mView;

    /**
     * The course id goes into the arguments Bundle, so initData can read it from there.
     */
    public static CourseCatalogueFragment newInstance(String courseId) {
        CourseCatalogueFragment fragment = new CourseCatalogueFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_COURSEID, courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCourseCatalogueComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and then reused. On later calls it is first detached from its
        // old parent, because a view that still has a parent cannot be added to a new container.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.time_fragment_course_catalogue, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A missing argument gives an empty id rather than null.
            courseId = getArguments().getString(EXTRA_COURSEID, "");
        }
        // The adapter must exist before getData runs, because the presenter's callbacks write into
        // it.
        initCatalogueAdapter();
        // The retry button on the error state repeats the same request.
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();

    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean useEventBus() {
        // Opts the fragment into event bus delivery, which the StudyDone subscriber below relies
        // on.
        return true;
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
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(false)   //状态栏字体是否为深色，默认为false
                .navigationBarDarkIcon(false)   //导航栏图标是否为深色，默认为false
                .init();
    }


    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check on the adapter covers a resume that happens before initData has run.
        if (needNotify && mCatalogueAdapter != null) {
            mCatalogueAdapter.showLabel();
            needNotify = false;
        }
    }


    @Override
    public void addCatalogData(List<CourseCatalogueFirstBean> data, CourseStageBean courseStageBean) {
        // A null or empty list shows the empty view instead, and mCourseStageBean keeps its
        // previous value.
        if (data != null && data.size() > 0) {
            mCourseStageBean = courseStageBean;
            mCatalogueAdapter.setNewData(generateData(data));
            mCatalogueAdapter.showLabel();
            mLoading.showContent();
        } else {
            catalogEmptyView();
        }
    }

    @Override
    public void catalogEmptyView() {
        // The layout is inflated without a parent and handed to the adapter as its empty view. The
        // loading layout then switches to content so the empty view is visible.
        View view = LayoutInflater.from(mContext).inflate(R.layout.time_homework_empty, null);
        TextView tvEmptyHint = (TextView) view.findViewById(R.id.txtHint);
        ImageView imgShow = (ImageView) view.findViewById(R.id.imgShow);
        tvEmptyHint.setText("暂无内容");
        imgShow.setImageResource(R.mipmap.time_end_of_school);
        mCatalogueAdapter.setEmptyView(view);
        mLoading.showContent();
    }

    @Override
    public void addError() {
        mLoading.showError();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Does nothing until a presenter is present. The request pairs the globally stored student id
     * with this fragment's course id.
     */
    private void getData() {
        if (mPresenter != null) {
            String StudentId = TimeTableConstants.StudentId;
            mPresenter.getCatalogInfo(StudentId, courseId);
        }
    }

    /**
     * Copies the beans into a new list of the element type the multi-item adapter expects; the
     * input list itself is not kept.
     */
    private ArrayList<MultiItemEntity> generateData(List<CourseCatalogueFirstBean> data) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        res.addAll(data);
        return res;
    }

    /**
     * Fetched on the first chapter tap and reused afterwards, so the StudyDone handler has nothing
     * to log out before then.
     */
    private StudyService studyService;//学习单元模块

    private void initCatalogueAdapter() {
        mRecyclerViewCourseCatalogue.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mCatalogueAdapter = new CourseIndexCatalogueAdapter(mContext);
        mRecyclerViewCourseCatalogue.setAdapter(mCatalogueAdapter);
        mCatalogueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the first-level row layout start a study session; taps on other
                // child views are ignored.
                if (view.getId() == R.id.fristLayout) {
                    if (studyService == null) {
                        studyService = ARouter.getInstance().navigation(StudyService.class);
                    }
                    CourseCatalogueFirstBean mCourseCatalogueFirstBean = (CourseCatalogueFirstBean) mCatalogueAdapter.getItem(position);
                    // The calls run in this order. First the service is configured with the class,
                    // course, term-course and record ids plus the student and app identifiers.
                    // Then it logs in, and then it opens the tapped chapter.
                    studyService.initStudy(mCourseStageBean.getClassId(), mCourseStageBean.getCourseId(), mCourseStageBean.getTermcourseId(), TimeTableConstants.StudentId, TimeTableConstants.Name, mCourseStageBean.getKcmc(), mCourseStageBean.getRecId(), TimeTableConstants.APP_ID, TimeTableConstants.APP_CODE, true, null);
                    studyService.studyLogin(mContext);
                    studyService.gotoStudySection(mContext, mCourseCatalogueFirstBean.getChapterId());
                    // The key is the student id with "ChapterId" appended, so each student has
                    // their own last-opened chapter.
                    CacheDiskUtils.getInstance().put(TimeTableConstants.StudentId + "ChapterId", mCourseCatalogueFirstBean.getChapterId());
                    needNotify = true;

                }

            }
        });
    }


    /**
     * 学习完成后退出学习模块登录
     */
    @Subscriber(tag = "StudyDone")
    private void updateWithTag(StudyDoneEvent event) {
        // If no chapter was ever opened, the service is still null and the event is ignored.
        if (studyService != null) {
            studyService.studyLogout(mContext);
        }
    }
}
