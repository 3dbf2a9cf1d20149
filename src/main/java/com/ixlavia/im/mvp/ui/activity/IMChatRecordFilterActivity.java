/*
 * Offers two filter rows for a group's chat records and opens a separate screen for each row,
 * passing on the group id it was started with. The activity has no presenter and injects nothing,
 * and the title bar's left button closes it.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 记录筛选
 */

public class IMChatRecordFilterActivity extends BaseActivity {
    public static final String EXTRA_IM_GROUP_ID = "groupId";

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.layoutJustTeacher)
    LinearLayout mLayoutJustTeacher;
    @BindView(R2.id.layoutDate)
    LinearLayout mLayoutDate;

    /**
     * Always attaches a bundle, which onViewClicked needs when it reads the group id back.
     */
    public static void startActivity(Context context, String groupId) {
        Intent intent = new Intent(context, IMChatRecordFilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_IM_GROUP_ID,groupId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.im_activity_chat_record_filter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
    }

    /**
     * Both rows share this handler and are told apart by view id. The group id is read from the
     * launch extras with no null check, so the activity must be started with extras, as
     * startActivity does.
     */
    @OnClick({R2.id.layoutJustTeacher, R2.id.layoutDate})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutJustTeacher) {
            IMChatRecordSelectTeacherActivity.startActivity(this,getIntent().getExtras().getString(EXTRA_IM_GROUP_ID));
        } else if (view.getId() == R.id.layoutDate) {
            IMChatRecordSelectDataActivity.startActivity(this,getIntent().getExtras().getString(EXTRA_IM_GROUP_ID));
        }
    }
}
