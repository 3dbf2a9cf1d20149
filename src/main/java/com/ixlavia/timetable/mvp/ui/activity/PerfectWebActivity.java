/*
 * Shows a web page, taken from the Intent's url extra, in an embedded web view. It adds back
 * navigation through page history, pull-to-refresh while the page is scrolled to the top, a
 * loading animation, and file picking for page upload fields. Pages call into the activity through
 * a JavaScript object named Phone. Through it they can ask the presenter for the student's
 * completion state, open follow-up pages in new instances of this activity, or download a file.
 * The presenter answers in perfectStatusDone, which picks the next screen. The student id lives in
 * the static TimeTableConstants.StudentId and is shared with every screen that reads it.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.commonsdk.util.Md5Tool;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerPerfectWebComponent;
import com.ixlavia.timetable.mvp.contract.PerfectWebContract;
import com.ixlavia.timetable.mvp.model.bean.PerfectStateBean;
import com.ixlavia.timetable.mvp.model.bean.PerfectStateSonBean;
import com.ixlavia.timetable.mvp.presenter.PerfectWebPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/time/PerfectWebActivity")
public class PerfectWebActivity extends BaseActivity<PerfectWebPresenter> implements PerfectWebContract.View {
    /**
     * Extra key for the page address that initData reads into mUrl.
     */
    public static final String EXTRA_URL = "url";

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;
    private String mUrl;

    /**
     * Pending callbacks from the page's file chooser: uploadFile for the single-Uri form and
     * uploadFiles for the array form. onActivityResult answers and clears each one.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Id of the most recent download started by the page; onDestroy pauses it. It stays 0 when the
     * page never started a download.
     */
    private int downloadId;
    /**
     * True when the activity was started with the External extra set. In that case this instance
     * sets TimeTableConstants.StudentId from the intent and clears it again on destroy.
     */
    private boolean mFlag;

    /**
     * Opens a new instance that shows url. FLAG_ACTIVITY_NEW_TASK allows a non-activity Context to
     * start it. The page callbacks below also use this method, so each follow-up page opens as a
     * further instance on top of this one.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, PerfectWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this activity as the view and fills mPresenter. The page
        // callbacks check mPresenter for null before using it.
        DaggerPerfectWebComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.time_activity_perfect_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras, mUrl stays null and mFlag stays false, so the shared student id is left
        // as it was.
        if (getIntent().getExtras() != null) {
            mUrl = getIntent().getExtras().getString(EXTRA_URL);
            mFlag = getIntent().getExtras().getBoolean("External", false);
            if (mFlag) {
                // Overwrites the static id for every screen that reads it. Only an instance
                // started with External set clears it in onDestroy.
                TimeTableConstants.StudentId = getIntent().getExtras().getString("StudentId");
            }
        }

        ImageView ivBackView = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivCloseView = titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        // Back first steps through the web view's history and closes the activity only when there
        // is no earlier page. The close icon always finishes.
        ivBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (x5WebView.canGoBack()) {
                    x5WebView.goBack();
                } else {
                    finish();
                }
            }
        });
        ivCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A pull reloads the current page. The spinner it starts is stopped in onProgressChanged
        // once loading reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
        // Must come after the extras are read, because initWebView loads mUrl.
        initWebView();
    }

    @Override
    public void showLoading() {
        // The presenter's loading and message requests are handed to the base class's display
        // helpers.
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pauses only the download recorded last in downloadId.
        FileDownloader.getImpl().pause(downloadId);
        // Clears the student id only when this instance set it from the intent, so an id set by
        // another screen survives.
        if (mFlag) {
            TimeTableConstants.StudentId = null;
        }
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果返回键按下,并且webview可以返回
        if ((keyCode == KeyEvent.KEYCODE_BACK) && x5WebView != null && x5WebView.canGoBack()) {
            // 返回上一页面
            x5WebView.goBack();
            return true;
        }
        // Other keys, and back with no page history left, go to the default handling, which leaves
        // the activity on back.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (null != uploadFile) {
                    Uri result = data == null ? null
                            : data.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (null != uploadFiles) {
                    Uri result = data == null ? null
                            : data.getData();
                    // The array form gets a one-element array holding the single picked Uri, and
                    // that element is null when the result has no data.
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    /**
     * Picks the next screen from the presenter's answer. Nothing happens when the content is null
     * or when perfectStatus, auditState and isConfirm are all empty. Only perfectStatus "1" with
     * auditState "1" and isConfirm "1" opens PerfectInfoActivity. Every other combination opens
     * the sign-on page in a new instance of this activity. For example, perfectStatus "1" with
     * auditState "0" goes to sign-on, and so does perfectStatus "0" with any audit state.
     */
    @Override
    public void perfectStatusDone(PerfectStateBean bean) {
        PerfectStateSonBean stateSon = bean.getContent();
        if (stateSon != null) {
            String perfectStatus = stateSon.getPerfectStatus();
            String auditState = stateSon.getAuditState();
            if (TextUtils.isEmpty(perfectStatus) && TextUtils.isEmpty(auditState) && TextUtils.isEmpty(stateSon.getIsConfirm()))
                return;
            if ("1".equals(perfectStatus)) {
                if ("0".equals(auditState)) {
                    // The sign value is built in three steps. First, take the upper-case MD5 of
                    // APP007 + student id + timestamp. Then join APP007, the id, the timestamp and
                    // that digest with commas. Finally, Base64-encode the result with the default
                    // flags. Each sign-on branch below repeats these same steps.
                    String time = NetAutoUtil.getTimestamp();
                    String md5 = Md5Tool.Md5Upper("APP007" + TimeTableConstants.StudentId + time);
                    String temp = "APP007," + TimeTableConstants.StudentId + "," + time + "," + md5;
                    String signJm = android.util.Base64.encodeToString(temp.getBytes(),
                            android.util.Base64.DEFAULT);
                    startActivity(this, "https://learning.example/sso/signonNew?sign=" + signJm + "&t=101");
                } else if ("1".equals(auditState)) {
                    if ("1".equals(stateSon.getIsConfirm())) {
                        // The only branch that leaves the web flow: the state is complete, audited
                        // and confirmed.
                        ArmsUtils.startActivity(PerfectInfoActivity.class);
                    } else {
                        String time = NetAutoUtil.getTimestamp();
                        String md5 = Md5Tool.Md5Upper("APP007" + TimeTableConstants.StudentId + time);
                        String temp = "APP007," + TimeTableConstants.StudentId + "," + time + "," + md5;
                        String signJm = android.util.Base64.encodeToString(temp.getBytes(),
                                android.util.Base64.DEFAULT);
                        startActivity(this, "https://learning.example/sso/signonNew?sign=" + signJm + "&t=101");
                    }
                } else {
                    String time = NetAutoUtil.getTimestamp();
                    String md5 = Md5Tool.Md5Upper("APP007" + TimeTableConstants.StudentId + time);
                    String temp = "APP007," + TimeTableConstants.StudentId + "," + time + "," + md5;
                    String signJm = android.util.Base64.encodeToString(temp.getBytes(),
                            android.util.Base64.DEFAULT);
                    startActivity(this, "https://learning.example/sso/signonNew?sign=" + signJm + "&t=101");
                }

            } else {
                String time = NetAutoUtil.getTimestamp();
                String md5 = Md5Tool.Md5Upper("APP007" + TimeTableConstants.StudentId + time);
                String temp = "APP007," + TimeTableConstants.StudentId + "," + time + "," + md5;
                String signJm = android.util.Base64.encodeToString(temp.getBytes(),
                        android.util.Base64.DEFAULT);
                startActivity(this, "https://learning.example/sso/signonNew?sign=" + signJm + "&t=101");
            }
        }
    }

    private class PerfectWeb {
        @JavascriptInterface
        public void schoolRoll(int max, int alm) {
            if (TextUtils.isEmpty(TimeTableConstants.StudentId)) return;
            if (mPresenter != null) {
                mPresenter.getPerfectState(TimeTableConstants.StudentId);
            }
        }

        @JavascriptInterface
        public void schoolRoll() {
            if (TextUtils.isEmpty(TimeTableConstants.StudentId)) return;
            if (mPresenter != null) {
                mPresenter.getPerfectState(TimeTableConstants.StudentId);
            }
        }

        @JavascriptInterface
        public void certificate() {
            // Opens the certificate page for the current student in a new instance of this
            // activity, with the id added as a query parameter.
            startActivity(PerfectWebActivity.this, "http://portal.example/2018/qxym/zhengshu.html?tag=0&studentId=" + TimeTableConstants.StudentId);
        }

        @JavascriptInterface
        public void rollService() {
            // Opens the enrolment page for the current student in the same way, as a new instance
            // of this activity.
            startActivity(PerfectWebActivity.this, "http://portal.example/2018/qxym/xueji.html?tag=0&studentId=" + TimeTableConstants.StudentId);
        }

        @JavascriptInterface
        public void download(String url) {
            downloadId = FileDownloader.getImpl().create(url)
                    .setPath(Constants.DownLoadPath + "/" + System.currentTimeMillis() + ".png")
                    .setListener(new FileDownloadListener() {
                        // pending shows the progress overlay. completed, paused, error and warn
                        // each close it and show a message. progress, retry, connected and
                        // blockComplete do nothing.
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            disPlayLoading("正在下载...");
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            closeLoading();
                            disPlayGeneralMsg("下载成功，保存在" + Constants.DownLoadPath + "目录下");
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            closeLoading();
                            disPlayGeneralMsg("下载暂停");
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            closeLoading();
                            disPlayGeneralMsg("下载过程中出错");
                        }

                        @Override
                        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            closeLoading();
                            disPlayGeneralMsg("下载过程中出错");
                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {

                        }
                    }).start();
        }

    }

    /**
     * Sets up the loading animation, the refresh gating, both clients, the web settings and the
     * Phone bridge, then loads mUrl. The bridge is added before loading so that the first page can
     * already call it.
     */
    private void initWebView() {
        WaveDrawable waveDrawable = new WaveDrawable(this, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int t) {
                // Refresh is allowed only at a scroll offset of 0 or less. At an offset of 120,
                // for example, it is disabled, so pulling down inside a scrolled page scrolls it
                // instead of reloading.
                if (t <= 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });

        CustomerWebClient mCustomerWebClient = new CustomerWebClient();
        CustomerWebChromeClient mChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(mCustomerWebClient);
        x5WebView.setWebChromeClient(mChromeClient);
        // Returning true consumes every long press, so the web view's own long-press handling
        // never runs.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings settings = x5WebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//根据cache-control决定是否从网络上取数据
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //设置可以访问文件
        settings.setAllowFileAccess(true);

        //使其网页适合手机屏幕
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        //设置编码格式
        settings.setDefaultTextEncodingName("UTF-8");

        // Network images stay blocked until onProgressChanged reports 100, so the page first loads
        // without them.
        settings.setBlockNetworkImage(true);
        //不允许file域中的js读取其他本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        //不允许file域中的js访问其他源的内容
        settings.setAllowUniversalAccessFromFileURLs(false);

        //添加js交互接口类，并起别名 Phone
        x5WebView.addJavascriptInterface(new PerfectWeb(), "Phone");
        x5WebView.loadUrl(mUrl);

    }

    /**
     * Shows ivLoading from the start of each page load until it finishes. The null checks skip the
     * change once the view field has been cleared.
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
     * Sends file chooser requests into the pending callback fields, and ends image blocking and
     * the refresh spinner when loading completes.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            uploadFile = valueCallback;
            openFileChooseProcess();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            uploadFiles = valueCallback;
            openFileChooseProcess();
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // At 100 percent, network images are unblocked and a running pull-to-refresh spinner
            // is stopped. This is the only place where the spinner is ended.
            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Copies the page title into the title bar. Empty titles keep the current text.
            if (!TextUtils.isEmpty(title) && titleBar != null && titleBar.getCenterTextView() != null) {
                titleBar.getCenterTextView().setText(title);
            }
        }
    }

    /**
     * Opens a chooser for any openable file type with request code 0, which is the code
     * onActivityResult checks on success.
     */
    private void openFileChooseProcess() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "选择文件"), 0);
    }

}
