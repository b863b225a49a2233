/*
 * Subclasses get the context given at construction through the protected field. onFinish does
 * nothing by default, so only callbacks that need a final step override it.
 */
package com.jaltelin.baomingba.network.callback;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * 通讯录请求的回调：成功时拿到整个返回的 JSON，失败时拿到错误码；两种情况最后都会调用 onFinish。
 */
public abstract class ContactsCallback {

    protected Context context;

    public ContactsCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(JSONObject json);

    /**
     * @param errorType 服务器错误码，网络错误时为 NetworkResponse 的错误码
     */
    public abstract void onFailure(int errorType, JSONObject json);

    public void onFinish() {
    }
}
