/*
 * Lets the user search partner companies by keyword and pick one. A tap on the search row reads
 * the keyword, shows loading and asks the presenter for a list. The presenter answers through
 * getCompanyListDone or showError, which move the LoadingLayout between its content, empty and
 * error states. Tapping a row posts a "SelectCompany" event with the company name and id, then
 * closes the screen, so the choice reaches callers through the event bus. Retry on the error view
 * repeats the search with whatever keyword is in the field at that moment.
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
import com.ixlavia.vocational.di.component.DaggerSelectCompanyComponent;
import com.ixlavia.vocational.mvp.contract.SelectCompanyContract;
import com.ixlavia.vocational.mvp.model.bean.CoopCompanyBean;
import com.ixlavia.vocational.mvp.model.bean.CoopCompanyDataBean;
import com.ixlavia.vocational.mvp.presenter.SelectCompanyPresenter;
import com.ixlavia.vocational.mvp.ui.adapter.SelectCompanyAdapter;
import com.ixlavia.vocational.mvp.ui.event.SelectCompanyEvent;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import ezy.ui.layout.LoadingLayout;

import org.simple.eventbus.EventBus;

public class SelectCompanyActivity extends BaseActivity<SelectCompanyPresenter> implements SelectCompanyContract.View {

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
    @BindView(R.id.loading)
    LoadingLayout loading;

    private SelectCompanyAdapter mAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_company;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left (back) button is handled. Other title-bar actions are ignored.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        // The search tip stays hidden until a search has returned.
        tcSearchTip.setVisibility(View.GONE);
        // Starts in the content state with an empty list, because nothing is requested until the
        // user searches.
        loading.showContent();
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });
        // Draws a one-pixel light-grey divider between rows.
        DividerLine line = new DividerLine(DividerLine.VERTICAL);
        line.setSize(1);
        line.setColor(0xffdddddd);
        recyclerView.addItemDecoration(line);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new SelectCompanyAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, so the null check stops
                // an empty event from being posted.
                CoopCompanyBean item = mAdapter.getItem(position);
                if (item != null) {
                    // The name comes first and the id second. Only subscribers on tag
                    // "SelectCompany" receive it.
                    EventBus.getDefault().post(new SelectCompanyEvent(item.getCompany_name(),item.getCompany_id()), "SelectCompany");
                    finish();
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view, then injects the
        // presenter into mPresenter.
        DaggerSelectCompanyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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

    /**
     * The loading state is shown directly on the LoadingLayout in getData, not through these
     * callbacks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getCompanyListDone(CoopCompanyDataBean bean) {
        // The tip becomes visible after every completed search, including one that finds nothing.
        tcSearchTip.setVisibility(View.VISIBLE);
        // A null or empty list shows the empty view. The earlier results stay in the adapter but
        // are hidden. bean itself is not checked for null.
        if (bean.getList() != null && bean.getList().size() != 0) {
            mAdapter.setNewData(bean.getList());
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    @OnClick(R.id.rlSearch)
    public void onViewClicked() {
        getData();
    }

    /**
     * An empty keyword shows a prompt and sends no request. A non-empty one switches to loading
     * before the call.
     */
    private void getData() {
        //获取单位名称关键词
        String companyStr = etCompany.getTextEx();
        if (TextUtils.isEmpty(companyStr)) {
            disPlayGeneralMsg("请输入单位名称关键词");
            return;
        }

        loading.showLoading();

        // The request is made only when a presenter has been injected.
        if (mPresenter != null) {
            mPresenter.getCompanyList(companyStr);
        }
    }

}
