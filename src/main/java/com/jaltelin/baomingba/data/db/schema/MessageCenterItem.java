/*
 * Persists message center entries as ActiveAndroid rows keyed by the unique, indexed msgId. The
 * class keeps one flat set of 22 columns, and a given message may leave many of them at 0 or null.
 * Values enter through the full constructor, the copy constructor or mergeMessage, which
 * overwrites an existing object in place so that a later save() updates that object's row. Callers
 * persist with the inherited save().
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 消息中心数据结构
 *
 */
@Table(name = "MessageCenterItem")
public class MessageCenterItem extends Model {
    // 唯一ID
    @Column(index = true, unique = true)
    int msgId;

    /**
     * Identifiers come in mixed types: eventId, userId, orgUid and smsId are strings, while
     * paymentOrderId, refundId, authenticateId and orgVipId are ints, so each has to be compared
     * with its own type.
     */
    @Column(name = "eventId")
    String eventId;
    @Column(name = "title")
    String title;
    @Column(name = "cover")
    String cover;
    @Column(name = "userId")
    String userId;
    @Column(name = "paymentOrderId")
    int paymentOrderId;
    @Column(name = "type")
    int type;

    @Column(name = "message")
    String message;
    /**
     * Times here are plain long columns rather than Date, so whatever unit the writer uses is
     * stored unchanged and compared numerically.
     */
    @Column(name = "createTime")
    long createTime;

    @Column(name = "status")
    int status;
    @Column(name = "autopubTime")
    long autopubTime;
    @Column(name = "rank")
    int rank;
    @Column(name = "voteOptionId")
    int voteOptionId;
    @Column(name = "articleUrl")
    String articleUrl;
    @Column(name = "refundId")
    int refundId;
    @Column(name = "reason")
    String reason;
    @Column(name = "paymentFlowType")
    int paymentFlowType;

    @Column(name = "orgUid")
    String orgUid;
    @Column(name = "beginTime")
    long beginTime;

    @Column(name = "smsId")
    String smsId;

    @Column(name = "authenticateId")
    int authenticateId;

    @Column(name = "orgVipId")
    int orgVipId;


    public String getMessage() {
        return message;
    }

