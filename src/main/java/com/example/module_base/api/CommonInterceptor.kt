/*
 * Appends shared parameters to POST requests whose body is form-encoded or multipart: a usKey read
 * from SpUtils2, a platform marker P set to android, and the app version V. Form bodies are copied
 * field by field into a new FormBody, and multipart bodies part by part, before the three values
 * are added and the rebuilt request goes on down the chain. Other methods and other body types
 * pass through unchanged.
 */
package com.example.module_base.api

import com.example.module_base.util.AppInfo
import com.example.module_base.util.SpUtils2
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

class CommonInterceptor : Interceptor {


    // POST bodies are rebuilt with the common usKey / P / V parameters appended
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request();
        if ("POST" == request.method()) {
            val requestBody = request.body();
            if (requestBody is FormBody) {
                val builder = FormBody.Builder()
                for (i in 0 until requestBody.size()) {
                    // Incoming P and V fields are dropped so each appears once after the append
                    // below; a usKey already in the form is kept alongside the appended one.
                    if (!(requestBody.name(i) == "P") && !(requestBody.name(i) == "V"))
                        builder.add(requestBody.name(i), requestBody.value(i));
                }
                val build = builder
                    .add("usKey", SpUtils2.UsKey)
                    .add("P", "android")
                    .add("V", AppInfo.getAppVersionName())
                    .build()
                val newBuilder = request.newBuilder();
                return chain.proceed(newBuilder.post(build).build())
            } else if (requestBody is MultipartBody) {
                // Keeps the original multipart type; unlike the form branch, existing P or V parts
                // are copied as they are, so they may appear twice.
                val builder = MultipartBody.Builder().setType(requestBody.type())
                for (i in 0 until requestBody.size()) {

                    builder.addPart(requestBody.part(i));
                }
                val newBuilder = request.newBuilder();
                val builder1 = builder
                    .addFormDataPart("usKey", SpUtils2.UsKey)
                    .addFormDataPart("P", "android")
                    .addFormDataPart("V", AppInfo.getAppVersionName())
                    .build()
                return chain.proceed(newBuilder.post(builder1).build())

            }
        }
        // GET and other methods, and POST bodies of any other type, are sent exactly as they came.
        return chain.proceed(chain.request())

    }


}
