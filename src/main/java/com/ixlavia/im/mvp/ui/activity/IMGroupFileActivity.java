/*
 * Lists the files of one group chat, lets the user filter them by a search key, and opens a chosen
 * file. The group id arrives as an intent extra set by startActivity. initData wires the list,
 * search field, retry button and title bar before the first load. Every load goes through getData
 * to the presenter, and the answer comes back through addFileList or getError, which switch the
 * LoadingLayout between content, empty and error states. A subscribed event only redraws the rows
 * already shown.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerIMGroupFileComponent;
import com.ixlavia.im.di.module.IMGroupFileModule;
import com.ixlavia.im.mvp.contract.IMGroupFileContract;
import com.ixlavia.im.mvp.model.bean.IMFileBean;
import com.ixlavia.im.mvp.presenter.IMGroupFilePresenter;
import com.ixlavia.im.mvp.ui.adapter.IMFileAdapter;
import com.ixlavia.im.mvp.ui.event.FileStatusRefreshEvent;
import com.ixlavia.im.utils.FileOpenUtils;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class IMGroupFileActivity extends BaseActivity<IMGroupFilePresenter> implements IMGroupFileContract.View {
    /**
     * Extra key shared by startActivity, which writes the group id, and initData, which reads it
     * back.
     */
    public static final String EXTRA_IM_GROUP_ID = "groupId";
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.edtSearch)
    EditText mEdtSearch;
    @BindView(R2.id.txtSearch)
    TextView mTxtSearch;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private IMFileAdapter mAdapter;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;
    private String groupId;

    /**
     * Launches the file list for the given group id; that id is what getData later sends to the
     * presenter.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, IMGroupFileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_IM_GROUP_ID, id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component around a module holding this view and injects the presenter;
        // getData does nothing while mPresenter is still null.
        DaggerIMGroupFileComponent
                .builder()
                .appComponent(appComponent)
                .iMGroupFileModule(new IMGroupFileModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.im_activity_file_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        groupId = getIntent().getExtras().getString(EXTRA_IM_GROUP_ID);
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the title bar action value 2 closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new IMFileAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A file counts as downloaded when a file named exactly like its title sits
                // directly in the download folder, so a title "a.pdf" is looked up as DownLoadPath
                // + "/a.pdf".
                String PathName = Constants.DownLoadPath + "/" + mAdapter.getItem(position).getTITLE();
                File file = new File(PathName);

                // A local copy opens at once; otherwise the viewer screen gets the title and the
                // remote URL under "name" and "url".
                if (file.exists()) {
                    FileOpenUtils.openFile(file, IMGroupFileActivity.this);
                } else {
                    IMGroupFileActivity.this.startActivity(new Intent(IMGroupFileActivity.this,
                            IMShowNormalFileActivity.class)
                            .putExtra("name", mAdapter.getItem(position).getTITLE())
                            .putExtra("url", mAdapter.getItem(position).getFILE_URL()));
                }
            }
        });
        mTxtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty search box shows a failure message and sends no request, so the search
                // button never asks with an empty key.
                if (TextUtils.isEmpty(mEdtSearch.getText().toString())) {
                    disPlayFailMsg("请输入您要搜索的内容");
                    return;
                }
                getData(mEdtSearch.getText().toString());
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box reloads the list with an empty key; typed text alone starts no
                // search until the button is pressed.
                if (TextUtils.isEmpty(editable.toString())) {
                    getData("");
                }
            }
        });
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches back to the loading state before reloading, so the error view does not
                // stay visible during the request.
                mLoading.showLoading();
                getData("");
            }
        });
        getData("");
    }

    /**
     * Asks the presenter for files of groupId with the current user name and status from IMHelper
     * plus the key; every reload except the search button passes an empty key. Both guards turn a
     * call made before injection or before initData set the adapter into a no-op.
     */
    private void getData(String key) {
        if (mPresenter == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        mPresenter.getFileList(groupId, IMHelper.getInstance().getCurrentUsernName(), IMHelper.getInstance().getStatus(), key);
    }

    /**
     * Left empty: the LoadingLayout states are set in addFileList, getError and the retry listener
     * instead.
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

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * A non-empty list replaces the adapter data and shows it; null or empty shows the empty state
     * and leaves any earlier rows in the adapter underneath.
     */
    @Override
    public void addFileList(List<IMFileBean> list) {
        if (list != null && list.size() > 0) {
            mAdapter.setNewData(list);
            mLoading.showContent();
        } else {
            mLoading.showEmpty();
        }
    }

    /**
     * The error text is ignored; only the error state with its retry button is shown.
     */
    @Override
    public void getError(String error) {
        mLoading.showError();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Redraws every row from the data already held, without a new request; it fires only for
     * events posted with the tag imService/login.
     */
    @Subscriber(tag = "imService/login")
    private void fileStatusRefresh(FileStatusRefreshEvent event) {
        mAdapter.notifyDataSetChanged();
    }
}
