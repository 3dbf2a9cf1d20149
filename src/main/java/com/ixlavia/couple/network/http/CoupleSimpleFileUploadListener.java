/*
 * No-op upload listener: the completed, failed and progress callbacks all do nothing, so it can
 * stand where events are ignored or be subclassed selectively.
 */
package com.ixlavia.couple.network.http;

import com.ixlavia.couple.mvp.model.bean.CoupleFileResource;
import com.ixlavia.couple.mvp.ui.listener.CoupleOSSFileUploadListener;

public class CoupleSimpleFileUploadListener implements CoupleOSSFileUploadListener {

    @Override
    public void onUploadCompleted(CoupleFileResource resource) {

    }

    @Override
    public void onUploadFailed(CoupleFileResource resource, Exception e) {

    }

    @Override
    public void onUploadProgress(String key, float percent) {

    }
}
