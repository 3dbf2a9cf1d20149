package com.ixlavia.im.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ixlavia.im.R;

/**
 * The headmaster's action sheet for a student: send a message, or see the student's teachers.
 * Either button closes the sheet and tells the OnActionListener.
 */
public class IMHeadMasterClassDialog extends Dialog {
    private OnActionListener onActionListener;

    public IMHeadMasterClassDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_dialog_headmaster_class);
        findViewById(R.id.txtSend).setOnClickListener(v -> {
            dismiss();
            if (onActionListener != null) onActionListener.doSend();
        });
        findViewById(R.id.txtTeacher).setOnClickListener(v -> {
            dismiss();
            if (onActionListener != null) onActionListener.goToTeacher();
        });
        findViewById(R.id.txtCancel).setOnClickListener(v -> dismiss());
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void doSend();

        void goToTeacher();
    }
}
