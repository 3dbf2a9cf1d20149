/*
 * Shows a confirm-or-cancel dialog for leaving a live session. The constructor styles the window,
 * and onCreate inflates the layout, wires both buttons and sizes the window. The caller registers
 * an OnDialogConfirmListener, which runs only when the confirm button is pressed. Either button
 * dismisses the dialog; cancel does nothing else.
 */
package com.ixlavia.live.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixlavia.live.R;
import com.jess.arms.utils.ArmsUtils;

public class LiveExitDialog extends Dialog {

    public LiveExitDialog(Context context) {
        super(context);
        // The window styling runs here, before the dialog is shown, because requestWindowFeature
        // must be called before the content view is set, which happens later in onCreate.
        initDialog();
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.mOnDialogConfirmListener = onDialogConfirmListener;
    }

    private OnDialogConfirmListener mOnDialogConfirmListener;

    public interface OnDialogConfirmListener {
        void onConfirm();
    }

    private void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background removes the default dialog frame, so only the layout's own
        // drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//添加背景变暗的flag
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_exit);

        findViewById(R.id.exit_live_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs. With no listener set, confirm
                // behaves like cancel.
                dismiss();
                if (mOnDialogConfirmListener != null)
                    mOnDialogConfirmListener.onConfirm();
            }
        });

        findViewById(R.id.exit_live_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The window's attribute object is changed in place: width is 308 dp converted to pixels
        // for the device density, and height follows the content.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = ArmsUtils.dip2px(getContext(), 308);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
