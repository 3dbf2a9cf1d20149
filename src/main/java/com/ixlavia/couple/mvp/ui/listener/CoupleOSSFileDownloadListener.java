package com.ixlavia.couple.mvp.ui.listener;

import java.io.File;

/**
 * Progress and end of a file download.
 */
public interface CoupleOSSFileDownloadListener {

    void onDownloadCompleted(File file, String uuid);

    void onDownloadProgress(String uuid, float progress);

    void onDownloadFailed(File file, String uuid);
}
