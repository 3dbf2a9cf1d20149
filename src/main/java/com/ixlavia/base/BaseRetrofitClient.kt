/*
 * Builds Retrofit service proxies over an OkHttp client whose interceptors redirect the target
 * server, add identity headers, log traffic and show server messages for 400 replies. getService
 * creates a fresh client and Retrofit instance on every call, so services share only the
 * companion's constants. Interceptors run in the order they are added. ServerInterceptor rewrites
 * scheme, host and port first, HeaderInterceptor then adds headers to that rewritten request, and
 * the two loggers run last, so they see the final URL. The custom logger reads the whole response
 * body into memory and returns a rebuilt copy that callers can still read.
 */
package com.ixlavia.base

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.coder.zzq.smartshow.toast.SmartToast
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

/**
 * 通用的 Service 获取者
 */
abstract class BaseRetrofitClient {

    companion object {
        private const val TIME_OUT = 15
        /**
         * Read once when the companion initializes and shared by every HeaderInterceptor; values
         * other than 1, 2 or 3 add no platform or channel headers.
         */
        private val appType = ManifestPlaceholdersUtil.getInt("APP")
    }

    /**
     * Added last, so the measured time covers only what happens below it in the chain. The time is
     * printed in milliseconds, e.g. 250,000,000 ns becomes 250.0.
     */
    private val mLoggingInterceptor =
        Interceptor { chain ->
            val request = chain.request()
            val t1 = System.nanoTime()
            val response = chain.proceed(chain.request()) //发送请求,得返回值
            val t2 = System.nanoTime()
            val responseBody = response.body
            val mediaType = responseBody?.contentType()
            // bytes() consumes the body stream, so the original body cannot be read again, which
            // is why a new body is built at the end; a null body leaves both respBytes and the new
            // body null.
            val respBytes = response.body?.bytes()
            // Decodes with the charset from Content-Type, falling back to UTF-8 when the type or
            // its charset is absent.
            val respStr = respBytes?.toString(mediaType?.charset() ?: Charsets.UTF_8)
            Timber.tag("EeApp")
                .d("request url:${request.url}\ntime:${(t2 - t1) / 1e6}\nbody:${respStr}\n")
            // 400 时提示服务端返回的 msg
            if (response.code == 400) {
                // A 400 body that is not valid AppResponse JSON yields null instead of throwing
                // out of the interceptor, so no toast is shown and the response still passes
                // through.
                val appResponse =
                    runCatching { GsonUtils.fromJson(respStr, AppResponse::class.java) }.getOrNull()
                if (appResponse != null && !appResponse.msg.isNullOrEmpty()) {
                    // Interceptors run on OkHttp's worker thread, so the toast is posted to the
                    // main thread.
                    ThreadUtils.runOnUiThread {
                        SmartToast.showAtTop(appResponse.msg)
                    }
                }
            }

            // 响应体已被读取,重新包装后返回
            val body: ResponseBody? =
                respBytes?.let { it.toResponseBody(mediaType) }
            return@Interceptor response.newBuilder().body(body).build()
        }

    /**
     * 构建 client
     */
    private fun getClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        val loggingInterceptor =
            HttpLoggingInterceptor()
        // BASIC logs only request and response lines; bodies are logged by mLoggingInterceptor.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        builder
            .addInterceptor(ServerInterceptor())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(loggingInterceptor)
            .addInterceptor(mLoggingInterceptor)
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)

        return builder.build()
    }

    /**
     * 设置 Retrofit
     */
    fun <S> getService(serviceClass: Class<S>): S {

        // Scalars is registered before Gson, so String and primitive types are converted as plain
        // text before Gson is tried.
        val retrofit = Retrofit.Builder()
            .client(getClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://api.example")
            .build()

        return retrofit.create(serviceClass)
    }

    /**
     * Sends every request to the server named by the Java system property `ixlavia.server` (for
     * example http://127.0.0.1:8080) when it is set: scheme, host and port are replaced, path and
     * query stay.
     */
    class ServerInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val server = System.getProperty("ixlavia.server")?.toHttpUrlOrNull()
                ?: return chain.proceed(request)
            val url = request.url.newBuilder()
                .scheme(server.scheme)
                .host(server.host)
                .port(server.port)
                .build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }

    /**
     * 头部拦截器
     */
    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val orgRequest = chain.request()
            val requestBuilder = orgRequest.newBuilder()
            // Added unconditionally, unlike the headers below; addHeader appends, so an existing
            // Authorization header on the request would be duplicated, not replaced.
            requestBuilder.addHeader("Authorization", getAuthToken())
            requestBuilder.apply {
               if (getToken().isNotEmpty()) addHeader("Token", getToken())
               // TenantId and ApplicationId are skipped when their value is "1"; the other
               // optional headers are skipped only when empty.
               if (getTenantId() != "1") addHeader("TenantId", getTenantId())
               if (getApplicationId() != "1") addHeader("ApplicationId", getApplicationId())
               if (getSiteTenantId().isNotEmpty()) addHeader("siteId", getSiteTenantId())
               if (getSchoolId().isNotEmpty()) addHeader("schoolId", getSchoolId())

                when (appType) {
                    1 -> {
                        addHeader("platformType", "YQC")
                        addHeader("channel", "YQC_ANDROID")
                    }
                    2 -> {
                        addHeader("platformType", "ZGJY")
                        addHeader("channel", "ZGJY_ANDROID")
                    }
                    3 -> {
                        addHeader("platformType", "SZYX")
                        addHeader("channel", "SZYX_ANDROID")
                    }
                }
            }

            return chain.proceed(requestBuilder.build())
        }

    }
}
