/*
 * Represents one reaction to a moment, either a praise or a text comment, and type tells the two
 * apart. The JSON key "id" fills commentId, and the other fields bind by their own names.
 */
package com.jaltelin.baomingba.model.moment;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class MomentCommentModel {

    /**
     * Values for type. Nothing in this class checks that type holds one of them, and a new
     * instance starts with type 0, which matches neither.
     */
    public static final int TYPE_PRAISE = 1;
    public static final int TYPE_COMMENT = 2;

    @JSONField(name = "id")
    long commentId;
    long momentId;
    String fromUserId;
    String toUserId;
    int type;
    String comment;
    Date createTime;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCommentId() {
        return commentId;
    }

    public long getMomentId() {
        return momentId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public int getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
