/*
 * Holds one guest's name, photo and description. It is parcelled as three strings in a fixed order
 * so it can be passed between Android components.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动嘉宾
 */
public class EventGuestModel implements Parcelable {

    String name;
    String headPhoto;
    String description;

    public EventGuestModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order name, headPhoto, description must match the Parcel constructor below; null
        // strings are written and read back as null.
        dest.writeString(this.name);
        dest.writeString(this.headPhoto);
        dest.writeString(this.description);
    }

    protected EventGuestModel(Parcel in) {
        this.name = in.readString();
        this.headPhoto = in.readString();
        this.description = in.readString();
    }

    /**
     * Android finds this field by its exact name when unparcelling, so it must stay public static
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<EventGuestModel> CREATOR = new Parcelable.Creator<EventGuestModel>() {
        @Override
        public EventGuestModel createFromParcel(Parcel source) {
            return new EventGuestModel(source);
        }

        @Override
        public EventGuestModel[] newArray(int size) {
            return new EventGuestModel[size];
        }
    };
}
