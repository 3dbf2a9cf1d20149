package com.ixlavia.base

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * 带 ViewModel 的 Activity 基类: initVM 取得 mViewModel, 布局与 initView / initData 之后 startObserve.
 */
abstract class BaseVMActivity<VM : ViewModel> : BaseActivity() {

    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = initVM()
        super.onCreate(savedInstanceState)
        // Values posted by requests that initData started reach the observers afterwards, on the
        // main thread.
        startObserve()
    }

    abstract fun initVM(): VM

    abstract fun startObserve()
}
