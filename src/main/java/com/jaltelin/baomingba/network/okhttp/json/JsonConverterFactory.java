/*
 * Plugs fastjson into Retrofit. Retrofit asks this factory for a converter for each declared body
 * type: the response converter parses bytes into that type, and the request converter serializes
 * arguments, both in UTF-8. Both methods always return a converter and never null, so this factory
 * takes every type, and factories registered after it are never consulted.
 */
package com.jaltelin.baomingba.network.okhttp.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 fastjson 转换请求体和响应体，两者都按 UTF-8 编码
 */
public class JsonConverterFactory extends Converter.Factory {

    /**
     * Looked up once and shared by every converter this factory creates.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The full declared Type, generic arguments included, is given to the converter so it can
        // parse into exactly that type.
        return new JsonResponseBodyConverter<>(type, UTF_8);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new JsonRequestBodyConverter<>(type, UTF_8);
    }
}
