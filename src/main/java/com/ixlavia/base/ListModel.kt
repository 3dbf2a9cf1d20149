package com.ixlavia.base

/**
 * 界面状态: 仓库投递到 LiveData, 界面读取 showLoading / showSuccess / showError / showEnd / errorCode.
 *
 * The repositories name the same state in several ways (isLoading or loading, data or body,
 * errorMsg or errorMessage, isSuccess or qrState, ...); each group of names below fills one of
 * the fields that the screens read.
 */
class ListModel<T>(
    data: T? = null,
    isLoading: Boolean = false,
    errorMsg: String? = null,
    errorCode: Int? = null,
    isSuccess: Boolean = false,
    // 加载中
    showLoading: Boolean = false,
    loading: Boolean = false,
    // 成功, 带数据
    body: T? = null,
    dataInfo: T? = null,
    // 出错
    errorMessage: String? = null,
    errorInfo: String? = null,
    error: String? = null,
    error_code: Int? = null,
    // 成功, 不带数据
    success: Boolean = false,
    isCompleted: Boolean = false,
    isFinish: Boolean = false,
    isResponse: Boolean = false,
    qrState: Boolean = false,
    closeFg: Boolean = false,
) {
    val showLoading: Boolean = isLoading || showLoading || loading

    val showSuccess: T? = data ?: body ?: dataInfo

    val showError: String? = errorMsg ?: errorMessage ?: errorInfo ?: error

    val errorCode: Int? = errorCode ?: error_code

    val showEnd: Boolean =
        isSuccess || success || isCompleted || isFinish || isResponse || qrState || closeFg
}
