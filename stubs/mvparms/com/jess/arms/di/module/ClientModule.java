/*
 * Stand-in for MVPArms (com.jess.arms): the app's one OkHttpClient and its Retrofit (RxJava2 adapter; String answers as they are, the others through Gson), and the
 * app-wide RxErrorHandler. The Retrofit services use absolute URLs. When the Java system property
 * "ixlavia.server" is set (e.g. http://127.0.0.1:8080), every request goes to that server: its
 * scheme, host and port replace the request's.
 */
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public abstract class ClientModule {
    /** The system property that names the server every request is sent to. */
    public static final String SERVER_PROPERTY = "ixlavia.server";
    private static final String BASE_URL = "https://api.ixlavia.example/";
    private static final int TIME_OUT = 10;

    @Singleton
    @Provides
    static OkHttpClient provideClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(serverInterceptor())
                .build();
    }

    /** Sends each request to the server named by {@link #SERVER_PROPERTY}, when it is set. */
    static Interceptor serverInterceptor() {
        return chain -> {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            if (server != null && !server.isEmpty()) {
                HttpUrl target = HttpUrl.get(server);
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        };
    }

    @Singleton
    @Provides
    static Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Singleton
    @Provides
    static RxErrorHandler provideRxErrorHandler(Application application, ResponseErrorListener listener) {
        return RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(listener)
                .build();
    }
}
