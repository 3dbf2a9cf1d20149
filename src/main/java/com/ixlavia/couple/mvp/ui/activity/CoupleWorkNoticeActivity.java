/*
 * Shows one message source's work notices in a vertical list. The source is looked up from the
 * "SOURCE_ID" intent extra, and its id drives the message query, so initData sets mMessageSource
 * before getData runs. Tapping a non-text notice opens its link through the
 * "/app/CustomWebActivity" route. On destroy, every work notice of the source is marked read, and
 * a local broadcast carries a chat item built from the adapter's last message, so onDestroy relies
 * on the fields that initData set.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.CoupleWorkNoticeRepository;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.di.component.DaggerCoupleWorkNoticeComponent;
import com.ixlavia.couple.mvp.contract.CoupleWorkNoticeContract;
import com.ixlavia.couple.mvp.model.bean.CoupleChatItem;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.presenter.CoupleWorkNoticePresenter;
import com.ixlavia.couple.mvp.ui.adapter.CoupleWorkNoticeAdapter;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Collections;
import java.util.List;

public class CoupleWorkNoticeActivity extends BaseActivity<CoupleWorkNoticePresenter> implements CoupleWorkNoticeContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private CoupleWorkNoticeAdapter mAdapter;
    /**
     * Set once in initData; getData and onDestroy both read its id.
     */
    private CoupleMessageSource mMessageSource;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the view, then
        // injects the presenter into this instance.
        DaggerCoupleWorkNoticeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_work_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Resolved first because getData at the end of this method queries by the source's id.
        mMessageSource = getMessageSource();

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // left button of the title bar
                if (action == 2) {
                    finish();
                }
            }
        });
        // Vertical and not reversed, so index 0 is at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CoupleWorkNoticeAdapter(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows that have a work-notice message react, and text-format items return
                // early, so only the other message types open a web page.
                if (mAdapter.getWorkNoticeMessage(position) != null) {
                    if (mAdapter.getItem(position)!=null&&mAdapter.getItem(position).isTextFormat()){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The link travels to the routed page under the "url" key.
                    bundle.putString("url", mAdapter.getWorkNoticeMessage(position).getLink());
                    ARouter.getInstance()
                            .build("/app/CustomWebActivity")
                            .with(bundle)
                            .navigation();
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Loads the first page once the adapter is attached; the offset passed is the current item
        // count, which is 0 here.
        getData();
    }



    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the source's work notices read before broadcasting, so the chat list that
        // refreshes on this action sees them as read; the item pairs the adapter's last message
        // with the source.
        CoupleMessageRepository.batchReadWorkNoticeMessage(mMessageSource.getId());
        Intent intent = new Intent("com.farsunset.lvxin.ACTION_RECENT_REFRESH_CHAT");
        CoupleChatItem instance = new CoupleChatItem(mAdapter.getLastMessage(),mMessageSource);
        intent.putExtra(CoupleChatItem.NAME, instance);
        //发送应用内广播
        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), intent);
    }

    private void getData() {
        // Asks for up to 20 messages starting at the current item count; a null or empty result
        // leaves the list as it is.
        List<CoupleMessage> messageList = CoupleMessageRepository.queryWorkNoticeSection(mMessageSource.getId(),mAdapter.getData().size(),20L);
        if(messageList==null||messageList.size()==0)
            return;
        // The query order is flipped before display and the list then scrolls to its final row, so
        // that row is the last item of the section as returned.
        Collections.reverse(messageList);
        // Replaces the adapter's data rather than appending to it.
        mAdapter.setNewData(messageList);
        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private CoupleMessageSource getMessageSource() {
        // Returns whatever the repository finds for the id in the "SOURCE_ID" extra.
        String sourceId = getIntent().getStringExtra("SOURCE_ID");
        return CoupleWorkNoticeRepository.queryById(sourceId);
    }

}
