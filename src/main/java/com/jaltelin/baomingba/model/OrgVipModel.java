/*
 * Holds one membership application to an organization: the applicant's display data, contact
 * details, a review status and its timestamps. It is a plain mutable holder with no logic. status
 * is an int meant to be compared against the status_review_* constants, but neither the
 * constructor nor setStatus checks that a value is one of them.
 */
package com.jaltelin.baomingba.model;

import java.util.List;

public class OrgVipModel {
    /**
     * Review states 0 to 3; a model made with the no-argument constructor has status 0, which
     * equals status_review_default.
     */
    public static final int status_review_default = 0x00;
    public static final int status_review_wait = 0x01;
    public static final int status_review_succ = 0x02;
    public static final int status_review_fail = 0x03;
    String userName;
    String headPhoto;
    List<String> tags;
    String contactName;
    String contactId;
    String contactPhone;
    /**
     * Any int is accepted here, so code that switches on status should handle values outside 0 to
     * 3.
     */
    int status;
    /**
     * createTime and updateTime are stored as given; nothing keeps updateTime at or after
     * createTime.
     */
    long createTime;
    long updateTime;
    String vertifycode;
    String orgId;

    /**
     * contactName, contactId and contactPhone are adjacent String parameters, as are createTime
     * and updateTime as longs, so swapped arguments compile and store data in the wrong fields.
     */
    public OrgVipModel(String userName, String headPhoto, List<String> tags,
                       String contactName, String contactId, String contactPhone, int status,
                       long createTime, long updateTime, String vertifycode, String orgId) {
        this.userName = userName;
        this.headPhoto = headPhoto;
        this.tags = tags;
        this.contactName = contactName;
        this.contactId = contactId;
        this.contactPhone = contactPhone;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.vertifycode = vertifycode;
        this.orgId = orgId;
    }

    public OrgVipModel() {
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVertifycode() {
        return vertifycode;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVertifycode(String vertifycode) {
        this.vertifycode = vertifycode;
    }
}
