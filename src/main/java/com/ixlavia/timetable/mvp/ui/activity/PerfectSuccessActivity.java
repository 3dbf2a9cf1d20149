/*
 * Shows an approved student's notice page in a web view and waits for the student to confirm.
 * initData configures the view and loads the page for the current student id. Title-bar action 2,
 * the back key and the next button all call getData, which asks the presenter to confirm. The
 * presenter's confirmDone callback then finishes the activity. A loading image shows while a page
 * loads. Once progress reaches 100, network images are unblocked and the web view is resized to
 * its content height.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerPerfectSuccessComponent;
import com.ixlavia.timetable.mvp.contract.PerfectSuccessContract;
import com.ixlavia.timetable.mvp.presenter.PerfectSuccessPresenter;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PerfectSuccessActivity extends BaseActivity<PerfectSuccessPresenter> implements PerfectSuccessContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.btn_roll_next)
    Button btnRollNext;
    @BindView(R2.id.iv_loading)
    ImageView ivLoading;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter. getData depends on it and does nothing while it is null.
        DaggerPerfectSuccessComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.time_activity_perfect_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar.getCenterTextView().setText("审核结果");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Here action 2 sends the confirm request instead of closing; the screen closes
                // only when confirmDone is called.
                if (action == 2) {
                    getData();
                }
            }
        });

        WaveDrawable waveDrawable = new WaveDrawable(this, R.mipmap.web_loading);
        // Indeterminate, so the wave animates continuously instead of showing a fixed level.
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        CustomerWebClient client = new CustomerWebClient();
        CustomerWebChromeClient chromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(client);
        x5WebView.setWebChromeClient(chromeClient);
        // Returning true consumes long presses, so the web view's default long-press handling does
        // not run.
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
        // Images stay blocked while the text loads. onProgressChanged lifts the block at 100
        // percent.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File access is allowed, and these two settings keep file URLs from reading other files
        // or other origins.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The page is selected by the current student id in the query string.
        x5WebView.loadUrl("http://api.student.example/api/student/getTongzhishu.do?studentId=" + TimeTableConstants.StudentId);
    }

    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base teardown runs. The null check covers a view
        // that was never bound.
        if (x5WebView != null)
            x5WebView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves the screen directly. It sends the confirm request, and the activity
        // closes only when the presenter reports back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 用户确认回执单
     */
    @Override
    public void confirmDone() {
        finish();
    }

    /**
     * 用户确认
     */
    @OnClick(R2.id.btn_roll_next)
    public void onViewClicked() {
        getData();
    }

    /**
     * 请求确认入学状态的接口
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.confirm(TimeTableConstants.StudentId);
        }
    }

    /**
     * Shows the loading image when a page starts and hides it when the page finishes. The null
     * checks cover callbacks that arrive after unbinding.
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

    /**
     * 为X5浏览器设置加载监听
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Runs only at full progress. If 100 is reported more than once, the unblock and
            // resize are repeated.
            if (i == 100) {
                if (x5WebView != null)
                    x5WebView.getSettings().setBlockNetworkImage(false);
                // Called directly from here, not from page script.
                mobile.onGetWebContentHeight();
            }
        }
    }

    /**
     * Instance whose resize method onProgressChanged calls once the page is complete.
     */
    private PerfectSuccessWeb mobile = new PerfectSuccessWeb();

    private class PerfectSuccessWeb {
        @JavascriptInterface
        public void onGetWebContentHeight() {
            // The resize is posted to the shared weak handler instead of running inside the
            // progress callback.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    //此步骤：强制计算WebView大小。
                    x5WebView.measure(0, 0);
                    //此步骤：获取WebView高度。
                    int contentHeight = x5WebView.getMeasuredHeight();
                    //此步骤：使用javascript代码直接改WebView的高度没有用，所以通过指定WebView容器的高度来实现
                    ViewGroup.LayoutParams params = x5WebView.getLayoutParams();
                    // measure(0, 0) passes an unspecified spec of size 0 in both directions, so
                    // the measured height is the content's own height. That height becomes the
                    // layout height.
                    params.height = contentHeight;
                    x5WebView.setLayoutParams(params);
                }
            });
        }
    }

}
