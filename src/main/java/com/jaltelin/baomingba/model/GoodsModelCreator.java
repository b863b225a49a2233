/*
 * Builds GoodsModel instances from a Parcel through its protected constructor and allocates
 * GoodsModel arrays for Android's Parcelable machinery.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsModelCreator implements Parcelable.Creator<GoodsModel> {

	@Override
	public GoodsModel createFromParcel(Parcel source) {
		return new GoodsModel(source);
	}

	@Override
	public GoodsModel[] newArray(int size) {
		return new GoodsModel[size];
	}
}
