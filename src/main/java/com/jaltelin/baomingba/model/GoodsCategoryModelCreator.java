/*
 * Builds GoodsCategoryModel instances for Android's Parcel machinery by delegating to its Parcel
 * constructor, and allocates typed arrays of the requested size.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsCategoryModelCreator implements Parcelable.Creator<GoodsCategoryModel> {

	@Override
	public GoodsCategoryModel createFromParcel(Parcel source) {
		return new GoodsCategoryModel(source);
	}

	@Override
	public GoodsCategoryModel[] newArray(int size) {
		return new GoodsCategoryModel[size];
	}
}
