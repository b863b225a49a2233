/*
 * Unchecked exception holding an API error code and error text; the text is kept in its own field
 * and not passed to the superclass, so the inherited getMessage returns null.
 */
package com.jaltelin.baomingba.network.okhttp.exception;

public class ApiResponseException extends RuntimeException {

    int code;
    String message;

    public ApiResponseException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
