/*
 * Value holder filled once by its constructor and read through getters; the fields are
 * package-private, so code in the same package can also change them.
 */
package com.jaltelin.baomingba.core.model;

/**
 * Status of an e-voucher of an event, posted when its push arrives. Stores status, voucher serial
 * and event id as given, with no null or range checks.
 */
public class VoucherStatusEvent {
    int status;
    String voucherSerial;
    String eventId;

    public VoucherStatusEvent(int status, String voucherSerial, String eventId) {
        this.status = status;
        this.voucherSerial = voucherSerial;
        this.eventId = eventId;
    }

    public int getStatus() {
        return status;
    }

    public String getVoucherSerial() {
        return voucherSerial;
    }
}
