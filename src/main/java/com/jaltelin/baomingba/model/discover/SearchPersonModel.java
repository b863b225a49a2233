/*
 * Holds one person entry from a search and implements ISearchItemEntry. It can be filled in two
 * ways: all at once through the nine-argument constructor, or one field at a time through the
 * setters after the empty constructor. The getters return the stored references as they are, so
 * the two lists stay shared with whoever supplied them.
 */
package com.jaltelin.baomingba.model.discover;

import java.util.List;

public class SearchPersonModel implements ISearchItemEntry {

    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    String id;
    String username;
    String headPhoto;
    /**
     * Sex is a plain int, and nothing in this class checks its range.
     */
    int sex;
    List<String> tags;
    String anchor;
    String telephone;
    boolean fansOfEachOther;
    List<String> groups;

    /**
     * Both lists are stored by reference without copying, so later changes the caller makes to
     * them show up in this object.
     */
    public SearchPersonModel(String id, String username, String headPhoto, int sex, List<String> tags, String anchor, String telephone, boolean fansOfEachOther, List<String> groups) {
        this.id = id;
        this.username = username;
        this.headPhoto = headPhoto;
        this.sex = sex;
        this.tags = tags;
        this.anchor = anchor;
        this.telephone = telephone;
        this.fansOfEachOther = fansOfEachOther;
        this.groups = groups;
    }

    /**
     * Until the setters run, every reference stays null, sex stays 0 and fansOfEachOther stays
     * false.
     */
    public SearchPersonModel(){

    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setFansOfEachOther(boolean fansOfEachOther) {
        this.fansOfEachOther = fansOfEachOther;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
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

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public int getSex() {
        return sex;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getTelephone() {
        return telephone;
    }

    public boolean isFansOfEachOther() {
        return fansOfEachOther;
    }

    public List<String> getGroups() {
        return groups;
    }
}
