package com.jaltelin.baomingba.network.okhttp;

/**
 * 用户请求数据的回调，结果不限类型；处理方式与 ApiSubscriber 相同。
 */
public abstract class ResponseCallback extends ApiSubscriber<Object> {
}
