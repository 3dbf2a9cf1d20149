/*
 * Hosts a web note editor for a course inside a Tencent X5 WebView and bridges the page to native
 * code. It builds the editor URL from the StudyTypeBean and optional note id passed in the intent.
 * When the page asks for a file, the chrome client stores its callback in uploadFile or
 * uploadFiles and opens a one-photo album picker; the picker's result or cancel answers whichever
 * callback is pending and clears it. Through the "Phone" object the page can ask for user data or
 * a token, which are sent back only while the WebView is on the note site's host, or report a
 * save, which posts an event and closes the screen.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.StudyTypeBean
import com.ixlavia.app.data.vm.AddCourseNoteViewModel
import com.ixlavia.app.util.GlideEngine
import com.ixlavia.app.util.WebMutualUtils
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.base.BaseVMActivity
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_add_course_note.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * @description：添加课程笔记
 */
class AddCourseNoteActivity : BaseVMActivity<AddCourseNoteViewModel>() {

    /**
     * uploadFile holds the single-Uri callback from openFileChooser and uploadFiles the array
     * callback from onShowFileChooser; each is answered once and then set to null, so the page is
     * never answered twice for one request.
     */
    private var uploadFile: ValueCallback<Uri>? = null
    private var uploadFiles: ValueCallback<Array<Uri>>? = null

    /**
     * Read lazily from the intent extras; if the extra is missing this is null and every template
     * below renders the text null in its place.
     */
    private val mStudyTypeBean: StudyTypeBean? by lazy {
        intent.extras?.getParcelable("StudyTypeBean")
    }
    /**
     * A null or empty value selects the create URL; any other value selects the edit URL with an
     * id parameter.
     */
    private val mNoteId: String? by lazy {
        intent.extras?.getString("NoteId")
    }

    override fun initView(savedInstanceState: Bundle?) {
        ivBack.setOnClickListener { finish() }
        webView.webViewClient = CustomerWebClient()
        webView.webChromeClient = CustomerWebChromeClient()
        //长按事件监听
        webView.setOnLongClickListener { true }
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // 是否允许 WebView 使用 File 协议
        webView.settings.allowFileAccess = true
        //将图片调整到适合webview的大小
        webView.settings.useWideViewPort = true
        //缩放至屏幕的大小
        webView.settings.loadWithOverviewMode = true
        webView.settings.defaultTextEncodingName = "UTF-8"//设置编码格式
        // Images stay blocked while the page loads; onProgressChanged lifts the block once
        // progress reaches 100, so images load after the rest of the page.
        webView.settings.blockNetworkImage = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        val ua: String = webView.settings.userAgentString
        webView.settings.userAgentString = "$ua;zgjyApp"
        // The page reaches the WebApp methods as window.Phone.
        webView.addJavascriptInterface(WebApp(), "Phone")
        // With note id "42" the edit URL adds &id=42 just before studentId; with none the same
        // query is built without id.
        if (mNoteId.isNullOrEmpty()) {
            webView.loadUrl("https://${mStudyTypeBean?.ceUrl}/pages/study/note-edit/note-edit?courseId=${mStudyTypeBean?.courseId}&classId=${mStudyTypeBean?.classId}&classroomId=${mStudyTypeBean?.classroomID}&studentId=${mStudyTypeBean?.studentId}")
        } else {
            webView.loadUrl("https://${mStudyTypeBean?.ceUrl}/pages/study/note-edit/note-edit?courseId=${mStudyTypeBean?.courseId}&classId=${mStudyTypeBean?.classId}&classroomId=${mStudyTypeBean?.classroomID}&id=${mNoteId}&studentId=${mStudyTypeBean?.studentId}")
        }
    }

    override fun startObserve() {

    }

    override fun initData() {

    }

    override fun initVM(): AddCourseNoteViewModel = getViewModel()

    override fun setLayoutId(): Int = R.layout.activity_add_course_note

