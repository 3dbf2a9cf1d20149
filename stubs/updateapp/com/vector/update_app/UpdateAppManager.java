/*
 * Stand-in for UpdateAppUtils (com.vector.update_app.UpdateAppManager). update() asks the
 * HttpManager for the update URL (asyncGet), reads the answer as an UpdateAppBean (JSON) and, when
 * it says to update, shows a dialog with the version, size and log; "升级" downloads the apk with the
 * HttpManager into the app's external (else internal) cache and opens it for install. A forced
 * update has no "not now" and cannot be cancelled.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

public class UpdateAppManager {
    private static final String TAG = "UpdateAppManager";
    private final Activity mActivity;
    private final String mUpdateUrl;
    private final HttpManager mHttpManager;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mUpdateUrl = builder.updateUrl;
        mHttpManager = builder.httpManager;
    }

    public void update() {
        // The version check is always a GET with an empty parameter map, unlike the library, which
        // can also post and can add the parameters set on its builder.
        mHttpManager.asyncGet(mUpdateUrl, new HashMap<>(), new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean;
                try {
                    bean = new Gson().fromJson(result, UpdateAppBean.class);
                } catch (RuntimeException e) {
                    Log.e(TAG, "not an update answer: " + result, e);
                    return;
                }
                if (bean != null && bean.isUpdate()) mMain.post(() -> showDialog(bean));
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "version check failed: " + error);
            }
        });
    }

    private void showDialog(UpdateAppBean bean) {
        if (mActivity.isFinishing()) return;
        String message = (bean.getTargetSize() != null ? "新版本大小：" + bean.getTargetSize() + "\n\n" : "")
                + (bean.getUpdateLog() != null ? bean.getUpdateLog() : "");
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage(message)
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("升级", (d, which) -> download(bean));
        if (!bean.isConstraint()) dialog.setNegativeButton("暂不升级", null);
        dialog.show();
    }

    private void download(UpdateAppBean bean) {
        File dir = mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir() : mActivity.getCacheDir();
        String name = "update_" + bean.getNewVersion() + ".apk";
        mHttpManager.download(bean.getApkFileUrl(), dir.getAbsolutePath(), name, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "download failed: " + error);
            }

            @Override
            public void onResponse(File file) {
                mMain.post(() -> {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        mActivity.startActivity(install);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "cannot open " + file, e);
                    }
                });
            }

            @Override
            public void onBefore() {
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private HttpManager httpManager;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || updateUrl == null) {
                throw new IllegalStateException("UpdateAppManager needs an activity, an HttpManager and the update URL");
            }
            return new UpdateAppManager(this);
        }
    }
}
