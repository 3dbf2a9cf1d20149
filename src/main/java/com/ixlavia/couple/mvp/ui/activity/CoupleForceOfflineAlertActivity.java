package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.jess.arms.di.component.AppComponent;

/**
 * Tells the user that the account was signed out by the server (action 444): the title and message extras, and a button that closes the screen.
 */
public class CoupleForceOfflineAlertActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_force_offline;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra("message"));
        findViewById(R.id.confirmButton).setOnClickListener(v -> finish());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
