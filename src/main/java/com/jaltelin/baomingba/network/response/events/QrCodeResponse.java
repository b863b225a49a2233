/*
 * Carries one string in qrcode; nothing here checks its content.
 */
package com.jaltelin.baomingba.network.response.events;

/**
 * 二维码
 */
public class QrCodeResponse {

    String qrcode;

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getQrcode() {
        return qrcode;
    }
}
