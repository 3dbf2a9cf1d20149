/*
 * Lists the group's head teachers and admins so the user can pick whose chat records to view.
 * startActivity passes the group id, and Dagger injects the presenter in setupActivityComponent.
 * initData then sets up the title bar, the retry button on the loading layout and the list, and
 * calls getData. The presenter reports back through getGroupMembersDone or showError. filterData
 * keeps only members whose letterId starts with "T" or "Z", and tapping one opens
 * IMChatRecordActivity with that member's letterId and no date.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.di.component.DaggerIMChatRecordSelectTeacherComponent;
import com.ixlavia.im.di.module.IMChatRecordSelectTeacherModule;
import com.ixlavia.im.mvp.contract.IMChatRecordSelectTeacherContract;
import com.ixlavia.im.mvp.model.bean.ImGroupMembersBean;
import com.ixlavia.im.mvp.model.bean.ImMemberBean;
import com.ixlavia.im.mvp.presenter.IMChatRecordSelectTeacherPresenter;
import com.ixlavia.im.mvp.ui.adapter.IMChatRecordSelectTeahcerAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择班主任老师页面
 */
public class IMChatRecordSelectTeacherActivity extends BaseActivity<IMChatRecordSelectTeacherPresenter> implements IMChatRecordSelectTeacherContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.txtHint)
    TextView mTxtHint;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;

    /**
     * Stays null if the activity is started without extras, and is then sent as-is to the
     * presenter and to IMChatRecordActivity.
     */
    private String groupId;
    /**
     * Holds the filtered member list; its item positions are used by the click listener.
     */
    private IMChatRecordSelectTeahcerAdapter mAdapter;
    public static final String EXTRA_IM_GROUP_ID = "groupId";

    public static void startActivity(Context context, String groupId) {
        Intent intent = new Intent(context, IMChatRecordSelectTeacherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_IM_GROUP_ID, groupId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract View; inject sets mPresenter
        // through IMChatRecordSelectTeacherActivity_MembersInjector.
        DaggerIMChatRecordSelectTeacherComponent
                .builder()
                .appComponent(appComponent)
                .iMChatRecordSelectTeacherModule(new IMChatRecordSelectTeacherModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.im_activity_imchat_record_select_teacher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Guards against a missing extras bundle, unlike the date picker activity.
        if (getIntent().getExtras() != null) {
            groupId = getIntent().getExtras().getString(EXTRA_IM_GROUP_ID);
        }
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        finish();
                        break;
                }
            }
        });
        mLoading.setErrorText(getResources().getString(R.string.api_error));
        mLoading.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the loading state again before asking for the data, so the error view is
        // replaced while waiting.
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.showLoading();
                getData();
            }
        });
        // The image loader comes from the app component and is handed to the adapter for row
        // images.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new IMChatRecordSelectTeahcerAdapter(this, imageLoader);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads the adapter's current list, which is the filtered list, so
                // position matches the row the user saw.
                IMChatRecordActivity.startActivity(IMChatRecordSelectTeacherActivity.this, groupId, mAdapter.getItem(position).getLetterId(), "");
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        // If injection did not set a presenter, no request is made and the loading layout stays in
        // whatever state it is in.
        if (mPresenter != null) {
            // Makes a single request with fixed arguments 1, 10 and null; no further pages are
            // requested anywhere in this class.
            mPresenter.getGroupMembers(groupId, 1, 10, null);
        }
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Left empty, so presenter calls to launch another activity through the View do nothing here.
     */
    @Override
    public void launchActivity(Intent intent) {

    }

    /**
     * Loading is shown through mLoading directly instead, so the contract's showLoading and
     * hideLoading do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {
        // Switches the loading layout to its error view, which shows the api_error text and the
        // retry button.
        mLoading.showError();
    }

    @Override
    public void getGroupMembersDone(ImGroupMembersBean bean) {
        // A null bean leaves the list and hint unchanged, but the content view is still shown
        // after this check.
        if (bean != null) {
            List<ImMemberBean> list = filterData(bean.getUserPictureMessageList());
            mAdapter.setNewData(list);
            // The count is of the filtered list: if 3 of 8 members start with T or Z, the hint
            // ends with "（3人）".
            mTxtHint.setText("班主任、管理员（" + list.size() + "人）");
        }
        mLoading.showContent();
    }

    /**
     * Returns a new list and keeps the input order. Example: letterIds "T01", "S02", "Z03" keep
     * the first and third. The input must be non-null and every letterId non-empty, because
     * substring(0, 1) throws on an empty string.
     */
    private List<ImMemberBean> filterData(List<ImMemberBean> data) {
        List<ImMemberBean> list = new ArrayList<>();

        for (ImMemberBean bean : data) {
            if (bean.getLetterId().substring(0, 1).equals("T") || bean.getLetterId().substring(0, 1).equals("Z")) {
                list.add(bean);
            }
        }
        return list;
    }
}
