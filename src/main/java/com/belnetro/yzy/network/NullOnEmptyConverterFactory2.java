/*
 * Adds a step in front of the next matching response converter, so a body of known zero length
 * gives null instead of being parsed.
 */
package com.belnetro.yzy.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory2 extends Converter.Factory{
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory and returns the converter Retrofit would
        // otherwise use for the type. It is looked up once per call type.
        final Converter delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter() {
            @Override
            public Object convert(Object value) throws IOException {
                return convertBody((ResponseBody) value);
            }
            // an empty body yields null instead of being handed to the next converter
            public Object convertBody(ResponseBody value) throws IOException {
                // contentLength returns -1 when the length is unknown, so a chunked empty body is
                // not caught here and still reaches the delegate.
                if (value.contentLength() == 0) return null;
                return delegate.convert(value);
            }
        };
    }
}
