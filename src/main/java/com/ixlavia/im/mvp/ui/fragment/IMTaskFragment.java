/*
 * Shows one list of tasks, finished or unfinished as chosen by a boolean argument, inside a
 * LoadingLayout that switches between loading, content, empty and error states. initData reads the
 * argument, sets up the adapter and asks the injected presenter for data. The presenter answers
 * through addTaskList or getError. A retry tap or any "imService/task" bus event requests the list
 * again. Tapping a row opens a web page for that task with the current user and status.
 */
package com.ixlavia.im.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.im.R;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerIMTaskComponent;
import com.ixlavia.im.di.module.IMTaskModule;
import com.ixlavia.im.mvp.contract.IMTaskContract;
import com.ixlavia.im.mvp.model.bean.TaskBean;
import com.ixlavia.im.mvp.presenter.IMTaskPresenter;
import com.ixlavia.im.mvp.ui.activity.IMCommonWebActivity;
import com.ixlavia.im.mvp.ui.adapter.IMTaskAdapter;
import com.ixlavia.im.mvp.ui.event.TableEvent;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class IMTaskFragment extends BaseFragment<IMTaskPresenter> implements IMTaskContract.View {
    /**
     * Argument key under which newInstance stores the finished flag.
     */
    private static final String EXTRA_HAVEFINISH = "haveFinish";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading)
    LoadingLayout mLoading;
    private IMTaskAdapter mAdapter;

    // 判断是完成还是未完成任务
    private boolean haveFinish;

    private View mView;

    /**
     * The flag travels in the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static IMTaskFragment newInstance(boolean haveFinish) {
        IMTaskFragment fragment = new IMTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_HAVEFINISH, haveFinish);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the module's view, then injects the
        // presenter. This must happen before getData, which returns early while mPresenter is
        // null.
        DaggerIMTaskComponent.builder()
                .appComponent(appComponent)
                .iMTaskModule(new IMTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates once; later calls detach the cached view from its old parent so it can be
        // attached again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.im_fragment_imtask, container, false);
        } else {
            ViewGroup vg = (ViewGroup) mView.getParent();
            if (vg != null) {
                vg.removeView(mView);
            }
        }

        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (getArguments() != null) {
            // Stays false, meaning unfinished tasks, when there are no arguments or the key is
            // absent.
            haveFinish = getArguments().getBoolean(EXTRA_HAVEFINISH, false);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new IMTaskAdapter(haveFinish);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's id, the current user name and the status are appended as query
                // parameters; position indexes the adapter's data list.
                IMCommonWebActivity.startActivity(getContext(), "http://app.example/message/form/write?messageId="
                        + mAdapter.getItem(position).getId() + "&userId=" + IMHelper.getInstance().getCurrentUsernName()
                        + "&status=" + IMHelper.getInstance().getStatus());
            }
        });

        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state before re-requesting, so the error view is replaced
                // until a result arrives.
                mLoading.showLoading();
                getData();
            }
        });

        getData();

    }

    private void getData() {
        // Skips the request if injection has not happened or initData has not built the adapter
        // yet, for example when a bus event arrives before initData.
        if (mPresenter == null)
            return;

        if (mAdapter == null)
            return;
        // The presenter reports back through addTaskList or getError.
        mPresenter.getTask(IMHelper.getInstance().getCurrentUsernName(), IMHelper.getInstance().getStatus(), haveFinish);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscriber(tag = "imService/task")
    private void imTaskRefresh(TableEvent refreshMsgEvent) {
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void addTaskList(List<TaskBean> beanList) {
        // A null or empty list shows the empty state and leaves the adapter's previous data in
        // place. Otherwise the new list replaces the adapter contents.
        if (beanList != null && beanList.size() > 0) {
            mAdapter.setNewData(beanList);
            mLoading.showContent();
        } else {
            mLoading.showEmpty();
        }
    }

    @Override
    public void getError(String msg) {
        // The message is not used; only the error view, with its retry listener, is shown.
        mLoading.showError();
    }
}
