/*
 * Callbacks raised by a store list when a store row or its telephone button is tapped.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.model.ApplicableStoreModel;

public interface ApplicableStoresListener {
    void selectStore(ApplicableStoreModel store);

    void callPhone(String telephone);
}
