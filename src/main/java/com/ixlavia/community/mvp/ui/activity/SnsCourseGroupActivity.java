/*
 * Shows the current user's course groups as a vertical list and opens a group's detail screen when
 * a row is tapped. Dagger injects the presenter in setupActivityComponent. initData then wires the
 * title bar, the LoadingLayout retry handler and the RecyclerView adapter, and ends by calling
 * getData, which asks the presenter for the list using the phone number held by SnsUser. The
 * presenter answers through getCourseGroupListDone or showError, and these switch the
 * LoadingLayout between its content, empty and error states.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.community.R;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.di.component.DaggerSnsCourseGroupComponent;
import com.ixlavia.community.mvp.contract.SnsCourseGroupContract;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.ixlavia.community.mvp.presenter.SnsCourseGroupPresenter;
import com.ixlavia.community.mvp.ui.adapter.SnsCourseGroupAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class SnsCourseGroupActivity extends BaseActivity<SnsCourseGroupPresenter> implements SnsCourseGroupContract.View {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Created once in initData. Each result replaces its whole data set through setNewData, so
     * repeated loads never append rows.
     */
    private SnsCourseGroupAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSnsCourseGroupComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout must contain the titleBar, recyclerView and loading ids, because the
        // view binding requires all three and throws if one is absent.
        return R.layout.sns_activity_course_group;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left title-bar button is handled; every other action is ignored.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        loading.setEmptyText("等待分配中");
        // Retry switches the layout back to its loading state before it requests again, so the
        // error view is replaced while the request runs.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });

        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        DividerLine decoration = new DividerLine(1);
        decoration.setSize(1);//线条粗细
        decoration.setColor(0xffdddddd);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SnsCourseGroupAdapter(this, imageLoader);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's weiba id becomes the detail screen's extra, and the position
                // indexes the adapter's current data.
                SnsCourseGroupDetailActivity.startActivity(SnsCourseGroupActivity.this, mAdapter.getItem(position).getWeiba_id());
            }
        });

        // Unlike the retry path, this first load does not call loading.showLoading() beforehand.
        getData();
    }

    /**
     * No-op: this screen gives loading feedback only through the LoadingLayout calls in initData,
     * getCourseGroupListDone and showError.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void getCourseGroupListDone(List<SnsCourseGroupBean> list) {
        // A null list and an empty list both show the empty state and return early, so the adapter
        // keeps whatever rows it already held.
        if (list == null || list.size() == 0) {
            loading.showEmpty();
            return;
        }

        mAdapter.setNewData(list);

        loading.showContent();

    }

    @Override
    public void showError() {
        loading.showError();
    }

    private void getData() {
        // If mPresenter has not been set, the request is skipped silently and the layout keeps its
        // current state.
        if (mPresenter != null) {
            mPresenter.getCourseGroupList(SnsUser.getInstance().getPhone(), "2");
        }
    }
}
