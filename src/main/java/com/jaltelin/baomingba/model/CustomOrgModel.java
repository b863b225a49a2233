/*
 * Stores an organizer's name and avatar as a row of the ActiveAndroid table NewCustomOrgModel and
 * also carries the object through a Parcel. The unique name column is both the key used by
 * deleteCustomOrg and the sole field compared by equals. checked has no column, so it survives
 * parceling but not a database round trip.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;

import java.io.Serializable;

@Table(name = "NewCustomOrgModel")
public class CustomOrgModel extends Model implements Parcelable, Serializable {

    @Column(name = "name", unique = true)
    private String organizerName;

    @Column(name = "orgCover")
    private String organizerAvatar;

    /**
     * Starts true for objects built with the no-argument constructor, because no stored value
     * restores it.
     */
    private boolean checked = true;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setOrganizerAvatar(String organizerAvatar) {
        this.organizerAvatar = organizerAvatar;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
    }

    public CustomOrgModel(String organizerName, String organizerAvatar, boolean checked) {
        this.organizerName = organizerName;
        this.organizerAvatar = organizerAvatar;
        this.checked = checked;
    }

    public CustomOrgModel() {
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public String getOrganizerAvatar() {
        return organizerAvatar;
    }

    /**
     * Reads in the order writeToParcel writes: name, avatar, then checked as a byte, so both
     * methods must change together; nothing from the Model superclass is parceled.
     */
    protected CustomOrgModel(Parcel in) {
        organizerName = in.readString();
        organizerAvatar = in.readString();
        checked = in.readByte() != 0;
    }

    public static final Creator<CustomOrgModel> CREATOR = new Creator<CustomOrgModel>() {
        @Override
        public CustomOrgModel createFromParcel(Parcel in) {
            return new CustomOrgModel(in);
        }

        @Override
        public CustomOrgModel[] newArray(int size) {
            return new CustomOrgModel[size];
        }
    };

    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends on organizerName alone, so objects differing in avatar or checked are
        // equal; a null organizerName on this object throws NullPointerException.
        if (o == null || !(o instanceof CustomOrgModel))
            return false;
        return this.organizerName.equals(((CustomOrgModel) o).getOrganizerName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(organizerName);
        dest.writeString(organizerAvatar);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Matches on the name column, which is unique, so at most one row is removed.
     */
    public static void deleteCustomOrg(String organizerName) {
        new Delete().from(CustomOrgModel.class).where("name = ? ", organizerName).execute();
    }
}
