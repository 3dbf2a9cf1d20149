package com.ixlavia.couple.mvp.ui.listener;

import com.ixlavia.couple.mvp.model.bean.CoupleFileResource;

/**
 * Progress and end of a file upload.
 */
public interface CoupleOSSFileUploadListener {

    void onUploadCompleted(CoupleFileResource resource);

    void onUploadProgress(String key, float percent);

    void onUploadFailed(CoupleFileResource resource, Exception e);
}
