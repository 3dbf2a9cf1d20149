/*
 * Opens a course's study address in an in-app web view and, while it is open, reports study time
 * for the chosen course at a fixed period. initData reads the address, choose id and time-limit
 * flag from the launch extras, sets up the title bar and web view, and starts a repeating task
 * whose runs after the first send a report. When the limit flag is on, each report triggers a
 * check of the remaining time, and a result of zero or less shows a one-time dialog that closes
 * the page. onDestroy destroys the web view and cancels the task.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.FaceHostBean;
import com.ixlavia.vocational.mvp.model.bean.GatherDurationBody;
import com.ixlavia.vocational.mvp.model.bean.UsableTimeBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Course study on a third party's site (study type "3"): the course's study address in a web view.
 * The course, the choice and whether the study-time window applies are handed over with it: the
 * stay is reported for the choice, and with the daily limit on, the page closes when no time is
 * left.
 */
public class ThirdStudyWebActivity extends BaseActivity {
    public final static String EXTRA_URL = "url";
    public final static String EXTRA_COURSE_ID = "courseId";
    public final static String EXTRA_CHOOSE_ID = "chooseId";
    public final static String EXTRA_OPEN_TIME_FLAG = "openTimeFlag";
    private String mUrl, mChooseId;
    private boolean mOpenTimeFlag;
    /**
     * The stay report every 10 minutes, as the course players send it; cancelled in onDestroy.
     */
    private ThreadUtils.Task<String> mTask;
    /**
     * isNotFirst makes the task skip its first run. isNotShow starts true and is cleared once the
     * time-up dialog has been shown, so that dialog appears at most once.
     */
    private boolean isNotFirst, isNotShow = true;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_third_study_web;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    public static void startActivity(Context context, String url, String courseId, String chooseId, boolean openTimeFlag) {
        Intent intent = new Intent(context, ThirdStudyWebActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(EXTRA_URL, url);
        mBundle.putString(EXTRA_COURSE_ID, courseId);
        mBundle.putString(EXTRA_CHOOSE_ID, chooseId);
        mBundle.putBoolean(EXTRA_OPEN_TIME_FLAG, openTimeFlag);
        intent.putExtras(mBundle);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start this
        // page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            mUrl = getIntent().getExtras().getString(EXTRA_URL);
            mChooseId = getIntent().getExtras().getString(EXTRA_CHOOSE_ID);
            mOpenTimeFlag = getIntent().getExtras().getBoolean(EXTRA_OPEN_TIME_FLAG);
        }

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 左侧按钮: 网页可后退时先后退
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    if (x5WebView != null && x5WebView.canGoBack()) {
                        x5WebView.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });

        // initWebView loads mUrl, so the extras must be read before it.
        initWebView();

        //客户端埋点: 第一次不报, 之后每满10分钟(前台且未锁屏)上报一次
        mTask = new ThreadUtils.SimpleTask<String>() {
            // The background step does no work, so the task serves only as a timer whose onSuccess
            // callback does the reporting.
            @Override
            public String doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(String result) {
                // A period in which the app was in the background or the screen was locked is not
                // reported and is not made up later.
                if (isNotFirst && AppUtils.isAppForeground() && !ScreenUtils.isScreenLock()) {
                    report();
                }
                isNotFirst = true;
            }
        };
        // A fixed pool of 8 threads runs the task every 10 minutes, matching the stay each report
        // claims.
        ThreadUtils.executeByFixedAtFixRate(8, mTask, 10, TimeUnit.MINUTES);
    }

    /**
     * The stay of one period for the chosen course; with the daily limit on, the time left is
     * asked for again after each report.
     */
    private void report() {
        GatherDurationBody body = new GatherDurationBody();
        // 10 * 60 * 1000 = 600000 ms, one whole period, is sent regardless of how long the page
        // was actually viewed.
        body.setStayDuration(10 * 60 * 1000);
        body.setUcid(User.getInstance().getUcid());
        body.setTerminal(1);
        body.setReportTime(TimeUtils.getNowMills());
        body.setChooseId(mChooseId);
        body.setResourceType("pcourse");
        // This activity has no presenter, so the Retrofit service and the error handler come from
        // the app component on each report.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        AppService service = appComponent.repositoryManager().obtainRetrofitService(AppService.class);
        // The report goes out on the io scheduler with up to three retries two seconds apart. It
        // is not tied to the activity's lifecycle, which is why onNext checks isFinishing.
        service.gatherDuration(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<FaceHostBean>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(FaceHostBean bean) {
                        // The remaining time is asked for only after a report reaches onNext, and
                        // only with the daily limit on.
                        if (mOpenTimeFlag && !isFinishing()) {
                            getUsableTime(service, appComponent);
                        }
                    }
                });
    }

    private void getUsableTime(AppService service, AppComponent appComponent) {
        service.getUsableTime(mChooseId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<FaceHostBean<UsableTimeBean>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(FaceHostBean<UsableTimeBean> bean) {
                        // 今日学习时长已满: 提示后关闭页面
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null
                                && bean.getData().getLeft_time() <= 0 && isNotShow && !isFinishing()) {
                            // This runs only when the code is 200, data is present, left_time is
                            // zero or below, the dialog has not been shown and the page is not
                            // finishing. For example, left_time 0 shows the dialog and 1 does not.
                            NormalDialog dialog = new NormalDialog(ThirdStudyWebActivity.this);
                            // With outside touches ignored and the back key consumed, the button
                            // is the only way out, and it also finishes the page.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.content("今日学习时长已满，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                            //屏蔽返回按钮
                            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            isNotShow = false;
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The system back key steps back through the page history first and leaves the page only
        // at the first page, like the title bar's left button.
        if (x5WebView != null && x5WebView.canGoBack()) {
            x5WebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (x5WebView != null) {
            // The web view is destroyed and the repeating task cancelled before super.onDestroy,
            // so no further report is scheduled from a closed page.
            x5WebView.destroy();
        }
        ThreadUtils.cancel(mTask);
        super.onDestroy();
    }

    /**
     * The loading image is shown at each page start and hidden at each page finish, and the null
     * checks skip the change when the field is not set.
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }
        }
    }

    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // An empty page title leaves the title bar's current text in place.
            if (!TextUtils.isEmpty(s) && titleBar != null && titleBar.getCenterTextView() != null) {
                titleBar.getCenterTextView().setText(s);
            }
        }
    }

    private void initWebView() {
        WaveDrawable drawable = new WaveDrawable(this, R.mipmap.web_loading);
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);
        x5WebView.setWebViewClient(new CustomerWebClient());
        x5WebView.setWebChromeClient(new CustomerWebChromeClient());

        String user_agent = x5WebView.getSettings().getUserAgentString();
        // The app's suffix from AppConstants is appended to the web view's default user agent, so
        // requests carry both.
        x5WebView.getSettings().setUserAgentString(user_agent + AppConstants.User_Agent);
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript and DOM storage are enabled for the third-party page, and wide viewport with
        // overview mode fits the page to the screen width.
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Loading comes last so the first request already uses the clients and settings set above.
        x5WebView.loadUrl(mUrl);
    }
}
