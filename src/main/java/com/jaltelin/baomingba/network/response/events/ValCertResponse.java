/*
 * Holds one integer status; its values are not interpreted here, and while unset it reads 0.
 */
package com.jaltelin.baomingba.network.response.events;

public class ValCertResponse {
    int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
