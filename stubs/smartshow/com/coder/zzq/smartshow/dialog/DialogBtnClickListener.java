/*
 * Stand-in for SmartShow's button listener (com.coder.zzq.smartshow.dialog), which no registry
 * serves: a tap on a dialog's button.
 */
package com.coder.zzq.smartshow.dialog;

import android.app.Dialog;

public interface DialogBtnClickListener {
    void onBtnClick(Dialog dialog, int which, Object data);
}
