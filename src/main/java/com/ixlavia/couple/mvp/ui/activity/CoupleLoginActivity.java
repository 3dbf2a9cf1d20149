/*
 * Shows the main layout and, when the title bar reports action 3, logs in with the fixed user name
 * and password through CoupleHttpServiceManager. On success it removes the stored account and,
 * inside that removal's callback, saves the returned user and token, tells the database helper
 * that the account changed, opens CoupleScheduleActivity and closes itself. On failure it only
 * shows a message.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixlavia.commonsdk.util.Md5Tool;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleGlobalDatabaseHelper;
import com.ixlavia.couple.mvp.model.bean.CoupleUser;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.result.CoupleLoginResult;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleLoginActivity extends CoupleBaseActivity {
    LinearLayout mContainer;
    CommonTitleBar mTitleBar;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTitleBar = findViewById(R.id.titleBar);
        mContainer = findViewById(R.id.container);
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Any other title bar action is ignored, and no login request is made.
                if (action == 3) {
                    CoupleHttpServiceManager.login("demo_user", "YOUR_PASSWORD", new CoupleHttpRequestListener<CoupleLoginResult>() {
                        @Override
                        public void onHttpRequestSucceed(CoupleLoginResult result, CoupleOriginalCall originalCall) {
                            disPlayGeneralMsg("登录成功");
                            // The new account is added only from the removal callback, so the
                            // previous account is cleared before addAccount runs.
                            CoupleGlobal.removeAccount(future -> {
                                handleLoginSuccess(result.data, result.token);
                            });
                        }

                        @Override
                        public void onHttpRequestFailure(Exception apiError, CoupleOriginalCall originalCall) {
                            disPlayGeneralMsg("登录失败");
                        }
                    });
                }
            }
        });
    }

    private void handleLoginSuccess(CoupleUser data, String token) {
        // Only the MD5 digest of the password is put on the user before addAccount saves it.
        data.password = Md5Tool.Md5("YOUR_PASSWORD");
        CoupleGlobal.addAccount(data);
        CoupleGlobal.saveAccessToken(token);
        CoupleGlobalDatabaseHelper.onAccountChanged();
        startActivity(new Intent(this, CoupleScheduleActivity.class));
        // Finishing right after starting the schedule screen takes this activity off the back
        // stack, so Back does not return to the login screen.
        this.finish();
    }

    @Override
    public boolean useFragment() {
        return true;
    }

}