    public int getMsgId() {
        return msgId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public int getPaymentOrderId() {
        return paymentOrderId;
    }

    public int getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public long getAutopubTime() {
        return autopubTime;
    }

    public int getVoteOptionId() {
        return voteOptionId;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public int getRefundId() {
        return refundId;
    }

    public String getReason() {
        return reason;
    }

    public int getPaymentFlowType() {
        return paymentFlowType;
    }

    public String getCover() {
        return cover;
    }

    public int getRank() {
        return rank;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPaymentOrderId(int paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAutopubTime(long autopubTime) {
        this.autopubTime = autopubTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setVoteOptionId(int voteOptionId) {
        this.voteOptionId = voteOptionId;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setPaymentFlowType(int paymentFlowType) {
        this.paymentFlowType = paymentFlowType;
    }

    public void setOrgUid(String orgUid) {
        this.orgUid = orgUid;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public void setAuthenticateId(int authenticateId) {
        this.authenticateId = authenticateId;
    }

    public void setOrgVipId(int orgVipId) {
        this.orgVipId = orgVipId;
    }

    public String getOrgUid() {
        return orgUid;
    }

    public String getSmsId() {
        return smsId;
    }

    public int getAuthenticateId() {
        return authenticateId;
    }

    public int getOrgVipId() {
        return orgVipId;
    }

    /**
     * Parameters follow the field declaration order. Several neighbours share a type, such as
     * paymentOrderId and type, or rank and voteOptionId, so a swapped argument still compiles and
     * lands in the wrong column.
     */
    public MessageCenterItem(int msgId, String eventId, String title, String cover, String userId, int paymentOrderId, int type, String message, long createTime, int status, long autopubTime, int rank, int voteOptionId, String articleUrl, int refundId, String reason, int paymentFlowType, String orgUid, long beginTime, String smsId, int authenticateId, int orgVipId) {
        this.msgId = msgId;
        this.eventId = eventId;
        this.title = title;
        this.cover = cover;
        this.userId = userId;
        this.paymentOrderId = paymentOrderId;
        this.type = type;
        this.message = message;
        this.createTime = createTime;
        this.status = status;
        this.autopubTime = autopubTime;
        this.rank = rank;
        this.voteOptionId = voteOptionId;
        this.articleUrl = articleUrl;
        this.refundId = refundId;
        this.reason = reason;
        this.paymentFlowType = paymentFlowType;
        this.orgUid = orgUid;
        this.beginTime = beginTime;
        this.smsId = smsId;
        this.authenticateId = authenticateId;
        this.orgVipId = orgVipId;
    }

    /**
     * No-argument constructor that ActiveAndroid uses when loading rows; every field starts at 0
     * or null.
     */
    public MessageCenterItem() {

    }

    /**
     * Replaces every column, msgId included, with the other item's values, copying nulls and zeros
     * too, so none of the old content survives. Only this object's own database id stays, which
     * makes the next save() update this row rather than insert a new one. Nothing is written to
     * the table here.
     */
    public void mergeMessage(MessageCenterItem messageCenterItem) {
        // If the incoming msgId differs from this row's and another row already holds it, saving
        // this object breaks the unique msgId constraint.
        this.msgId = messageCenterItem.getMsgId();

        this.eventId = messageCenterItem.getEventId();
        this.title = messageCenterItem.getTitle();
        this.cover = messageCenterItem.getCover();
        this.userId = messageCenterItem.getUserId();
        this.paymentOrderId = messageCenterItem.getPaymentOrderId();

        this.message = messageCenterItem.getMessage();

        this.type = messageCenterItem.getType();
        this.createTime = messageCenterItem.getCreateTime();
        this.status = messageCenterItem.getStatus();

        this.autopubTime = messageCenterItem.getAutopubTime();
        this.rank = messageCenterItem.getRank();
        this.voteOptionId = messageCenterItem.getVoteOptionId();

        this.articleUrl = messageCenterItem.getArticleUrl();

        this.refundId = messageCenterItem.getRefundId();
        this.reason = messageCenterItem.getReason();
        this.paymentFlowType = messageCenterItem.getPaymentFlowType();

        this.orgUid = messageCenterItem.getOrgUid();

        this.beginTime = messageCenterItem.getBeginTime();

        this.smsId = messageCenterItem.getSmsId();
        this.authenticateId = messageCenterItem.getAuthenticateId();
        this.orgVipId = messageCenterItem.getOrgVipId();
    }

    /**
     * Copies every column but not the database id, so the copy starts unsaved, and saving it while
     * the source's row still exists clashes on the unique msgId. A new column has to be carried
     * through the field list, the full constructor, mergeMessage and this constructor alike.
     */
    public MessageCenterItem(MessageCenterItem mi) {
        this.msgId = mi.getMsgId();

        this.eventId = mi.getEventId();
        this.title = mi.getTitle();
        this.cover = mi.getCover();
        this.userId = mi.getUserId();
        this.paymentOrderId = mi.getPaymentOrderId();

        this.message = mi.getMessage();

        this.type = mi.getType();
        this.createTime = mi.getCreateTime();
        this.status = mi.getStatus();

        this.autopubTime = mi.getAutopubTime();
        this.rank = mi.getRank();
        this.voteOptionId = mi.getVoteOptionId();

        this.articleUrl = mi.getArticleUrl();

        this.refundId = mi.getRefundId();
        this.reason = mi.getReason();
        this.paymentFlowType = mi.getPaymentFlowType();

        this.orgUid = mi.getOrgUid();

        this.beginTime = mi.getBeginTime();

        this.smsId = mi.getSmsId();
        this.authenticateId = mi.getAuthenticateId();
        this.orgVipId = mi.getOrgVipId();
    }
}
