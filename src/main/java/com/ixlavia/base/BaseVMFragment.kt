package com.ixlavia.base

import androidx.lifecycle.ViewModel

/**
 * 带 ViewModel 的 Fragment 基类: 首次可见时 initVM, initView, initData, 再 startObserve.
 */
abstract class BaseVMFragment<VM : ViewModel> : BaseFragment() {

    lateinit var mViewModel: VM

    override fun onFragmentFirstVisible() {
        mViewModel = initVM()
        super.onFragmentFirstVisible()
        startObserve()
    }

    abstract fun initVM(): VM

    abstract fun startObserve()
}
