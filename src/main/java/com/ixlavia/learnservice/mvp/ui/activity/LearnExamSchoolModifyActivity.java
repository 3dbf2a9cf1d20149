/*
 * Shows a student's exam points for one exam batch in two lists, written exam (type "8") and
 * machine exam (type "11"), and lets the student choose or change them before going on to course
 * submission. initData reads the batch code and the appointment courses from the intent extras,
 * builds the views, then asks the presenter for the points. getExamPointDone sorts the reply into
 * the two adapters and shows either each list or its choose button. Choosing or changing a point
 * opens LearnExamSchoolChooseActivity, and the saved choice returns as a tagged event that
 * updateWithTag writes into the matching adapter. The next button goes on only when both adapters
 * hold a point.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.ixlavia.learnservice.di.component.DaggerLearnExamSchoolModifyComponent;
import com.ixlavia.learnservice.mvp.contract.LearnExamSchoolModifyContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamAppointmentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamPointBean;
import com.ixlavia.learnservice.mvp.presenter.LearnExamSchoolModifyPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnExamModifyAdapter;
import com.ixlavia.learnservice.mvp.ui.event.LearnSavePointEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class LearnExamSchoolModifyActivity extends BaseActivity<LearnExamSchoolModifyPresenter> implements LearnExamSchoolModifyContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.bt_next)
    Button btNext;
    @BindView(R2.id.bsRecyclerView)
    RecyclerView bsRecyclerView;
    @BindView(R2.id.bsChoose)
    Button bsChoose;
    @BindView(R2.id.jkRecyclerView)
    RecyclerView jkRecyclerView;
    @BindView(R2.id.jkChoose)
    Button jkChoose;

    /**
     * Adapters for the type "8" (written, 笔试) and type "11" (machine, 机考) lists. They are created
     * in initViews, so every callback that touches them relies on initViews having run first.
     */
    private LearnExamModifyAdapter bsAdapter, jkAdapter;
    /**
     * Batch code from the launching intent. It stays null when no extras were passed, and is then
     * sent as null to the presenter and to every screen started here.
     */
    private String examBatchCode;
    /**
     * Courses from the launching intent. This screen does not read them; the next button only
     * hands them on to LearnExamCourseSubmitActivity.
     */
    private ArrayList<LearnExamAppointmentBean> appointmentCourses;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects it, which
        // supplies mPresenter.
        DaggerLearnExamSchoolModifyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_school_modify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Extras are read before initDatas because the first request already sends examBatchCode.
        // Without extras, both fields stay null.
        if (getIntent().getExtras() != null) {
            examBatchCode = getIntent().getExtras().getString("examBatchCode");
            appointmentCourses = getIntent().getExtras().getParcelableArrayList("appointmentCourses");
        }
        // initViews must come before initDatas: it creates the adapters that getExamPointDone and
        // updateWithTag write into.
        initViews();
        initDatas();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner once a request ends. The null check covers a call that
        // arrives while the view fields are unbound.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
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

    /**
     * Receives the point list for the batch and decides, for each exam type on its own, whether to
     * show its list or its choose button.
     */
    @Override
    public void getExamPointDone(@Nullable List<LearnExamPointBean> examPointBean) {
        // No points at all: both lists are hidden and both choose buttons are shown, so each type
        // must be picked from scratch.
        if (examPointBean == null || examPointBean.size() == 0) {
            bsRecyclerView.setVisibility(View.GONE);
            jkRecyclerView.setVisibility(View.GONE);
            bsChoose.setVisibility(View.VISIBLE);
            jkChoose.setVisibility(View.VISIBLE);
            loading.showContent();
            return;
        } else {
            // Points are split by EXAM_TYPE, and any other value is dropped. Example: types "8",
            // "11", "5" give one written row and one machine row, and the "5" point appears in
            // neither list.
            List<LearnExamPointBean> bsPoints = new ArrayList<>();
            List<LearnExamPointBean> jkPoints = new ArrayList<>();
            for (LearnExamPointBean bean : examPointBean) {
                if (bean.getEXAM_TYPE().equals("8")) {
                    bsPoints.add(bean);
                } else if (bean.getEXAM_TYPE().equals("11")) {
                    jkPoints.add(bean);
                }
            }
            // The adapter is replaced only when its type has points. Otherwise its earlier
            // contents stay as they are, and only the visibility of the list and its button
            // changes.
            if (bsPoints.size() != 0) {
                bsAdapter.setNewData(bsPoints);
                bsRecyclerView.setVisibility(View.VISIBLE);
                bsChoose.setVisibility(View.GONE);
            } else {
                bsRecyclerView.setVisibility(View.GONE);
                bsChoose.setVisibility(View.VISIBLE);
            }
            if (jkPoints.size() != 0) {
                jkAdapter.setNewData(jkPoints);
                jkRecyclerView.setVisibility(View.VISIBLE);
                jkChoose.setVisibility(View.GONE);
            } else {
                jkRecyclerView.setVisibility(View.GONE);
                jkChoose.setVisibility(View.VISIBLE);
            }

        }
        // Switches the loading layout to content. The empty path above does the same before
        // returning.
        loading.showContent();
    }

    @Override
    public void showError() {
        // Shows the error state, whose retry button repeats the request (see initViews).
        loading.showError();
    }

    @Override
    public boolean useEventBus() {
        // Registers this activity with the event bus so that updateWithTag receives the
        // LearnSavePoint events.
        return true;
    }

    /**
     * Wires the title bar, the loading and refresh states, and the two point lists with their
     * change buttons.
     */
    private void initViews() {
        //顶部返回
        titleBar.getCenterTextView().setText("选择考点");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left (back) button is handled; other title bar actions are ignored.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        //状态
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the loading state and sends the same request as the first load.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                initDatas();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.color_app);
        // Pull-to-refresh repeats the request; hideLoading stops the spinner afterwards.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDatas();
            }
        });

        // A single divider with size 1 and an opaque light grey colour is shared by both lists.
        DividerLine itemDecoration = new DividerLine(1);
        itemDecoration.setSize(1);
        itemDecoration.setColor(0xffdddddd);
        bsRecyclerView.addItemDecoration(itemDecoration);
        bsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        jkRecyclerView.addItemDecoration(itemDecoration);
        jkRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each list has its own adapter, which keeps written and machine points apart.
        bsAdapter = new LearnExamModifyAdapter();
        jkAdapter = new LearnExamModifyAdapter();
        bsRecyclerView.setAdapter(bsAdapter);
        jkRecyclerView.setAdapter(jkAdapter);

        //重新选择考点
        bsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a written row's change button opens the choose screen with that row's
                // type, its current point name and the batch code. The new choice comes back
                // through updateWithTag, not through an activity result.
                if (view.getId() == R.id.bt_examSchoolModify) {
                    Intent intent = new Intent(LearnExamSchoolModifyActivity.this, LearnExamSchoolChooseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("EXAM_TYPE", bsAdapter.getItem(position).getEXAM_TYPE());
                    bundle.putString("POINT_NAME", bsAdapter.getItem(position).getPOINT_NAME());
                    bundle.putString("examBatchCode", examBatchCode);
                    intent.putExtras(bundle);
                    ArmsUtils.startActivity(intent);
                }
            }
        });
        jkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same as the written list, but passes the machine row's type and point name.
                if (view.getId() == R.id.bt_examSchoolModify) {
                    Intent intent = new Intent(LearnExamSchoolModifyActivity.this, LearnExamSchoolChooseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("EXAM_TYPE", jkAdapter.getItem(position).getEXAM_TYPE());
                    bundle.putString("POINT_NAME", jkAdapter.getItem(position).getPOINT_NAME());
                    bundle.putString("examBatchCode", examBatchCode);
                    intent.putExtras(bundle);
                    ArmsUtils.startActivity(intent);
                }
            }
        });
    }

    /**
     * Requests the points for the student id held in LearnServiceConstants and the current batch
     * code. It does nothing when no presenter was injected. getExamPointDone is the view callback
     * that fills the lists.
     */
    private void initDatas() {
        if (mPresenter != null) {
            mPresenter.getExamPoint(LearnServiceConstants.LEARN_STUDENT_ID, examBatchCode);
        }
    }

    /**
     * Handles a point saved on the choose screen. For the event's type, an existing first row is
     * overwritten in place, so each list is treated as holding one point. An empty list gets a new
     * row instead. Events whose type is neither "8" nor "11" change nothing.
     */
    @Subscriber(tag = "LearnSavePoint")
    private void updateWithTag(LearnSavePointEvent event) {
        if (event.getEXAM_TYPE().equals("8")) {
            if (bsAdapter.getData().size() != 0) {
                // The row object is changed in place, and notifyDataSetChanged redraws the list;
                // no new data list is set.
                LearnExamPointBean item = bsAdapter.getItem(0);
                if (item != null) {
                    item.setPOINT_NAME(event.getContentBean().getPOINT_NAME());
                    // EXAM_TYPE comes from the branch taken, not from the event's content bean.
                    item.setEXAM_TYPE("8");
                    item.setADDRESS(event.getContentBean().getADDRESS());
                    item.setEXAM_POINT_ID(event.getContentBean().getEXAM_POINT_ID());
                    item.setCODE(event.getContentBean().getCODE());
                    bsAdapter.notifyDataSetChanged();
                }
            } else {
                LearnExamPointBean item = new LearnExamPointBean();
                item.setPOINT_NAME(event.getContentBean().getPOINT_NAME());
                item.setEXAM_TYPE("8");
                item.setADDRESS(event.getContentBean().getADDRESS());
                item.setEXAM_POINT_ID(event.getContentBean().getEXAM_POINT_ID());
                item.setCODE(event.getContentBean().getCODE());
                bsAdapter.addData(item);
                // The first added row also reverses what getExamPointDone set for an empty type:
                // the list appears and the choose button is hidden.
                bsRecyclerView.setVisibility(View.VISIBLE);
                bsChoose.setVisibility(View.GONE);
            }
        } else if (event.getEXAM_TYPE().equals("11")) {
            // Machine-exam branch; it mirrors the written one with type "11".
            if (jkAdapter.getData().size() != 0) {
                LearnExamPointBean item = jkAdapter.getItem(0);
                if (item != null) {
                    item.setPOINT_NAME(event.getContentBean().getPOINT_NAME());
                    item.setEXAM_TYPE("11");
                    item.setADDRESS(event.getContentBean().getADDRESS());
                    item.setEXAM_POINT_ID(event.getContentBean().getEXAM_POINT_ID());
                    item.setCODE(event.getContentBean().getCODE());
                    jkAdapter.notifyDataSetChanged();
                }
            } else {
                LearnExamPointBean item = new LearnExamPointBean();
                item.setPOINT_NAME(event.getContentBean().getPOINT_NAME());
                item.setEXAM_TYPE("11");
                item.setADDRESS(event.getContentBean().getADDRESS());
                item.setEXAM_POINT_ID(event.getContentBean().getEXAM_POINT_ID());
                item.setCODE(event.getContentBean().getCODE());
                jkAdapter.addData(item);
                jkRecyclerView.setVisibility(View.VISIBLE);
                jkChoose.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R2.id.bsChoose, R2.id.jkChoose, R2.id.bt_next})
    public void onViewClicked(View view) {
        // The choose buttons send a fixed exam type and no POINT_NAME, because that type has no
        // point yet.
        if (view.getId() == R.id.bsChoose) {//笔试去选择考点
            Intent intent = new Intent(this, LearnExamSchoolChooseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("EXAM_TYPE", "8");
            bundle.putString("examBatchCode", examBatchCode);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        } else if (view.getId() == R.id.jkChoose) {//机考去选择考点
            Intent intent = new Intent(this, LearnExamSchoolChooseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("EXAM_TYPE", "11");
            bundle.putString("examBatchCode", examBatchCode);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        } else if (view.getId() == R.id.bt_next) {
            // The written list is checked first, so when both lists are empty only the
            // written-exam prompt appears.
            if (bsAdapter.getData().size() == 0) {
                disPlayGeneralMsg("请选择笔试考点");
                return;
            }
            if (jkAdapter.getData().size() == 0) {
                disPlayGeneralMsg("请选择机试考点");
                return;
            }
            // Both checks passed: the batch code and the intent's course list go to the submit
            // screen, and this activity stays open.
            Intent intent = new Intent(this, LearnExamCourseSubmitActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("examBatchCode", examBatchCode);
            bundle.putParcelableArrayList("appointmentCourses", appointmentCourses);//考试课程信息
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        }
    }

    /**
     * Left empty; this screen starts its activities through ArmsUtils.startActivity instead.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {

    }
}
