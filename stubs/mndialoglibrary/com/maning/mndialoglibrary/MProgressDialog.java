/*
 * Stand-in for MNDialog's MProgressDialog (com.maning:mndialoglibrary, not served by the registry):
 * one platform progress dialog at a time, shown with a message and dismissed by dismissProgress.
 */
package com.maning.mndialoglibrary;

import android.app.ProgressDialog;
import android.content.Context;

public class MProgressDialog {
    private static ProgressDialog sDialog;

    public static void showProgress(Context context, String message) {
        dismissProgress();
        sDialog = new ProgressDialog(context);
        sDialog.setMessage(message);
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void dismissProgress() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
