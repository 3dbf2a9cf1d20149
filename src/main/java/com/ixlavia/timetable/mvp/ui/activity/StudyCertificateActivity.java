/*
 * Lists the teaching-plan items for one teach id and opens their certificate images in an image
 * pager. initData reads the id from the intent extras and sets up the title bar, loading layout,
 * pull-to-refresh and list. It then calls getData, which asks the presenter for the plan; the
 * result comes back through onLoadSuccess or onLoadFailure. Tapping an item's certificate button
 * runs showCertificate(TeachPlanBean). That method reuses images cached per grant id, or asks the
 * presenter, whose onGetStudyCertificateSuccess fills the cache and opens the images. Both
 * requests send the student id held in TimeTableConstants.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerStudyCertificateComponent;
import com.ixlavia.timetable.mvp.contract.StudyCertificateContract;
import com.ixlavia.timetable.mvp.model.bean.StudyCertificateBean;
import com.ixlavia.timetable.mvp.model.bean.TeachPlanBean;
import com.ixlavia.timetable.mvp.presenter.StudyCertificatePresenter;
import com.ixlavia.timetable.mvp.ui.adapter.StudyCertificateAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyCertificateActivity extends BaseActivity<StudyCertificatePresenter> implements StudyCertificateContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Read once from the "teachId" extra. It stays null when the intent has no extras, and is then
     * passed to the presenter as null.
     */
    private String mTeachPlanId;
    private StudyCertificateAdapter mAdapter;
    /**
     * Certificates keyed by grant id and kept for the activity's life, so a second tap on the same
     * item opens the images without a new request. It is never cleared, not even on refresh.
     */
    private Map<String, List<StudyCertificateBean>> mCertificateCache = new HashMap<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Hands this view to the component and injects the presenter into mPresenter.
        DaggerStudyCertificateComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.time_activity_study_certificate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            mTeachPlanId = getIntent().getExtras().getString("teachId");
        }
        titleBar.getCenterTextView().setText("学习凭证");
        titleBar.setListener((v, action, extra) -> {
            // action 2: left button pressed
            if (action == 2) {
                finish();
            }
        });

        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry puts the layout back into its loading state before the request, since getData
        // itself changes nothing on screen.
        loading.setRetryListener(v -> {
            loading.showLoading();
            getData();
        });

        DividerLine dividerLine = new DividerLine(DividerLine.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        swipeRefresh.setColorSchemeColors(Color.parseColor("#0177d9"));
        // A pull refresh reloads the plan; the spinner is stopped only in hideLoading.
        swipeRefresh.setOnRefreshListener(() -> getData());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(dividerLine);
        mAdapter = new StudyCertificateAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the certificate button inside a row reacts; showCertificate ignores a null
                // item.
                if (view.getId() == R.id.show_certificate) {
                    showCertificate(mAdapter.getItem(position));
                }
            }
        });

        getData();
    }

    @Override
    public void showLoading() {

    }

    /**
     * This only ends a pull-to-refresh in progress, since the loading layout states are set by the
     * load callbacks instead. The null check covers a call after the views were unbound.
     */
    @Override
    public void hideLoading() {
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
        finish();
    }

    @Override
    public void onLoadSuccess(List<TeachPlanBean> teachPlanBeans) {
        // A null or empty list shows the empty state and keeps the adapter's previous rows.
        if (teachPlanBeans == null || teachPlanBeans.size() == 0) {
            loading.showEmpty();
        } else {
            mAdapter.setNewData(teachPlanBeans);
            loading.showContent();
        }
    }

    @Override
    public void onLoadFailure() {
        loading.showError();
    }

    @Override
    public void onGetStudyCertificateSuccess(String grantId, List<StudyCertificateBean> studyCertificateBeans) {
        // Caching before display lets later taps on any item with this grant id skip the request,
        // even when the list holds no usable image.
        mCertificateCache.put(grantId, studyCertificateBeans);
        showCertificate(studyCertificateBeans);
    }

    @Override
    public void onGetStudyCertificateFailure() {
        disPlayGeneralMsg("操作失败，请稍后重试");
    }

    private void getData() {
        // Without a presenter the call does nothing, leaving the loading layout in whatever state
        // it had.
        if (mPresenter != null) {
            mPresenter.getTeachPlanById(TimeTableConstants.StudentId, mTeachPlanId);
        }
    }

    private void showCertificate(TeachPlanBean item) {
        if (item == null) {
            return;
        }
        // Only a status string equal to "2" goes on; any other value, null included, shows the
        // no-certificate message.
        if (!"2".equals(item.getCertificateStatus())) {
            disPlayGeneralMsg("暂无凭证");
            return;
        }
        String grantId = item.getGrantId();
        if (TextUtils.isEmpty(grantId)) {
            disPlayGeneralMsg("暂无凭证");
            return;
        }
        // A cached list goes straight to the image pager; otherwise the result arrives later in
        // onGetStudyCertificateSuccess.
        if (mCertificateCache.containsKey(grantId)) {
            showCertificate(mCertificateCache.get(grantId));
        } else {
            if (mPresenter != null) {
                mPresenter.getStudyCertificateById(TimeTableConstants.StudentId, grantId);
            }
        }
    }

    private void showCertificate(List<StudyCertificateBean> studyCertificateBeans) {
        // A null or empty list returns silently, unlike a list whose images are all blank, which
        // shows a message.
        if (studyCertificateBeans == null || studyCertificateBeans.isEmpty()) {
            return;
        }

        // Collects the non-empty image strings in order. For example, three beans with images a,
        // empty and c give [a, c], and the pager starts at a.
        ArrayList<String> images = new ArrayList<>();
        for (StudyCertificateBean bean : studyCertificateBeans) {
            if (bean == null || TextUtils.isEmpty(bean.getImage())) {
                continue;
            }
            images.add(bean.getImage());
        }
        if (images.isEmpty()) {
            disPlayGeneralMsg("暂无凭证");
            return;
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("extra_images", images);
        bundle.putInt("extra_position", 0);
        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);
    }
}
