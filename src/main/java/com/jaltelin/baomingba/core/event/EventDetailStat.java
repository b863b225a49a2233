/*
 * Immutable wrapper around one string that can travel in Intents as a Parcelable. The parcel holds
 * only value, written by writeToParcel and read back by the Parcel constructor, which CREATOR is
 * there to serve.
 */
package com.jaltelin.baomingba.core.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where an event detail page was opened from. value is sent as the from parameter of event/{id};
 * EventDetailParams builds it.
 */
public class EventDetailStat implements Parcelable {

    public static final Parcelable.Creator<EventDetailStat> CREATOR = new EventDetailStatCreator();

    public final String value;

    public EventDetailStat(String value) {
        this.value = value;
    }

    EventDetailStat(Parcel parcel) {
        // Reads the single string that writeToParcel writes, so the two must change together.
        this.value = parcel.readString();
    }

    public static EventDetailStat fromSource(String source) {
        return new EventDetailParams().setSource(source).build();
    }

    /**
     * from and forSource both delegate to fromSource and give the same JSON.
     */
    public static EventDetailStat from(String source) {
        return fromSource(source);
    }

    public static EventDetailStat forSource(String source) {
        return fromSource(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
