/*
 * Parcelable.Creator for ValidateIdFlow: createFromParcel rebuilds a flow through ValidateIdFlow's
 * Parcel constructor, and newArray returns a ValidateIdFlow array holding i null slots, typed as
 * Object[] for the raw interface.
 */
package com.jaltelin.baomingba.data.db.schema;

import android.os.Parcel;
import android.os.Parcelable;

final class ValidateIdFlowCreator implements Parcelable.Creator {

    public Object createFromParcel(Parcel parcel) {
        return readValidateFlow(parcel);
    }

    public Object[] newArray(int i) {
        return newValidateFlowArray(i);
    }

    public ValidateIdFlow readValidateFlow(Parcel parcel) {
        ValidateIdFlow flow = new ValidateIdFlow(parcel);
        return flow;
    }

    public ValidateIdFlow[] newValidateFlowArray(int i) {
        ValidateIdFlow flows[] = new ValidateIdFlow[i];
        return flows;
    }
}
