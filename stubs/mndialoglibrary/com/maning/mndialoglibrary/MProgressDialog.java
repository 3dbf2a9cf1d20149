/*
 * Stand-in for MNDialog's MProgressDialog (com.maning:mndialoglibrary, not served by the
 * registry): one modal progress dialog at a time, on the platform's Dialog with a ProgressBar.
 */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class MProgressDialog {
    private static Dialog sDialog;

    public static void showProgress(Context context) {
        dismissProgress();
        sDialog = new Dialog(context);
        sDialog.setCancelable(false);
        sDialog.setContentView(new ProgressBar(context));
        sDialog.show();
    }

    public static void showProgress(Context context, String message) {
        showProgress(context);
        sDialog.setTitle(message);
    }

    public static boolean isShowing() {
        return sDialog != null && sDialog.isShowing();
    }

    public static void dismissProgress() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
