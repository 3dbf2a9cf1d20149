/*
 * Shows the student's address list and lets the user edit, delete or set a default address, or
 * pick one to send back to an order screen. initData wires up the list, the refresh and retry
 * controls, and asks the presenter for the addresses. Results come back through haveAddress,
 * deleteSuccess, setDefualAddressSuccess and getError. Any change sets isChangeAddress, so the
 * next successful load can post a LearnChangeAddressEvent and close the screen when it runs in
 * feedback mode. The student id lives in the shared LearnServiceConstants.LEARN_STUDENT_ID.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonres.SpaceItemDecoration;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnAddressComponent;
import com.ixlavia.learnservice.di.module.LearnAddressModule;
import com.ixlavia.learnservice.mvp.contract.LearnAddressContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressGsonBean;
import com.ixlavia.learnservice.mvp.presenter.LearnAddressPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnAddressAdapter;
import com.ixlavia.learnservice.mvp.ui.event.LearnChangeAddressEvent;
import com.ixlavia.learnservice.mvp.ui.event.LearnNewAddressEvent;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/learn/LearnAddressActivity")
public class LearnAddressActivity extends BaseActivity<LearnAddressPresenter> implements LearnAddressContract.View {
    public static final String EXTRA_LEARN_CHANGE_ADDRESS_FEEDBACK = "changeAddressFeedback";
    private LearnAddressAdapter mAdapter;
    /**
     * Set when an address was deleted, made default or added; the next haveAddress result consumes
     * it and clears it.
     */
    private boolean isChangeAddress;
    private boolean feedback;//从修改地址订单传过来的标志

    @BindView(R2.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R2.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.btn_address)
    Button mBtnAddress;
    /**
     * Stays false until the first haveAddress result arrives, so before then edit, delete,
     * set-default and add only show the notice dialog.
     */
    private boolean isAllowUpdate;// 是否允许添加地址
    /**
     * Shared by all instances: it is true from a startActivity call until an instance is
     * destroyed, and while it is true initData keeps the existing student id instead of reading
     * USER_ID.
     */
    private static boolean flag = false;

    /**
     * Example: startActivity(ctx, true) sets flag, so the new screen keeps the current student id
     * and runs in feedback mode, where tapping an item sends it back.
     */
    public static void startActivity(Context context, boolean changeAddressFeedback) {
        flag = true;
        Intent intent = new Intent(context, LearnAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_LEARN_CHANGE_ADDRESS_FEEDBACK, changeAddressFeedback);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLearnAddressComponent
                .builder()
                .appComponent(appComponent)
                .learnAddressModule(new LearnAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_learn_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        feedback = getIntent().getBooleanExtra(EXTRA_LEARN_CHANGE_ADDRESS_FEEDBACK, false);

        // Only launches that did not go through startActivity read USER_ID; if the extras lack
        // that key, the stored id becomes null.
        if (!flag&&getIntent().getExtras() != null) {
            LearnServiceConstants.LEARN_STUDENT_ID = getIntent().getExtras().getString("USER_ID");
        }

        mTitlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 closes the screen; other title bar actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mAdapter = new LearnAddressAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(24));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item selects it only in feedback mode: the item is posted on the
                // update_address_oreder tag and the screen closes.
                if (feedback) {
                    EventBus.getDefault().post(new LearnChangeAddressEvent(mAdapter.getItem(position)),"learnService/update_address_oreder");
                    finish();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child action first requires isAllowUpdate; otherwise the same notice
                // dialog as the add button appears.
                if (isAllowUpdate) {
                    if (view.getId() == R.id.layout_edit) {
                        LearnEditAddressActivity.startActivity(LearnAddressActivity.this, mAdapter.getItem(position));
                    } else if (view.getId() == R.id.layout_delete) {
                        // needLoading must be set before the request so that showLoading shows the
                        // blocking loader for this call only.
                        needLoading = true;
                        if (mPresenter != null) {
                            mPresenter.deleteAddress(LearnServiceConstants.LEARN_STUDENT_ID,mAdapter.getItem(position).getAddressId());
                        }
                    } else if (view.getId() == R.id.default_address) {
                        needLoading = true;
                        if (mPresenter != null) {
                            mPresenter.setDefualAddress(LearnServiceConstants.LEARN_STUDENT_ID,mAdapter.getItem(position).getAddressId());
                        }
                    }
                } else {
                    showDialog();
                }

            }
        });

        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.color_app));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading view replaces the error view before the reload; haveAddress or
                // getError then swaps it again.
                mLoadingLayout.showLoading();
                getData();
            }
        });
        getData();
    }

    /**
     * Skips the request without notice if the presenter was not injected or the list was not
     * built; every reload path goes through this guard.
     */
    private void getData() {
        if (null == mPresenter) return;
        if (null == mAdapter) return;
        mPresenter.loadAddress(LearnServiceConstants.LEARN_STUDENT_ID);
    }

    /**
     * Marks the current request as a delete or set-default call; these get a blocking loader,
     * while other loads show only the pull-to-refresh spinner.
     */
    private boolean needLoading=false;

    @Override
    public void showLoading() {
        if (needLoading) disPlayLoading();
    }

    @Override
    public void hideLoading() {
        // The flag is cleared here so a later plain reload does not show the blocking loader.
        if (needLoading) {
            closeLoading();
            needLoading=false;
        }
        // Stops the pull-to-refresh spinner whichever request ended.
        if (mSwipeLayout!=null&&mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayFailMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets the next launch that bypasses startActivity read USER_ID again.
        flag = false;
    }

    @OnClick(R2.id.btn_address)
    public void onViewClicked() {
        if (isAllowUpdate) {
            ArmsUtils.startActivity(LearnEditAddressActivity.class);
        } else {
            showDialog();
        }
    }

    @Override
    public void haveAddress(LearnAddressGsonBean gsonBean) {
        // Grays out the add button when updates are not allowed; the button still responds to taps
        // by showing the dialog.
        if (!gsonBean.isAllowUpdate()) {
            mBtnAddress.setBackgroundColor(Color.parseColor("#666666"));
        }
        isAllowUpdate = gsonBean.isAllowUpdate();
        // A null or empty list shows the empty state instead of the list.
        if (gsonBean.getAddressList() != null && gsonBean.getAddressList().size() > 0) {
            mAdapter.setNewData(gsonBean.getAddressList());
            mLoadingLayout.showContent();
        } else mLoadingLayout.showEmpty();

        // After a change, a screen in feedback mode posts an empty LearnChangeAddressEvent on the
        // same tag used for an item selection and then closes; in any other mode only the flag is
        // cleared.
        if (isChangeAddress) {
            isChangeAddress = false;
            if (feedback) {
                EventBus.getDefault().post(new LearnChangeAddressEvent(), "learnService/update_address_oreder");
                finish();
            }
        }

    }

    @Override
    public void deleteSuccess() {
        // The flag is set before the reload so that the reload's result knows a change happened.
        isChangeAddress = true;
        getData();
    }

    @Override
    public void setDefualAddressSuccess() {
        isChangeAddress = true;
        getData();
    }

    @Override
    public void getError(String errorMsg) {
        // Only the error view is shown; errorMsg is not displayed.
        mLoadingLayout.showError();
    }

    private void showDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("暂未开放添加地址，如需添加地址请联系老师！").btnNum(1).btnText("知道了");
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Receives new-address events posted on this tag and treats them as a change, just like a
     * delete or set-default.
     */
    @Subscriber(tag = "learnService/update_address_list")
    private void updateWithTag(LearnNewAddressEvent event) {
        isChangeAddress = true;
        getData();
    }
}
