/*
 * Shows the current account's groups and keeps the list in step with local group-change
 * broadcasts. initData registers a receiver for delete, add and update actions and wires the title
 * bar. It then fills the adapter from the local repository with the created groups first and the
 * joined groups after them. Each broadcast edits the adapter in place and re-checks the empty
 * placeholder. onDestroy unregisters the receiver that initData registered.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleGroupRepository;
import com.ixlavia.couple.database.model.CoupleGroup;
import com.ixlavia.couple.mvp.ui.adapter.CoupleGroupListViewAdapter;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.widget.CoupleGlobalEmptyView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Objects;

public class CoupleGroupListActivity extends BaseActivity {

    /**
     * 标题栏
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    /**
     * 列表
     */
    @BindView(R.id.groupList)
    RecyclerView groupList;

    /**
     * 占位视图
     */
    @BindView(R.id.emptyView)
    CoupleGlobalEmptyView emptyView;

    /**
     * 列表适配器
     */
    private CoupleGroupListViewAdapter adapter;

    /**
     * Created and registered in initData and unregistered in onDestroy, so the same instance must
     * reach both calls.
     */
    private GroupChangeReceiver groupChangeReceiver;

    /**返回layout文件，用于创建UI */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_grouplist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        groupChangeReceiver=new GroupChangeReceiver();
        // Registered through the app's local-broadcast helper, and only for the three actions
        // listed in getIntentFilter.
        CoupleAppTools.registerLocalReceiver(groupChangeReceiver,groupChangeReceiver.getIntentFilter());
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the page and action 3 opens the group-creation screen; any other
                // action is ignored.
                if (action == 2) {
                    //关闭活动页面
                    finish();
                } else if (action == 3) {
                    ArmsUtils.startActivity(CoupleCreateGroupActivity.class);
                }
            }
        });

        groupList.setItemAnimator(new DefaultItemAnimator());
        groupList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoupleGroupListViewAdapter();
        groupList.setAdapter(adapter);

        emptyView.setTips(R.string.couple_tips_empty_group);
        String account=CoupleGlobal.getCurrentAccount();
        // Cleared first so the two repository queries make up the whole list, with created groups
        // ahead of joined ones.
        adapter.clearAll();
        adapter.addAll(CoupleGroupRepository.queryCreatedList(account));
        adapter.addAll(CoupleGroupRepository.queryJoinList(account));
        // Hands the filled adapter to the placeholder view so it can reflect whether any group was
        // loaded.
        emptyView.toggle(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; the receiver holds the adapter and views, so it
        // must not outlive the screen.
        CoupleAppTools.unregisterLocalReceiver(groupChangeReceiver);
    }

    /**
     * 群组变更广播
     */
    public class GroupChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // All three actions carry the affected group as a serializable extra under
            // CoupleGroup.NAME, read before branching.
            CoupleGroup group = (CoupleGroup) intent.getSerializableExtra(CoupleGroup.NAME);
            // The checks are separate ifs, but an intent has a single action, so at most one
            // branch runs per broadcast; Objects.equals also tolerates a null action.
            if (Objects.equals(intent.getAction(), "com.farsunset.lvxin.ACTION_GROUP_DELETE")) {
                adapter.remove(group);
            }
            if (Objects.equals(intent.getAction(), "com.farsunset.lvxin.ACTION_GROUP_ADD")) {
                adapter.add(group);
            }
            if (Objects.equals(intent.getAction(), "com.farsunset.lvxin.ACTION_GROUP_UPDATE")) {
                adapter.update(group);
            }
            // Re-checked after every broadcast, so deleting the last group or adding the first one
            // updates the placeholder.
            emptyView.toggle(adapter);
        }

        /**
         * A new action added here also needs its own branch in onReceive, or it is received and
         * only re-toggles the placeholder.
         */
        IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.farsunset.lvxin.ACTION_GROUP_DELETE");
            filter.addAction("com.farsunset.lvxin.ACTION_GROUP_ADD");
            filter.addAction("com.farsunset.lvxin.ACTION_GROUP_UPDATE");
            return filter;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
