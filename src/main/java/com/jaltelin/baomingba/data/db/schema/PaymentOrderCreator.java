/*
 * Parcelable.Creator for PaymentOrder: createFromParcel rebuilds an order through PaymentOrder's
 * Parcel constructor, and newArray returns a PaymentOrder array of i null slots typed as Object[].
 */
package com.jaltelin.baomingba.data.db.schema;

import android.os.Parcel;
import android.os.Parcelable;

final class PaymentOrderCreator implements Parcelable.Creator {

    public Object createFromParcel(Parcel parcel) {
        return readOrder(parcel);
    }

    public Object[] newArray(int i) {
        return newOrderArray(i);
    }

    public PaymentOrder readOrder(Parcel parcel) {
        PaymentOrder order = new PaymentOrder(parcel);
        return order;
    }

    public PaymentOrder[] newOrderArray(int i) {
        PaymentOrder orders[] = new PaymentOrder[i];
        return orders;
    }
}
