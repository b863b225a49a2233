/*
 * Describes one person who liked a clock-in entry: applicant id, user id, avatar, name, latest
 * sign time and cumulative sign count. fastjson fills it from JSON through the @JSONField names,
 * several of which differ from the field names (cover goes to avatar, signTime goes to time). It
 * implements Parcelable so it can be carried in a Parcel. ClockInDingRecordModelCreator calls the
 * Parcel constructor, which must read the fields in exactly the order writeToParcel wrote them.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ClockInDingRecordModel implements Parcelable {
    /**
     * 报名id
     */
    @JSONField(name = "applicantId")
    int applicantId;
    /**
     * 点赞者的id
     */
    @JSONField(name = "userId")
    String userId;
    /**
     * 点赞者的头像
     */
    @JSONField(name = "cover")
    String avatar;
    /**
     * 点赞者的名字
     */
    @JSONField(name = "name")
    String name;
    /**
     * 点赞者最近打卡时间
     */
    @JSONField(name = "signTime")
    Long time;
    /**
     * 这个点赞者最近打卡的累计次数
     */
    @JSONField(name = "signCount")
    int signCount;

    public void setApplicantId(int applicantId) {
        this.applicantId = applicantId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ClockInDingRecordModel(String userId, String avatar, String name, Long time, int applicantId, int signCount) {
        this.userId = userId;
        this.avatar = avatar;
        this.name = name;
        this.time = time;
        this.applicantId = applicantId;
        this.signCount = signCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public Long getTime() {
        return time;
    }

    public int getApplicantId() {
        return applicantId;
    }

    public int getSignCount() {
        return signCount;
    }

    public ClockInDingRecordModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is userId, avatar, name, applicantId, signCount, time, which is not the
     * declaration order. Any new field must be written here and read in the Parcel constructor at
     * the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeInt(applicantId);
        dest.writeInt(signCount);
        dest.writeLong(time);
    }

    /**
     * Parcelable needs a public static CREATOR field to rebuild instances; this one delegates to a
     * separate creator class.
     */
    public static final Parcelable.Creator<ClockInDingRecordModel> CREATOR = new ClockInDingRecordModelCreator();

    /**
     * Reads the six values back in the same order they were written; reading them in any other
     * order would assign values to the wrong fields.
     */
    public ClockInDingRecordModel(Parcel in) {
        this.userId = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.applicantId = in.readInt();
        this.signCount = in.readInt();
        this.time = in.readLong();
    }


}
