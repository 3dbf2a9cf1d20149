/*
 * Shows the exam points for one exam batch and lets the user pick one of them. initData reads the
 * exam type, the current point name and the batch code from the launching intent, sets up the
 * views, then asks the presenter for points. The presenter answers through getExaminationPointDone
 * or showError. Tapping a row's choose button stores its position in mPosition and asks the
 * presenter to save that point, and savePointDone then marks the item as current and posts a
 * LearnSavePoint event. Picking an area in the dialog comes back as a LearnPlaceSelect event,
 * which reloads the points filtered by province, city and district.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnExamSchoolChooseComponent;
import com.ixlavia.learnservice.mvp.contract.LearnExamSchoolChooseContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnPointContentBean;
import com.ixlavia.learnservice.mvp.presenter.LearnExamSchoolChoosePresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnExamSchoolChooseAdapter;
import com.ixlavia.learnservice.mvp.ui.event.LearnPlaceSelectEvent;
import com.ixlavia.learnservice.mvp.ui.event.LearnSavePointEvent;
import com.ixlavia.learnservice.utils.LearnPlaceSelect;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LearnExamSchoolChooseActivity extends BaseActivity<LearnExamSchoolChoosePresenter> implements LearnExamSchoolChooseContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_examSchoolChoosed)
    TextView tvExamSchoolChoosed;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * These are filled from the intent extras in initData. When the intent has no extras they stay
     * null, so the title falls back to the general one and every request carries null codes.
     */
    private String EXAM_TYPE, POINT_NAME, examBatchCode;
    private LearnExamSchoolChooseAdapter chooseAdapter;
    /**
     * Position of the item whose save is pending. It is -1 until the first choose-button click,
     * and savePointDone reads it, so a save result must follow such a click.
     */
    private int mPosition = -1;

    @Override
    public boolean useEventBus() {
        // Needed so that the @Subscriber method updateWithTag receives area selection events.
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLearnExamSchoolChooseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_school_choose;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            EXAM_TYPE = getIntent().getExtras().getString("EXAM_TYPE");
            POINT_NAME = getIntent().getExtras().getString("POINT_NAME");
            examBatchCode = getIntent().getExtras().getString("examBatchCode");
        }

        // The views and the adapter must exist before initDatas runs, because the presenter's
        // reply writes into chooseAdapter and loading.
        initViews();
        initDatas();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The null check covers calls made before the views are bound. Only a pull-to-refresh
        // spinner that is actually running gets stopped.
        if ((swipeRefresh != null) && (swipeRefresh.isRefreshing()))
            swipeRefresh.setRefreshing(false);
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
    public void getExaminationPointDone(List<LearnPointContentBean> learnPointContentBeans) {
        // A null or empty list shows the empty state without touching the adapter, so items from
        // an earlier load stay in it behind that state.
        if (learnPointContentBeans != null && learnPointContentBeans.size() != 0) {
            chooseAdapter.setNewData(learnPointContentBeans);
            loading.showContent();
        } else
            loading.showEmpty();
    }

    @Override
    public void showError() {
        loading.showError();
    }

    @Override
    public void savePointDone(boolean isSaveSuc) {
        if (isSaveSuc) {
            disPlayGeneralMsg("选择考点成功");
            // Moves the current marker to the saved item's name and redraws every row, which
            // clears the old marker.
            chooseAdapter.setCurrent_POINT_NAME(chooseAdapter.getItem(mPosition).getPOINT_NAME());
            chooseAdapter.notifyDataSetChanged();

            // Subscribers to the LearnSavePoint tag receive the chosen point together with the
            // exam type.
            LearnSavePointEvent learnSavePointEvent = new LearnSavePointEvent(chooseAdapter.getItem(mPosition), EXAM_TYPE);
            EventBus.getDefault().post(learnSavePointEvent, "LearnSavePoint");
        } else {
            disPlayGeneralMsg("选择考点失败，请重试");
        }
    }

    @OnClick(R.id.rl_area)
    public void onViewClicked() {
        new LearnPlaceSelect(LearnExamSchoolChooseActivity.this,
                tvArea, "3").showDialog();
    }

    private void initViews() {
        // Exam types "11" and "8" each get their own title. Any other value, including null, gets
        // the general one.
        if ("11".equals(EXAM_TYPE)) {
            titleBar.getCenterTextView().setText("机考考点");
        } else if ("8".equals(EXAM_TYPE)) {
            titleBar.getCenterTextView().setText("笔试考点");
        } else {
            titleBar.getCenterTextView().setText("考点");
        }

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    // Only the left button is handled, and it closes the screen.
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        finish();
                        break;
                }
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.color_app);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads without area filters, so an area chosen earlier is not
                // applied again.
                initDatas();
            }
        });

        //对加载布局进行设置
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading state is shown first so that it replaces the error view while the
                // request runs.
                loading.showLoading();
                initDatas();
            }
        });

        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        chooseAdapter = new LearnExamSchoolChooseAdapter();
        // Lets the adapter mark the point that was already chosen before any save happens on this
        // screen.
        if (!TextUtils.isEmpty(POINT_NAME))
            chooseAdapter.setCurrent_POINT_NAME(POINT_NAME);
        recyclerView.setAdapter(chooseAdapter);

        chooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Two child views per row are handled. The choose button saves the point, and the
                // map link opens LearnExamMapActivity with the point's name and address.
                if (view.getId() == R.id.bt_examSchoolChoose) {
                    mPosition = position;
                    if (mPresenter != null) {
                        mPresenter.saveExaminationPoint(LearnServiceConstants.LEARN_STUDENT_ID, examBatchCode,
                                chooseAdapter.getItem(position).getEXAM_POINT_ID());
                    }
                } else if (view.getId() == R.id.tv_examSchoolChooseShowMap) {
                    Intent intent = new Intent(LearnExamSchoolChooseActivity.this,
                            LearnExamMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Title", chooseAdapter.getItem(position).getPOINT_NAME());
                    bundle.putString("Address", chooseAdapter.getItem(position).getADDRESS());
                    intent.putExtras(bundle);
                    ArmsUtils.startActivity(intent);
                }
            }
        });
    }

    private void initDatas() {
        if (mPresenter != null) {
            // Empty strings leave province, city and district unset. updateWithTag makes the same
            // call but fills these with the chosen names.
            mPresenter.getExaminationPoint(LearnServiceConstants.LEARN_STUDENT_ID, examBatchCode, EXAM_TYPE, "", "", "", "", "1", "999");
        }
    }

    @Subscriber(tag = "LearnPlaceSelect")
    private void updateWithTag(LearnPlaceSelectEvent event) {
        String mProvince = "", mCity = "", mRegion = "";
        // A null or empty name becomes "", which matches the unfiltered request sent by initDatas.
        if (!TextUtils.isEmpty(event.getPROVINCE_NAME()))
            mProvince = event.getPROVINCE_NAME();
        if (!TextUtils.isEmpty(event.getCITY_NAME()))
            mCity = event.getCITY_NAME();
        if (!TextUtils.isEmpty(event.getDISTRICT_NAME()))
            mRegion = event.getDISTRICT_NAME();

        if (mPresenter != null) {
            mPresenter.getExaminationPoint(LearnServiceConstants.LEARN_STUDENT_ID, examBatchCode, EXAM_TYPE, mProvince, mCity, mRegion, "", "1", "999");
        }
    }

}
