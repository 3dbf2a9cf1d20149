/*
 * Turns OkHttp's callbacks into onFailed and a typed onResponse for subclasses. The body is read
 * as a string and logged. A 401 clears the stored password, stops the push client and restarts the
 * app, and calls neither subclass method. Other non-2xx codes become failures, and 2xx bodies are
 * parsed by Gson into the class given to the constructor. Network, status and parse failures all
 * pass through onInnerFailure, and mainThread decides whether each outcome runs on the UI thread.
 */
package com.ixlavia.couple.network.http;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.network.result.CoupleBaseResult;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleBackgroundThreadHandler;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

abstract class CoupleCustomOkHttpCallback implements Callback {

    private static final String TAG = CoupleCustomOkHttpCallback.class.getSimpleName();

    private final Class<? extends CoupleBaseResult> mClass;

    /**
     * True posts each outcome to the UI thread; false runs it on the thread that delivered the
     * OkHttp callback.
     */
    private final boolean mainThread;

    CoupleCustomOkHttpCallback(Class<? extends CoupleBaseResult> mClass, boolean mainThread) {
        this.mClass = mClass;
        this.mainThread = mainThread;
    }

    /**
     * 数据请求失败回调
     *
     * @param call 请求
     * @param e    异常信息
     */
    protected abstract void onFailed(Call call, Exception e);

    /**
     * 数据请求成功回调
     *
     * @param call   请求
     * @param result 转换后的结果
     */
    protected abstract void onResponse(Call call, CoupleBaseResult result);

    @Override
    public void onFailure(Call call, IOException e) {
        onInnerFailure(call, e);
    }

    private void onInnerFailure(Call call, Exception e) {
        if (mainThread) {
            CoupleBackgroundThreadHandler.postUIThread(() -> onFailed(call, e));
        } else {
            onFailed(call, e);
        }
    }

    private void onInnerSuccess(Call call, CoupleBaseResult result) {
        if (mainThread) {
            CoupleBackgroundThreadHandler.postUIThread(() -> onResponse(call, result));
        } else {
            onResponse(call, result);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String content = response.body().string();
            Logger.i(TAG, content);

            String httpCode = String.valueOf(response.code());
            if ("401".equals(httpCode)) {
                CoupleGlobal.removePassword();
                CIMPushManager.stop(CoupleAppLifecycleImpl.getInstance());
                CoupleAppTools.restartSelf(CoupleAppLifecycleImpl.getInstance());
                return;
            }

            // isSuccessful covers 200 to 299; a 500 reply, for example, reaches onFailed as an
            // IllegalAccessException whose message is the raw body.
            if (!response.isSuccessful()) {
                onInnerFailure(call, new IllegalAccessException(content));
                return;
            }

            // If Gson throws, or the subclass's onResponse throws while mainThread is false, the
            // catch below reports it through onFailed.
            onInnerSuccess(call, GsonUtils.fromJson(content, mClass));

        } catch (Exception e) {
            onInnerFailure(call, e);
        } finally {
            // Runs on every path, the 401 early return included, so the response is closed each
            // time.
            CloseUtils.closeIOQuietly(response);
        }
    }

}
