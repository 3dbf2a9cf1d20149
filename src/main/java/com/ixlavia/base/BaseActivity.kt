/*
 * Base activity that sets the layout from setLayoutId and then calls initView and initData, in
 * that order. It also offers a top toast and a single loading dialog that is built once and
 * reused.
 */
package com.ixlavia.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.coder.zzq.smartshow.dialog.LoadingDialog
import com.coder.zzq.smartshow.toast.SmartToast

/**
 * Activity 的基类封装: 设置布局, 再 initView, initData.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var mLoadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is in place before initView, so views can be looked up there.
        setContentView(setLayoutId())
        initView(savedInstanceState)
        initData()
    }

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    /**
     * 显示Toast信息
     */
    fun showToast(text: String) {
        if (text.isNotEmpty()) {
            SmartToast.showAtTop(text)
        }
    }

    /**
     * 弹出加载框
     */
    fun showProgressDialog(message: String? = "正在加载中...") {
        // The dialog is built on the first call only, so later calls cannot change its message.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog()
                .large()
                .withMsg(true)
                .message(message)
        }
        // Shown only when not already showing, so repeated calls do not show it again.
        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.showInActivity(this)
        }
    }

    /**
     * 关闭加载框
     */
    fun dismissProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
    }
}
