/*
 * Holds one request for manual identity verification: the real name, document type and number,
 * phone, front and back document pictures, review status with its rejection reason, and create and
 * update times. It is a plain data holder whose setters store values as given, without checking
 * them against the type and status constants. It can travel between Android components as a
 * Parcelable, where writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order, and it is also Serializable.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 转人工认证model
 */
public class UserVerifyModel implements Parcelable, Serializable {
    /**
     * 数据库ID
     */
    int id;

    /**
     * 用户ID
     */
    int userId;

    /**
     * 真实姓名
     */
    String contactName;

    /**
     * 证件类型 1 身份证 2 军官证
     */
    int contactIdType;

    /**
     * 证件号码
     */
    String contactId;

    /**
     * 联系电话
     */
    String contactPhone;

    /**
     * 证件照正面
     */
    String idPictureFront;

    /**
     * 身份证背面
     */
    String idPictureBack;

    /**
     * 审核状态 0未审核 1待审核 2 已成功 3 已失败
     */
    int status;

    /**
     * 审核不通过的原因
     */
    String rejectReason;

    /**
     * 创建时间
     */
    long createTime;

    /**
     * 修改时间
     */
    long updateTime;

    String vertifycode;

    // 证件号码 一般类型
    public static final int contact_id_type_id = 1;
    // 证件号码 军官类型
    public static final int contact_id_type_junguan = 2;
    // 默认状态
    public static final int status_review_default = 0;
    // 审核中
    public static final int status_review_wait = 1;
    // 审核通过
    public static final int status_review_succ = 2;
    // 审核失败
    public static final int status_review_fail = 3;

    /**
     * contactIdType is meant to hold contact_id_type_id or contact_id_type_junguan, and status one
     * of the four status_review_* values, but no setter or constructor enforces this.
     */
    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactIdType(int contactIdType) {
        this.contactIdType = contactIdType;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdPictureBack(String idPictureBack) {
        this.idPictureBack = idPictureBack;
    }

    public void setIdPictureFront(String idPictureFront) {
        this.idPictureFront = idPictureFront;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVertifycode(String vertifycode) {
        this.vertifycode = vertifycode;
    }

    /**
     * Takes every field in the same order that the parcel reads and writes them.
     */
    public UserVerifyModel(int id, int userId, String contactName, int contactIdType, String contactId, String contactPhone,
                           String idPictureFront, String idPictureBack, int status, String rejectReason, long createTime, long updateTime, String vertifycode) {
        this.id = id;
        this.userId = userId;
        this.contactName = contactName;
        this.contactIdType = contactIdType;
        this.contactId = contactId;
        this.contactPhone = contactPhone;
        this.idPictureFront = idPictureFront;
        this.idPictureBack = idPictureBack;
        this.status = status;
        this.rejectReason = rejectReason;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.vertifycode = vertifycode;
    }

    public UserVerifyModel() {

    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getContactName() {
        return contactName;
    }

    public int getContactIdType() {
        return contactIdType;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getIdPictureFront() {
        return idPictureFront;
    }

    public String getIdPictureBack() {
        return idPictureBack;
    }

    public int getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVertifycode() {
        return vertifycode;
    }

    /**
     * Reads fields in the order writeToParcel writes them; a Parcel carries no field names, so
     * adding or moving a field on one side only shifts every later value into the wrong field.
     */
    protected UserVerifyModel(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.contactName = in.readString();
        this.contactIdType = in.readInt();
        this.contactId = in.readString();
        this.contactPhone = in.readString();
        this.idPictureFront = in.readString();
        this.idPictureBack = in.readString();
        this.status = in.readInt();
        this.rejectReason = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.vertifycode = in.readString();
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
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.contactName);
        dest.writeInt(this.contactIdType);
        dest.writeString(this.contactId);
        dest.writeString(this.contactPhone);
        dest.writeString(this.idPictureFront);
        dest.writeString(this.idPictureBack);
        dest.writeInt(this.status);
        dest.writeString(this.rejectReason);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.vertifycode);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of them;
     * newArray returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<UserVerifyModel> CREATOR = new Parcelable.Creator<UserVerifyModel>() {
        @Override
        public UserVerifyModel createFromParcel(Parcel source) {
            return new UserVerifyModel(source);
        }

        @Override
        public UserVerifyModel[] newArray(int size) {
            return new UserVerifyModel[size];
        }
    };

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after compatible class
     * changes, instead of the id Java would otherwise compute from the class shape.
     */
    private static final long serialVersionUID = -1003564336299979483L;
}
