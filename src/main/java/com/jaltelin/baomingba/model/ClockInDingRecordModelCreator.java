/*
 * Parcelable.Creator for ClockInDingRecordModel: it rebuilds one record through that class's
 * Parcel constructor and allocates typed arrays for batches of records.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * this is the creator for clock in ding record
 */
final class ClockInDingRecordModelCreator implements Parcelable.Creator<ClockInDingRecordModel> {

    @Override
    public ClockInDingRecordModel createFromParcel(Parcel source) {
        return new ClockInDingRecordModel(source);
    }

    @Override
    public ClockInDingRecordModel[] newArray(int size) {
        return new ClockInDingRecordModel[size];
    }
}
