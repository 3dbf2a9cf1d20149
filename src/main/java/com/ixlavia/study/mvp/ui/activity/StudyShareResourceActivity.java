/*
 * Lists shared resources and lets the user open or download each one. initData sets up the title
 * bar, the LoadingLayout, the list and its click handler, then shows the loading state and asks
 * the presenter for data. The presenter answers through getResoureDone or showError, which switch
 * the LoadingLayout to content, empty or error. Opening a row goes to StudyWebViewActivity;
 * downloading hands the resource path to the system as a view intent.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyShareResourceComponent;
import com.ixlavia.study.mvp.contract.StudyShareResourceContract;
import com.ixlavia.study.mvp.model.bean.StudyShareResoureBean;
import com.ixlavia.study.mvp.presenter.StudyShareResourcePresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyShareResourceAdapter;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 共享资料：课程的共享资源，打开在网页中查看，下载交给系统
 */
public class StudyShareResourceActivity extends BaseActivity<StudyShareResourcePresenter> implements StudyShareResourceContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Created in initData before the first request, so getResoureDone can always write into it.
     */
    private StudyShareResourceAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this activity as its view; getData sends no request while
        // mPresenter is still null.
        DaggerStudyShareResourceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_share_resource;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("共享资料");
        // The left title-bar button closes the screen; other actions are ignored.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry puts the layout back into its loading state before asking again, so the error view
        // is replaced until a result or a new error arrives.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });

        // A divider of size 1 in opaque light grey (ARGB 0xFFDDDDDD) between rows.
        StudyDividerLine lineDecoration = new StudyDividerLine(DividerItemDecoration.VERTICAL);
        lineDecoration.setSize(1);
        lineDecoration.setColor(0xFFDDDDDD);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(lineDecoration);

        mAdapter = new StudyShareResourceAdapter();
        // Both row buttons share one check: a missing item or an empty RES_PATH shows a message
        // and neither opening nor downloading runs.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StudyShareResoureBean bean = mAdapter.getItem(position);
                if (bean == null || TextUtils.isEmpty(bean.getRES_PATH())) {
                    disPlayGeneralMsg("资料地址为空");
                    return;
                }
                if (view.getId() == R.id.open) {
                    // The path and the name are passed on to the in-app web view.
                    StudyWebViewActivity.startActivity(StudyShareResourceActivity.this, bean.getRES_PATH(), bean.getRES_NAME());
                } else if (view.getId() == R.id.download) {
                    // Downloading is left to whichever app the system picks for the path's URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getRES_PATH())));
                }
            }
        });
        recyclerView.setAdapter(mAdapter);

        loading.showLoading();
        getData();
    }

    /**
     * The result comes back asynchronously through getResoureDone or showError.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getResoure("");
        }
    }

    @Override
    public void getResoureDone(List<StudyShareResoureBean> beans) {
        // A null or empty list shows the empty state and leaves the adapter's earlier rows
        // untouched; a non-empty list replaces them all.
        if (beans != null && beans.size() != 0) {
            mAdapter.setNewData(beans);
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        // The error state carries the retry button set up in initData.
        loading.showError();
    }

    /**
     * Progress is shown through the LoadingLayout states instead, so this and hideLoading do
     * nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    /**
     * Intents passed here are ignored.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }
}
