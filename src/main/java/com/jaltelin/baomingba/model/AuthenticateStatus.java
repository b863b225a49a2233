/*
 * Holds an authentication state: id, status, type, flag, create, start and end times, a limit, a
 * fee and a sameUser flag. It is both Parcelable and Serializable, so ActivityOrganizationModel
 * can nest it under either mechanism. writeToParcel and the Parcel constructor share one field
 * sequence that follows the full constructor's parameter order, not the declaration order.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AuthenticateStatus implements Parcelable, Serializable {

    /**
     * With a fixed id, Java serialization does not compute one from the class structure, so adding
     * a field does not by itself make already serialized instances unreadable.
     */
    private static final long serialVersionUID = 7558804684426348047L;
    int authId;
    int authStatus;
    int authType;
    int authFlag;
    long createTime;
    long endTime;
    long startTime;
    int authLimit;
    int authFee;

    boolean sameUser;

    public void setAuthFee(int authFee) {
        this.authFee = authFee;
    }

    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }

    public void setAuthId(int authId) {
        this.authId = authId;
    }

    public void setAuthLimit(int authLimit) {
        this.authLimit = authLimit;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSameUser(boolean sameUser) {
        this.sameUser = sameUser;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Parameter order differs from declaration order: sameUser comes right after endTime and
     * before startTime. The parcel layout uses this same order.
     */
    public AuthenticateStatus(int authId, int authStatus, int authType, int authFlag, long createTime, long endTime, boolean sameUser, long startTime, int authLimit, int authFee) {
        this.authId = authId;
        this.authStatus = authStatus;
        this.authType = authType;
        this.authFlag = authFlag;
        this.createTime = createTime;
        this.endTime = endTime;
        this.sameUser = sameUser;
        this.startTime = startTime;
        this.authLimit = authLimit;
        this.authFee = authFee;
    }

    /**
     * Every field starts at 0 or false.
     */
    public AuthenticateStatus() {
    }

    public int getAuthId() {
        return authId;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public int getAuthType() {
        return authType;
    }

    public int getAuthFlag() {
        return authFlag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isSameUser() {
        return sameUser;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getAuthLimit() {
        return authLimit;
    }

    public int getAuthFee() {
        return authFee;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Creator<AuthenticateStatus> CREATOR = new Creator<AuthenticateStatus>() {
        public AuthenticateStatus createFromParcel(Parcel source) {
            return new AuthenticateStatus(source);
        }

        public AuthenticateStatus[] newArray(int size) {
            return new AuthenticateStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout: four ints, createTime and endTime as longs, sameUser as one byte, startTime as a
     * long, then authLimit and authFee as ints. The Parcel constructor reads this same sequence,
     * so both must change together or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.authId);
        dest.writeInt(this.authStatus);
        dest.writeInt(this.authType);
        dest.writeInt(this.authFlag);
        dest.writeLong(this.createTime);
        dest.writeLong(this.endTime);
        // Written as 1 or 0; the reader takes any non-zero byte as true.
        dest.writeByte(sameUser ? (byte) 1 : (byte) 0);
        dest.writeLong(this.startTime);
        dest.writeInt(this.authLimit);
        dest.writeInt(this.authFee);
    }

    /**
     * Reads the entries in exactly the order writeToParcel wrote them.
     */
    protected AuthenticateStatus(Parcel in) {
        this.authId = in.readInt();
        this.authStatus = in.readInt();
        this.authType = in.readInt();
        this.authFlag = in.readInt();
        this.createTime = in.readLong();
        this.endTime = in.readLong();
        this.sameUser = in.readByte() != 0;
        this.startTime = in.readLong();
        this.authLimit = in.readInt();
        this.authFee = in.readInt();
    }
}
