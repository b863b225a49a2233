/*
 * Persists one user record (contact details, counts, relationship status) as an ActiveAndroid
 * table row, and can also be passed around through Java serialization. Fields marked @Column map
 * to table columns, while name, pinyin and pinyinSource carry no annotation and are therefore
 * neither saved nor loaded by ActiveAndroid. getDisplayedName chooses which of two names to show.
 */
package com.jaltelin.baomingba.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.jaltelin.baomingba.utils.StringUtil;

import java.io.Serializable;

public class FriendUserModel extends Model implements Serializable {
    @Column()
    String userId;
    @Column()
    String username;
    @Column()
    String telephone;
    @Column()
    String headPhoto;
    @Column()
    String cover;
    @Column()
    int draftCount;
    @Column()
    String remark;
    /**
     * Nothing here checks this against the RELATION_* constants; setRelationshipStatus and the
     * constructor store any int.
     */
    @Column()
    int relationshipStatus;
    @Column()
    int messageCount;
    @Column()
    int likeCount;
    @Column()
    String photoTag;
    String name;
    String pinyin;
    int    pinyinSource;
    /**
     * Fixed version for Java serialization; changing it makes previously serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = 201314;

    public static final int RELATION_SELF             = 1;
    public static final int RELATION_FRIENDCONFIRMED  = 2;
    public static final int RELATION_NOTYETFRIEND     = 3;


    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDraftCount(int draftCount) {
        this.draftCount = draftCount;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoTag(String photoTag) {
        this.photoTag = photoTag;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPinyinSource(int pinyinSource) {
        this.pinyinSource = pinyinSource;
    }

    public void setRelationshipStatus(int relationshipStatus) {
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

    public FriendUserModel(String userId, String username, String telephone, String headPhoto, String cover, int draftCount, String remark, int relationshipStatus, int messageCount, int likeCount, String photoTag, String name, String pinyin, int pinyinSource) {
        this.userId = userId;
        this.username = username;
        this.telephone = telephone;
        this.headPhoto = headPhoto;
        this.cover = cover;
        this.draftCount = draftCount;
        this.remark = remark;
        this.relationshipStatus = relationshipStatus;
        this.messageCount = messageCount;
        this.likeCount = likeCount;
        this.photoTag = photoTag;
        this.name = name;
        this.pinyin = pinyin;
        this.pinyinSource = pinyinSource;
    }

    /**
     * ActiveAndroid creates instances from rows through this no-argument constructor, so it has to
     * stay.
     */
    public FriendUserModel() {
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

    public String getCover() {
        return cover;
    }

    public int getDraftCount() {
        return draftCount;
    }

    public String getRemark() {
        return remark;
    }

    public int getRelationshipStatus() {
        return relationshipStatus;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getPhotoTag() {
        return photoTag;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getPinyinSource() {
        return pinyinSource;
    }

    public String getDisplayedName() {
        // Prefers the remark unless StringUtil.isBlank reports it blank, so remark "Bob" shows
        // "Bob" while an empty remark falls back to username.
        return StringUtil.isBlank(remark) ? username : remark;
    }
}
