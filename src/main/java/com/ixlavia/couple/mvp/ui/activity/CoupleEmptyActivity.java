/*
 * Does its work with no screen of its own. It looks up the message source named by the SOURCE_ID
 * extra and opens a portal page in the routed web activity. It then marks that source's work
 * notices as read, sends a local broadcast asking the recent-chat list to refresh, and finishes at
 * once.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.database.CoupleMessageRepository;
import com.ixlavia.couple.database.CoupleWorkNoticeRepository;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.jess.arms.di.component.AppComponent;

public class CoupleEmptyActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_empty;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The source is looked up before navigating, because its id is needed afterwards to mark
        // notices read.
        CoupleMessageSource messageSource = getMessageSource();

        Bundle acb = new Bundle();
        acb.putString("url", "https://app.example/portal/#/pages/sub/platform/platform-message/index");
        ARouter.getInstance()
                .build("/app/CustomWebActivity")
                .with(acb)
                .navigation();


        // Marks as read the stored work-notice messages that belong to this source id.
        CoupleMessageRepository.batchReadWorkNotice2Message(messageSource.getId());

        // 全局刷新最近聊天界面
        Intent intent = new Intent("com.farsunset.lvxin.ACTION_RECENT_REFRESH_CHAT2");
        // Sent locally through the application instance, so only receivers inside this app get the
        // refresh request.
        CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), intent);
        // Finishes straight away, so only the web page stays on the back stack.
        finish();
    }

    private CoupleMessageSource getMessageSource() {
        // Callers must put the source id under the SOURCE_ID extra; if it is absent the lookup
        // receives null.
        String sourceId = getIntent().getStringExtra("SOURCE_ID");
        return CoupleWorkNoticeRepository.queryById(sourceId);
    }
}
