/*
 * Holds one verification request as a Parcelable: who applies, contact details and ID pictures,
 * organization details, review status and reject reason, a start and end time, and create and
 * update times. The int constants group codes for review states, applicant kinds and contact ID
 * kinds. Fields are plain ints and strings that the class never checks against those codes. The
 * Parcel constructor reads the fields back in the order writeToParcel writes them.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthenticateModel implements Parcelable {
    /**
     * Review codes run 0 to 3; a no-argument instance has status 0, which equals
     * status_review_default.
     */
    public static final int status_review_default = 0; // 默认 状态。
    public static final int status_review_wait = 1;
    public static final int status_review_succ = 2;
    public static final int status_review_fail = 3;


    /**
     * Applicant-kind codes run 1 to 3; none is 0, so an int left unset matches none of them.
     */
    public static final int auth_type_user = 1;
    public static final int auth_type_company = 2;
    public static final int auth_type_org = 3;

    /**
     * Contact ID kind codes 1 and 2; as with the other codes, nothing here rejects other values.
     */
    public static final int contact_id_type_id = 1;
    public static final int contact_id_type_junguan = 2;

    public static final int AUTH_LIMIT = 4;


    int id;
    int type;
    int userId;

    String contactName;
    int contactIdType;
    String contactId;
    String contactPhone;
    String idPictureFront;
    String idPictureBack;
    String orgName;
    String orgCode;
    String legalUserName;
    String orgPicture;
    String userPicture;

    int status;
    String rejectReason;
    long startTime;
    long endTime;
    String vertifycode;
    long createTime;
    long updateTime;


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

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public void setLegalUserName(String legalUserName) {
        this.legalUserName = legalUserName;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgPicture(String orgPicture) {
        this.orgPicture = orgPicture;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public void setVertifycode(String vertifycode) {
        this.vertifycode = vertifycode;
    }

    /**
     * Takes all 21 values, but createTime and updateTime come before vertifycode, whereas the
     * fields declare vertifycode between endTime and createTime. Runs of adjacent String and long
     * parameters mean a swapped argument still compiles.
     */
    public AuthenticateModel(int id, int type, int userId, String contactName, int contactIdType, String contactId, String contactPhone, String idPictureFront, String idPictureBack, String orgName, String orgCode, String legalUserName, String orgPicture, String userPicture, int status, String rejectReason, long startTime, long endTime, long createTime, long updateTime, String vertifycode) {
        this.id = id;
        this.type = type;
        this.userId = userId;
        this.contactName = contactName;
        this.contactIdType = contactIdType;
        this.contactId = contactId;
        this.contactPhone = contactPhone;
        this.idPictureFront = idPictureFront;
        this.idPictureBack = idPictureBack;
        this.orgName = orgName;
        this.orgCode = orgCode;
        this.legalUserName = legalUserName;
        this.orgPicture = orgPicture;
        this.userPicture = userPicture;
        this.status = status;
        this.rejectReason = rejectReason;
        this.startTime = startTime;
        this.endTime = endTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.vertifycode = vertifycode;
    }

    /**
     * Every field starts as 0 or null, so status equals status_review_default and type and
     * contactIdType match none of their codes.
     */
    public AuthenticateModel() {
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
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

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getLegalUserName() {
        return legalUserName;
    }

    public String getOrgPicture() {
        return orgPicture;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public int getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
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
     * Android looks up this static CREATOR field to rebuild instances; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<AuthenticateModel> CREATOR = new Creator<AuthenticateModel>() {
        public AuthenticateModel createFromParcel(Parcel source) {
            return new AuthenticateModel(source);
        }

        public AuthenticateModel[] newArray(int size) {
            return new AuthenticateModel[size];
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
     * Parcel layout: ints id, type, userId; contactName; int contactIdType; nine strings from
     * contactId to userPicture; int status; rejectReason; four longs start, end, create and
     * update; vertifycode last. Reading an int where a long was written, or swapping two entries,
     * misaligns every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.userId);
        dest.writeString(this.contactName);
        dest.writeInt(this.contactIdType);
        dest.writeString(this.contactId);
        dest.writeString(this.contactPhone);
        dest.writeString(this.idPictureFront);
        dest.writeString(this.idPictureBack);
        dest.writeString(this.orgName);
        dest.writeString(this.orgCode);
        dest.writeString(this.legalUserName);
        dest.writeString(this.orgPicture);
        dest.writeString(this.userPicture);
        dest.writeInt(this.status);
        dest.writeString(this.rejectReason);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.vertifycode);
    }

    /**
     * Mirrors writeToParcel entry by entry; a new field must be added at the same position and
     * with the same type in both.
     */
    protected AuthenticateModel(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.userId = in.readInt();
        this.contactName = in.readString();
        this.contactIdType = in.readInt();
        this.contactId = in.readString();
        this.contactPhone = in.readString();
        this.idPictureFront = in.readString();
        this.idPictureBack = in.readString();
        this.orgName = in.readString();
        this.orgCode = in.readString();
        this.legalUserName = in.readString();
        this.orgPicture = in.readString();
        this.userPicture = in.readString();
        this.status = in.readInt();
        this.rejectReason = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.vertifycode = in.readString();
    }
}
