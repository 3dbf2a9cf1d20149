/*
 * Fills an editable address box from the globally held location when one is known. When confirm is
 * tapped, it returns whatever text the box holds, and the user may have edited or cleared that
 * text first.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import androidx.annotation.NonNull;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleLocation;
import com.jess.arms.di.component.AppComponent;

/**
 * Picks the place of a schedule: the address box starts with the last known location; confirming returns the address as the "data" extra.
 */
public class CoupleMapActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_map;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EditText addressView = findViewById(R.id.address);
        CoupleLocation location = CoupleGlobal.getLocation();
        // With no known location, the box starts empty.
        if (location != null) {
            addressView.setText(location.location);
        }
        findViewById(R.id.confirmButton).setOnClickListener(v -> {
            Intent intent = new Intent();
            // The text is sent exactly as it stands, so an emptied box returns an empty string
            // under "data".
            intent.putExtra("data", addressView.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
