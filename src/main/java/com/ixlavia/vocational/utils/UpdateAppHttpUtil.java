/*
 * Adapts OkHttp to the update library's HttpManager. asyncGet and asyncPost send requests through
 * the shared CLIENT and pass the body text to the library's Callback. download streams a file to
 * disk and reports progress through FileCallback. All three use the one client, so its interceptor
 * may rewrite the scheme, host and port of any of them. OkHttp delivers the callbacks on its
 * dispatcher threads, not the main thread.
 */
package com.ixlavia.vocational.utils;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The HTTP client of the update dialog (UpdateAppManager): its version check and the apk
 * download, on OkHttp.
 */
public class UpdateAppHttpUtil implements HttpManager {
    // Like the app's Retrofit client, every request goes to the server named by the Java property
    // "ixlavia.server" when it is set.
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                // When the property does not parse as a URL, parse returns null and the request
                // goes out unchanged. Only the scheme, host and port are swapped; path and query
                // stay as built.
                HttpUrl server = HttpUrl.parse(System.getProperty("ixlavia.server", ""));
                Request request = chain.request();
                if (server != null) {
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                }
                return chain.proceed(request);
            })
            .build();

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        // The screens pass the update bean's JSON as the url: such a url is the answer itself.
        if (!url.startsWith("http")) {
            callBack.onResponse(url);
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError("url: " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // HttpUrl encodes each param as a query parameter; for example, {version=2} appends
        // ?version=2.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        // Here the params go as a form-encoded body rather than in the query string.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback) {
        // onBefore runs on the caller's thread, before the request is queued.
        callback.onBefore();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // A non-2xx status closes the response and reports its code; nothing is written to
                // disk.
                if (!response.isSuccessful()) {
                    response.close();
                    callback.onError("code: " + response.code());
                    return;
                }
                File dir = new File(path);
                // The result of mkdirs is ignored. A folder that cannot be made shows up as the
                // FileOutputStream's IOException below.
                dir.mkdirs();
                File file = new File(dir, fileName);
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    long total = response.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // contentLength is -1 when the server sends no length, so progress is
                        // reported only when the size is known. For example, 4096 of 16384 bytes
                        // gives 0.25.
                        if (total > 0) callback.onProgress(done / (float) total, total);
                    }
                    // Called only after the whole stream is copied, while both streams are still
                    // open inside the try.
                    callback.onResponse(file);
                } catch (IOException e) {
                    callback.onError(e.getMessage());
                }
            }
        });
    }

    private void enqueue(Request request, Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Every status code reaches onResponse with its body text; only a transport
                // failure goes to onError.
                callBack.onResponse(response.body().string());
            }
        });
    }
}
