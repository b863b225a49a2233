/*
 * Parcelable creator for ShareChannel. The untyped methods the framework calls delegate to typed
 * ones, which rebuild a channel from a Parcel or allocate an empty array of the given size.
 */
package com.jaltelin.baomingba.core.event.share;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareChannelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createChannel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newChannelArray(size);
    }

    public ShareChannel createChannel(Parcel source) {
        return new ShareChannel(source);
    }

    public ShareChannel[] newChannelArray(int size) {
        return new ShareChannel[size];
    }
}
