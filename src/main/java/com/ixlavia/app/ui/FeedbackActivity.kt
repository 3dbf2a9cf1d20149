/*
 * Collects a feedback text, an optional contact and an optional picture, and submits them through
 * FeedbackViewModel. A picture takes two steps: PictureSelectionDialog posts the chosen file on
 * update_avatar2, updateImage uploads it, and only the uploaded url kept in mImageUrl goes out
 * with the feedback. A successful submit shows a thank-you toast and closes the page.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.body.FeedbackBody
import com.ixlavia.app.data.vm.FeedbackViewModel
import com.ixlavia.app.ui.dialog.PictureSelectionDialog
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.GlideApp
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 意见反馈：填写内容、可附一张图片（先上传）和联系方式，提交后关闭
 */
class FeedbackActivity : BaseVMActivity<FeedbackViewModel>() {

    /**
     * Holds the url of the last successful upload; a later upload replaces it, so at most one
     * picture is sent.
     */
    private var mImageUrl: String? = null

    override fun initVM() = getViewModel<FeedbackViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_feed_back

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        findViewById<EditText>(R.id.etContent).doAfterTextChanged {
            // Counts the characters in the current text, so 12 characters show 12/200; the 200 is
            // not enforced here.
            findViewById<TextView>(R.id.tvNumTip).text = "${it?.length ?: 0}/200"
        }
        //选择图片：拍照或相册，选中的图片由 update_avatar2 送回
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(PictureSelectionDialog(this, null, 2))
                .show()
        }
        // The observer is bound to this page's lifecycle, and each posted value starts one upload.
        LiveEventBus.get("update_avatar2", String::class.java).observe(this) {
            mViewModel.updateImage(it)
        }
        findViewById<SuperButton>(R.id.sbSubmit).setOnClickListener {
            val content = findViewById<EditText>(R.id.etContent).text.toString().trim()
            // The content is trimmed before the check, so input that is only whitespace counts as
            // empty.
            if (content.isEmpty()) {
                showToast("请输入反馈内容")
                return@setOnClickListener
            }
            val phone = findViewById<EditText>(R.id.etPhone).text.toString().trim()
            // A blank phone becomes null, and no picture gives a null list rather than an empty
            // one: content plus one uploaded url gives FeedbackBody(content, null, [url]).
            mViewModel.addFeedback(FeedbackBody(content, phone.ifEmpty { null }, mImageUrl?.let { listOf(it) }))
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        mViewModel.mImageStatus.observe(this) {
            if (it.showLoading) showProgressDialog("正在上传") else dismissProgressDialog()
            it.showSuccess?.let { image ->
                mImageUrl = image.url
                // The add slot now shows the uploaded picture and still opens the dialog on tap,
                // so picking again replaces it.
                GlideApp.with(this).load(image.url).into(findViewById(R.id.ivAdd))
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
        mViewModel.mFeedbackStatus.observe(this) {
            if (it.showLoading) showProgressDialog("正在提交") else dismissProgressDialog()
            // The page closes only when showEnd arrives, and an error leaves the form filled in
            // for another try.
            if (it.showEnd) {
                showToast("提交成功，感谢您的反馈")
                finish()
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
    }
}
