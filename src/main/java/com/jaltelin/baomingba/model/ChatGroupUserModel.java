/*
 * Holds a user's profile as shown in a chat group: ids, name, phone, avatar, remark, relationship,
 * cover and counters. It is a plain object with no table or JSON annotations, so nothing here
 * persists it. Every field is a String, counts and relationship included, so callers must parse
 * numbers themselves, and a missing value arrives as null rather than 0.
 */
package com.jaltelin.baomingba.model;

public class ChatGroupUserModel {
    String userId;
    String username;
    /**
     * 手机号
     */
    String telephone;
    /**
     * 头像
     */
    String headPhoto;
    /**
     * 草稿箱数量
     */
    String draftCount;
    /**
     * 备注
     */
    String remark;
    /**
     * 个人关系,-1无关系,1我关注的人,2关注我的人,3互相关注
     */
    String relationshipStatus;
    /**
     * 背景颜色
     */
    String cover;
    /**
     * 他参加了多少意思了
     */
    String messageCount;
    /**
     * 他点赞了多少意思
     */
    String likeCount;
    /**
     * 他的认证
     */
    String photoTag;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDraftCount(String draftCount) {
        this.draftCount = draftCount;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public void setPhotoTag(String photoTag) {
        this.photoTag = photoTag;
    }

    /**
     * The relationship code arrives as text, for example "3", unlike the int bmbRelationship in
     * ChatGroupMemberModel, so comparisons must use string equality and not ==.
     */
    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The arguments are assigned in declaration order. All eleven are Strings, so swapping two of
     * them, for example messageCount and likeCount, still compiles and quietly stores each value
     * in the wrong field.
     */
    public ChatGroupUserModel(String userId, String username, String telephone, String headPhoto, String draftCount, String remark,
                              String relationshipStatus, String cover, String messageCount, String likeCount, String photoTag) {

        this.userId = userId;
        this.username = username;
        this.telephone = telephone;
        this.headPhoto = headPhoto;
        this.draftCount = draftCount;
        this.remark = remark;
        this.relationshipStatus = relationshipStatus;
        this.cover = cover;
        this.messageCount = messageCount;
        this.likeCount = likeCount;
        this.photoTag = photoTag;
    }

    public ChatGroupUserModel() {

    }

    public String getUserId() {

        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getDraftCount() {
        return draftCount;
    }

    public String getRemark() {
        return remark;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public String getCover() {
        return cover;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getPhotoTag() {
        return photoTag;
    }
}
