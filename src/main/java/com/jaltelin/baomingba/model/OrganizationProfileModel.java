/*
 * Organization homepage data, Serializable so it can be passed as a whole. The nested Tag type is
 * Serializable too, because every object reachable from a serialized instance must be.
 * getTagString joins the tag names into one display string, and all other members are plain
 * accessors.
 */
package com.jaltelin.baomingba.model;

import java.io.Serializable;
import java.util.List;

/**
 * 机构主页资料
 */
public class OrganizationProfileModel implements Serializable {

    String id;
    String name;
    String coverURL;
    String intro;
    String province;
    String city;
    String authName;
    boolean authenticate;
    /**
     * Elements are the nested Tag type. The list may be null, and getTagString treats null as
     * empty.
     */
    List<Tag> tags;
    int eventCount;
    int articleCount;
    int memberCount;
    int followCount;

    public OrganizationProfileModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public boolean isAuthenticate() {
        return authenticate;
    }

    public void setAuthenticate(boolean authenticate) {
        this.authenticate = authenticate;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    /**
     * 标签名用空格连接
     */
    public String getTagString() {
        // Same joining rule as the other tag helpers: a single space goes only between names.
        StringBuilder sb = new StringBuilder();
        // A null list gives the empty string rather than null.
        if (tags != null) {
            for (Tag tag : tags) {
                // Uses the builder's length to skip the separator before the first name. For
                // example, tags named "art" and "music" give "art music".
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                // Each element must be non-null, since getTagName is called on it. A null tagName
                // is appended as "null".
                sb.append(tag.getTagName());
            }
        }
        return sb.toString();
    }

    /**
     * Static nested type, so it needs no outer instance. It must stay Serializable, or serializing
     * an outer object whose tags list is non-empty fails.
     */
    public static class Tag implements Serializable {
        String tagName;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
