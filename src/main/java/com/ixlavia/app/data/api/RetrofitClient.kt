/*
 * Builds one ApiService per client instance lazily on first use; the property getter is renamed
 * apiService on the JVM so it does not clash with getService().
 */
package com.ixlavia.app.data.api

import com.ixlavia.base.BaseRetrofitClient

/**
 * ApiService 的获取者: 调用方写 `RetrofitClient().service` 或 `RetrofitClient().getService()`.
 */
class RetrofitClient : BaseRetrofitClient() {

    @get:JvmName("apiService")
    val service: ApiService by lazy { getService(ApiService::class.java) }

    fun getService(): ApiService = service
}
