/*
 * Holds one event entry for discover lists: callers read it through the EventSummary getters and
 * write it through one unchecked setter per field. Fastjson can build it with the no-arg
 * constructor and fill it through the setters, with three fields bound to JSON keys that differ
 * from their names; code can instead set everything at once through the 27-argument constructor.
 * Lists are stored and handed out by reference, and no field is derived from or checked against
 * another. It matches FlEvtRecord and GuessLikeEventModel field for field, so a change to the JSON
 * shape must be made in each.
 */
package com.jaltelin.baomingba.model.discover;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.core.discover.EventSummary;
import com.jaltelin.baomingba.model.AuthenticateStatus;

import java.util.List;

public class HotEvtRecord implements EventSummary{
    /**
     * Fastjson binds this field to the JSON key "id", so a payload's "id" lands here and
     * serializing writes "id" back.
     */
    @JSONField(name = "id")
    String eventId;
    String userId;
    String title;
    String userName ;
    String headPhoto;
    /**
     * Stored as given; nothing here rounds or validates it, so negative or fractional amounts are
     * kept too.
     */
    double charge;
    /**
     * Bound to the JSON key "isMultiCharge" rather than the field name; read it through
     * isMultiChargeStatus.
     */
    @JSONField(name = "isMultiCharge")
    boolean multiChargeStatus;
    /**
     * Covers and tags are kept by reference and stay null on a default-constructed record until
     * something sets them.
     */
    List<String> covers;
    String longAddress;
    int favorCount;
    boolean liked;
    int commentCount;
    int signUpCount;
    /**
     * Begin and end times are independent; nothing here requires endTime to be at or after
     * beginTime.
     */
    long beginTime;
    long endTime;
    List<String> tags;
    int voteCount;
    int voteNum;
    int voteRate;
    boolean anonVote;
    int actCat;
    int payPath;
    String orgId;
    /**
     * Bound to the JSON key "isOrgActivity"; read it through isOrgActivityStatus.
     */
    @JSONField(name = "isOrgActivity")
    boolean orgActivityStatus;
    String anchor;
    int visitNum;
    /**
     * Reference that stays null unless the full constructor, its setter or a parser sets it.
     */
    AuthenticateStatus authenticateStatus;

    /**
     * Each setter assigns without any check, letting fastjson or a caller fill a record made by
     * the no-arg constructor.
     */
    public void setActCat(int actCat) {
        this.actCat = actCat;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setAnonVote(boolean anonVote) {
        this.anonVote = anonVote;
    }

    public void setAuthenticateStatus(AuthenticateStatus authenticateStatus) {
        this.authenticateStatus = authenticateStatus;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list change this record.
     */
    public void setCovers(List<String> covers) {
        this.covers = covers;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFavorCount(int favorCount) {
        this.favorCount = favorCount;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLongAddress(String longAddress) {
        this.longAddress = longAddress;
    }

    public void setMultiChargeStatus(boolean multiChargeStatus) {
        this.multiChargeStatus = multiChargeStatus;
    }

    public void setOrgActivityStatus(boolean orgActivityStatus) {
        this.orgActivityStatus = orgActivityStatus;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPayPath(int payPath) {
        this.payPath = payPath;
    }

    public void setSignUpCount(int signUpCount) {
        this.signUpCount = signUpCount;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public void setVoteRate(int voteRate) {
        this.voteRate = voteRate;
    }

    /**
     * Takes all 27 fields by position in declaration order; adjacent parameters such as voteCount,
     * voteNum and voteRate share a type, so a swapped pair still compiles and stores wrong values.
     */
    public HotEvtRecord(String eventId, String userId, String title, String userName, String headPhoto, double charge, boolean multiChargeStatus, List<String> covers, String longAddress, int favorCount, boolean liked, int commentCount, int signUpCount, long beginTime, long endTime, List<String> tags, int voteCount, int voteNum, int voteRate, boolean anonVote, int actCat, int payPath, String orgId, boolean orgActivityStatus, String anchor, int visitNum, AuthenticateStatus authenticateStatus) {
        this.eventId = eventId;
        this.userId = userId;
        this.title = title;
        this.userName = userName;
        this.headPhoto = headPhoto;
        this.charge = charge;
        this.multiChargeStatus = multiChargeStatus;
        this.covers = covers;
        this.longAddress = longAddress;
        this.favorCount = favorCount;
        this.liked = liked;
        this.commentCount = commentCount;
        this.signUpCount = signUpCount;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.tags = tags;
        this.voteCount = voteCount;
        this.voteNum = voteNum;
        this.voteRate = voteRate;
        this.anonVote = anonVote;
        this.actCat = actCat;
        this.payPath = payPath;
        this.orgId = orgId;
        this.orgActivityStatus = orgActivityStatus;
        this.anchor = anchor;
        this.visitNum = visitNum;
        this.authenticateStatus = authenticateStatus;
    }

    /**
     * Leaves every field at its default (null, 0 or false) for deserialization or setter-by-setter
     * filling.
     */
    public HotEvtRecord(){}
    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getHeadPhoto() {
        return headPhoto;
    }

    @Override
    public double getCharge() {
        return charge;
    }

    @Override
    public boolean isMultiChargeStatus() {
        return multiChargeStatus;
    }

    /**
     * Returns the stored list directly; changes made through it alter this record.
     */
    @Override
    public List<String> getCovers() {
        return covers;
    }

    @Override
    public String getLongAddress() {
        return longAddress;
    }

    @Override
    public int getFavorCount() {
        return favorCount;
    }

    @Override
    public boolean isLiked() {
        return liked;
    }

    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public int getSignUpCount() {
        return signUpCount;
    }

    @Override
    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override
    public int getVoteCount() {
        return voteCount;
    }

    @Override
    public int getVoteNum() {
        return voteNum;
    }

    @Override
    public int getVoteRate() {
        return voteRate;
    }

    @Override
    public boolean isAnonVote() {
        return anonVote;
    }

    @Override
    public int getActCat() {
        return actCat;
    }

    @Override
    public int getPayPath() {
        return payPath;
    }

    @Override
    public String getOrgId() {
        return orgId;
    }

    /**
     * Reports the value bound to the JSON key "isOrgActivity".
     */
    @Override
    public boolean isOrgActivityStatus() {
        return orgActivityStatus;
    }

    @Override
    public String getAnchor() {
        return anchor;
    }

    @Override
    public int getVisitNum() {
        return visitNum;
    }

    @Override
    public AuthenticateStatus getAuthenticateStatus() {
        return authenticateStatus;
    }
}
