package com.jaltelin.baomingba.network.okhttp.json;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.as;
import okhttp3.bg;

import retrofit2.l;

/**
 * 将对象转换为json的requestBody
 */
public class JsonRequestBodyConverter<T> implements l {

    /**
     * The declared charset is always UTF-8, so the charset passed in must be UTF-8 for the bytes
     * to match it.
     */
    private static final as mediaType = as.a("application/json; charset=UTF-8");

    private Charset charset;

    private Type type;

    @Override
    public Object b(Object o) {
        return toRequestBody((T)o);
    }

    public JsonRequestBodyConverter(Type type, Charset charset) {
        this.type = type;
        this.charset = charset;
    }

    public bg toRequestBody(T value) {
        // The value is serialised by fastjson with its default settings.
        return bg.a(mediaType, JSON.toJSONString(value).getBytes(charset));
    }

}
