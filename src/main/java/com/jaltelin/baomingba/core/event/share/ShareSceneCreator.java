/*
 * Parcelable creator for ShareScene. The framework's untyped calls delegate to typed methods that
 * rebuild a scene from a Parcel or allocate an empty array of the given size.
 */
package com.jaltelin.baomingba.core.event.share;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareSceneCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createScene(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSceneArray(size);
    }

    public ShareScene createScene(Parcel source) {
        return new ShareScene(source);
    }

    public ShareScene[] newSceneArray(int size) {
        return new ShareScene[size];
    }
}