    /**
     * 从相册选择照片
     */
    private fun openPhotoChoose() {
        // setCount(1) limits the picker to one photo, and only photos[0] is used below.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setCount(1)
            .start(object : SelectCallback() {
                override fun onResult(
                    photos: ArrayList<Photo>?,
                    isOriginal: Boolean
                ) {
                    //选择照片回调
                    if (photos.isNullOrEmpty()) {
                        // An empty result still completes both pending callbacks with null, so the
                        // page's file request is not left open.
                        uploadFile?.let {
                            uploadFile?.onReceiveValue(null)
                            uploadFile = null
                        }
                        uploadFiles?.let {
                            uploadFiles?.onReceiveValue(null)
                            uploadFiles = null
                        }
                    } else {
                        // The single-Uri callback gets the Uri itself, while the array callback
                        // gets a one-element array holding the same Uri.
                        val photo: Photo = photos[0]
                        uploadFile?.let {
                            uploadFile?.onReceiveValue(photo.uri)
                            uploadFile = null
                        }
                        uploadFiles?.let {
                            val uri: Uri = photo.uri
                            val uris = arrayOf(uri)
                            uploadFiles?.onReceiveValue(uris)
                            uploadFiles = null
                        }
                    }
                }

                override fun onCancel() {
                    //取消回调
                    uploadFile?.let {
                        uploadFile?.onReceiveValue(null)
                        uploadFile = null
                    }
                    uploadFiles?.let {
                        uploadFiles?.onReceiveValue(null)
                        uploadFiles = null
                    }
                }
            })
    }

    /**
     * 自定义的WebViewClient.
     */
    inner class CustomerWebClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

    }

    /**
     * 自定义的WebChromeClient.
     */
    inner class CustomerWebChromeClient : WebChromeClient() {

        /**
         * acceptType and capture are ignored; the photo album opens whatever the page asked for.
         */
        override fun openFileChooser(
            valueCallback: ValueCallback<Uri>?,
            acceptType: String?,
            capture: String?
        ) {
            uploadFile = valueCallback
            openPhotoChoose()
        }

        override fun onShowFileChooser(
            webView: WebView?,
            valueCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            uploadFiles = valueCallback
            openPhotoChoose()
            // Returning true tells the WebView that this client will answer valueCallback itself.
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            // webView here is the activity's view, not the view parameter.
            if (newProgress == 100 && webView != null) {
                webView.settings.blockNetworkImage = false
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

    }

    inner class WebApp {

        //保存笔记成功
        @JavascriptInterface
        fun saveNoteSuc() {
            // JavascriptInterface methods are called off the UI thread, so posting the event and
            // finishing the activity are moved onto the UI thread.
            ThreadUtils.runOnUiThread {
                LiveEventBus.get("add_note_success", Boolean::class.java).post(true)
                finish()
            }
        }

        //需要用户数据
        @JavascriptInterface
        fun needUserData() {
            // The value is read on the calling thread; only the WebView call, which must happen on
            // the UI thread, is posted there.
            val data = WebMutualUtils.getUserData()
            ThreadUtils.runOnUiThread {
                if (webView != null && isNotePage(webView.url)) {
                    // The value is placed inside single quotes in a javascript: URL; both
                    // needUserData and needToken reply through the same zgjyAppCallback function.
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${escapeJs(data)}')")
                }
            }
        }

        //需要 Token
        @JavascriptInterface
        fun needToken() {
            val token = WebMutualUtils.getAppToken()
            ThreadUtils.runOnUiThread {
                if (webView != null && isNotePage(webView.url)) {
                    webView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('${escapeJs(token)}')")
                }
            }
        }

        // 转义后可安全放入单引号 JS 字符串
        private fun escapeJs(value: String): String =
            value.replace("\\", "\\\\").replace("'", "\\'")

        // 仅向笔记页面所在站点返回数据
        private fun isNotePage(url: String?): Boolean {
            if (url == null) return false
            val base = Uri.parse("https://${mStudyTypeBean?.ceUrl}/")
            val page = Uri.parse(url)
            val host = base.host ?: return false
            return page.scheme.equals("https", true) &&
                    host.equals(page.host, true) &&
                    page.port == base.port
        }

    }

    companion object {

        /**
         * Both arguments may be null; a null noteId opens the editor in create mode. The context
         * is used only to build the intent, and the launch goes through ActivityUtils.
         */
        fun startActivity(context: Context, studyTypeBean: StudyTypeBean?, noteId: String?) {
            val intent = Intent(context, AddCourseNoteActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable("StudyTypeBean", studyTypeBean)
                putString("NoteId", noteId)
            }
            intent.putExtras(bundle)
            ActivityUtils.startActivity(intent)
        }

    }

}
