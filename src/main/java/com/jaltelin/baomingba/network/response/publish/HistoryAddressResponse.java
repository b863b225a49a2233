/*
 * Holds one list of EventAddress values; getAddresses returns the stored reference itself, or null
 * if setAddresses was never called.
 */
package com.jaltelin.baomingba.network.response.publish;

import com.jaltelin.baomingba.model.EventAddress;

import java.util.List;

public class HistoryAddressResponse {

    List<EventAddress> addresses;

    public void setAddresses(List<EventAddress> addresses) {
        this.addresses = addresses;
    }

    public List<EventAddress> getAddresses() {
        return addresses;
    }
}
