/*
 * Holds a single list of ValidateIdPackageItem values; the setter stores the given list reference,
 * and the getter returns that same reference without copying it.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.core.pay.vidpackage.ValidateIdPackageItem;

import java.util.List;

public class ValidateIdPackageResponse {
    List<ValidateIdPackageItem> packageItems;

    public void setPackageItems(List<ValidateIdPackageItem> packageItems) {
        this.packageItems = packageItems;
    }

    public List<ValidateIdPackageItem> getPackageItems() {
        return packageItems;
    }
}
