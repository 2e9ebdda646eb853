/*
 * Lets Retrofit send and receive raw String bodies. Responses are read whole as text, and String
 * request bodies are sent as text/plain. Any other type returns null, so Retrofit moves on to the
 * next registered factory.
 */
package com.belnetro.yzy.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {

    /**
     * This media type carries no charset, so RequestBody.create encodes the string as UTF-8.
     */
    private static final MediaType TEXT_PLAIN=MediaType.parse("text/plain");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact String type matches, and subclasses or generic wrappers do not.
        if (String.class.equals(type)) {
            return new Converter() {
                @Override
                public Object convert(Object value) throws IOException {
                    return convertBody((ResponseBody) value);
                }

                public String convertBody(ResponseBody responseBody) throws IOException {
                    // string() reads the whole body into memory and uses the charset from the
                    // content type, or UTF-8 when none is given.
                    return responseBody.string();
                }
            };
        }
        // Returning null tells Retrofit this factory cannot handle the type, so the next factory
        // is tried.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter() {
                @Override
                public Object convert(Object value) throws IOException {
                    return convertString((String) value);
                }

                public RequestBody convertString(String o) throws IOException {
                    // The string is wrapped as is, with no quoting or escaping, unlike a JSON
                    // converter that would quote it.
                    return RequestBody.create(TEXT_PLAIN, o);
                }
            };
        }
        return null;
    }
}
