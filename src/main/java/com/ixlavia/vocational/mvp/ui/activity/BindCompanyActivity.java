/*
 * Lets the user search companies by keyword, pick one from a list and bind it to their account.
 * getData sends the keyword to the presenter, and the results come back through getCompanyListDone
 * or showError, which switch the LoadingLayout between content, empty and error states. Tapping a
 * row only marks it as selected in the adapter. Save sends the selected company's name to the
 * presenter. bindCompanyDone then reads the adapter's current selection again and writes its id
 * and name into the stored user, so the saved values are whatever is selected when that callback
 * arrives.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerBindCompanyComponent;
import com.ixlavia.vocational.mvp.contract.BindCompanyContract;
import com.ixlavia.vocational.mvp.model.bean.CoopCompanyBean;
import com.ixlavia.vocational.mvp.model.bean.CoopCompanyDataBean;
import com.ixlavia.vocational.mvp.presenter.BindCompanyPresenter;
import com.ixlavia.vocational.mvp.ui.adapter.BindCompanyAdapter;
import com.ixlavia.vocational.mvp.ui.event.BindCompanyEvent;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import ezy.ui.layout.LoadingLayout;

import org.simple.eventbus.EventBus;

public class BindCompanyActivity extends BaseActivity<BindCompanyPresenter> implements BindCompanyContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.etCompany)
    XEditText etCompany;
    @BindView(R.id.tcSearchTip)
    TextView tcSearchTip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * Wraps the results list and shows one state at a time: content, loading, empty or error.
     */
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Holds both the search results and the single current selection; created in initData before
     * any click can reach it.
     */
    private BindCompanyAdapter mAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_company;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building and injecting here is what sets mPresenter, through the members injector. Every
        // presenter call below still checks mPresenter for null.
        DaggerBindCompanyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();// 返回
                }
            }
        });
        // Kept hidden until the first search result arrives; getCompanyListDone makes it visible
        // and never hides it again.
        tcSearchTip.setVisibility(View.GONE);

        // Starts in the content state with an empty list, so nothing loads until the user runs a
        // search.
        loading.showContent();
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry runs getData again with whatever keyword is in the box now, not the one that
        // failed.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });

        DividerLine itemDecoration = new DividerLine(DividerLine.VERTICAL);
        itemDecoration.setSize(1);
        itemDecoration.setColor(0xFFDDDDDD);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new BindCompanyAdapter();
        recyclerView.setAdapter(mAdapter);
        // A tap changes only the selection; nothing is sent to the server until the save button is
        // pressed.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.selectCompany(position);
            }
        });
    }

    @Override
    public void showMessage(@Nullable String s) {
        disPlayGeneralMsg(s);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    /**
     * Left empty because this screen shows progress through the LoadingLayout in getData and in
     * the result callbacks.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void getCompanyListDone(CoopCompanyDataBean dataBean) {
        tcSearchTip.setVisibility(View.VISIBLE);
        if (dataBean.getList() == null || dataBean.getList().size() == 0) {
            loading.showEmpty();
            return;
        }
        mAdapter.setNewData(dataBean.getList());
        loading.showContent();
    }

    @Override
    public void showError() {
        loading.showError();
    }

    @Override
    public void bindCompanyDone() {
        disPlayGeneralMsg("绑定成功");
        CoopCompanyBean coopCompanyBean = mAdapter.getSelectCompany();
        User.getInstance().getUserBean().setCompany_id(coopCompanyBean.getCompany_id());
        User.getInstance().getUserBean().setCompany(coopCompanyBean.getCompany_name());
        User.getInstance().saveUserBean(User.getInstance().getUserBean());
        EventBus.getDefault().post(new BindCompanyEvent(), "BindCompany");
        finish();
    }

    @OnClick({R.id.rlSearch, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlSearch:
                getData();
                break;
            case R.id.tvSave:
                // With no selection, the user gets a prompt and no request is made.
                if (mAdapter == null || mAdapter.getSelectCompany() == null) {
                    disPlayGeneralMsg("请选择要绑定的企业");
                    return;
                }
                CoopCompanyBean coopCompanyBean = mAdapter.getSelectCompany();
                if (mPresenter != null) {
                    // Only the name goes to the server. The id stored locally comes from the
                    // adapter selection in bindCompanyDone.
                    mPresenter.bindCompany(coopCompanyBean.getCompany_name());
                }
                break;
            default:
                break;
        }
    }

    private void getData() {
        String keyWord = etCompany.getTextEx();
        // An empty keyword gets a prompt and returns before the loading state, so the current
        // display stays unchanged.
        if (TextUtils.isEmpty(keyWord)) {
            disPlayGeneralMsg("请输入单位名称关键词");
            return;
        }
        // Loading is shown before the request. getCompanyListDone or showError later replaces it
        // with content, empty or error.
        loading.showLoading();
        if (mPresenter != null) {
            mPresenter.getCompanyList(keyWord);
        }
    }
}
