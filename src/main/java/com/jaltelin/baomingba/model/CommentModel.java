/*
 * Represents one comment on an event: author data, raw and formatted times, text, rating, photos,
 * like state and a nested list of replies of the same type, which makes it a tree. It implements
 * Parcelable, so a comment with all of its replies and photos can be flattened into a Parcel and
 * rebuilt by CommentModelCreator through the protected Parcel constructor. writeToParcel and that
 * constructor must stay in lockstep: both handle the same seventeen values in the same order.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentModel implements Parcelable {
    int id;
    /**
     * 评论者的id
     */
    int userId;
    /**
     * 用户名
     */
    String username;
    /**
     * 评论的创建时间
     */
    String createTime;
    /**
     * 格式化后的评论的创建时间
     */
    String displayedTime;
    /**
     * 头像
     */
    String headPhoto;
    /**
     * 评论的内容
     */
    String content;
    /**
     * 评分
     */
    String starLevel;
    /**
     * 晒图
     */
    List<PhotoModel> photos;
    /**
     * 是不是自己的评论
     */
    boolean owned;
    String anchor;
    /**
     * 二级评论
     */
    List<CommentModel> subComments;
    /**
     * 接收用户的用户名
     */
    String toUsername;
    /**
     * 二级评论的回复数
     */
    int subCommentCount;
    /**
     * 点赞数
     */
    int support;
    /**
     * 是否点过赞
     */
    boolean supported;
    String enUserId;

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisplayedTime(String displayedTime) {
        this.displayedTime = displayedTime;
    }

    public void setEnUserId(String enUserId) {
        this.enUserId = enUserId;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    public void setPhotos(List<PhotoModel> photos) {
        this.photos = photos;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public void setSubCommentCount(int subCommentCount) {
        this.subCommentCount = subCommentCount;
    }

    public void setSubComments(List<CommentModel> subComments) {
        this.subComments = subComments;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public void setToUsername(String toUsername) {
        this.toUsername = toUsername;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Assigns all seventeen fields in declaration order; the two lists are kept by reference, not
     * copied.
     */
    public CommentModel(int id, int userId, String username, String createTime, String displayedTime, String headPhoto, String content, String starLevel, List<PhotoModel> photos, boolean owned, String anchor, List<CommentModel> subComments, String toUsername, int subCommentCount, int support, boolean supported, String enUserId) {

        this.id = id;
        this.userId = userId;
        this.username = username;
        this.createTime = createTime;
        this.displayedTime = displayedTime;
        this.headPhoto = headPhoto;
        this.content = content;
        this.starLevel = starLevel;
        this.photos = photos;
        this.owned = owned;
        this.anchor = anchor;
        this.subComments = subComments;
        this.toUsername = toUsername;
        this.subCommentCount = subCommentCount;
        this.support = support;
        this.supported = supported;
        this.enUserId = enUserId;
    }

    public CommentModel() {

    }

    public int getId() {

        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDisplayedTime() {
        return displayedTime;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getContent() {
        return content;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public boolean isOwned() {
        return owned;
    }

    public String getAnchor() {
        return anchor;
    }

    public List<CommentModel> getSubComments() {
        return subComments;
    }

    public String getToUsername() {
        return toUsername;
    }

    public int getSubCommentCount() {
        return subCommentCount;
    }

    public int getSupport() {
        return support;
    }

    public boolean isSupported() {
        return supported;
    }

    public String getEnUserId() {
        return enUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the layout that CommentModel(Parcel) reads back. Each boolean goes
     * out as a single byte (1 or 0). Both lists go through writeTypedList, which writes a length
     * followed by each element, or -1 when the list is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.createTime);
        dest.writeString(this.displayedTime);
        dest.writeString(this.headPhoto);
        dest.writeString(this.content);
        dest.writeString(this.starLevel);
        // Each PhotoModel is flattened through its own writeToParcel, which is why PhotoModel must
        // implement Parcelable.
        dest.writeTypedList(this.photos);
        dest.writeByte(this.owned ? (byte) 1 : (byte) 0);
        dest.writeString(this.anchor);
        // Each reply is written inline through its own writeToParcel, so a reply that has replies
        // of its own is written depth-first, inside its parent.
        dest.writeTypedList(this.subComments);
        dest.writeString(this.toUsername);
        dest.writeInt(this.subCommentCount);
        dest.writeInt(this.support);
        dest.writeByte(this.supported ? (byte) 1 : (byte) 0);
        dest.writeString(this.enUserId);
    }

    /**
     * Parcel.createTypedArrayList and the Android framework look up this public static CREATOR to
     * rebuild comments; it delegates to the package-private CommentModelCreator.
     */
    public static final Parcelable.Creator<CommentModel> CREATOR = new CommentModelCreator();

    /**
     * Reads in exactly the write order; a mismatch shifts every later value, for example reading a
     * string where subCommentCount's int was written. Being protected, it is reachable from the
     * creator in the same package.
     */
    protected CommentModel(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.username = in.readString();
        this.createTime = in.readString();
        this.displayedTime = in.readString();
        this.headPhoto = in.readString();
        this.content = in.readString();
        this.starLevel = in.readString();
        // Rebuilds the photo list with PhotoModel's creator: a list written as null (length -1)
        // comes back null, and an empty list comes back empty.
        this.photos = in.createTypedArrayList(PhotoModel.CREATOR);
        // Any nonzero byte counts as true, which matches the 1/0 written in writeToParcel.
        this.owned = in.readByte() != 0;
        this.anchor = in.readString();
        // Uses this class's own CREATOR, so replies are rebuilt recursively to whatever depth was
        // written.
        this.subComments = in.createTypedArrayList(CREATOR);
        this.toUsername = in.readString();
        this.subCommentCount = in.readInt();
        this.support = in.readInt();
        this.supported = in.readByte() != 0;
        this.enUserId = in.readString();
    }

}
