package com.easemob;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * Reports how an asynchronous send or download ended.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
