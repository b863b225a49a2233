package com.jaltelin.baomingba.core.model;

/**
 * Stores code, message and detail as given, with no null or range checks.
 */
public class ErrorInfo {
    int code;
    String message;
    String detail;

    public ErrorInfo(int code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
