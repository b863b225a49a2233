/*
 * Holds a server error result: a user-facing message, an app-level error code and an HTTP-style
 * status. The status has a setter but no getter.
 */
package com.jaltelin.baomingba.network;

public class NetworkResponse {
    String message;

    int code;

    int status;

    public NetworkResponse(String message, int code, int status) {
        this.message = message;
        this.code = code;
        this.status = status;
    }

    public NetworkResponse() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    /**
     * The argument order differs from the three-argument constructor, and status stays 0 here.
     */
    public NetworkResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
