/*
 * Logs each request's URL, connection and headers, then the response's URL, elapsed time and
 * headers, at verbose level, passing both through unchanged.
 */
package com.jaltelin.baomingba.network.okhttp;

import com.jaltelin.baomingba.utils.DebugLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        DebugLog.logVerbose("OKHttp", String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers()));

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        // Nanoseconds over 1e6 give milliseconds, e.g. 12,345,678 ns prints 12.3ms; after a
        // redirect the URL shown is the final request's.
        DebugLog.logVerbose("OKHttp", String.format("Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        return response;
    }

}
