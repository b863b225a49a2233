/*
 * Orders applicable stores by ascending distance. As a raw Comparator it casts both arguments, so
 * it only accepts ApplicableStoreModel elements; any other type throws ClassCastException.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.model.ApplicableStoreModel;

import java.util.Comparator;

class DistanceComparator implements Comparator {
    final ApplicableStoresActivity activity;

    DistanceComparator(ApplicableStoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object store1, Object store2) {
        return compareDistance((ApplicableStoreModel) store1, (ApplicableStoreModel) store2);
    }

    public int compareDistance(ApplicableStoreModel store1, ApplicableStoreModel store2) {
        // For example, distances 300 and 120 give 1, so the store at 120 sorts first; equal
        // distances give 0 and the reversed pair gives -1.
        return store1.getDistance() > store2.getDistance() ? 1 : (store1.getDistance() == store2.getDistance() ? 0: -1);
    }
}
