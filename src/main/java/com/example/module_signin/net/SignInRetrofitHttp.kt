/*
 * Builds one OkHttp client and one Retrofit instance for the sign-in API the first time the
 * singleton is used, and keeps the generated SignInApi for getApi. Responses go to a 200 MB disk
 * cache under the app's cache directory. An interceptor checks connectivity through NetworkUtil
 * and switches between normal network use and cache-only reads. Response bodies are decoded by the
 * converter factories in the order they are added, and calls are adapted for RxJava.
 */
package com.example.module_signin.net

import com.example.module_base.api.CommonInterceptor
import com.belnetro.yzy.network.NullOnEmptyConverterFactory2
import com.belnetro.yzy.network.StringConverterFactory
import com.example.module_base.base.BaseApplication
import com.example.module_base.util.LogUtils
import com.example.module_base.util.NetworkUtil
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object SignInRetrofitHttp {

    private var api: SignInApi? = null

    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        // 设置日志拦截
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val rootContext = BaseApplication.getAppContext()
        val cacheFile = File(rootContext.cacheDir, "ACache")
        // The size limit is 1024 * 1024 * 200 bytes, which is 200 MB.
        val cache = Cache(cacheFile, 1024L * 1024 * 200)
        val cacheInterceptor = object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                var request: Request = chain.request()
                // When offline, the request is forced to come from the cache, and OkHttp answers
                // with a 504 if nothing usable is stored.
                if (!NetworkUtil.isNetConnected(BaseApplication.getInstance())) {
                    request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build()
                }
                var response: Response = chain.proceed(request)
                if (!response.isSuccessful) {
                    LogUtils.logError("RetrofitHttp", "interceptRequest is not successful - :{${response.code()}}")
                }
                if (NetworkUtil.isNetConnected(BaseApplication.getInstance())) {
                    // 有网络时 设置缓存超时时间
                    val maxAge = 28 * 24 * 60 * 60
                    response = response.newBuilder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        .header("Cache-Control", "public, max-age=$maxAge")
                        .removeHeader("Pragma")
                        .build()
                } else {
                    // 无网络
                    val maxStale = 28 * 24 * 60 * 60
                    response = response.newBuilder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        .header("Cache-Control",
                            "public, only-if-cached, max-stale=$maxStale")
                        .removeHeader("Pragma")
                        .build()
                }
                return response
            }
        }
        val builder = OkHttpClient.Builder()
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addNetworkInterceptor(cacheInterceptor)
            .addInterceptor(cacheInterceptor)
            .addInterceptor(CommonInterceptor())
            .addInterceptor(loggingInterceptor)
            .cache(cache)
        val okHttpClient = builder.build()
        // Retrofit tries converter factories in the order they are added, so the two custom
        // factories get the first chance at each type and Gson handles the rest. The api.base.url
        // system property overrides the default base URL.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "https://www.api-host.example/"))
            .client(okHttpClient)
            .addConverterFactory(NullOnEmptyConverterFactory2())
            .addConverterFactory(StringConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
        api = retrofit.create(SignInApi::class.java)
    }

    /**
     * Returns the instance created in init, which runs before any member of the object can be
     * used.
     */
    fun getApi(): SignInApi {
        return api!!
    }

}
