/*
 * Parcelable creator for ShareUtil.ShareInfo. Unparceling delegates to the ShareInfo(Parcel)
 * constructor, and newArray returns a null-filled ShareInfo array of the requested size.
 */
package com.jaltelin.baomingba.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareInfoCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return newShareInfo(source);
	}

    @Override
    public Object[] newArray(int size) {
		return newShareInfoArray(size);
	}

    public ShareUtil.ShareInfo newShareInfo(Parcel in) {
		return new ShareUtil.ShareInfo(in);
	}

    public ShareUtil.ShareInfo[] newShareInfoArray(int size) {
		return new ShareUtil.ShareInfo[size];
	}
}
