/*
 * Holds a single string, uptoken, which is set and returned as given.
 */
package com.jaltelin.baomingba.network.response.qiniu;

public class QiniuTokenResponse {
    String uptoken;

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }

    public String getUptoken() {
        return uptoken;
    }
}
