/*
 * Shared upload listener that retries a failed upload by submitting the same resource again, with
 * itself as the listener. Attempts are counted per resource key in a map, and the entry is dropped
 * on success or once the retries run out.
 */
package com.ixlavia.couple.network.http;

import android.util.ArrayMap;

import com.ixlavia.couple.mvp.model.bean.CoupleFileResource;
import com.ixlavia.couple.mvp.ui.listener.CoupleOSSFileUploadListener;
import com.ixlavia.couple.network.CoupleCloudFileUploader;

public class CoupleRetryFileUploadListener implements CoupleOSSFileUploadListener {

    private static final int TRY_COUNT = 3;

    /**
     * Retry counts keyed by resource key; a missing key counts as zero.
     */
    private final ArrayMap<String, Integer> COUNTER = new ArrayMap<>();

    private CoupleRetryFileUploadListener() {
    }

    public static CoupleRetryFileUploadListener getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void onUploadCompleted(CoupleFileResource resource) {
        COUNTER.remove(resource.key);
    }

    @Override
    public void onUploadProgress(String key, float percent) {
        //不做处理
    }

    @Override
    public void onUploadFailed(CoupleFileResource resource, Exception e) {
        int tryCount = this.getTryCount(resource);
        // Trace: failures with stored counts 0, 1 and 2 retry and store 1, 2 and 3; the next
        // failure sees 3 and gives up, so a resource gets four attempts at most.
        if (tryCount >= TRY_COUNT) {
            COUNTER.remove(resource.key);
            return;
        }

        CoupleCloudFileUploader.asyncUpload(resource, this);
        COUNTER.put(resource.key, ++tryCount);
    }

    private int getTryCount(CoupleFileResource resource) {
        Integer integer = COUNTER.get(resource.key);
        return integer == null ? 0 : integer.intValue();
    }

    private static class Holder {

        private static final CoupleRetryFileUploadListener INSTANCE = new CoupleRetryFileUploadListener();
    }
}
