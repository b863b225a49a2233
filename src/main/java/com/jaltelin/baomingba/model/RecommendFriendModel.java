/*
 * Plain holder for one recommended user: id, display name and avatar. It has no logic; fields stay
 * null until a setter fills them.
 */
package com.jaltelin.baomingba.model;

/**
 * 推荐好友
 */
public class RecommendFriendModel {

    String userId;
    String userName;
    String headPhoto;

    public RecommendFriendModel() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }
}
