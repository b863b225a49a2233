/*
 * Describes one photo of an event gallery and passes it between Android components through a
 * Parcel. createPhotoModel builds an entry from an upload key alone, with zero id, counts and time
 * and empty uploader text. getUrl joins a prefix with photoName. getLikeCount and getAnchor return
 * commentCount and id under other names.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EventGalleryPhotoModel implements Parcelable {
    int id;
    String photoName;
    int commentCount;
    long createTime;
    String uploaderHeadPhoto;
    String uploaderNickName;
    boolean commentStatus;
    boolean removePrivilege;

    public EventGalleryPhotoModel(int id, String photoName, int commentCount, long createTime, String uploaderHeadPhoto,
                                  String uploaderNickName,boolean commentStatus, boolean removePrivilege) {
        this.id = id;
        this.photoName = photoName;
        this.commentCount = commentCount;
        this.createTime = createTime;
        this.uploaderHeadPhoto = uploaderHeadPhoto;
        this.uploaderNickName = uploaderNickName;
        this.commentStatus = commentStatus;
        this.removePrivilege = removePrivilege;
    }

    public EventGalleryPhotoModel() {
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentStatus(boolean commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public void setRemovePrivilege(boolean removePrivilege) {
        this.removePrivilege = removePrivilege;
    }

    public void setUploaderHeadPhoto(String uploaderHeadPhoto) {
        this.uploaderHeadPhoto = uploaderHeadPhoto;
    }

    public void setUploaderNickName(String uploaderNickName) {
        this.uploaderNickName = uploaderNickName;
    }

    public int getId() {
        return id;
    }

    public String getPhotoName() {
        return photoName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getUploaderHeadPhoto() {
        return uploaderHeadPhoto;
    }

    public String getUploaderNickName() {
        return uploaderNickName;
    }

    public boolean isCommentStatus() {
        return commentStatus;
    }

    public boolean isRemovePrivilege() {
        return removePrivilege;
    }

    /**
     * Reads in exactly the order and types writeToParcel writes: int, String, int, long, two
     * Strings, then the two booleans as bytes; any mismatch shifts every later field.
     */
    protected EventGalleryPhotoModel(Parcel in) {
        id = in.readInt();
        photoName = in.readString();
        commentCount = in.readInt();
        createTime = in.readLong();
        uploaderHeadPhoto = in.readString();
        uploaderNickName = in.readString();
        commentStatus = in.readByte() != 0;
        removePrivilege = in.readByte() != 0;
    }

    public static final Creator<EventGalleryPhotoModel> CREATOR = new Creator<EventGalleryPhotoModel>() {
        @Override
        public EventGalleryPhotoModel createFromParcel(Parcel in) {
            return new EventGalleryPhotoModel(in);
        }

        @Override
        public EventGalleryPhotoModel[] newArray(int size) {
            return new EventGalleryPhotoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The key becomes photoName, so getUrl(prefix) later yields prefix plus key; strings are set
     * empty rather than left null, and both flags false, so this entry reports no comment status
     * and no removal right.
     */
    public static EventGalleryPhotoModel createPhotoModel(String uploadPhotoKey) {
        EventGalleryPhotoModel model = new EventGalleryPhotoModel();
        model.setId(0);
        model.setPhotoName(uploadPhotoKey);
        model.setCommentCount(0);
        model.setCreateTime(0L);
        model.setUploaderHeadPhoto("");
        model.setUploaderNickName("");
        model.setCommentStatus(false);
        model.setRemovePrivilege(false);
        return model;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(photoName);
        dest.writeInt(commentCount);
        dest.writeLong(createTime);
        dest.writeString(uploaderHeadPhoto);
        dest.writeString(uploaderNickName);
        dest.writeByte((byte) (commentStatus ? 1 : 0));
        dest.writeByte((byte) (removePrivilege ? 1 : 0));
    }

    /**
     * A null prefix returns photoName unchanged, even when it is null; with a prefix and a null
     * photoName the result is null, not the prefix followed by "null". Prefix "p/" and photoName
     * "a.jpg" give "p/a.jpg".
     */
    public String getUrl(String prefix) {
        if (prefix == null) return photoName;
        if (photoName == null) return null;
        return prefix + photoName;
    }

    /**
     * Returns commentCount; there is no separate like field.
     */
    public int getLikeCount() {
        return commentCount;
    }

    /**
     * Returns the numeric id as the anchor.
     */
    public int getAnchor() {
        return id;
    }
}
