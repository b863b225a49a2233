/*
 * Holds one organization's profile: identity, name, cover image, follow and fan flags,
 * verification details, contact and description text, counters and a nested AuthenticateStatus.
 * fastjson fills it from JSON, with @JSONField renaming five keys (id to userId, name to orgName,
 * coverURL to cover, isFollow to follow, isFans to fans). It can cross Android component
 * boundaries as a Parcelable and can also go through Java serialization, and the nested status
 * supports both.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ActivityOrganizationModel implements Parcelable, Serializable {

    @JSONField(name = "id")
    String userId;
    @JSONField(name = "name")
    String orgName;
    @JSONField(name = "coverURL")
    String cover;
    @JSONField(name = "isFollow")
    boolean follow;
    @JSONField(name = "isFans")
    boolean fans;
    boolean authenticate;
    String authName;
    String pinyin;
    String intro;
    String phone;
    int fansCount;
    int eventCount;
    int authType;
    int authStatus;
    /**
     * The nested type is itself both Parcelable and Serializable, which lets this object go
     * through either mechanism whole.
     */
    AuthenticateStatus authenticateStatus;

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setAuthenticate(boolean authenticate) {
        this.authenticate = authenticate;
    }

    public void setAuthenticateStatus(AuthenticateStatus authenticateStatus) {
        this.authenticateStatus = authenticateStatus;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sets all fifteen fields, but the argument order differs from the declaration order: fans
     * comes after authStatus. Several booleans and ints sit side by side, so swapped arguments
     * still compile.
     */
    public ActivityOrganizationModel(String userId, String orgName, String cover, boolean follow, boolean authenticate, String authName, String pinyin, String intro, String phone, int fansCount, int eventCount, int authType, int authStatus, boolean fans, AuthenticateStatus authenticateStatus) {
        this.userId = userId;
        this.orgName = orgName;
        this.cover = cover;
        this.follow = follow;
        this.authenticate = authenticate;
        this.authName = authName;
        this.pinyin = pinyin;
        this.intro = intro;
        this.phone = phone;
        this.fansCount = fansCount;
        this.eventCount = eventCount;
        this.authType = authType;
        this.authStatus = authStatus;
        this.fans = fans;
        this.authenticateStatus = authenticateStatus;
    }

    /**
     * Leaves every field at its Java default: null for strings and authenticateStatus, false for
     * the flags, 0 for the ints.
     */
    public ActivityOrganizationModel() {
    }

    public String getUserId() {
        return userId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getCover() {
        return cover;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isAuthenticate() {
        return authenticate;
    }

    public String getAuthName() {
        return authName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getIntro() {
        return intro;
    }

    public String getPhone() {
        return phone;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getEventCount() {
        return eventCount;
    }

    public int getAuthType() {
        return authType;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public boolean isFans() {
        return fans;
    }

    public AuthenticateStatus getAuthenticateStatus() {
        return authenticateStatus;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; it delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<ActivityOrganizationModel> CREATOR = new Creator<ActivityOrganizationModel>() {
        public ActivityOrganizationModel createFromParcel(Parcel source) {
            return new ActivityOrganizationModel(source);
        }

        public ActivityOrganizationModel[] newArray(int size) {
            return new ActivityOrganizationModel[size];
        }
    };

    /**
     * 0 declares that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the parcel layout, and the Parcel constructor must read in exactly
     * this order: three strings, two boolean bytes, four strings, four ints, the fans byte, then
     * the nested status. Reordering only one side shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.orgName);
        dest.writeString(this.cover);
        // Booleans travel as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(follow ? (byte) 1 : (byte) 0);
        dest.writeByte(authenticate ? (byte) 1 : (byte) 0);
        dest.writeString(this.authName);
        dest.writeString(this.pinyin);
        dest.writeString(this.intro);
        dest.writeString(this.phone);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.eventCount);
        dest.writeInt(this.authType);
        dest.writeInt(this.authStatus);
        dest.writeByte(fans ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name before the object's data and writes a null marker
        // when the status is null, so a null status reads back as null.
        dest.writeParcelable(this.authenticateStatus, flags);
    }

    protected ActivityOrganizationModel(Parcel in) {
        this.userId = in.readString();
        this.orgName = in.readString();
        this.cover = in.readString();
        this.follow = in.readByte() != 0;
        this.authenticate = in.readByte() != 0;
        this.authName = in.readString();
        this.pinyin = in.readString();
        this.intro = in.readString();
        this.phone = in.readString();
        this.fansCount = in.readInt();
        this.eventCount = in.readInt();
        this.authType = in.readInt();
        this.authStatus = in.readInt();
        this.fans = in.readByte() != 0;
        // The class loader of AuthenticateStatus is needed to resolve the recorded class name
        // while unmarshalling.
        this.authenticateStatus = in.readParcelable(AuthenticateStatus.class.getClassLoader());
    }
}
