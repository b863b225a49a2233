/*
 * Holds the ShortMessagePackageItem entries of the SMS package reply under the key packageItems.
 * They are returned as parsed, with no ordering applied.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.core.pay.smspackage.ShortMessagePackageItem;

import java.util.List;

/**
 * 短信套餐.
 */
public class ShortMessagePackageResponse {
    List<ShortMessagePackageItem> packageItems;

    public void setPackageItems(List<ShortMessagePackageItem> packageItems) {
        this.packageItems = packageItems;
    }

    public List<ShortMessagePackageItem> getPackageItems() {
        return packageItems;
    }
}
