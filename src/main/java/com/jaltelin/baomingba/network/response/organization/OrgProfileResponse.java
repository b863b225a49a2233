/*
 * Gathers an organization's profile data from one reply. It holds the org model, its members,
 * article and event lists with default cover strings, whether the viewer follows it, and a status
 * code. The six ORG_STATUS constants name the expected values of status, but the class stores the
 * raw int without checking it against them.
 */
package com.jaltelin.baomingba.network.response.organization;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.model.OrgMemberModel;
import com.jaltelin.baomingba.model.OrganizationProfileModel;

import java.util.List;

public class OrgProfileResponse {

    /**
     * When the reply lacks status, the int field stays 0, which equals ORG_STATUS_UNDEFINED.
     * Values outside 0 to 5 are stored unchanged.
     */
    public static final int ORG_STATUS_UNDEFINED = 0;
    public static final int ORG_STATUS_APPLIED = 1;
    public static final int ORG_STATUS_PASSED = 2;
    public static final int ORG_STATUS_BE_REJECTED = 3;
    public static final int ORG_STATUS_QUIT = 4;
    public static final int ORG_STATUS_BE_REMOVED = 5;

    List<OrgEvent> articles;
    /**
     * These default cover strings sit beside the lists; nothing here copies them into OrgEvent
     * entries whose cover is null.
     */
    String defArticleCover;
    String defEventCover;
    List<OrgEvent> events;

    /**
     * The annotation maps the JSON key isFollow to this field. The bean name derived from
     * isFollowed and setFollowed is followed, so without the annotation the key would not bind.
     */
    @JSONField(name = "isFollow")
    boolean followed;
    List<OrgMemberModel> members;
    OrganizationProfileModel org;

    /**
     * @see OrgProfileResponse#ORG_STATUS_UNDEFINED
     * @see OrgProfileResponse#ORG_STATUS_APPLIED
     * @see OrgProfileResponse#ORG_STATUS_PASSED
     * @see OrgProfileResponse#ORG_STATUS_BE_REJECTED
     * @see OrgProfileResponse#ORG_STATUS_QUIT
     * @see OrgProfileResponse#ORG_STATUS_BE_REMOVED
     */
    int status;

    public void setArticles(List<OrgEvent> articles) {
        this.articles = articles;
    }

    public void setDefArticleCover(String defArticleCover) {
        this.defArticleCover = defArticleCover;
    }

    public void setDefEventCover(String defEventCover) {
        this.defEventCover = defEventCover;
    }

    public void setEvents(List<OrgEvent> events) {
        this.events = events;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setMembers(List<OrgMemberModel> members) {
        this.members = members;
    }

    public void setOrg(OrganizationProfileModel org) {
        this.org = org;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * @see OrgProfileResponse#ORG_STATUS_UNDEFINED
     * @see OrgProfileResponse#ORG_STATUS_APPLIED
     * @see OrgProfileResponse#ORG_STATUS_PASSED
     * @see OrgProfileResponse#ORG_STATUS_BE_REJECTED
     * @see OrgProfileResponse#ORG_STATUS_QUIT
     * @see OrgProfileResponse#ORG_STATUS_BE_REMOVED
     */
    public int getStatus() {
        return status;
    }

    public OrganizationProfileModel getOrg() {
        return org;
    }

    public List<OrgMemberModel> getMembers() {
        return members;
    }

    public List<OrgEvent> getEvents() {
        return events;
    }

    public List<OrgEvent> getArticles() {
        return articles;
    }

    public String getDefEventCover() {
        return defEventCover;
    }

    public String getDefArticleCover() {
        return defArticleCover;
    }

    /**
     * Element type shared by articles and events. It holds only a cover string, so any other keys
     * on those items are ignored during parsing.
     */
    public static class OrgEvent {
        String cover;

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover;
        }
    }
}
