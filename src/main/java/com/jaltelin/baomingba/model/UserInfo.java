/*
 * Editable personal profile that can be passed as a Parcelable, with getShowName working out a
 * display name. Parceling follows a strict positional contract: writeToParcel and the Parcel
 * constructor cover the same fields in the same order with matching types. Two Date fields are
 * turned into long milliseconds, with -1 marking null, because a Parcel has no Date type.
 * getShowName passes the naming rule to PersonInfo1, so the two classes show names the same way.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * 可编辑的个人资料（person/edit 的请求体），由 AccountManager.toUserInfo 生成。
 */
public class UserInfo implements Parcelable {

    String id;
    String address;
    /**
     * Date fields may be null. The parcel code maps null to -1 and back.
     */
    Date createTime;
    String avatar;
    String telephone;
    String headPhoto;
    String username;
    String name;
    String company;
    String job;
    Date birthday;
    /**
     * Written and read as a plain int. sex, studentFlag, newOrgFlag and cityCode are parceled in
     * the order they are declared.
     */
    int sex;
    String email;
    int studentFlag;
    int newOrgFlag;
    String school;
    /**
     * Either list may be null, and writeStringList or createStringArrayList carry that null across
     * a parcel.
     */
    List<String> tags;
    List<String> newTags;
    int cityCode;
    String intro;

    public UserInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getStudentFlag() {
        return studentFlag;
    }

    public void setStudentFlag(int studentFlag) {
        this.studentFlag = studentFlag;
    }

    public int getNewOrgFlag() {
        return newOrgFlag;
    }

    public void setNewOrgFlag(int newOrgFlag) {
        this.newOrgFlag = newOrgFlag;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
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

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Same rule as PersonInfo1.getShowName: username, then name, then the masked telephone.
     */
    public String getShowName() {
        // A new temporary PersonInfo1 is made on every call, and only username, name and telephone
        // are copied into it. The result therefore depends on just those three fields.
        PersonInfo1 info = new PersonInfo1();
        info.setUsername(username);
        info.setName(name);
        info.setTelephone(telephone);
        return info.getShowName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.address);
        // Stored as epoch milliseconds. For example, a Date with getTime() 1000 is written as
        // 1000, and a null createTime is written as -1.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeString(this.avatar);
        dest.writeString(this.telephone);
        dest.writeString(this.headPhoto);
        dest.writeString(this.username);
        dest.writeString(this.name);
        dest.writeString(this.company);
        dest.writeString(this.job);
        // Same encoding as createTime: milliseconds, or -1 for null.
        dest.writeLong(this.birthday != null ? this.birthday.getTime() : -1);
        dest.writeInt(this.sex);
        dest.writeString(this.email);
        dest.writeInt(this.studentFlag);
        dest.writeInt(this.newOrgFlag);
        dest.writeString(this.school);
        // The two lists are written one after the other, and the constructor must read them in the
        // same order.
        dest.writeStringList(this.tags);
        dest.writeStringList(this.newTags);
        dest.writeInt(this.cityCode);
        dest.writeString(this.intro);
    }

    /**
     * Mirrors writeToParcel step by step; a read out of order would shift every field after it.
     */
    protected UserInfo(Parcel in) {
        this.id = in.readString();
        this.address = in.readString();
        long tmpCreateTime = in.readLong();
        // Turns the -1 marker back into null and any other value into a Date. For example, 1000
        // becomes new Date(1000).
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.avatar = in.readString();
        this.telephone = in.readString();
        this.headPhoto = in.readString();
        this.username = in.readString();
        this.name = in.readString();
        this.company = in.readString();
        this.job = in.readString();
        long tmpBirthday = in.readLong();
        // Same decoding for birthday.
        this.birthday = tmpBirthday == -1 ? null : new Date(tmpBirthday);
        this.sex = in.readInt();
        this.email = in.readString();
        this.studentFlag = in.readInt();
        this.newOrgFlag = in.readInt();
        this.school = in.readString();
        this.tags = in.createStringArrayList();
        this.newTags = in.createStringArrayList();
        this.cityCode = in.readInt();
        // Last value read, matching the last one written.
        this.intro = in.readString();
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
