/*
 * Home screen whose three buttons open the agent, schedule and address list activities, while
 * title bar action 3 runs the same fixed login as CoupleLoginActivity. After wiring the views,
 * initData connects the push server, starts the location service and loads cache resources through
 * CoupleInit. A successful login here removes the old account, saves the new user and token and
 * notifies the database helper. It then runs those three CoupleInit steps again instead of leaving
 * the screen.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixlavia.commonsdk.util.Md5Tool;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.app.CoupleInit;
import com.ixlavia.couple.database.CoupleGlobalDatabaseHelper;
import com.ixlavia.couple.mvp.model.bean.CoupleUser;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.result.CoupleLoginResult;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CoupleMainActivity extends CoupleCIMMonitorActivity {
    CommonTitleBar mTitleBar;
    Button btnDaiban;
    Button btnRicheng;
    Button btnTongxunlu;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Shares its layout resource with CoupleLoginActivity, and the lookups below assume that
        // layout contains the three button ids.
        return R.layout.couple_activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTitleBar = findViewById(R.id.titleBar);
        btnDaiban = findViewById(R.id.btnDaiban);
        btnRicheng = findViewById(R.id.btnRicheng);
        btnTongxunlu = findViewById(R.id.btnTongxunlu);
        btnDaiban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button starts its screen through ArmsUtils and passes no extras.
                ArmsUtils.startActivity(CoupleAgentActivity.class);
            }
        });
        btnRicheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArmsUtils.startActivity(CoupleScheduleActivity.class);
            }
        });
        btnTongxunlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArmsUtils.startActivity(CoupleAddressListActivity.class);
            }
        });
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 3) {
                    CoupleHttpServiceManager.login("demo_user", "YOUR_PASSWORD", new CoupleHttpRequestListener<CoupleLoginResult>() {
                        @Override
                        public void onHttpRequestSucceed(CoupleLoginResult result, CoupleOriginalCall originalCall) {
                            disPlayGeneralMsg("登录成功");
                            // handleLoginSuccess is called only from the removal callback, so the
                            // old account is gone before the new one is added.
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
        //连接Socket服务器
        CoupleInit.getInstance().connectPushServer();
        //启动GPS定位服务
        CoupleInit.getInstance().startLocationService();
        //初始化资源
        CoupleInit.getInstance().initCacheResource();
    }

    /**
     * Unlike the login screen, this stays on the current activity and repeats the CoupleInit steps
     * from initData once the new token has been saved.
     */
    private void handleLoginSuccess(CoupleUser data, String token) {
        // Only the MD5 digest of the password is stored on the user object.
        data.password = Md5Tool.Md5("YOUR_PASSWORD");
        CoupleGlobal.addAccount(data);
        CoupleGlobal.saveAccessToken(token);
        CoupleGlobalDatabaseHelper.onAccountChanged();
        //连接Socket服务器
        CoupleInit.getInstance().connectPushServer();
        //启动GPS定位服务
        CoupleInit.getInstance().startLocationService();
        //初始化资源
        CoupleInit.getInstance().initCacheResource();
    }

    @Override
    public boolean useFragment() {
        return true;
    }

}
