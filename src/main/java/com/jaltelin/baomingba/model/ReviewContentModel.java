/*
 * Holds one review summary: review counts and totals, contact and timing strings, a photo prefix,
 * a pay path and the list of sign-up entries. It is set through the setters or the eleven-argument
 * constructor, whose order matches the field declarations. It also exposes three integer constants
 * named for the cancelled, passed and rejected review types.
 */
package com.jaltelin.baomingba.model;

import java.util.List;

public class ReviewContentModel {
    /**
     * The values are not consecutive, being 5, 2 and 3; nothing in this class reads them.
     */
    public static final int REVIEW_TYPE_CANCELED = 5;
    public static final int REVIEW_TYPE_PASSED = 2;
    public static final int REVIEW_TYPE_REJECTED = 3;
    int needReview, notReviewCount, signUpTotal;
    /**
     * QiniuPhotoPrefix starts with a capital letter, so its setter and the constructor assign it
     * without "this." because the lower-case parameter name does not shadow it.
     */
    String email, reviewTime, QiniuPhotoPrefix;
    int payPath;
    /**
     * The list reference passed in is kept as is, so changes the caller makes to that list show up
     * here.
     */
    List<ReviewSignup> signUps;
    /**
     * These three totals are stored separately from signUpTotal; nothing in this class checks that
     * they add up.
     */
    int passedTotal, rejectedTotal, canceledTotal;

    public void setCanceledTotal(int canceledTotal) {
        this.canceledTotal = canceledTotal;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNeedReview(int needReview) {
        this.needReview = needReview;
    }

    public void setNotReviewCount(int notReviewCount) {
        this.notReviewCount = notReviewCount;
    }

    public void setPassedTotal(int passedTotal) {
        this.passedTotal = passedTotal;
    }

    public void setPayPath(int payPath) {
        this.payPath = payPath;
    }

    public void setQiniuPhotoPrefix(String qiniuPhotoPrefix) {
        QiniuPhotoPrefix = qiniuPhotoPrefix;
    }

    public void setRejectedTotal(int rejectedTotal) {
        this.rejectedTotal = rejectedTotal;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setSignUpTotal(int signUpTotal) {
        this.signUpTotal = signUpTotal;
    }

    public void setSignUps(List<ReviewSignup> signUps) {
        this.signUps = signUps;
    }

    public ReviewContentModel(int needReview, int notReviewCount, int signUpTotal, String email, String reviewTime, String qiniuPhotoPrefix, int payPath, List<ReviewSignup> signUps, int passedTotal, int rejectedTotal, int canceledTotal) {
        this.needReview = needReview;
        this.notReviewCount = notReviewCount;
        this.signUpTotal = signUpTotal;
        this.email = email;
        this.reviewTime = reviewTime;
        QiniuPhotoPrefix = qiniuPhotoPrefix;
        this.payPath = payPath;
        this.signUps = signUps;
        this.passedTotal = passedTotal;
        this.rejectedTotal = rejectedTotal;
        this.canceledTotal = canceledTotal;
    }

    public ReviewContentModel() {
    }

    public int getNeedReview() {
        return needReview;
    }

    public int getNotReviewCount() {
        return notReviewCount;
    }

    public int getSignUpTotal() {
        return signUpTotal;
    }

    public String getEmail() {
        return email;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getQiniuPhotoPrefix() {
        return QiniuPhotoPrefix;
    }

    public int getPayPath() {
        return payPath;
    }

    public List<ReviewSignup> getSignUps() {
        return signUps;
    }

    public int getPassedTotal() {
        return passedTotal;
    }

    public int getRejectedTotal() {
        return rejectedTotal;
    }

    public int getCanceledTotal() {
        return canceledTotal;
    }
}
