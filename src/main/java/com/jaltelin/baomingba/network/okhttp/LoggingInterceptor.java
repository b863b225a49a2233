package com.jaltelin.baomingba.network.okhttp;

import com.jaltelin.baomingba.utils.DebugLog;

import java.io.IOException;

import okhttp3.aq;
import okhttp3.ar;
import okhttp3.bd;
import okhttp3.bi;

public class LoggingInterceptor implements aq {

    @Override
    public bi a(ar chain) throws IOException {
        bd request = chain.a();

        // nanoTime is used only for elapsed time. Dividing by 1e6 gives milliseconds, so 1,500,000
        // ns logs as "1.5ms".
        long t1 = System.nanoTime();
        DebugLog.logVerbose("OKHttp", String.format("Sending request %s on %s%n%s",
                request.a(), chain.b(), request.c()));

        bi response = chain.a(request);

        long t2 = System.nanoTime();
        DebugLog.logVerbose("OKHttp", String.format("Received response for %s in %.1fms%n%s",
                response.a().a(), (t2 - t1) / 1e6d, response.g()));

        return response;
    }

}
