/*
 * Shows a fixed H5 video-study page in an X5 web view and times how long the user really watches,
 * using a JavaScript bridge named "Phone". The page calls webPlayClick to start the clock and
 * newActPlayComplete when playback ends. If elapsed wall time covers at least 90% of the played
 * span, goResult opens the result screen. Otherwise a dialog offers close or replay. When the web
 * view has no history left, back asks the page to run backHandle, and the page answers through
 * backHandleDone, which posts events and closes. An act whose PRO_OVER is "Y" skips the timing
 * check and closes on back directly.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.StudyCodeEvent;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonres.event.StudyFaceEvent;
import com.ixlavia.commonres.event.StudyVideoEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.app.service.StudyReportService;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudyActBody;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoActFinishEvent;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;

public class StudyWebActivity extends BaseActivity {
    /**
     * Only this page is ever loaded here, and the act reaches it through needActInfo, not through
     * the URL.
     */
    private static final String WebUrl = "http://web.example/#/h5-video-study";

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;

    /**
     * Read from the "ActBody" extra in initData. A PRO_OVER value of "Y" turns off the watch-time
     * check and lets back close the screen at once.
     */
    private StudyActBody actBody;
    /**
     * Set by onPause so that the following backHandleDone only clears it instead of posting events
     * and finishing.
     */
    private boolean isPauseUpdate;
    /**
     * Wall-clock millis when the page last reported play start. Replay resets it to 0.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Set by webPlayClick and subtracted from the page's stopTime to get the span that should have
     * been watched.
     */
    private long mLastTime; //上次播放的进度

    private StudyReportService reportService;

    public static void startActivity(Context context, StudyActBody actBody) {
        Bundle extras = new Bundle();
        // The key must match the one initData reads back.
        extras.putParcelable("ActBody", actBody);

        Intent intent = new Intent(context, StudyWebActivity.class);
        intent.putExtras(extras);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_web_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title line below reads actBody without a null check, so callers must always supply
        // "ActBody".
        if (null != getIntent().getExtras()) {
            actBody = getIntent().getExtras().getParcelable("ActBody");
        }

        // Looked up through ARouter. The report call in the dialog checks it for null before use.
        reportService = ARouter.getInstance().navigation(StudyReportService.class);

        titleBar.getCenterTextView().setText(actBody.getTitle());

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button
                if (action == 2) {
                    // Page history is used up first. Only on the first page does back either close
                    // (PRO_OVER "Y") or let the page's backHandle decide, which replies through
                    // backHandleDone.
                    if (x5WebView.canGoBack()) {
                        x5WebView.goBack();
                    } else {
                        if (actBody != null && "Y".equals(actBody.getPRO_OVER())) {
                            finish();
                        } else {
                            x5WebView.loadUrl("javascript:backHandle()");
                        }
                    }
                }
            }
        });

        initWebView();
    }

    @Override
    protected void onDestroy() {
        if (null != x5WebView) {
            x5WebView.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A pause mid-study still runs the page's back handling. isPauseUpdate makes the resulting
        // backHandleDone a no-op, so pausing alone does not finish the activity.
        if (actBody != null && !"Y".equals(actBody.getPRO_OVER())) {
            if (null != x5WebView) {
                isPauseUpdate = true;
                x5WebView.loadUrl("javascript:backHandle()");
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean useSwipeBack() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (x5WebView.canGoBack()) {
                x5WebView.goBack();
            } else {
                if (actBody != null && "Y".equals(actBody.getPRO_OVER())) {
                    finish();
                } else {
                    x5WebView.loadUrl("javascript:backHandle()");
                }
            }
            // Back is always consumed here, so the system never finishes this activity straight
            // from KEYCODE_BACK.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private class StudyWeb {
        @JavascriptInterface
        public void needActInfo() {
            // escaped so the JSON stays intact inside the single-quoted JS string
            final String actInfo = GsonUtils.toJson(actBody).replace("\\", "\\\\").replace("'", "\\'");

            // loadUrl must run on the main thread, so the reply to the page is posted instead of
            // issued from the bridge call.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        // For example, a title O'Neil arrives in the script as O\'Neil, so the
                        // quote does not end the JS string early.
                        x5WebView.loadUrl("javascript:appActInfo('" + actInfo + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void newActPlayComplete(long stopTime) {
            // Acts with PRO_OVER "Y" skip the check entirely and leave the screen open.
            if (actBody != null && "Y".equals(actBody.getPRO_OVER())) {
                return;
            }

            mEndTime = TimeUtils.getNowMills();
            long duration = (mEndTime - mStartTime);
            // Example: mLastTime 60000 and stopTime 360000 give a span of 300000, so duration must
            // reach 270000 ms. A user who dragged ahead and ended after 100000 ms gets the dialog.
            // This comparison treats the page's positions as milliseconds, like
            // TimeUtils.getNowMills.
            if (duration >= ((stopTime - mLastTime) * 0.9)) {
                goResult(true);
            } else {
                // The bridge runs on the web view's own thread; the dialog is made on the main one.
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        final NormalDialog dialog = new NormalDialog(StudyWebActivity.this);
                        // Touches outside the dialog are ignored, so the user must choose one of
                        // the two buttons.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.title("存在异常行为")
                                .content("该视频要求完整观看，拖拽或倍速播放将不记录学习时长")
                                .btnNum(2).btnText("关闭", "重播")
                                .show();
                        // Listeners map to the buttons in btnText order: the first is "关闭" (close)
                        // and the second is "重播" (replay).
                        dialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();

                                        // Close leaves without the result screen, then reports the
                                        // measured duration with the start and stop positions
                                        // through StudyReportService.
                                        goResult(false);

                                        if (null != reportService && null != actBody) {
                                            reportService.studyReport(actBody.getOtherCourseId(),
                                                    actBody.getACT_ID(), actBody.getTitle(), duration, mLastTime, stopTime);
                                        }
                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();

                                        // Replay zeroes the timers and reloads the page. The page
                                        // must call webPlayClick again before timing means
                                        // anything.
                                        mStartTime = 0;
                                        mEndTime = 0;
                                        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null != x5WebView) {
                                                    x5WebView.reload();
                                                }
                                            }
                                        });
                                    }
                                }
                        );
                    }
                });
            }
        }

        @JavascriptInterface
        public void backHandleDone() {
            // This reply was caused by onPause, not by a back press, so nothing is posted and the
            // screen stays open.
            if (isPauseUpdate) {
                isPauseUpdate = false;
                return;
            }

            if (actBody != null) {
                // Same event choice as goResult. openType 1 posts "Refresh" and "StudyDone", 2
                // posts "VideoActFinish", and any other value posts nothing but still finishes.
                if (actBody.getOpenType()== 1) {
                    EventBus.getDefault().post(new StudyRefreshEvent(), "Refresh");
                    EventBus.getDefault().post(new StudyDoneEvent(), "StudyDone");
                } else if (actBody.getOpenType() == 2) {
                    EventBus.getDefault().post(new StudyVideoActFinishEvent(), "VideoActFinish");
                }
            }

            finish();
        }

        @JavascriptInterface
        public void webPlayClick(long stopTime) {
            // Each call overwrites both values, so only the last play segment before completion is
            // checked.
            mLastTime = stopTime;
            mStartTime = TimeUtils.getNowMills();
        }

        @JavascriptInterface
        public void goStudyFace(int courseID) {
            // This and the two methods below only post tagged EventBus events. Opening any screen
            // is left to the subscribers.
            EventBus.getDefault().post(new StudyFaceEvent(courseID), "StudyFace");
        }

        @JavascriptInterface
        public void goStudyCode(int courseID) {
            EventBus.getDefault().post(new StudyCodeEvent(courseID), "StudyCode");
        }

        @JavascriptInterface
        public void goStudyVideo() {
            EventBus.getDefault().post(new StudyVideoEvent(), "StudyVideo");
        }
    }

    private void initWebView() {
        WaveDrawable waveDrawable = new WaveDrawable(this, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        CustomerWebClient webClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();

        x5WebView.setWebViewClient(webClient);
        x5WebView.setWebChromeClient(webChromeClient);
        // The long press is consumed, so the web view's default long-press handling does not run.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images stay blocked until CustomerWebChromeClient sees progress 100, so the
        // page's text can load first.
        x5WebView.getSettings().setBlockNetworkImage(true);

        // Pages loaded from file URLs may not read other files or reach other origins, even though
        // file access itself is allowed above.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Registered before loadUrl so the page can call Phone from its first script.
        x5WebView.addJavascriptInterface(new StudyWeb(), "Phone");
        x5WebView.loadUrl(WebUrl);
    }

    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int i) {
            super.onProgressChanged(view, i);

            if (i == 100 && null != x5WebView) {
                // Progress 100 marks the page as fully loaded, so images are unblocked only then.
                x5WebView.getSettings().setBlockNetworkImage(false);
            }
        }
    }

    private class CustomerWebClient extends WebViewClient {
        public void onPageStarted(WebView webView, String s, Bitmap b) {
            super.onPageStarted(webView, s, b);
            // The null check covers callbacks that arrive after the views were unbound.
            if (null != ivLoading) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (null != ivLoading) {
                ivLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With hasFinish true, posts the same openType events as backHandleDone and opens
     * StudyVideoResultActivity with the act's details. In both cases the activity finishes.
     */
    private void goResult(boolean hasFinish) {
        if (hasFinish) {
            if (actBody != null) {
                if (actBody.getOpenType() == 1) {
                    EventBus.getDefault().post(new StudyRefreshEvent(), "Refresh");
                    EventBus.getDefault().post(new StudyDoneEvent(), "StudyDone");
                } else if (actBody.getOpenType() == 2) {
                    EventBus.getDefault().post(new StudyVideoActFinishEvent(), "VideoActFinish");
                }
            }

            // These extras read actBody without a null check, so hasFinish true requires an act.
            Intent intent = new Intent(this, StudyVideoResultActivity.class);
            Bundle extras = new Bundle();
            extras.putString("ActId", actBody.getACT_ID());
            // Fixed markers, like "Progress" and "VideoType" below, are passed unchanged to the
            // result screen next to the act fields.
            extras.putString("ActType", "BACT004");
            extras.putString("TaskId", actBody.getTASK_ID());
            extras.putInt("OpenType", actBody.getOpenType());
            extras.putString("Title", actBody.getTitle());
            extras.putString("Progress", "Y");
            extras.putParcelable("ActBody", actBody);
            extras.putString("VideoType", "3");

            intent.putExtras(extras);
            ArmsUtils.startActivity(intent);
        }

        finish();
    }
}
