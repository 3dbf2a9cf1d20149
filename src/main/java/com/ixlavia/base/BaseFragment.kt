/*
 * Base fragment that inflates the subclass layout into mRootView. It then runs initView followed
 * by initData the first time the fragment resumes while not hidden. It does that once more for
 * each new view, because onDestroyView resets the flag. It also wraps SmartToast calls that skip
 * empty text, and keeps one LoadingDialog per fragment that showProgressDialog creates on first
 * use and dismissProgressDialog closes.
 */
package com.ixlavia.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.coder.zzq.smartshow.dialog.LoadingDialog
import com.coder.zzq.smartshow.toast.SmartToast

/**
 * Fragment的基类封装.
 *
 */
abstract class BaseFragment : Fragment() {

    /**
     * True once onFragmentFirstVisible has run for the current view; cleared in onDestroyView so
     * that a recreated view is initialized again.
     */
    private var isLoaded = false
    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException; it
     * is not cleared in onDestroyView and keeps pointing at the old view.
     */
    lateinit var mRootView: View
    private var mLoadingDialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(setLayoutResId(), container, false)
        return mRootView
    }

    override fun onResume() {
        super.onResume()
        // A fragment resumed while hidden skips setup here; with no onHiddenChanged override,
        // setup waits for a later onResume while the fragment is shown.
        if (!isLoaded && !isHidden) {
            onFragmentFirstVisible()
            isLoaded = true
        }
    }

    abstract fun setLayoutResId(): Int

    abstract fun initView()

    abstract fun initData()

    protected open fun onFragmentFirstVisible() {
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    /**
     * 显示Toast信息
     *
     * @param text 待显示toast内容
     */
    fun showToast(text: String) {
        if (text.isNotEmpty()) {
            SmartToast.showAtTop(text)
        }
    }

    /**
     * 简单样式的信息提示样式.
     */
    protected fun showInfoTip(text: String) {
        if (text.isNotEmpty()) {
            SmartToast.info(text)
        }
    }

    /**
     * 简单样式的成功提示样式.
     */
    protected fun showSuccessTip(text: String) {
        if (text.isNotEmpty()) {
            SmartToast.success(text)
        }
    }

    /**
     * 简单样式的错误提示样式.
     */
    protected fun showErrorTip(text: String) {
        if (text.isNotEmpty()) {
            SmartToast.error(text)
        }
    }

    /**
     * 简单样式的警告-提示样式.
     */
    protected fun showWarningTip(text: String) {
        if (text.isNotEmpty()) {
            SmartToast.warning(text)
        }
    }

    /**
     * 简单样式的失败-提示样式.
     */
    protected fun showFailTip(text: String) {
        if (text.isNotEmpty()) {
            SmartToast.fail(text)
        }
    }

    /**
     * 简单样式的完成-提示样式.
     */
    protected fun showCompleteTip(text: String) {
        if (text.isNotEmpty()) {
            SmartToast.complete(text)
        }
    }

    /**
     * 功能描述：弹出加载框
     *
     */
    fun showProgressDialog(message: String? = "正在加载中...") {
        // The message is applied only when the dialog is first built; later calls reuse that
        // dialog with its first message, even if a different message is passed.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog()
                .large()
                .withMsg(true)
                .message(message)
        }

        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.showInFragment(this)
        }
    }

    /**
     * 功能描述：关闭弹出框
     *
     */
    fun dismissProgressDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        }
    }

}
