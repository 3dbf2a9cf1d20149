/*
 * No-op download listener whose completed, progress and failed callbacks all do nothing, so a
 * subclass overrides only those it uses.
 */
package com.ixlavia.couple.network.http;

import com.ixlavia.couple.mvp.ui.listener.CoupleOSSFileDownloadListener;

import java.io.File;

public class CoupleSimpleFileDownloadListener implements CoupleOSSFileDownloadListener {

    @Override
    public void onDownloadCompleted(File file, String uuid) {

    }

    @Override
    public void onDownloadProgress(String uuid, float progress) {

    }

    @Override
    public void onDownloadFailed(File file, String uuid) {

    }
}
