/*
 * User data from the server that can travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order with
 * matching read and write types, because a Parcel has no field names; reads are purely positional.
 * Adding a field means adding it at the same place in both methods, or every later value is read
 * from the wrong spot. CREATOR is how the framework rebuilds an instance from a Parcel.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 服务器返回的用户信息（登录、person/info），由 AccountManager.applyPersonInfo 并入 PersonInfo1。
 */
public class PersonInfo implements Parcelable {

    String userId;
    String headPhoto;
    String username;
    String telephone;
    String imuserPassword;
    boolean newAppUser;
    boolean hasPayPasswd;
    boolean smsReject;
    List<String> tags;
    List<String> newTags;
    int eventCount;
    int fansCount;
    int followCount;
    /**
     * Kept as an int, not a boolean, and written with writeInt to match.
     */
    int fanInformSwitch;
    /**
     * These three nested objects are written with writeParcelable, so each of their types must
     * itself be Parcelable. Each may be null.
     */
    AuthenticateStatus authenticateStatus;
    UserVerifyModel userVerify;
    UserPermission userPermission;
    long totalViewCount;
    long totalActivityCount;
    double totalBalance;
    int newOrgFlag;
    boolean needLogout;

    /**
     * The public no-argument constructor lets code build an empty instance and fill it through the
     * setters.
     */
    public PersonInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getImuserPassword() {
        return imuserPassword;
    }

    public void setImuserPassword(String imuserPassword) {
        this.imuserPassword = imuserPassword;
    }

    public boolean isNewAppUser() {
        return newAppUser;
    }

    public void setNewAppUser(boolean newAppUser) {
        this.newAppUser = newAppUser;
    }

    public boolean isHasPayPasswd() {
        return hasPayPasswd;
    }

    public void setHasPayPasswd(boolean hasPayPasswd) {
        this.hasPayPasswd = hasPayPasswd;
    }

    public boolean isSmsReject() {
        return smsReject;
    }

    public void setSmsReject(boolean smsReject) {
        this.smsReject = smsReject;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getNewTags() {
        return newTags;
    }

    public void setNewTags(List<String> newTags) {
        this.newTags = newTags;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFanInformSwitch() {
        return fanInformSwitch;
    }

    public void setFanInformSwitch(int fanInformSwitch) {
        this.fanInformSwitch = fanInformSwitch;
    }

    public AuthenticateStatus getAuthenticateStatus() {
        return authenticateStatus;
    }

    public void setAuthenticateStatus(AuthenticateStatus authenticateStatus) {
        this.authenticateStatus = authenticateStatus;
    }

    public UserVerifyModel getUserVerify() {
        return userVerify;
    }

    public void setUserVerify(UserVerifyModel userVerify) {
        this.userVerify = userVerify;
    }

    public UserPermission getUserPermission() {
        return userPermission;
    }

    public void setUserPermission(UserPermission userPermission) {
        this.userPermission = userPermission;
    }

    public long getTotalViewCount() {
        return totalViewCount;
    }

    public void setTotalViewCount(long totalViewCount) {
        this.totalViewCount = totalViewCount;
    }

    public long getTotalActivityCount() {
        return totalActivityCount;
    }

    public void setTotalActivityCount(long totalActivityCount) {
        this.totalActivityCount = totalActivityCount;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public int getNewOrgFlag() {
        return newOrgFlag;
    }

    public void setNewOrgFlag(int newOrgFlag) {
        this.newOrgFlag = newOrgFlag;
    }

    public boolean isNeedLogout() {
        return needLogout;
    }

    public void setNeedLogout(boolean needLogout) {
        this.needLogout = needLogout;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order. Strings go first; writeString accepts null and readString returns it as
        // null.
        dest.writeString(this.userId);
        dest.writeString(this.headPhoto);
        dest.writeString(this.username);
        dest.writeString(this.telephone);
        dest.writeString(this.imuserPassword);
        // Booleans are stored as one byte, 1 or 0, because this code keeps the byte form. The
        // constructor turns any non-zero byte back into true.
        dest.writeByte(this.newAppUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPayPasswd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.smsReject ? (byte) 1 : (byte) 0);
        // For a null list, writeStringList writes a length of -1, and createStringArrayList then
        // returns null. That way null and empty lists stay distinct after the round trip.
        dest.writeStringList(this.tags);
        dest.writeStringList(this.newTags);
        dest.writeInt(this.eventCount);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.followCount);
        dest.writeInt(this.fanInformSwitch);
        // writeParcelable records the object's class name before its contents, and a null object
        // is written as a null name. readParcelable then returns null.
        dest.writeParcelable(this.authenticateStatus, flags);
        dest.writeParcelable(this.userVerify, flags);
        dest.writeParcelable(this.userPermission, flags);
        // Longs, then a double, in this order. The constructor must read them with readLong and
        // readDouble at the same positions.
        dest.writeLong(this.totalViewCount);
        dest.writeLong(this.totalActivityCount);
        dest.writeDouble(this.totalBalance);
        dest.writeInt(this.newOrgFlag);
        dest.writeByte(this.needLogout ? (byte) 1 : (byte) 0);
    }

    /**
     * Reading in exactly the order of writeToParcel; any mismatch shifts every later field. The
     * constructor is protected, so it is reached through CREATOR.
     */
    protected PersonInfo(Parcel in) {
        this.userId = in.readString();
        this.headPhoto = in.readString();
        this.username = in.readString();
        this.telephone = in.readString();
        this.imuserPassword = in.readString();
        this.newAppUser = in.readByte() != 0;
        this.hasPayPasswd = in.readByte() != 0;
        this.smsReject = in.readByte() != 0;
        this.tags = in.createStringArrayList();
        this.newTags = in.createStringArrayList();
        this.eventCount = in.readInt();
        this.fansCount = in.readInt();
        this.followCount = in.readInt();
        this.fanInformSwitch = in.readInt();
        // The class loader of each nested type is passed so readParcelable can find that class
        // from the stored class name. Otherwise it may fail in a process whose default loader
        // doesn't see the app classes.
        this.authenticateStatus = in.readParcelable(AuthenticateStatus.class.getClassLoader());
        this.userVerify = in.readParcelable(UserVerifyModel.class.getClassLoader());
        this.userPermission = in.readParcelable(UserPermission.class.getClassLoader());
        this.totalViewCount = in.readLong();
        this.totalActivityCount = in.readLong();
        this.totalBalance = in.readDouble();
        this.newOrgFlag = in.readInt();
        this.needLogout = in.readByte() != 0;
    }

    /**
     * Android finds this through the static field name CREATOR, so the field must keep that name
     * and stay public static final.
     */
    public static final Parcelable.Creator<PersonInfo> CREATOR = new Parcelable.Creator<PersonInfo>() {
        @Override
        public PersonInfo createFromParcel(Parcel source) {
            return new PersonInfo(source);
        }

        @Override
        public PersonInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size; the framework fills it.
            return new PersonInfo[size];
        }
    };
}
