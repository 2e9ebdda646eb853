/*
 * Wraps a shared Gson instance and org.json lookups. Each helper catches parse errors, prints them
 * and returns null, or 0 in the case of getJsonInt. readAssetFile loads an asset as one string
 * that can be passed to these helpers.
 */
package com.obbedex.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * JSON工具类
 */
public class JsonUtils {

    /**
     * Created once with default settings and shared by every method.
     */
    private static Gson gson = new Gson();

    private JsonUtils() {}

    public static String toJson(Object obj) {
        String json = null;
        if (obj == null) {
            // For null input Gson writes the JSON literal null, so the result is the text "null"
            // rather than a null reference.
            json = gson.toJson(JsonNull.INSTANCE);
        } else {
            try {
                json = gson.toJson(obj);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public static <T> Object fromJson(String json, Class<T> clazz) {
        Object obj = null;
        try {
            // The cast selects Gson's Type overload. The result comes back typed as Object, so
            // callers cast it themselves.
            obj = gson.fromJson(json, (Type) clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static <T> T fromJson(String json, Type type) {
        Object obj = null;
        try {
            obj = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // An unchecked cast: a mismatch between T and type shows up only where the caller uses the
        // value.
        return (T) obj;
    }

    public static String getJsonString(String json, String key) {
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString also returns non-string values as text; a missing key throws
            // JSONException, which is caught below and gives null.
            value = jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getJsonList(String json) {
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Same lookup for the fixed key "list"; an array value comes back as its JSON text,
            // ready for fromJson with a list Type.
            value = jsonObject.getString("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static Double getJsonDouble(String json, String key) {
        Double value = null;

        try {
            JSONObject jsonObject = new JSONObject(json);
            // getDouble also parses numeric strings such as "2.5"; a missing key or a non-numeric
            // value gives null.
            value = jsonObject.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public static int getJsonInt(String json, String key) {
        // 0 is returned both for a missing key or bad JSON and for a real value of 0, so callers
        // cannot tell these apart.
        int value = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            value = jsonObject.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }


    /**
     * 读取assets文件
     *
     * @param context  上下文
     * @param fileName 文件名称
     * @return String 文本内容
     */
    public static String readAssetFile(Context context, String fileName) {
        StringBuilder buffer = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
                String line;
                // readLine strips line breaks, so the lines are joined with nothing between them;
                // on IOException the text read so far is returned, or "" if open failed.
                while ((line = bf.readLine()) != null) {
                    buffer.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

}
