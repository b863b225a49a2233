/*
 * Runs the app's response handling against fixed HTTP answers. call builds an OkHttpClient whose
 * interceptor answers every request itself with the given status and body, puts
 * JsonConverterFactory and the RxJava call adapter on top, and subscribes an ApiSubscriber that
 * records "success" or "code message" in results. The test reads results right after the calls, so
 * entries are checked in call order.
 */
package com.jaltelin.baomingba.network.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.json.JsonConverterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import rx.Observable;

/** The chain HttpClient builds (fastjson converter, RxJava adapter) answered in-process, no network. */
@RunWith(RobolectricTestRunner.class)
public class ApiSubscriberTest {

    interface Api {
        @GET("j/empty")
        Observable<EmptyResponse> call();
    }

    private final List<String> results = new ArrayList<>();

    private void call(final int httpCode, final String json) {
        // The interceptor never calls chain.proceed, so no connection is made; the answer carries
        // the original request so that the response is complete.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(httpCode).message("")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build()).build();
        new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(Api.class).call()
                .subscribe(new ApiSubscriber<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse response) {
                        results.add("success");
                    }

                    @Override
                    public void onFail(NetworkResponse nr) {
                        // Failures are recorded as code, a space and the message, for example "151
                        // 服务器的说明".
                        results.add(nr.getCode() + " " + nr.getMessage());
                    }
                });
    }

    @Test
    public void errCodeDecidesBetweenSuccessAndAFailureWithItsMessage() {
        call(200, "{\"errCode\":0,\"errMsg\":\"\"}");
        call(200, "{\"errCode\":151,\"errMsg\":\"服务器的说明\"}");
        // No message from the server: the app's own text for the code.
        call(200, "{\"errCode\":146,\"errMsg\":\"\"}");
        // Not logged in (any more): the stored login is dropped.
        UserPrefs.getInstance().setLoggedIn();
        call(200, "{\"errCode\":100,\"errMsg\":\"\"}");
        // The server failed: code 1 with the text for its HTTP status.
        call(500, "");

        assertEquals("success", results.get(0));
        assertEquals("151 服务器的说明", results.get(1));
        assertEquals("146 手机号码错误", results.get(2));
        assertEquals("100 没有登录", results.get(3));
        assertFalse(UserPrefs.getInstance().isLoggedIn());
        assertEquals("1 服务内部错误", results.get(4));
        // Exactly five entries means each call reported once, never both success and failure, and
        // never neither.
        assertEquals(5, results.size());
    }
}
