/*
 * Adds the same client identification to every request before passing it down the chain: two query
 * parameters and a User-Agent header.
 */
package com.jaltelin.baomingba.network.okhttp;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.utils.AppUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;

public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        String version = AppUtil.getVersionName(BMBApplication.getInstance());
        // The parameters are appended to any existing query, e.g. /list?page=2 becomes
        // /list?page=2&client=android&v=<version name>.
        HttpUrl httpUrl = request.url().newBuilder()
                .addQueryParameter("client", "android")
                .addQueryParameter("v", version)
                .build();

        request = request.newBuilder()
                .url(httpUrl)
                .addHeader("User-Agent", HttpClient.getUserAgent())
                .build();

        return chain.proceed(request);
    }

}
