/*
 * Represents one organization member and serves it to two list contracts, IdentityItem and
 * IFigureListItem, from the same five fields. Several interface methods are aliases: getName and
 * getUsername both return name; getCover, getHeadPhoto and getImageUrl all return cover; getId and
 * getIdentityId both return id. One setter call therefore changes what every alias reports.
 */
package com.jaltelin.baomingba.model;

import com.jaltelin.baomingba.core.event.signup.IdentityItem;
import com.jaltelin.baomingba.core.fans.IFigureListItem;

import java.util.List;

public class OrgMemberModel implements IdentityItem, IFigureListItem {
    String name;
    String cover;
    String id;
    String anchor;
    List<String> tags;

    public OrgMemberModel(String name, String cover, String id, String anchor, List<String> tags) {
        this.name = name;
        this.cover = cover;
        this.id = id;
        this.anchor = anchor;
        this.tags = tags;
    }

    public OrgMemberModel() {
    }

    @Override
    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getAnchor() {
        return anchor;
    }

    @Override
    public String getUsername() {
        return name;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override
    public String getHeadPhoto() {
        return cover;
    }

    /**
     * Always false whatever the fields hold; this model stores no data about a mutual
     * relationship.
     */
    @Override
    public boolean isFansOfEachOther() {
        return false;
    }

    @Override
    public String getIdentityId() {
        return id;
    }

    @Override
    public String getImageUrl() {
        return cover;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
