/*
 * Adapts Retrofit's Call callback into two outcomes for subclasses: onSuccess with the parsed body
 * and headers, or onFail with a NetworkResponse from ResponseFactory. HTTP error statuses,
 * transport failures and exceptions thrown by onSuccess all end in onFail.
 */
package com.jaltelin.baomingba.network.okhttp;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.errors.ResponseFactory;
import com.jaltelin.baomingba.network.okhttp.exception.ApiResponseException;

import okhttp3.Headers;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户请求数据的回调
 */
public abstract class ApiCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            try {
                onSuccess(response.body(), response.headers());
            } catch (Exception e) {
                // An exception from the subclass's onSuccess goes through onFailure, so it gets
                // the same mapping as a network failure; one of neither known type becomes the
                // unknown error.
                onFailure(call, e);
            }
        } else {
            onFail(ResponseFactory.buildErrorResponse(response.code()));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Ends on the last throwable in the chain that still has a cause
        Throwable throwable = t;
        // Example: for A caused by B caused by C, the loop stops with throwable at B; a t with no
        // cause is tested itself.
        while (t.getCause() != null) {
            throwable = t;
            t = t.getCause();
        }

        if (throwable instanceof ApiResponseException) {
            ApiResponseException e = (ApiResponseException)throwable;
            onFail(ResponseFactory.handleErrorCode(e.getCode(), e.getErrorMessage()));
        } else if (throwable instanceof HttpException) {
            HttpException e = (HttpException)throwable;
            NetworkResponse nr = ResponseFactory.buildErrorResponse(e.code());
            onFail(nr);
        } else {
            onFail(ResponseFactory.unknownErrorResponse());
        }
    }

    public abstract void onSuccess(T body, Headers response);

    public abstract void onFail(NetworkResponse nr);

}
