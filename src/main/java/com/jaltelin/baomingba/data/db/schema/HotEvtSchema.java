/*
 * Holds one event record both as a row of the HotEvtSchema table and as a target for JSON parsing.
 * ActiveAndroid's @Column annotations map each field to a column, and fastjson's @JSONField
 * annotations rename the few JSON keys that differ from the field names. An instance is filled in
 * one of two ways: the ORM or parser creates it with the no-argument constructor and then sets
 * each field, or the full constructor sets everything at once. mergeObject copies every mapped
 * field from another instance into this one, so a freshly parsed copy can refresh an already
 * stored row, which keeps its own database id. No method here writes to the database; the row
 * changes only when a caller invokes the inherited save().
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.model.AuthenticateStatus;

@Table(name="HotEvtSchema",global=true)
public class HotEvtSchema extends Model {

    /**
     * Indexed column for lookups by event id. The JSON key is "id", so a payload's id fills
     * eventId; the Model's own database row id is a separate value and is never set from JSON.
     */
    @Column(name = "eventId",index = true)@JSONField(name="id") 
    String eventId;
    /**
     * No column name is given, so ActiveAndroid names the column after the field, userId; it is
     * indexed like eventId.
     */
    @Column(index=true)@JSONField(name="userId")
    String userId;
    @Column(name="title")
    String title;
    @Column(name="userName")
    String userName;
    @Column(name="headPhoto")
    String headPhoto;
    @Column(name="charge")
    double charge;
    /**
     * Filled from the JSON key isMultiCharge; the getter keeps the field name as
     * isMultiChargeStatus.
     */
    @Column(name="multiChargeStatus")@JSONField(name="isMultiCharge")
    boolean multiChargeStatus;
    @Column(name="covers")
    String covers;
    @Column(name="longAddress")
    String longAddress;
    @Column(name="favorCount")
    int favorCount;
    @Column(name="liked")
    boolean liked;
    @Column(name="commentCount")
    int commentCount;
    @Column(name="signUpCount")
    int signUpCount;
    @Column(name="beginTime")
    long beginTime;
    @Column(name="endTime")
    long endTime;
    @Column(name="tags")
    String tags;
    @Column(name="voteCount")
    int voteCount;
    @Column(name="voteNum")
    int voteNum;
    @Column(name="voteRate")
    int voteRate;
    @Column(name="anonVote")
    boolean anonVote;
    @Column(name="actCat")
    int actCat;
    @Column(name="payPath")
    int payPath;
    @Column(name="orgId")
    String orgId;
    /**
     * Filled from the JSON key isOrgActivity; nothing in this class checks this flag against
     * orgId.
     */
    @Column(name="orgActivityStatus") @JSONField(name="isOrgActivity")
    boolean orgActivityStatus;
    @Column(name="anchor")
    String anchor;
    @Column(name="visitNum")
    int visitNum;
    /**
     * Held by reference: the constructor, the setter and mergeObject all assign the given object
     * rather than a copy of it.
     */
    @Column(name="authenticateStatus")
    AuthenticateStatus authenticateStatus;

    /**
     * Each setter only assigns its field; the stored row changes only when save() is later called
     * on this instance.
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

    public void setCovers(String covers) {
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

    public void setTags(String tags) {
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
     * Assigns all 27 mapped fields in their declaration order. Many neighbouring parameters share
     * a type, for example voteCount, voteNum and voteRate are all int, so arguments passed in the
     * wrong order still compile but land in the wrong columns.
     */
    public HotEvtSchema(String eventId, String userId, String title, String userName, String headPhoto, double charge, boolean multiChargeStatus, String covers, String longAddress, int favorCount, boolean liked, int commentCount, int signUpCount, long beginTime, long endTime, String tags, int voteCount, int voteNum, int voteRate, boolean anonVote, int actCat, int payPath, String orgId, boolean orgActivityStatus, String anchor,int visitNum,AuthenticateStatus authenticateStatus) {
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
        this.visitNum= visitNum;
        this.authenticateStatus=authenticateStatus;
    }

    /**
     * The ORM and the parser create an empty instance through this constructor and then fill it.
     * Until then, numbers are 0, flags are false and Strings are null.
     */
    public HotEvtSchema() {
        super();
    }

    public String getEventId() {
        return eventId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public double getCharge() {
        return charge;
    }

    public boolean isMultiChargeStatus() {
        return multiChargeStatus;
    }

    public String getCovers() {
        return covers;
    }

    public String getLongAddress() {
        return longAddress;
    }

    public int getFavorCount() {
        return favorCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTags() {
        return tags;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public int getVoteRate() {
        return voteRate;
    }

    public boolean isAnonVote() {
        return anonVote;
    }

    public int getActCat() {
        return actCat;
    }

    public int getPayPath() {
        return payPath;
    }

    public String getOrgId() {
        return orgId;
    }

    public boolean isOrgActivityStatus() {
        return orgActivityStatus;
    }

    public String getAnchor() {
        return anchor;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public AuthenticateStatus getAuthenticateStatus() {
        return authenticateStatus;
    }

    /**
     * Copies all 27 fields from o, eventId included, with no null checks. A null String in o
     * overwrites a value held here, and a null o throws NullPointerException on the first getter.
     * The inherited database id is not copied, so calling save() afterwards updates this
     * instance's row, not o's. Example: a stored row with favorCount 3, merged with a parsed copy
     * that holds 5, ends with favorCount 5 and keeps its own row id.
     */
    public void mergeObject(HotEvtSchema o) {
        this.eventId = o.getEventId();
        this.userId = o.getUserId();
        this.title = o.getTitle();
        this.userName = o.getUserName();
        this.headPhoto = o.getHeadPhoto();
        this.charge = o.getCharge();
        this.multiChargeStatus = o.isMultiChargeStatus();
        this.covers = o.getCovers();
        this.longAddress = o.getLongAddress();
        this.favorCount = o.getFavorCount();
        this.liked = o.isLiked();
        this.commentCount = o.getCommentCount();
        this.signUpCount = o.getSignUpCount();
        this.beginTime = o.getBeginTime();
        this.endTime = o.getEndTime();
        this.tags = o.getTags();
        this.voteCount = o.getVoteCount();
        this.voteNum = o.getVoteNum();
        this.voteRate = o.getVoteRate();
        this.anonVote = o.isAnonVote();
        this.actCat = o.getActCat();
        this.payPath = o.getPayPath();
        this.orgId = o.getOrgId();
        this.orgActivityStatus = o.isOrgActivityStatus();
        this.anchor = o.getAnchor();
        this.visitNum= o.getVisitNum();
        // After this line both instances hold the same AuthenticateStatus object.
        this.authenticateStatus= o.getAuthenticateStatus();
    }
}
