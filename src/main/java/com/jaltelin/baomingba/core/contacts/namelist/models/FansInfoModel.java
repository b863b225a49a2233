/*
 * Serializable record of one fan in a paged list: id, username, an int sex value, head photo,
 * tags, a string anchor and whether the follow is mutual. Identity rests on the id alone, so sets
 * and maps treat two copies of the same fan from different pages as one entry.
 */
package com.jaltelin.baomingba.core.contacts.namelist.models;

import java.io.Serializable;

/**
 * 粉丝分页信息
 */
public class FansInfoModel implements Serializable {

    String id;
    String username;
    int sex;
    String headPhoto;
    /**
     * The setter, constructor and getter store and hand out this array reference as is, so callers
     * share the same array.
     */
    String[] tags;
    /**
     * Unlike EventModel's long anchor, this anchor is a String.
     */
    String anchor;
    boolean fansOfEachOther;

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setFansOfEachOther(boolean fansOfEachOther) {
        this.fansOfEachOther = fansOfEachOther;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public FansInfoModel(String id, String username, int sex, String headPhoto, String[] tags, String anchor, boolean fansOfEachOther) {
        this.id = id;
        this.username = username;
        this.sex = sex;
        this.headPhoto = headPhoto;
        this.tags = tags;
        this.anchor = anchor;
        this.fansOfEachOther = fansOfEachOther;
    }

    public FansInfoModel() {
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String[] getTags() {
        return tags;
    }

    public String getAnchor() {
        return anchor;
    }

    public boolean isFansOfEachOther() {
        return fansOfEachOther;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses, unlike EventModel's exact class test.
        if (o == null || !(o instanceof FansInfoModel))
            return false;
        FansInfoModel anotherFan = (FansInfoModel) o;
        // Equal only when the other fan's id is non-null and matches this id; fans with null ids
        // compare unequal.
        return anotherFan.id != null && anotherFan.id.equals(id);
    }

    @Override
    public int hashCode() {
        // A null-id fan equals no other fan, so the identity hash keeps hashing consistent with
        // equals.
        if (id == null)
            return super.hashCode();
        else
            return id.hashCode();
    }
}
