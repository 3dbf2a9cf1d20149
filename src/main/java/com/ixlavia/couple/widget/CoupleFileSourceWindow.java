/*
 * Bottom sheet offering two file sources; a tap closes the sheet and reports mode 0 for the app
 * item or mode 1 for the sdcard item to the listener.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.view.View;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnModeChangedListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 文件来源选择窗
 */
public class CoupleFileSourceWindow extends BottomSheetDialog implements View.OnClickListener {

    private CoupleOnModeChangedListener onModeChangedListener;

    public CoupleFileSourceWindow(Context context) {
        super(context);
        setContentView(R.layout.couple_dialog_file_source);
        findViewById(R.id.item_app).setOnClickListener(this);
        findViewById(R.id.item_sdcard).setOnClickListener(this);
    }

    public void setOnModeChangedListener(CoupleOnModeChangedListener onModeChangedListener) {
        this.onModeChangedListener = onModeChangedListener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before notifying, so the sheet is closed even if the listener opens something
        // else.
        dismiss();
        if (v.getId() == R.id.item_app) {
            // The listener must be set before the sheet is shown, since it is called without a
            // null check.
            onModeChangedListener.onModeChanged(0);
        }

        if (v.getId() == R.id.item_sdcard) {
            onModeChangedListener.onModeChanged(1);
        }
    }

}
