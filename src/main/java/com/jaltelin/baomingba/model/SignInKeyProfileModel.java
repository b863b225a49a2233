/*
 * Holds one user's profile record as plain mutable fields: identity, contact, sign-in and status
 * codes, a creation time, a head photo, a charge amount, a sign-up permission flag, and a reason
 * together with when it was last updated. Values arrive either through the all-field constructor
 * or through the empty constructor followed by setters, and getters read them back unchanged.
 * Nothing is validated or derived.
 */
package com.jaltelin.baomingba.model;

public class SignInKeyProfileModel {
    int id;
    String username;
    String telephone;
    int signIn;
    int status;
    long createTime;
    String headPhoto;
    String userId;
    float charge;
    boolean signUpPermit;
    String reason;
    long reasonUpdateTime;//更新reason的最近一次时间戳

    public void setCharge(float charge) {
        this.charge = charge;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Setting reason leaves reasonUpdateTime untouched, so a caller that changes the reason must
     * also call setReasonUpdateTime to keep the pair consistent.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonUpdateTime(long reasonUpdateTime) {
        this.reasonUpdateTime = reasonUpdateTime;
    }

    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public void setSignUpPermit(boolean signUpPermit) {
        this.signUpPermit = signUpPermit;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Assigns all twelve arguments straight to the fields of the same name, in declaration order.
     * No argument is checked, so null strings stay null.
     */
    public SignInKeyProfileModel(int id, String username, String telephone, int signIn, int status, long createTime, String headPhoto, String userId, float charge, boolean signUpPermit, String reason, long reasonUpdateTime) {
        this.id = id;
        this.username = username;
        this.telephone = telephone;
        this.signIn = signIn;
        this.status = status;
        this.createTime = createTime;
        this.headPhoto = headPhoto;
        this.userId = userId;
        this.charge = charge;
        this.signUpPermit = signUpPermit;
        this.reason = reason;
        this.reasonUpdateTime = reasonUpdateTime;
    }

    /**
     * Leaves id, signIn, status and the times at 0, charge at 0.0, signUpPermit false and every
     * string null until setters run.
     */
    public SignInKeyProfileModel() {
    }

    public int getId() {
        return id;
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

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getUserId() {
        return userId;
    }

    public float getCharge() {
        return charge;
    }

    /**
     * Boolean getter uses the is-prefix, so bean-style readers see the property as signUpPermit.
     */
    public boolean isSignUpPermit() {
        return signUpPermit;
    }

    public String getReason() {
        return reason;
    }

    public long getReasonUpdateTime() {
        return reasonUpdateTime;
    }
}
