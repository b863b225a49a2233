/*
 * Adapts an RxJava Subscriber to the same two callbacks as ApiCallback: onSuccess for each emitted
 * item and onFail with a ResponseFactory NetworkResponse on error. The error classification
 * matches ApiCallback.onFailure line for line, so a change to one should be made in the other.
 */
package com.jaltelin.baomingba.network.okhttp;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.errors.ResponseFactory;
import com.jaltelin.baomingba.network.okhttp.exception.ApiResponseException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 用户请求数据的回调
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable t) {
        // Ends on the last throwable in the chain that still has a cause
        Throwable throwable = t;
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

    @Override
    public void onNext(T t) {
        // Runs once per emitted item, so an Observable emitting several values calls onSuccess
        // several times.
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(NetworkResponse nr);

}
