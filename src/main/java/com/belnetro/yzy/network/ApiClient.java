package com.belnetro.yzy.network;

import com.example.module_base.api.CommonInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's backend. The base URL is the system property api.base.url,
 * read when a service is first built for it, and defaults to the backend the code names.
 */
public class ApiClient {

    public static final String DEFAULT_BASE_URL = "https://www.api-host.example/";

    private static final Map<String, Object> services = new HashMap<>();

    /**
     * One instance per service interface and base URL.
     */
    public static synchronized <T> T get(Class<T> service) {
        String baseUrl = System.getProperty("api.base.url", DEFAULT_BASE_URL);
        String key = service.getName() + " " + baseUrl;
        Object instance = services.get(key);
        if (instance == null) {
            instance = build(baseUrl).create(service);
            services.put(key, instance);
        }
        return service.cast(instance);
    }

    private static Retrofit build(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new CommonInterceptor())
                .build();
        // NullOnEmptyConverterFactory2 hands on to the next factory, and Gson takes every type, so
        // the order stays as it is.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new NullOnEmptyConverterFactory2())
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * One text part per entry, in the map's order.
     */
    public static List<MultipartBody.Part> textParts(Map<String, Object> map) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            parts.add(MultipartBody.Part.createFormData(entry.getKey(), String.valueOf(entry.getValue())));
        }
        return parts;
    }

    /**
     * The file at path as an image part, or path itself as text when it is no local file.
     */
    public static MultipartBody.Part filePart(String name, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return MultipartBody.Part.createFormData(name, path);
        }
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}
