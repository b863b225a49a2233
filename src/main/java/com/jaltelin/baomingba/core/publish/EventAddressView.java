package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.EventAddress;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.List;

/**
 * View contract for choosing an event address, with separate setters for its name, city and
 * detail.
 */
public interface EventAddressView extends BaseView {

    void showLoading();

    /**
     * Delivers the full list of addresses.
     */
    void showAddresses(List<EventAddress> list);

    void showError(NetworkResponse networkResponse);

    void showMessage(String message);

    void showAddressName(String addressName);

    void showAddressCity(String addressCity);

    void showAddressDetail(String addressDetail);
}
