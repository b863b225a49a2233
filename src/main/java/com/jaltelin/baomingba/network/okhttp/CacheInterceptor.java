package com.jaltelin.baomingba.network.okhttp;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.PhoneUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.io.IOException;

import okhttp3.aq;
import okhttp3.ar;
import okhttp3.bd;
import okhttp3.bi;
import okhttp3.k;

final class CacheInterceptor implements aq {

    @Override
    public bi a(ar chain) throws IOException {
        bd request = chain.a();
        // Check network connection
        if (!PhoneUtils.isNetworkAvailable(BMBApplication.getInstance())) {
            request = request.e()
                    .a(k.b)
                    .a();
            DebugLog.logDebug("OKHttp", "Currently no network");
        }

        bi response = chain.a(request);
        // Connectivity is read again after the call, so it can differ from the first check.
        if (PhoneUtils.isNetworkAvailable(BMBApplication.getInstance())) {
            String cacheControl = request.f().toString();
            if (!StringUtil.isBlank(cacheControl)) {
                return response.i()
                        .a("Cache-Control", cacheControl)
                        .b("Pragma")
                        .a();
            }
        } else {
            // 28 days
            int maxStale = 60 * 60 * 24 * 28;
            return response.i()
                    .b("Pragma")
                    .a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .a();
        }
        return response;
    }

}
