/*
 * Test launcher screen. initData writes fixed course, class and user values into the static
 * LiveConstants fields, then wires two buttons that open the live session screen and the live
 * study screen.
 */
package com.ixlavia.live.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.live.R;
import com.ixlavia.live.app.LiveConstants;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class LiveTestActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.live_activity_test;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These are static fields, so the values stay in effect for every later screen in the
        // process that reads LiveConstants. LiveVodActivity, for one, takes USER_ID and USER_NAME
        // from them.
        LiveConstants.TERM_COURSE_ID = "1e4e89058a5a493c8c4c48a57cf6779f";
        LiveConstants.COURSE_ID = "667ad975ac1083471f641f6479e9d13c";
        LiveConstants.CLASS_ID = "3efb55d30a5084146b85f1c7d1eb7567";
        LiveConstants.USER_ID = "354192b6a819415bbc48c357be1e76b9";
        LiveConstants.USER_NAME = "";
        LiveConstants.PHONE = "";

        ((Button) findViewById(R.id.liveIn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArmsUtils.startActivity(LiveActionActivity.class);
            }
        });

        ((Button) findViewById(R.id.liveStudy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArmsUtils.startActivity(LiveStudyMainActivity.class);
            }
        });
    }

}
