/*
 * Shows a receipt web page in an X5 web view, with a loading animation and a JavaScript bridge
 * through which the page can offer an image for saving to the gallery. startActivity passes the
 * address under the "URL" extra. initData reads that extra, wires the title bar, both web clients,
 * the settings and the bridge, and loads the page only after all of that. While pages load,
 * CustomerWebClient shows and hides the wave animation, and CustomerWebChromeClient lifts the
 * network image block once progress reaches 100. The page calls Phone.downloadBillImg with base64
 * image data, which leads through showDialog to decoding and saving once the user confirms.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.utils.LearnImageUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 收据查看activity
 */
public class LearnBillSeeActivity extends BaseActivity {
    /**
     * Opens this screen for the given address; the extra key "URL" must match the one initData
     * reads back.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, LearnBillSeeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The three view fields are set by the view binding class and set to null again on unbind,
     * which is why the web callbacks check them for null.
     */
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;
    //web地址
    private String mUrl;

    /**
     * Left empty: nothing is injected into this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * The returned layout must contain views with the ids titleBar, x5WebView and ivLoading,
     * because the binding requires all three.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_bill_see;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Without extras mUrl stays null, and that null is what reaches loadUrl at the end of this
        // method.
        if (getIntent().getExtras() != null) {
            mUrl = getIntent().getExtras().getString("URL");
        }
        titleBar.getCenterTextView().setText("收据");//设置标题
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                //左边返回按钮事件
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                    finish();
            }
        });

        // The indeterminate wave animation keeps running in ivLoading; the web client only toggles
        // its visibility.
        WaveDrawable mWaveDrawable = new WaveDrawable(this, R.mipmap.web_loading);
        mWaveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(mWaveDrawable);
        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);
        // Returning true consumes every long press, so the web view's own long-press handling does
        // not run.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });
        // LOAD_DEFAULT lets HTTP cache headers decide whether a cached copy is used.
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //允许执行 JavaScript
        x5WebView.getSettings().setJavaScriptEnabled(true);
        //是否启用了WebView DOM缓存
        x5WebView.getSettings().setDomStorageEnabled(true);
        //设置在 WebView 内部是否允许访问文件
        x5WebView.getSettings().setAllowFileAccess(true);
        //使用宽视口
        x5WebView.getSettings().setUseWideViewPort(true);
        // Together with the wide viewport, this makes the page start zoomed out to fit the screen
        // width.
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        //在网页加载完成之后，设置为false以便加载图片
        x5WebView.getSettings().setBlockNetworkImage(true);
        //用来设置file域加载的js代码是否允许访问其他file域上的内容。
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        //用来设置file类型的URL是否允许访问其它来源的内容，包括http/https等。
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The bridge is visible to page scripts as the object "Phone", and only its
        // @JavascriptInterface methods can be called. It is added before loadUrl so that the first
        // page already sees it.
        x5WebView.addJavascriptInterface(new LearnBillSeeWeb(), "Phone");
        // This runs last, so the first load already uses every client and setting configured
        // above.
        x5WebView.loadUrl(mUrl);
    }

    /**
     * 1:客户端的webviewclient
     * 页面开始加载时显示加载动画，加载完成时隐藏
     */
    private class CustomerWebClient extends WebViewClient {

        /**
         * This fires for each page the view starts, so the loader reappears on every navigation,
         * not just the first one.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (ivLoading != null)
                ivLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String s) {
            super.onPageFinished(view, s);
            if (ivLoading != null)
                ivLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 2.客户端的chromeclient
     * 加载完成后允许加载网络图片
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        /**
         * i is the load progress in percent. At 100 this undoes the image block set in initData,
         * so text renders before images. Nothing blocks images again, so later pages load their
         * images right away.
         */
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
     * 3:java与js的交互接口
     */
    public class LearnBillSeeWeb {

        /**
         * 接收图片数据，取逗号后的数据部分
         */
        @JavascriptInterface
        public void downloadBillImg(String imageUrl) {
            // Expects a data URL such as "data:image/png;base64,XXXX", and only the text after the
            // first comma ("XXXX") reaches showDialog. Null, empty or comma-free input is ignored,
            // and anything after a second comma is dropped. The page calls this on the web view's
            // own thread, so the dialog is shown from the main thread.
            if (!TextUtils.isEmpty(imageUrl)) {
                String[] split = imageUrl.split(",");
                if (split.length > 1) {
                    final String data = split[1];
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDialog(data);
                        }
                    });
                }
            }
        }
    }

    /**
     * Asks the user to confirm saving the decoded image. Confirm posts the decode-and-save work
     * and closes the dialog, while cancel only closes it. data is the base64 body with its
     * "data:...," prefix already removed.
     */
    private void showDialog(final String data) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("保存到相册")
                .btnText("确定", "取消");
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Decoding and saving are posted to the shared weak handler instead of running
                // inline, and dialog.dismiss below runs right after the post.
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // If decoding yields null, nothing is saved and no message appears.
                        Bitmap bitmap = LearnImageUtils.GetImage(data);
                        if (bitmap != null) {
                            boolean isSuccess = LearnImageUtils.saveImageToGallery(LearnBillSeeActivity.this, bitmap);
                            if (isSuccess) {
                                disPlayGeneralMsg("保存成功");
                            } else {
                                disPlayGeneralMsg("保存失败");
                            }
                        }
                    }
                });

                dialog.dismiss();
            }
        },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * The web view is destroyed before super.onDestroy. The null check covers a field that was
     * never bound or has already been cleared.
     */
    @Override
    protected void onDestroy() {
        if (x5WebView != null) {
            x5WebView.destroy();
        }

        super.onDestroy();
    }
}
