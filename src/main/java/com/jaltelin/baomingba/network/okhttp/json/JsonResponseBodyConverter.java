/*
 * Turns a response body into the expected type, first parsing it as an EmptyResponse and throwing
 * ApiResponseException when its error code is not zero. That exception is the type ApiCallback and
 * ApiSubscriber check for and map through ResponseFactory.handleErrorCode.
 */
package com.jaltelin.baomingba.network.okhttp.json;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.network.okhttp.exception.ApiResponseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 将返回的json转换为实体类
 */
final class JsonResponseBodyConverter<T> implements Converter {

    private Charset charset;

    private Type type;

    @Override
    public Object convert(Object o) throws IOException {
        return parseResponse((ResponseBody)o);
    }

    public JsonResponseBodyConverter() {
    }

    public JsonResponseBodyConverter(Type type, Charset charset) {
        this.type = type;
        this.charset = charset;
    }

    public T parseResponse(ResponseBody response) throws IOException {
        try {
            // The body is read into one string so it can be parsed twice.
            String resultJson = response.string();
            // 检查是否合法
            EmptyResponse er = JSON.parseObject(resultJson, EmptyResponse.class);
            // Example: a code of 0 goes on to the typed parse; a code of 5 throws with 5 and the
            // message, and nothing more is parsed.
            if (er.getErrCode() != 0) {
                throw new ApiResponseException(er.getErrCode(), er.getErrMsg());
            }
            // 解析对象
            return JSON.parseObject(resultJson, type);
        } finally {
            response.close();
        }
    }

}
