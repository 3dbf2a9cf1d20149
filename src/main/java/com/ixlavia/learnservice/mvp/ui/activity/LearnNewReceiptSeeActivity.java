/*
 * Shows one receipt's PDF inside an embedded web view and lets the user save that PDF into a
 * receipt folder under the app root path. initData reads a receipt bean and a downloaded flag from
 * the intent extras. When a bean is present, it configures the web view and loads a viewer page
 * with the receipt's PDF address appended. The page client shows and hides a wave loading image,
 * and the chrome client lifts the network-image block once progress reaches 100. The download
 * button either reports the saved location or starts a FileDownloader task, whose completion sets
 * the flag and posts an event tagged for receipt listeners.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.mvp.model.bean.LearnNewReceiptBean;
import com.ixlavia.learnservice.mvp.ui.event.LearnNewReceiptEvent;
import com.jess.arms.di.component.AppComponent;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.io.IOException;

import org.simple.eventbus.EventBus;

/**
 * @Description: 新收据查看界面
 */
public class LearnNewReceiptSeeActivity extends BaseActivity {

    /**
     * Filled by the view binding and set back to null by its unbind, which is why the web
     * callbacks and onDestroy test these fields for null.
     */
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;
    @BindView(R2.id.downLoad)
    TextView downLoad;

    /**
     * Receipt to show and download; stays null when the intent carries no extras, and then the web
     * view is never configured.
     */
    private LearnNewReceiptBean learnNewReceiptBean;
    /**
     * True once the PDF is saved, either as passed in by the caller or after a completed download;
     * while true, the button only shows the save location.
     */
    private boolean isDownLoad;
    /**
     * Save folder built in initData as the app root path plus /receipt; onViewClicked and
     * receiptFilePath read it, so initData must run first.
     */
    private String OFFINE_FILE_SAVE_DIR;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_new_receipt;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        OFFINE_FILE_SAVE_DIR= Constants.AppRootPath+"/receipt";
        File file=new File(OFFINE_FILE_SAVE_DIR);
        // Creates the folder when it is absent, so the downloader and receiptFilePath have a
        // directory to resolve names against.
        if (!file.exists())
            file.mkdir();

        if (getIntent().getExtras() != null) {
            learnNewReceiptBean = getIntent().getExtras().getParcelable("NewReceipt");
            isDownLoad = getIntent().getExtras().getBoolean("isDownLoad");
        }

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        if (learnNewReceiptBean != null) {
            // The title is the invoice number plus .pdf, the same name onViewClicked gives the
            // saved file.
            titleBar.getCenterTextView().setText(learnNewReceiptBean.getInvoice_sn() + ".pdf");
            WaveDrawable waveDrawable = new WaveDrawable(LearnNewReceiptSeeActivity.this, R.mipmap.web_loading);
            waveDrawable.setIndeterminate(true);
            ivLoading.setImageDrawable(waveDrawable);
            CustomerWebClient webClient = new CustomerWebClient();
            CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
            x5WebView.setWebViewClient(webClient);
            x5WebView.setWebChromeClient(webChromeClient);
            x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true; //返回true 长按默认无效 ，返回false 长按默认复制
                }
            });
            x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            //支持javascript
            x5WebView.getSettings().setJavaScriptEnabled(true);
            x5WebView.getSettings().setDomStorageEnabled(true);
            x5WebView.getSettings().setAllowFileAccess(true);
            x5WebView.getSettings().setUseWideViewPort(true);
            x5WebView.getSettings().setLoadWithOverviewMode(true);
            x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
            //加载完成前先不加载网络图片
            x5WebView.getSettings().setBlockNetworkImage(true);
            // File access stays enabled, but pages loaded from file URLs may not reach other files
            // or other origins.
            x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
            x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

            // The PDF address is appended as given after furl=, so the viewer page receives the
            // raw value from the bean.
            String url = "http://pdfviewer.example/?n=1&furl=" + learnNewReceiptBean.getInvoice_pdf();
            x5WebView.loadUrl(url);
        }

    }

    /**
     * Shows the loading image when a page starts and hides it when the page finishes; the null
     * checks cover callbacks that arrive after unbind has cleared the view.
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (ivLoading != null)
                ivLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading != null)
                ivLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes the network-image block set in initData once progress reaches 100, so images load
     * only after the rest of the page.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (i == 100) {
                if (x5WebView != null)
                    x5WebView.getSettings().setBlockNetworkImage(false);
            }
        }
    }

    /**
     * Destroys the web view before super.onDestroy; the null check is needed because the binding's
     * unbind sets this field to null.
     */
    @Override
    protected void onDestroy() {
        if (x5WebView != null)
            x5WebView.destroy();
        super.onDestroy();
    }

    /**
     * With isDownLoad false, a click downloads the PDF; for example, invoice number R1 is saved in
     * the receipt folder as R1.pdf. This branch reads learnNewReceiptBean, so it relies on the
     * NewReceipt extra having been supplied.
     */
    @OnClick(R2.id.downLoad)
    public void onViewClicked() {
        if (isDownLoad)
            disPlayGeneralMsg("已下载成功，保存在"+OFFINE_FILE_SAVE_DIR+"目录下");
        else{
            String savePath = receiptFilePath(learnNewReceiptBean.getInvoice_sn()+".pdf");
            // A null path means the file name resolved outside the receipt folder or could not be
            // resolved at all, so no download is started.
            if (savePath == null) {
                disPlayGeneralMsg("下载出错");
                return;
            }
            FileDownloader.getImpl().create(learnNewReceiptBean.getInvoice_pdf())
                    .setPath(savePath)
                    .setListener(new FileDownloadListener() {
                        // Opens the loading dialog; completed, error and warn each close it again.
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            disPlayLoading("下载中");
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // After this, later clicks take the first branch and only show the
                            // saved location instead of downloading again.
                            isDownLoad=true;
                            // Posted with the LearnNewReceipt tag, so subscribers registered under
                            // that tag learn that the receipt was saved.
                            EventBus.getDefault().post(new LearnNewReceiptEvent(),"LearnNewReceipt");
                            closeLoading();
                            disPlayGeneralMsg("已下载成功，保存在"+OFFINE_FILE_SAVE_DIR+"目录下");
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            closeLoading();
                            disPlayGeneralMsg("下载出错");
                        }

                        // Handled the same way as error: the dialog closes and a failure message
                        // is shown.
                        @Override
                        protected void warn(BaseDownloadTask task) {
                            closeLoading();
                            disPlayGeneralMsg("下载出错");
                        }
                    }).start();
        }
    }

    /**
     * Returns the canonical path only when the file's canonical parent is exactly the receipt
     * folder, and null otherwise or on IOException. For example, R1.pdf resolves to the receipt
     * folder and is returned, while ../R1.pdf resolves to the folder's parent and yields null.
     */
    private String receiptFilePath(String fileName) {
        try {
            File dir = new File(OFFINE_FILE_SAVE_DIR).getCanonicalFile();
            File target = new File(dir, fileName).getCanonicalFile();
            if (dir.equals(target.getParentFile()))
                return target.getPath();
        } catch (IOException e) {
            return null;
        }
        return null;
    }

}
