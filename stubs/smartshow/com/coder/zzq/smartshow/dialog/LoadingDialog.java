/*
 * Stand-in for SmartShow's LoadingDialog (com.coder.zzq.smartshow), which no registry serves: a
 * platform Dialog with a ProgressBar and, when withMsg is on, the message below it.
 */
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A platform Dialog is built on the first show and reused until dismiss(); large() only raises the
 * padding from 16 to 24 dp instead of picking the library's bigger box, and the message appears
 * only when withMsg(true) and a non-null message are both set before that first show.
 */
public class LoadingDialog {
    private boolean mLarge;
    private boolean mWithMsg;
    private CharSequence mMessage;
    private boolean mCancelable;
    private boolean mCancelableOnTouchOutside;
    private Dialog mDialog;

    public LoadingDialog large() {
        mLarge = true;
        return this;
    }

    public LoadingDialog withMsg(boolean withMsg) {
        mWithMsg = withMsg;
        return this;
    }

    public LoadingDialog cancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public LoadingDialog cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public LoadingDialog message(CharSequence message) {
        mMessage = message;
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public boolean showInActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (mDialog == null) {
            mDialog = build(activity);
        }
        mDialog.show();
        return true;
    }

    public boolean showInFragment(Fragment fragment) {
        return showInActivity(fragment.getActivity());
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            // the next show builds a fresh window: a dismissed one may still be leaving the window manager
            mDialog = null;
        }
    }

    private Dialog build(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (activity.getResources().getDisplayMetrics().density * (mLarge ? 24 : 16));
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        if (mWithMsg && mMessage != null) {
            TextView text = new TextView(activity);
            text.setText(mMessage);
            content.addView(text);
        }
        dialog.setContentView(content);
        return dialog;
    }
}
