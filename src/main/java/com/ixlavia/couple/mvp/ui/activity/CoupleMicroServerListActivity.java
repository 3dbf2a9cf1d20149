/*
 * Displays the stored micro servers as a vertical list, with an empty-state view and a title bar
 * that can close the screen or open the lookup screen. initData wires up the title bar, layout
 * manager, adapter and click listener once. onResume then queries the repository each time the
 * screen comes to the foreground. Tapping a row sends that server to the window screen.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.CoupleMicroServerRepository;
import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.ixlavia.couple.mvp.ui.adapter.CoupleMicroServerListViewAdapter;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;
import com.ixlavia.couple.widget.CoupleGlobalEmptyView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

public class CoupleMicroServerListActivity extends BaseActivity implements CoupleOnItemClickedListener {
    @BindView(3150)
    CommonTitleBar titleBar;
    @BindView(2979)
    RecyclerView recyclerView;
    @BindView(2559)
    CoupleGlobalEmptyView emptyView;

    private CoupleMicroServerListViewAdapter adapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain views with the titleBar, recyclerView and emptyView ids, because
        // the binding class requires all three.
        return R.layout.couple_activity_common_recyclerview;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener((v, action, extra) -> {
            // 2: left-side action closes the list, 3: right-side action opens the lookup screen
            if (action == 2) {
                finish();
            } else if (action == 3) {
                ArmsUtils.startActivity(CoupleLookMicroServerActivity.class);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoupleMicroServerListViewAdapter();
        recyclerView.setAdapter(adapter);
        // The activity itself receives item clicks, so each row's data arrives in onItemClicked as
        // a plain Object.
        adapter.setOnItemClickedListener(this);
        emptyView.setTips(R.string.couple_tips_no_microserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This query runs on every resume rather than once in initData, so the list is rebuilt
        // from the repository whenever the user comes back to this screen.
        List<CoupleMicroServer> microServers = CoupleMicroServerRepository.queryList();
        adapter.addAll(microServers);
        // This call follows addAll so that the empty view decides its visibility from the
        // adapter's new contents, not the old ones.
        emptyView.toggle(adapter);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onItemClicked(Object item, View view) {
        Intent intent = new Intent(this, CoupleMicroServerWindowActivity.class);
        // The cast assumes every adapter item is a CoupleMicroServer. Putting it in the Intent
        // compiles only because that type is Parcelable or Serializable.
        intent.putExtra(CoupleMicroServer.NAME, (CoupleMicroServer) item);
        startActivity(intent);
    }
}
