/*
 * Plain holder for an account record: id, name, telephone, last access time and anchor, with a
 * full constructor, a no-argument constructor and a setter and getter per field. It has no
 * serialization hooks and does no validation, so any field may be null, including after the
 * no-argument constructor.
 */
package com.jaltelin.baomingba.model;

import java.util.Date;

public class AlipayAccountModel {

    String accountId;
    String accountName;
    String telephone;
    /**
     * The setter and constructor store the caller's Date object and the getter returns that same
     * object, so changing it through any holder changes it here too.
     */
    Date lastAccessTime;
    String anchor;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setLastAccessTime(Date lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public AlipayAccountModel(String accountId, String accountName, String telephone, Date lastAccessTime, String anchor) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.telephone = telephone;
        this.lastAccessTime = lastAccessTime;
        this.anchor = anchor;
    }

    public AlipayAccountModel() {
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getTelephone() {
        return telephone;
    }

    public Date getLastAccessTime() {
        return lastAccessTime;
    }

    public String getAnchor() {
        return anchor;
    }
}
