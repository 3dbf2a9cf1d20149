package com.ixlavia.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * ViewModel 基类: 协程跟随 ViewModel 的生命周期, onCleared 时取消.
 */
open class BaseViewModel : ViewModel() {

    /**
     * One failed request does not cancel the others started from the same view model.
     */
    private val viewModelJob = SupervisorJob()

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * 在主线程启动协程
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job = uiScope.launch { block() }

    /**
     * 在 IO 线程启动协程
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        uiScope.launch(Dispatchers.IO) { block() }

    override fun onCleared() {
        super.onCleared()
        uiScope.cancel()
    }
}
