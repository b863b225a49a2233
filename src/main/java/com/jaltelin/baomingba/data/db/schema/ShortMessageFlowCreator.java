/*
 * Parcelable.Creator for ShortMessageFlow: createFromParcel rebuilds a flow through
 * ShortMessageFlow's Parcel constructor, and newArray returns a ShortMessageFlow array of i null
 * slots typed as Object[].
 */
package com.jaltelin.baomingba.data.db.schema;

import android.os.Parcel;
import android.os.Parcelable;

final class ShortMessageFlowCreator implements Parcelable.Creator {

    public Object createFromParcel(Parcel parcel) {
        return readFlow(parcel);
    }

    public Object[] newArray(int i) {
        return newFlowArray(i);
    }

    public ShortMessageFlow readFlow(Parcel parcel) {
        ShortMessageFlow flow = new ShortMessageFlow(parcel);
        return flow;
    }

    public ShortMessageFlow[] newFlowArray(int i) {
        ShortMessageFlow flows[] = new ShortMessageFlow[i];
        return flows;
    }
}
