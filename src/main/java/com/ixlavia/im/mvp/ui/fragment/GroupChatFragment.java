/*
 * Lists the group chats that EMClient's group manager returns and opens a group conversation in
 * ChatActivity when a row is tapped. Dagger injects the presenter in setupFragmentComponent.
 * initView inflates one root view and reuses it on later calls. initData wires the list, the row
 * click and the retry handler, then fills the adapter directly from the EMClient group manager
 * rather than through the presenter. The LoadingLayout switches between content and empty states
 * depending on whether any groups came back.
 */
package com.ixlavia.im.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ixlavia.im.R2;
import com.ixlavia.im.di.component.DaggerGroupChatComponent;
import com.ixlavia.im.di.module.GroupChatModule;
import com.ixlavia.im.mvp.contract.GroupChatContract;
import com.ixlavia.im.mvp.presenter.GroupChatPresenter;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;
import com.ixlavia.im.mvp.ui.adapter.IMGroupChatAdapter;
import com.ixlavia.im.utils.CommonUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊
 */
public class GroupChatFragment extends BaseFragment<GroupChatPresenter> implements GroupChatContract.View {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;
    /**
     * Root view kept across view re-creation, so later initView calls hand back the same inflated
     * layout with its bound children instead of inflating a new one.
     */
    private View view;
    private IMGroupChatAdapter mAdapter;

    /**
     * Factory with no arguments; the fragment carries no Bundle arguments.
     */
    public static GroupChatFragment newInstance(){
        return new GroupChatFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module holding this view,
        // then injects the presenter; this must happen before any code touches mPresenter.
        DaggerGroupChatComponent
                .builder()
                .appComponent(appComponent)
                 .groupChatModule(new GroupChatModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to the container of the previous view creation; a
        // View can have only one parent, so it is detached first, otherwise returning it would
        // make the framework throw IllegalStateException when adding it again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        } else {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            view = inflater.inflate(R.layout.im_fragment_group_chat, container, false);
            return view;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(@Nullable Object data) {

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
    public void initData(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mAdapter = new IMGroupChatAdapter();
        // Supplies a custom footer for the adapter's load-more state; no load-more listener is
        // registered here.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EMGroup emGroup = mAdapter.getItem(position);
                // The group id travels under the "userId" key and the group name under "nickName",
                // with chatType marking the conversation as a group one.
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // 2 = group chat
                intent.putExtra("chatType",CommonUtils.CHATTYPE_GROUP);
                intent.putExtra("nickName",emGroup.getGroupName());
                intent.putExtra("userId",emGroup.getGroupId());
                startActivity(intent);
            }
        });
        // Retry only re-reads the group list from EMClient.
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGroupData();
            }
        });
        loadGroupData();
        // This runs after loadGroupData has chosen its state, so the content view is what stays
        // visible even when loadGroupData showed the empty view.
        mLoading.showContent();
    }

    //加载群组列表
    private void loadGroupData(){
        List<String> groupNames = new ArrayList<>();
        // Reads the group list synchronously on the calling thread, which here is the UI thread
        // during initData or a retry click.
        List<EMGroup> allGroups = EMClient.getInstance().groupManager().getAllGroups();
        // A non-empty list replaces the adapter data. An empty list leaves any earlier rows in the
        // adapter and only switches the layout to its empty view.
        if (allGroups.size()>0){
            mAdapter.setNewData(allGroups);
            mLoading.showContent();
        }else {
            mLoading.showEmpty();
        }
    }
}
