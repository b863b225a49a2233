/*
 * Hot-tag entry holding a name and an integer id. It implements both Parcelable, for passing
 * between Android components, and Serializable, for Java serialization. The Parcel form writes
 * tagName and then tagId, and the Parcel constructor must read them in that same order.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 热门标签
 */
public class TagModel implements Parcelable, Serializable {

    String tagName;
    int tagId;

    public TagModel() {
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: a string and then an int, mirrored by the Parcel constructor.
        dest.writeString(this.tagName);
        dest.writeInt(this.tagId);
    }

    /**
     * Protected and reached through CREATOR. It reads the values positionally, in write order.
     */
    protected TagModel(Parcel in) {
        this.tagName = in.readString();
        this.tagId = in.readInt();
    }

    /**
     * Must stay the public static final field named CREATOR for Android to rebuild instances.
     */
    public static final Parcelable.Creator<TagModel> CREATOR = new Parcelable.Creator<TagModel>() {
        @Override
        public TagModel createFromParcel(Parcel source) {
            return new TagModel(source);
        }

        @Override
        public TagModel[] newArray(int size) {
            return new TagModel[size];
        }
    };
}
