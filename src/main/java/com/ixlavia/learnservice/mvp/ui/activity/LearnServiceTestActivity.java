/*
 * Test launcher with three buttons, each opening one learn-service screen through
 * ArmsUtils.startActivity: scores, the textbook list and the graduation index. Each button is
 * found by id and cast to Button.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class LearnServiceTestActivity extends BaseActivity {
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_test;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((Button) findViewById(R.id.score)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Starts the target by class alone, with no extras attached.
              ArmsUtils.startActivity(LearnScoreActivity.class);
            }
        });

        ((Button) findViewById(R.id.textbook)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArmsUtils.startActivity(LearnTextbookListActivity.class);
            }
        });

        ((Button) findViewById(R.id.textGraduation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArmsUtils.startActivity(LearnGraduationIndexActivity.class);
            }
        });
    }

    /**
     * Left empty: this screen declares no presenter type, so nothing is injected.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
