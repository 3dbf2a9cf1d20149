/*
 * Loads the page named by the "strHtml" argument into an X5 web view and keeps link navigation
 * inside that view. Links whose URL contains "zip" or "pdf" open a one-button dialog instead,
 * which finishes the host activity. initView inflates and caches the layout, and initData
 * configures the web view and starts the load only when arguments are present. The chrome client
 * re-enables network images once progress reaches 100, and onDestroy destroys the web view.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class StudyCourseDataItemFragment extends BaseFragment {

    /**
     * Assigned by the Butter Knife binding class from the view with id x5WebView.
     */
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    private View mView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Reuses the cached view after detaching it from its previous parent, so the layout is
        // inflated once per fragment instance.
        if (mView != null) {
            final ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = layoutInflater.inflate(R.layout.study_fragment_coursedata_item, viewGroup, false);
        return mView;
    }

    @Override
    public void initData(Bundle bundle) {
        // Without arguments nothing is configured or loaded and the web view stays blank.
        if (getArguments() != null) {
            CustomerWebClient mWebViewClient = new CustomerWebClient();
            CustomerWebChromeClient mWebChromeClient = new CustomerWebChromeClient();
            x5WebView.setWebViewClient(mWebViewClient);
            x5WebView.setWebChromeClient(mWebChromeClient);
            // Returning true consumes every long press, so the web view's default long-press
            // behaviour does not run.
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
            // Network images are blocked during the initial load; the chrome client lifts the
            // block at 100 percent progress, so text can render before images arrive.
            x5WebView.getSettings().setBlockNetworkImage(true);
            // File access stays on, but scripts in file URLs may not read other files or other
            // origins.
            x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
            x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            x5WebView.loadUrl(getArguments().getString("strHtml"));
        }
    }

    /**
     * Both overloads apply the same rule, covering the request-based and the string-based
     * callback.
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A plain substring test on the whole URL, so "zip" or "pdf" anywhere in host, path or
            // query opens the dialog instead of loading the link.
            if (request.getUrl().toString().contains("zip") || request.getUrl().toString().contains("pdf")) {
                final NormalDialog dialog = new NormalDialog(getContext());
                dialog.setCanceledOnTouchOutside(false);
                dialog.content("因阅读材料格式APP暂不支持,请移步PC端查看,谢谢")
                        .btnNum(1)
                        .btnText("返回").show();
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // Finishing the activity closes the whole screen, not just this
                                // page.
                                getLifecycleActivity().finish();
                            }
                        });
            } else {
                view.loadUrl(request.getUrl().toString());
            }

            // Returning true marks the URL as handled here; it loads only through the explicit
            // loadUrl above, or not at all.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.contains("zip") || url.contains("pdf")) {
                final NormalDialog dialog = new NormalDialog(getContext());
                dialog.setCanceledOnTouchOutside(false);
                dialog.content("因阅读材料格式APP暂不支持,请移步PC端查看,谢谢")
                        .btnNum(1)
                        .btnText("返回").show();
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                getLifecycleActivity().finish();
                            }
                        });
            } else {
                webView.loadUrl(url);
            }
            return true;
        }
    }

    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Progress runs from 0 to 100; at 100 the image block is lifted, and the null check
            // guards against the field having been cleared.
            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void onDestroy() {
        // Releases the web view before the fragment itself is torn down.
        if(null != x5WebView){
            x5WebView.destroy();
        }
        super.onDestroy();
    }
}
