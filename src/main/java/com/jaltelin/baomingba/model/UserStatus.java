/*
 * Per-activity state of the current user: organizer flag, signup state, check-in, liked, and
 * whether signup is allowed. It is Parcelable so it can travel between components along with an
 * activity. The Parcel form mixes one-byte booleans with an int, so writeToParcel and the Parcel
 * constructor must keep the same order and the same read methods. Adding a field means adding it
 * at the same position in both.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当前用户与活动的关系：是否发起人、报名状态、是否签到、是否收藏。
 */
public class UserStatus implements Parcelable {

    boolean owned; //是否为发起人
    /**
     * An int code rather than a boolean, so it can hold more than two states. It is the only field
     * parceled with writeInt.
     */
    int signupStatus; //报名状态
    boolean signedIn; //是否已签到
    boolean liked; //是否已收藏
    boolean signupPermit; //是否允许报名

    /**
     * The no-argument constructor gives false for every flag and 0 for signupStatus.
     */
    public UserStatus() {
    }

    public boolean isOwned() {
        return owned;
    }

    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    public int getSignupStatus() {
        return signupStatus;
    }

    public void setSignupStatus(int signupStatus) {
        this.signupStatus = signupStatus;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isSignupPermit() {
        return signupPermit;
    }

    public void setSignupPermit(boolean signupPermit) {
        this.signupPermit = signupPermit;
    }

    /**
     * Returns 0 because nothing here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte: 1 for true, 0 for false. The int comes second, so the
        // layout is byte, int, byte, byte, byte.
        dest.writeByte(this.owned ? (byte) 1 : (byte) 0);
        dest.writeInt(this.signupStatus);
        dest.writeByte(this.signedIn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.signupPermit ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in write order. A byte counts as true when it is non-zero, so a value other than 1
     * still gives true.
     */
    protected UserStatus(Parcel in) {
        // owned must be read with readByte first, before readInt picks up signupStatus. Reading
        // them in another order would misread all five fields.
        this.owned = in.readByte() != 0;
        this.signupStatus = in.readInt();
        this.signedIn = in.readByte() != 0;
        this.liked = in.readByte() != 0;
        this.signupPermit = in.readByte() != 0;
    }

    /**
     * Android finds this field by its exact name, CREATOR, so it must stay public static final.
     */
    public static final Parcelable.Creator<UserStatus> CREATOR = new Parcelable.Creator<UserStatus>() {
        @Override
        public UserStatus createFromParcel(Parcel source) {
            return new UserStatus(source);
        }

        @Override
        public UserStatus[] newArray(int size) {
            // Returns an array of nulls of the given size; the framework fills it.
            return new UserStatus[size];
        }
    };
}
