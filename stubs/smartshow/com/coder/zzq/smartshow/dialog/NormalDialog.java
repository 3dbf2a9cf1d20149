/*
 * Stand-in for SmartShow's NormalDialog (com.coder.zzq.smartshow.dialog), which no registry serves:
 * a platform dialog (AppCompatDialog) whose content is the subclass's layout (provideContentLayout),
 * handed to initView once it is inflated.
 */
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public abstract class NormalDialog<D extends NormalDialog<D>> {
    private AppCompatDialog mDialog;

    protected abstract int provideContentLayout();

    protected void initView(AppCompatDialog dialog, View contentView) {
    }

    public boolean showInActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (mDialog == null) {
            mDialog = new AppCompatDialog(activity);
            View contentView = LayoutInflater.from(activity).inflate(provideContentLayout(), null);
            mDialog.setContentView(contentView);
            initView(mDialog, contentView);
        }
        mDialog.show();
        return true;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
