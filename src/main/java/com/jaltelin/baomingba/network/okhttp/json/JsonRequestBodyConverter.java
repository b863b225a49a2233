/*
 * Serializes an outgoing request object to JSON with fastjson and wraps the bytes in an OkHttp
 * RequestBody with a JSON media type.
 */
package com.jaltelin.baomingba.network.okhttp.json;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 将对象转换为json的requestBody
 */
public class JsonRequestBodyConverter<T> implements Converter {

    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

    private Charset charset;

    private Type type;

    @Override
    public Object convert(Object o) {
        // Retrofit's untyped entry point; it only delegates to toRequestBody.
        return toRequestBody((T)o);
    }

    public JsonRequestBodyConverter(Type type, Charset charset) {
        this.type = type;
        this.charset = charset;
    }

    public RequestBody toRequestBody(T value) {
        // The JSON text is encoded with the charset passed to the constructor.
        return RequestBody.create(mediaType, JSON.toJSONString(value).getBytes(charset));
    }

}
