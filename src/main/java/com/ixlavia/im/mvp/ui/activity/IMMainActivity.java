/*
 * Hosts the conversation list screen: it adds a ConversationFragment into its container and lets
 * the user log out from the title bar. No component is set up and no presenter is injected, so the
 * screen works only through IMHelper and the fragment.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.ui.fragment.ConversationFragment;
import com.hyphenate.EMCallBack;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IMMainActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.container)
    LinearLayout mContainer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.im_activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action value 3 starts a logout. The screen closes only from onSuccess; on
                // error the callback does nothing and the screen stays open, and progress reports
                // are ignored.
                if (action == 3) {
                    IMHelper.getInstance().logout(false, new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            // 退出成功，关闭当前页面
                            finish();
                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }
            }
        });
        // The fragment is added into the container view on each initData run.
        getSupportFragmentManager().beginTransaction().add(R.id.container,
                ConversationFragment.newInstance()).commit();
    }

    @Override
    public boolean useFragment() {
        return true;
    }
}
