package com.jaltelin.baomingba.network.okhttp;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.errors.ResponseFactory;
import com.jaltelin.baomingba.network.okhttp.exception.ApiResponseException;

import okhttp3.am;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.aw;
import retrofit2.h;
import retrofit2.k;

/**
 * 用户请求数据的回调
 */
public abstract class ApiCallback<T> implements k<T> {

    @Override
    public void a(h<T> call, aw<T> response) {
        if (response.d()) {
            try {
                onSuccess(response.e(), response.c());
            } catch (Exception e) {
                // An exception from onSuccess is routed to the failure path, so onFail can run
                // after onSuccess has started.
                a(call, e);
            }
        } else {
            onFail(ResponseFactory.buildErrorResponse(response.a()));
        }
    }

    @Override
    public void a(h call, Throwable t) {
        // Ends on the last throwable in the chain that still has a cause
        Throwable throwable = t;
        // If A is caused by B, which is caused by C, this picks B. A throwable with no cause is
        // used as-is.
        while (t.getCause() != null) {
            throwable = t;
            t = t.getCause();
        }

        // Only the chosen throwable is type-checked. A matching type elsewhere in the chain falls
        // through to the unknown-error response.
        if (throwable instanceof ApiResponseException) {
            ApiResponseException e = (ApiResponseException)throwable;
            onFail(ResponseFactory.handleErrorCode(e.a(), e.b()));
        } else if (throwable instanceof HttpException) {
            HttpException e = (HttpException)throwable;
            NetworkResponse nr = ResponseFactory.buildErrorResponse(e.a());
            onFail(nr);
        } else {
            onFail(ResponseFactory.unknownErrorResponse());
        }
    }

    public abstract void onSuccess(T body, am response);

    public abstract void onFail(NetworkResponse nr);

}
