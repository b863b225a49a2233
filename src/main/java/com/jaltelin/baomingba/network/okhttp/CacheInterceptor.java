/*
 * Rewrites caching for each call. With no network the request is forced to the cache and the
 * response is marked usable while stale; with network the request's own Cache-Control is copied
 * onto the response. HttpClient registers one instance as both an application and a network
 * interceptor, so it runs on both sides of OkHttp's cache.
 */
package com.jaltelin.baomingba.network.okhttp;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.PhoneUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CacheControl;

final class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Check network connection
        if (!PhoneUtils.isNetworkAvailable(BMBApplication.getInstance())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            DebugLog.logDebug("OKHttp", "Currently no network");
        }

        Response response = chain.proceed(request);
        // Connectivity is checked again after proceed, so the branch can differ from the first
        // check if the network changed meanwhile.
        if (PhoneUtils.isNetworkAvailable(BMBApplication.getInstance())) {
            String cacheControl = request.cacheControl().toString();
            if (!StringUtil.isBlank(cacheControl)) {
                return response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            }
        } else {
            // 28 days
            int maxStale = 60 * 60 * 24 * 28;
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
        return response;
    }

}
