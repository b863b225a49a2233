/*
 * Checks the response converter that JsonConverterFactory gives for BmbBalanceResponse, with no
 * Retrofit call around it. convert asks the factory for the converter and feeds it a JSON body. An
 * errCode of 0 must give the parsed object, and any other code must throw ApiResponseException
 * carrying the code and the server's message.
 */
package com.jaltelin.baomingba.network.okhttp.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jaltelin.baomingba.network.okhttp.exception.ApiResponseException;
import com.jaltelin.baomingba.network.response.pay.BmbBalanceResponse;

import org.junit.Test;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public class JsonResponseBodyConverterTest {

    private static Object convert(String json) throws Exception {
        // Retrofit asks the factory HttpClient registers for the converter of each response type.
        Converter<ResponseBody, ?> converter = JsonConverterFactory.create()
                .responseBodyConverter(BmbBalanceResponse.class, new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void errCodeZeroGivesThePayloadAndAnyOtherCodeAnApiError() throws Exception {
        BmbBalanceResponse ok = (BmbBalanceResponse) convert("{\"errCode\":0,\"errMsg\":\"\",\"balance\":12345}");
        assertEquals(12345L, ok.getBalance());

        try {
            convert("{\"errCode\":151,\"errMsg\":\"支付密码错误\",\"balance\":0}");
            // fail throws an AssertionError, which is not an ApiResponseException and so is not
            // caught below; a converter that returns normally fails the test.
            fail("a non-zero errCode must not reach the caller as a result");
        } catch (ApiResponseException e) {
            assertEquals(151, e.getCode());
            assertEquals("支付密码错误", e.getErrorMessage());
        }
    }
}
