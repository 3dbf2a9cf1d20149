/*
 * Turns a CoupleHttpRequestBody into an OkHttp request and enqueues it on the app's shared client.
 * buildRequest picks the wire form from the method: GET puts the parameters in the query string,
 * and every other method sends them as a form body. execute attaches a CoupleCustomOkHttpCallback
 * built with the body's result class. It forwards that callback's failure or parsed result,
 * together with the body's CoupleOriginalCall, to an optional listener.
 */
package com.ixlavia.couple.network.http;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.network.result.CoupleBaseResult;
import com.jess.arms.utils.ArmsUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends CoupleHttpRequestBody requests with the app's OkHttpClient (which honours the
 * "ixlavia.server" property) and hands the parsed answer to the listener on the UI thread. The
 * current access token goes along in the "access-token" header.
 */
public class CoupleHttpRequestLauncher {

    private CoupleHttpRequestLauncher() {
    }

    private static OkHttpClient client() {
        // Looked up from the app component on every call rather than cached here.
        return ArmsUtils.obtainAppComponentFromContext(CoupleAppLifecycleImpl.getInstance()).okHttpClient();
    }

    static Request buildRequest(CoupleHttpRequestBody body) {
        Request.Builder builder = new Request.Builder();
        String token = CoupleGlobal.getAccessToken();
        // Without a stored token the header is left out rather than sent empty.
        if (token != null) {
            builder.header("access-token", token);
        }
        if (CoupleHttpRequestBody.GET.equals(body.getMethod())) {
            // HttpUrl.get throws IllegalArgumentException when the filled URL is not a valid http
            // or https URL.
            HttpUrl.Builder url = HttpUrl.get(body.getRequestUrl()).newBuilder();
            for (Map.Entry<String, String> entry : body.getParameters().entrySet()) {
                // addQueryParameter percent-encodes both names and values.
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return builder.url(url.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : body.getParameters().entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        // POST and DELETE both carry the form body, which is empty when no parameters were added.
        return builder.url(body.getRequestUrl()).method(body.getMethod(), form.build()).build();
    }

    @SuppressWarnings("unchecked")
    public static <T extends CoupleBaseResult> void execute(CoupleHttpRequestBody body, CoupleHttpRequestListener<T> listener) {
        // Taken before enqueuing, so the callback reports the template and method rather than the
        // filled URL.
        CoupleOriginalCall originalCall = body.getOriginalCall();
        client().newCall(buildRequest(body)).enqueue(new CoupleCustomOkHttpCallback(body.getResultClass(), true) {
            @Override
            protected void onFailed(Call call, Exception e) {
                if (listener != null) {
                    listener.onHttpRequestFailure(e, originalCall);
                }
            }

            @Override
            protected void onResponse(Call call, CoupleBaseResult result) {
                if (listener != null) {
                    // The cast is unchecked; it only holds if the body's result class matches the
                    // listener's type argument.
                    listener.onHttpRequestSucceed((T) result, originalCall);
                }
            }
        });
    }

    /**
     * Sends the request and ignores its answer.
     */
    public static void executeQuietly(CoupleHttpRequestBody body) {
        // A null listener is allowed, since both callbacks check for it and then do nothing.
        execute(body, null);
    }
}
