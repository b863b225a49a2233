/*
 * One applicant's sign-up entry: ids and contact details, sign-in and status codes, timestamps, a
 * fee, a reject reason, condition answers and applicant remarks, plus two visibility and
 * permission flags. It is filled through the setters or the sixteen-argument constructor, and the
 * getters return the stored values unchanged. Lists and dates are kept as the references supplied,
 * so changes made elsewhere show through.
 */
package com.jaltelin.baomingba.model;

import java.util.Date;
import java.util.List;

public class ReviewSignup {
    /**
     * The id is an int, while userId is a String.
     */
    int id, signIn, status;
    String userId, username, telephone;
    Date createdTime;
    List<ConditionModel> conditions;
    String anchor, headPhoto;
    /**
     * charge is a binary float, so decimal amounts such as 0.1 are stored only approximately.
     */
    float charge;
    String rejectReason;
    /**
     * This lower-case updatetime name carries through to setUpdatetime and getUpdatetime, unlike
     * createdTime.
     */
    Date updatetime;
    /**
     * Holds CancelReason items even though the field is named applicantRemarks.
     */
    List<CancelReason> applicantRemarks;
    boolean conditionViewVisible, signupPermit;

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setApplicantRemarks(List<CancelReason> applicantRemarks) {
        this.applicantRemarks = applicantRemarks;
    }

    public void setCharge(float charge) {
        this.charge = charge;
    }

    public void setConditionViewVisible(boolean conditionViewVisible) {
        this.conditionViewVisible = conditionViewVisible;
    }

    public void setConditions(List<ConditionModel> conditions) {
        this.conditions = conditions;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public void setSignupPermit(boolean signupPermit) {
        this.signupPermit = signupPermit;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The positional order differs from the field declarations. userId, username and telephone
     * come before signIn and status, and the three int values id, signIn and status are not
     * adjacent. A caller that swaps two arguments of the same type still compiles and silently
     * mixes the fields.
     */
    public ReviewSignup(int id, String userId, String username, String telephone, int signIn, int status, Date createdTime, List<ConditionModel> conditions, String anchor, String headPhoto, float charge, String rejectReason, Date updatetime, List<CancelReason> applicantRemarks, boolean conditionViewVisible, boolean signupPermit) {
        this.id = id;
        this.userId = userId;
        this.username = username;
        this.telephone = telephone;
        this.signIn = signIn;
        this.status = status;
        this.createdTime = createdTime;
        this.conditions = conditions;
        this.anchor = anchor;
        this.headPhoto = headPhoto;
        this.charge = charge;
        this.rejectReason = rejectReason;
        this.updatetime = updatetime;
        this.applicantRemarks = applicantRemarks;
        this.conditionViewVisible = conditionViewVisible;
        this.signupPermit = signupPermit;
    }

    public ReviewSignup() {
    }

    public int getId() {
        return id;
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

    public int getSignIn() {
        return signIn;
    }

    public int getStatus() {
        return status;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public List<ConditionModel> getConditions() {
        return conditions;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public float getCharge() {
        return charge;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public Date getUpdatetime() {
        return updatetime;
    }

    public List<CancelReason> getApplicantRemarks() {
        return applicantRemarks;
    }

    public boolean isConditionViewVisible() {
        return conditionViewVisible;
    }

    public boolean isSignupPermit() {
        return signupPermit;
    }
}
