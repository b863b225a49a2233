/*
 * Parcelable creator that rebuilds an EventDetailStat through its Parcel constructor and makes
 * typed EventDetailStat arrays of the requested size.
 */
package com.jaltelin.baomingba.core.event;

import android.os.Parcel;
import android.os.Parcelable;

final class EventDetailStatCreator implements Parcelable.Creator<EventDetailStat> {

    @Override
    public EventDetailStat createFromParcel(Parcel parcel) {
        return new EventDetailStat(parcel);
    }

    @Override
    public EventDetailStat[] newArray(int size) {
        return new EventDetailStat[size];
    }
}
