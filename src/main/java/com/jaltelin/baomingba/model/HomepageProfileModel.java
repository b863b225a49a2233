/*
 * Header data for a personal homepage: avatar, cover, follow relations, counts, photo wall,
 * verification data and interest tags. Apart from its accessors, it only computes getMergedTags,
 * which joins the tag list into one display string. The follow and fan counts are held as Strings,
 * while activity and photo-wall counts are ints, so callers must not treat them the same way.
 */
package com.jaltelin.baomingba.model;

import java.util.List;

/**
 * 个人主页头部资料
 */
public class HomepageProfileModel {

    String headPhoto;
    String username;
    String cover;
    String photoTag;
    boolean hasFollow; //我是否关注了他
    boolean fans; //他是否关注了我
    int activityCount;
    int photoWallCount;
    String defPhotoWall;
    String photoWallPrefix;
    /**
     * A list of EventGalleryPhotoModel items, separate from photoWallCount; nothing here keeps the
     * two in step.
     */
    List<EventGalleryPhotoModel> photoWalls;
    String authIntro;
    String authTelephone;
    String authAddress;
    AuthenticateStatus authenticateStatus;
    /**
     * Held as a String, not a number, so it can't be used for arithmetic without parsing. The same
     * applies to fansCount below.
     */
    String followCount;
    String fansCount;
    /**
     * May be null; getMergedTags treats null as no tags.
     */
    List<String> tags;
    int sex;

    public HomepageProfileModel() {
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPhotoTag() {
        return photoTag;
    }

    public void setPhotoTag(String photoTag) {
        this.photoTag = photoTag;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public boolean isFans() {
        return fans;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getPhotoWallCount() {
        return photoWallCount;
    }

    public void setPhotoWallCount(int photoWallCount) {
        this.photoWallCount = photoWallCount;
    }

    public String getDefPhotoWall() {
        return defPhotoWall;
    }

    public void setDefPhotoWall(String defPhotoWall) {
        this.defPhotoWall = defPhotoWall;
    }

    public String getPhotoWallPrefix() {
        return photoWallPrefix;
    }

    public void setPhotoWallPrefix(String photoWallPrefix) {
        this.photoWallPrefix = photoWallPrefix;
    }

    public List<EventGalleryPhotoModel> getPhotoWalls() {
        return photoWalls;
    }

    public void setPhotoWalls(List<EventGalleryPhotoModel> photoWalls) {
        this.photoWalls = photoWalls;
    }

    public String getAuthIntro() {
        return authIntro;
    }

    public void setAuthIntro(String authIntro) {
        this.authIntro = authIntro;
    }

    public String getAuthTelephone() {
        return authTelephone;
    }

    public void setAuthTelephone(String authTelephone) {
        this.authTelephone = authTelephone;
    }

    public String getAuthAddress() {
        return authAddress;
    }

    public void setAuthAddress(String authAddress) {
        this.authAddress = authAddress;
    }

    public AuthenticateStatus getAuthenticateStatus() {
        return authenticateStatus;
    }

    public void setAuthenticateStatus(AuthenticateStatus authenticateStatus) {
        this.authenticateStatus = authenticateStatus;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * 标签用空格连接，没有标签时为空串
     */
    public String getMergedTags() {
        // Builds the string in one pass. A separator goes in front of each tag after the first, so
        // the result has no leading or trailing space.
        StringBuilder sb = new StringBuilder();
        // A null list gives the empty string, not null, so callers can show the result directly.
        if (tags != null) {
            for (String tag : tags) {
                // Checks the builder's length to tell the first tag from the rest. For example,
                // ["run","hike"] gives "run" and then " hike", which makes "run hike". A null
                // element is appended as the text "null" by StringBuilder.
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(tag);
            }
        }
        return sb.toString();
    }
}
