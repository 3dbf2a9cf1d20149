/*
 * This screen lets the user find an organization by keyword and ask to join it. A tap on the
 * search area reads the keyword and calls the presenter's searchCompany. The result returns
 * through searchCompanyDone, which fills the list or shows an empty panel. Tapping a row's child
 * view calls joinCompany with that row's name and id. joinCompanyDone then shows a pending-review
 * notice, closes the selection screen and finishes this one. mPresenter is filled by the Dagger
 * component in setupActivityComponent.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.di.component.DaggerCoupleOrgJoinComponent;
import com.ixlavia.couple.mvp.contract.CoupleOrgJoinContract;
import com.ixlavia.couple.mvp.model.bean.CoupleCompanyBean;
import com.ixlavia.couple.mvp.presenter.CoupleOrgJoinPresenter;
import com.ixlavia.couple.mvp.ui.adapter.CoupleOrgJoinAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import java.util.List;

/**
 * <pre>
 *     desc   : 加入归属单位
 * </pre>
 */
public class CoupleOrgJoinActivity extends BaseActivity<CoupleOrgJoinPresenter> implements CoupleOrgJoinContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R2.id.etOrg)
    XEditText etOrg;
    @BindView(R2.id.llOrgTip)
    LinearLayout llOrgTip;
    @BindView(R2.id.llNoOrg)
    LinearLayout llNoOrg;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private CoupleOrgJoinAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is given this activity as the contract's View, and inject(this) sets the
        // inherited mPresenter field.
        DaggerCoupleOrgJoinComponent
                .builder()
                .appComponent(appComponent)
                .view(CoupleOrgJoinActivity.this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_org_join;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        // Rows are separated by a one-unit divider in opaque light gray, ARGB 0xFFDDDDDD.
        DividerLine line = new DividerLine(1);
        line.setSize(1);
        line.setColor(0xFFDDDDDD);
        recyclerView.addItemDecoration(line);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new CoupleOrgJoinAdapter();
        recyclerView.setAdapter(mAdapter);

        // Any child view the adapter registers for clicks triggers a join. Nothing checks which
        // child was tapped.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // If injection has not set mPresenter, the tap does nothing rather than throwing.
                if (mPresenter != null) {
                    // The company name and id are read from the same row item. The outcome arrives
                    // later through joinCompanyDone.
                    mPresenter.joinCompany(mAdapter.getItem(position).getCompany_name(), mAdapter.getItem(position).getCompany_id());
                }
            }
        });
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
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void searchCompanyDone(List<CoupleCompanyBean> list) {
        // A null or empty list hides the list and shows the no-organization panel. The initial tip
        // panel is hidden in both branches, so it does not reappear after the first search.
        if (list != null && list.size() != 0) {
            // The adapter's rows are replaced with this result rather than appended to.
            mAdapter.setNewData(list);
            llOrgTip.setVisibility(View.GONE);
            llNoOrg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            llOrgTip.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            llNoOrg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void joinCompanyDone() {
        disPlayGeneralMsg("加入成功，请等待审核");
        // AppManager also finishes the organization selection activity, so finishing here does not
        // return to it.
        AppManager.getAppManager().killActivity(CoupleOrgSelectionActivity.class);
        finish();
    }

    @OnClick(R2.id.rlSearch)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rlSearch) {
            getData();
        }
    }

    /**
     * The keyword comes from the edit field. A null or zero-length value shows a prompt and sends
     * no request. Text made only of spaces is not empty to TextUtils.isEmpty, so it is still
     * searched.
     */
    private void getData() {
        String content = etOrg.getTextEx();
        if (TextUtils.isEmpty(content)) {
            disPlayGeneralMsg("请输入单位名称关键词");
            return;
        }

        if (mPresenter != null) {
            mPresenter.searchCompany(content);
        }
    }
}
