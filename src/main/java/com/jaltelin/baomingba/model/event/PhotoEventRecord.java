/*
 * Holds one photo-related event entry that is filled from JSON by fastjson and passed between
 * Android components as a Parcelable. fastjson builds it through the no-arg constructor and the
 * setters, and @JSONField renames three of the keys. The Parcel constructor and writeToParcel move
 * the same seventeen fields in one fixed order, and CREATOR connects that constructor to the
 * framework. getEventRoleLabel turns the numeric type into a display label.
 */
package com.jaltelin.baomingba.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;

import java.util.List;

public class PhotoEventRecord implements Parcelable {
    /**
     * Read from and written to the JSON key "id" rather than "eventId".
     */
    @JSONField(name = "id")
    String eventId;
    String userId;
    /**
     * Bound to the JSON key "isOwned". In a Parcel it travels as one byte, 1 for true and 0 for
     * false.
     */
    @JSONField(name = "isOwned")
    boolean ownStatus;
    String title;
    String userName;
    String headPhoto;
    List<String> covers;
    long createTime;
    String orgId;
    /**
     * Bound to the JSON key "isOrgActivity". Like ownStatus, it is parcelled as a single 1 or 0
     * byte.
     */
    @JSONField(name = "isOrgActivity")
    boolean orgActivityStatus;
    /**
     * Selects the text returned by getEventRoleLabel: only 0 and 1 have labels, and any other
     * value gives an empty string.
     */
    int type;
    String anchor;
    /**
     * Stored separately from photoWalls, and nothing in this class keeps it equal to
     * photoWalls.size().
     */
    int photoWallCount;
    List<EventGalleryPhotoModel> photoWalls;
    String photoWallPrefix;
    String address;
    String photoFlowqrcode;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setCovers(List<String> covers) {
        this.covers = covers;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setOrgActivityStatus(boolean orgActivityStatus) {
        this.orgActivityStatus = orgActivityStatus;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOwnStatus(boolean ownStatus) {
        this.ownStatus = ownStatus;
    }

    public void setPhotoFlowqrcode(String photoFlowqrcode) {
        this.photoFlowqrcode = photoFlowqrcode;
    }

    public void setPhotoWallCount(int photoWallCount) {
        this.photoWallCount = photoWallCount;
    }

    public void setPhotoWallPrefix(String photoWallPrefix) {
        this.photoWallPrefix = photoWallPrefix;
    }

    public void setPhotoWalls(List<EventGalleryPhotoModel> photoWalls) {
        this.photoWalls = photoWalls;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Stores every argument as given. The two lists are kept by reference, so later changes the
     * caller makes to them show up in this record.
     */
    public PhotoEventRecord(String eventId, String userId, boolean ownStatus, String title, String userName, String headPhoto, List<String> covers, long createTime, String orgId, boolean orgActivityStatus, int type, String anchor, int photoWallCount, List<EventGalleryPhotoModel> photoWalls, String photoWallPrefix, String address, String photoFlowqrcode) {
        this.eventId = eventId;
        this.userId = userId;
        this.ownStatus = ownStatus;
        this.title = title;
        this.userName = userName;
        this.headPhoto = headPhoto;
        this.covers = covers;
        this.createTime = createTime;
        this.orgId = orgId;
        this.orgActivityStatus = orgActivityStatus;
        this.type = type;
        this.anchor = anchor;
        this.photoWallCount = photoWallCount;
        this.photoWalls = photoWalls;
        this.photoWallPrefix = photoWallPrefix;
        this.address = address;
        this.photoFlowqrcode = photoFlowqrcode;
    }

    /**
     * fastjson needs this constructor: it creates an empty instance and then fills it through the
     * setters.
     */
    public PhotoEventRecord() {
    }

    public String getEventId() {
        return eventId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOwnStatus() {
        return ownStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public List<String> getCovers() {
        return covers;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public boolean isOrgActivityStatus() {
        return orgActivityStatus;
    }

    public int getType() {
        return type;
    }

    public String getAnchor() {
        return anchor;
    }

    public int getPhotoWallCount() {
        return photoWallCount;
    }

    public List<EventGalleryPhotoModel> getPhotoWalls() {
        return photoWalls;
    }

    public String getPhotoWallPrefix() {
        return photoWallPrefix;
    }

    public String getAddress() {
        return address;
    }

    public String getPhotoFlowqrcode() {
        return photoFlowqrcode;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so adding, removing or reordering a field on only one side shifts every later read.
     * Any byte other than 0 reads back as true, and a list written as null comes back as null.
     */
    protected PhotoEventRecord(Parcel in) {
        eventId = in.readString();
        userId = in.readString();
        ownStatus = in.readByte() != 0;
        title = in.readString();
        userName = in.readString();
        headPhoto = in.readString();
        covers = in.createStringArrayList();
        createTime = in.readLong();
        orgId = in.readString();
        orgActivityStatus = in.readByte() != 0;
        type = in.readInt();
        anchor = in.readString();
        photoWallCount = in.readInt();
        // Pairs with writeTypedList below, and each element is rebuilt by
        // EventGalleryPhotoModel.CREATOR.
        photoWalls = in.createTypedArrayList(EventGalleryPhotoModel.CREATOR);
        photoWallPrefix = in.readString();
        address = in.readString();
        photoFlowqrcode = in.readString();
    }

    /**
     * Maps type 0 to the publish label and type 1 to the sign-up label. For example, type 2 or -1
     * fails both tests and yields "", so callers get an empty string, never null.
     */
    public String getEventRoleLabel() {
        return type == 0 ? "发布" : type == 1 ? "报名" : "";
    }

    /**
     * Android uses CREATOR to rebuild records from a Parcel and to allocate arrays of them.
     * newArray returns an array filled with nulls.
     */
    public static final Creator<PhotoEventRecord> CREATOR = new Creator<PhotoEventRecord>() {
        @Override
        public PhotoEventRecord createFromParcel(Parcel in) {
            return new PhotoEventRecord(in);
        }

        @Override
        public PhotoEventRecord[] newArray(int size) {
            return new PhotoEventRecord[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes booleans as 1 or 0 bytes and lists with their own length prefix. The order here is
     * the contract that the Parcel constructor reads back, so any change must be made in both
     * places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(userId);
        dest.writeByte((byte) (ownStatus ? 1 : 0));
        dest.writeString(title);
        dest.writeString(userName);
        dest.writeString(headPhoto);
        dest.writeStringList(covers);
        dest.writeLong(createTime);
        dest.writeString(orgId);
        dest.writeByte((byte) (orgActivityStatus ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(anchor);
        dest.writeInt(photoWallCount);
        dest.writeTypedList(photoWalls);
        dest.writeString(photoWallPrefix);
        dest.writeString(address);
        dest.writeString(photoFlowqrcode);
    }
}
