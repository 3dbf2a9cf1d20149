/*
 * Shows an account cancellation page in a com.tencent.smtt WebView, with a cancel button that asks
 * for confirmation before logging out. The page URL arrives through the "URL" extra written by
 * startActivity, and initView passes it to initWebView for loading. Back navigation, from either
 * the title bar back icon or the hardware back key, walks the WebView history before closing the
 * screen. Network images stay blocked until the page reports full progress.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseActivity
import com.ixlavia.vocational.R
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_cancel_account.*

class CancelAccountActivity : BaseActivity() {

    companion object {
        /**
         * Packs the URL under the "URL" key, which initView reads back into mUrl.
         */
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, CancelAccountActivity::class.java)
            val bundle = Bundle()
            bundle.putString("URL", url)
            intent.putExtras(bundle)
            ActivityUtils.startActivity(intent)
        }
    }

    private var mUrl: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // mUrl is set only when the intent carries extras.
        if (intent.extras != null) {
            mUrl = intent.extras!!.getString("URL")
        }
        // Both icons come from the title bar's left custom view; back steps through page history,
        // while close leaves at once.
        val ivBack = titleBar.leftCustomView.findViewById<ImageView>(R.id.ivBack)
        val ivClose = titleBar.leftCustomView.findViewById<ImageView>(R.id.ivClose)
        ivBack.setOnClickListener {
            // 返回
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
        ivClose.setOnClickListener {
            finish()
        }
        initWebView()
        sbCancel.setOnClickListener {
            EnsureDialog().apply {
                title("重要提示")
                message("您的所有学习、交易、权益等数据都将消除且无法恢复，是否确认注销当前账号？")
                // Confirming dismisses the dialog, shows the success toast and calls
                // LogoutUtils.logOut(false); this handler makes no other call.
                confirmBtn(
                    "确定注销",
                    Color.parseColor("#DD2526")
                ) { _, _, _ ->
                    dismiss()
                    showToast("注销成功")
                    LogoutUtils.logOut(false)
                }
            }.showInActivity(this)
        }
    }

    override fun initData() {

    }

    override fun setLayoutId(): Int {
        return com.ixlavia.app.R.layout.activity_cancel_account
    }

    // Returning true consumes the back key in both branches, so the default back handling never
    // runs for it.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun initWebView() {
        webView.setWebViewClient(CustomerWebClient())
        webView.setWebChromeClient(CustomerWebChromeClient())
        // Returning true marks every long press as handled, so the WebView's own long-press
        // handling does not run.
        webView.setOnLongClickListener { true }
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.defaultTextEncodingName = "UTF-8"
        // Images start blocked, and CustomerWebChromeClient unblocks them once progress reaches
        // 100.
        webView.settings.blockNetworkImage = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        val userAgent: String = webView.settings.userAgentString
        // Appends ";zgjyApp" to the existing User-Agent, so the loaded page receives that marker
        // in its User-Agent.
        webView.settings.userAgentString = "$userAgent;zgjyApp"
        webView.loadUrl(mUrl)
    }

    /**
     * WebView函数
     */
    inner class CustomerWebClient : WebViewClient() {
        /**
         * Both overrides only call the base WebViewClient.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }

    inner class CustomerWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the page has finished loading, so image loading is switched back on.
            if (newProgress == 100) {
                webView?.let { webView.settings.blockNetworkImage = false }
            }
        }

        /**
         * Passes the title to the base class only; it is not shown in titleBar.
         */
        override fun onReceivedTitle(
            view: WebView?,
            title: String?
        ) {
            super.onReceivedTitle(view, title)
        }
    }
}
