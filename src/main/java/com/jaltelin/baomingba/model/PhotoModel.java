/*
 * One image reference as a single name string, Parcelable so it can travel between components.
 * patchFromKeys wraps a list of upload keys into image objects one to one. The parcel holds only
 * the name, written and read at the same position.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一张图片，name 为七牛 key 或图片地址。
 */
public class PhotoModel implements Parcelable {

    String name;

    public PhotoModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Wraps the given string as it is, with no check, so null or any text is accepted.
     */
    public PhotoModel(String name) {
        this.name = name;
    }

    /**
     * 把上传得到的 key 列表转换成图片列表，null 得到空列表
     */
    public static List<PhotoModel> patchFromKeys(List<String> keys) {
        // Always returns a new mutable list, never null. This makes a null input give an empty
        // list rather than an exception.
        List<PhotoModel> photos = new ArrayList<>();
        if (keys != null) {
            // Keeps input order, one image per key. For example, ["k1","k2"] gives two images
            // named "k1" and "k2". A null key becomes an image with a null name.
            for (String key : keys) {
                photos.add(new PhotoModel(key));
            }
        }
        return photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field in the parcel, so the Parcel constructor reads just this one string.
        dest.writeString(this.name);
    }

    protected PhotoModel(Parcel in) {
        this.name = in.readString();
    }

    public static final Parcelable.Creator<PhotoModel> CREATOR = new Parcelable.Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel source) {
            return new PhotoModel(source);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };
}
