/*
 * Stand-in for SmartShow's message dialogs (com.coder.zzq.smartshow.dialog), which no registry
 * serves: a platform AlertDialog with a title, a message and up to two buttons. A button runs its
 * listener; with no listener it closes the dialog.
 */
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * A platform AlertDialog is built on the first show and reused; button listeners are bound only
 * after show(), since AlertDialog creates its buttons then and getButton gives null before, and
 * because that replaces the platform's own click handling, a tap no longer closes the dialog by
 * itself, so a given listener must call dismiss().
 */
public abstract class MessageDialog<D extends MessageDialog<D>> {
    public static final int BTN_CONFIRM = DialogInterface.BUTTON_POSITIVE;
    public static final int BTN_CANCEL = DialogInterface.BUTTON_NEGATIVE;

    private CharSequence mTitle;
    private CharSequence mMessage;
    private CharSequence mConfirmLabel;
    private DialogBtnClickListener mConfirmListener;
    private Integer mConfirmColor;
    protected CharSequence mCancelLabel;
    protected DialogBtnClickListener mCancelListener;
    private boolean mCancelable = true;
    private boolean mCancelableOnTouchOutside = true;
    private AlertDialog mDialog;

    @SuppressWarnings("unchecked")
    protected D self() {
        return (D) this;
    }

    public D title(CharSequence title) {
        mTitle = title;
        return self();
    }

    public D message(CharSequence message) {
        mMessage = message;
        return self();
    }

    public D confirmBtn(CharSequence label, DialogBtnClickListener listener) {
        mConfirmLabel = label;
        mConfirmListener = listener;
        return self();
    }

    public D confirmBtn(CharSequence label, int color, DialogBtnClickListener listener) {
        mConfirmColor = color;
        return confirmBtn(label, listener);
    }

    public D cancelable(boolean cancelable) {
        mCancelable = cancelable;
        return self();
    }

    public D cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return self();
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
        bind(DialogInterface.BUTTON_POSITIVE, mConfirmListener);
        bind(DialogInterface.BUTTON_NEGATIVE, mCancelListener);
        if (mConfirmColor != null && mDialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mConfirmColor);
        }
        return true;
    }

    public boolean showInFragment(Fragment fragment) {
        return fragment != null && showInActivity(fragment.getActivity());
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private AlertDialog build(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setCancelable(mCancelable)
                .setPositiveButton(mConfirmLabel == null ? "确定" : mConfirmLabel, null);
        if (mCancelLabel != null) {
            builder.setNegativeButton(mCancelLabel, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        return dialog;
    }

    private void bind(int which, DialogBtnClickListener listener) {
        if (mDialog.getButton(which) == null) {
            return;
        }
        mDialog.getButton(which).setOnClickListener(v -> {
            if (listener == null) {
                mDialog.dismiss();
            } else {
                listener.onBtnClick((Dialog) mDialog, which, null);
            }
        });
    }
}
