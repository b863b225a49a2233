/*
 * Immutable wrapper around a single int code, readable through getCode.
 */
package com.jaltelin.baomingba.core.pay.wxpay;

public class ErrorCodeHolder {
    int code;

    public ErrorCodeHolder(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
