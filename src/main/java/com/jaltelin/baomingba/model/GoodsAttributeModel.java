/*
 * Holds one goods attribute as a name-value pair of strings. It is parcelled in a fixed order so
 * it can cross between Android components.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品属性
 */
public class GoodsAttributeModel implements Parcelable {

    String attrName;
    String attrValue;

    public GoodsAttributeModel() {
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // attrName is written before attrValue, and the Parcel constructor reads them in that same
        // order; swapping one side swaps the two values.
        dest.writeString(this.attrName);
        dest.writeString(this.attrValue);
    }

    /**
     * CREATOR calls this; either string may come back null if it was null when written.
     */
    protected GoodsAttributeModel(Parcel in) {
        this.attrName = in.readString();
        this.attrValue = in.readString();
    }

    public static final Parcelable.Creator<GoodsAttributeModel> CREATOR = new Parcelable.Creator<GoodsAttributeModel>() {
        @Override
        public GoodsAttributeModel createFromParcel(Parcel source) {
            return new GoodsAttributeModel(source);
        }

        @Override
        public GoodsAttributeModel[] newArray(int size) {
            return new GoodsAttributeModel[size];
        }
    };
}
