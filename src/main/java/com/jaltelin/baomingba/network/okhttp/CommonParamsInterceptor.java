package com.jaltelin.baomingba.network.okhttp;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.utils.AppUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.aq;
import okhttp3.ar;
import okhttp3.bd;
import okhttp3.bi;

public class CommonParamsInterceptor implements aq {

    @Override
    public bi a(ar chain) throws IOException {

        bd request = chain.a();

        String version = AppUtil.getVersionName(BMBApplication.getInstance());
        // Every request leaves with client=android and v set to the app version name in its URL.
        // It also carries the User-Agent from getUserAgent().
        HttpUrl httpUrl = request.a().n()
                .a("client", "android")
                .a("v", version)
                .c();

        request = request.e()
                .a(httpUrl)
                .b("User-Agent", HttpClient.getUserAgent())
                .a();

        return chain.a(request);
    }

}
