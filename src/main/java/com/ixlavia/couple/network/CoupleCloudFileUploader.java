/*
 * Sends a file's bytes as an octet-stream POST to the upload URL, using the app's shared
 * OkHttpClient, with the bucket and filename placeholders filled from the resource. The call is
 * enqueued asynchronously. Both outcomes are posted through CoupleBackgroundThreadHandler, so
 * listener methods never run on OkHttp's callback thread.
 */
package com.ixlavia.couple.network;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.mvp.model.bean.CoupleFileResource;
import com.ixlavia.couple.mvp.model.service.CoupleURLConstant;
import com.ixlavia.couple.mvp.ui.listener.CoupleOSSFileUploadListener;
import com.ixlavia.couple.utils.CoupleBackgroundThreadHandler;
import com.jess.arms.utils.ArmsUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to the IM server (CoupleURLConstant.FILE_UPLOAD_URL) and tells the listener on the
 * UI thread.
 */
public class CoupleCloudFileUploader {

    private CoupleCloudFileUploader() {
    }

    public static void asyncUpload(CoupleFileResource resource, CoupleOSSFileUploadListener listener) {
        // Example: bucket "chat" and key "a.jpg" take the places of {bucket} and {filename}; the
        // values are inserted as given, without URL encoding.
        String url = CoupleURLConstant.FILE_UPLOAD_URL.replace("{bucket}", resource.bucket).replace("{filename}", resource.key);
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(resource.file, MediaType.parse("application/octet-stream"))).build();
        ArmsUtils.obtainAppComponentFromContext(CoupleAppLifecycleImpl.getInstance()).okHttpClient()
                .newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        CoupleBackgroundThreadHandler.postUIThread(() -> listener.onUploadFailed(resource, e));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // The status is read before close so the posted lambda needs nothing from
                        // the open body; closing at once frees the connection.
                        boolean success = response.isSuccessful();
                        response.close();
                        CoupleBackgroundThreadHandler.postUIThread(() -> {
                            if (success) {
                                // Progress is reported once, as 100, and only after success; this
                                // upload gives no intermediate values.
                                listener.onUploadProgress(resource.key, 100f);
                                listener.onUploadCompleted(resource);
                            } else {
                                // A non-2xx answer becomes an IOException carrying the status,
                                // e.g. "HTTP 500", so listeners handle it the same way as a
                                // network failure.
                                listener.onUploadFailed(resource, new IOException("HTTP " + response.code()));
                            }
                        });
                    }
                });
    }
}
