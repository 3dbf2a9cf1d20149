/*
 * Shows a course's tasks grouped by area in a pull-to-refresh list, and opens a task's section
 * screen when its row is tapped. initData reads the period and flag arguments, wires the swipe
 * refresh and asks the presenter for tasks. The same request runs again on a swipe and on every
 * "Refresh" bus event. The presenter answers through courseTaskDone, which flattens each area into
 * a header row followed by its task rows and rebuilds the adapter. A tap opens the section screen
 * only for tasks whose DO_FINISH is "Y"; other tasks get a notice.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyCourseItemComponent;
import com.ixlavia.study.mvp.contract.StudyCourseItemContract;
import com.ixlavia.study.mvp.model.bean.StudyCourseTaskBean;
import com.ixlavia.study.mvp.model.bean.StudyCourseTaskItemBean;
import com.ixlavia.study.mvp.presenter.StudyCourseItemPresenter;
import com.ixlavia.study.mvp.ui.activity.StudySectionActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyCourseItemAdapter;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * =======================================
 * 作用:课程信息
 * =======================================
 */
public class StudyCourseItemFragment extends BaseFragment<StudyCourseItemPresenter> implements StudyCourseItemContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled when the layout's views are bound and cleared on unbind, which is why hideLoading and
     * fillToRecyclerView null-check the views before using them.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private StudyCourseItemAdapter mAdapter;
    /**
     * Root view cached across view recreations so that initView can return the same inflated tree
     * instead of inflating a new one.
     */
    private View mView;
    /**
     * Both values are read once in initData and passed unchanged to every presenter request; they
     * stay null when the fragment has no arguments.
     */
    private String periodId;
    private String flg;

    public StudyCourseItemFragment() {
    }

    public static StudyCourseItemFragment newInstance() {
        return new StudyCourseItemFragment();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter;
        // getData checks that field before each request.
        DaggerStudyCourseItemComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a cached view, detach it from its old parent first, because Android refuses to add a
        // view that already has a parent to a new container.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) parent.removeView(mView);

            return mView;
        } else {
            return mView = inflater.inflate(R.layout.study_fragment_course_item, container, false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            periodId = getArguments().getString("PeriodId");
            flg = getArguments().getString("Flg");
        }
        // The refresh listener is set before the first getData, so a swipe during the initial load
        // triggers another request.
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeLayout.setOnRefreshListener(this);
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // This is the only place the spinner is turned off, so a swipe refresh ends when the
        // presenter calls hideLoading.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    /***************************
     * 用于接口回调
     **************************/
    @Override
    public void courseTaskDone(List<StudyCourseTaskBean> beanList) {
        // A null or empty result leaves the list that is already shown unchanged.
        if (beanList != null && beanList.size() != 0) {
            List<StudyCourseTaskItemBean> list = new ArrayList<>();
            for (int i = 0; i < beanList.size(); i++) {
                // Each area adds one header row followed by its tasks; for example, area A with
                // two tasks and area B with none give four rows: A, task, task, B.
                list.add(new StudyCourseTaskItemBean(StudyCourseTaskItemBean.TYPE_HEADER, beanList.get(i).getAREA_NAME()));
                if (beanList.get(i).getTASKLIST() != null && beanList.get(i).getTASKLIST().size() != 0) {
                    for (StudyCourseTaskItemBean itemBean : beanList.get(i).getTASKLIST()) {
                        // The incoming task beans are retyped in place so the adapter renders them
                        // as data rows rather than headers.
                        itemBean.setItemType(StudyCourseTaskItemBean.TYPE_DATA);
                        list.add(itemBean);
                    }
                }
            }
            fillToRecyclerView(list);
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /***************************
     * 获取数据
     **************************/
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getCourseTask(periodId, flg);
        }
    }

    private void fillToRecyclerView(List<StudyCourseTaskItemBean> list) {
        // A one-pixel light grey divider between rows.
        StudyDividerLine divide = new StudyDividerLine(StudyDividerLine.VERTICAL);
        divide.setSize(1);
        divide.setColor(0xFFDDDDDD);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(divide);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

            // Each result builds a new adapter and click listener, replacing the previous list
            // rather than merging into it.
            mAdapter = new StudyCourseItemAdapter(list);
            recyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only clicks on the rl_course_item child are handled; other child views in a
                    // row are ignored.
                    if (view.getId() == R.id.rl_course_item) {
                        StudyCourseTaskItemBean bean = mAdapter.getItem(position);
                        if (bean != null) {
                            // Only tasks whose DO_FINISH is "Y" open; any other value shows a
                            // not-yet-open notice instead.
                            if (bean.getDO_FINISH().equals("Y")) {
                                Intent i = new Intent(mContext, StudySectionActivity.class);
                                Bundle b = new Bundle();
                                String taskId = bean.getTASK_ID();
                                String totalSocre = bean.getTASK_ALL_POINT();
                                String socre = bean.getUSERPOINT();
                                String proOver = bean.getPRO_OVER();
                                String actCount = bean.getTASK_MUST_ACT_COUNT();
                                // These Bundle keys are the names the section screen receives; all
                                // five values are passed as strings.
                                b.putString("TaskId", taskId);
                                b.putString("TotalSocre", totalSocre);
                                b.putString("Socre", socre);
                                b.putString("ProOver", proOver);
                                b.putString("MustAct", actCount);
                                i.putExtras(b);
                                startActivity(i);
                            } else {
                                disPlayGeneralMsg("本章的课程内容暂未开放");
                            }
                        }
                    }
                }
            });
        }
    }

    /***************************
     * 用于事件监听
     **************************/
    @Subscriber(tag = "Refresh")
    private void updateWithTag(StudyRefreshEvent event) {
        // A null event is ignored; any other event tagged "Refresh" reloads the task list with the
        // same period and flag.
        if (event != null) {
            getData();
        }
    }

}
