/*
 * Stores one comment on a moment as an ActiveAndroid row in MomentCommentSchema, with commentId
 * unique and momentId linking it to MomentEventSchema, whose getRelatedComments selects comments
 * by that column.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * Columns have no explicit names, so ActiveAndroid names each after its field; the "momentId = ?"
 * query in MomentEventSchema depends on that.
 */
@Table(name = "MomentCommentSchema")
public class MomentCommentSchema extends Model {
    // 评论ID
    @Column(unique = true)
    long commentId;

    // 发朋友圈用户id
    @Column
    String userId;
    // 发朋友圈用户头像
    @Column
    String avatar;
    // 朋友圈ID
    @Column
    long momentId;
    // 评论者ID
    @Column
    String fromUserId;
    // 回复谁的评论
    @Column
    String toUserId;
    // 评论类型
    @Column
    Integer type;
    // 评论的数据
    @Column
    String comment;
    // 创建时间
    @Column
    Date createTime;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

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

    /**
     * type is an Integer, unlike the int fields, so it can be null and unboxing it into an int
     * then throws.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sets every column; the row is written only when save() is called, and a commentId already
     * stored breaks the unique constraint.
     */
    public MomentCommentSchema(long commentId, String userId, String avatar, long momentId, String fromUserId, String toUserId, Integer type, String comment, Date createTime) {
        this.commentId = commentId;
        this.userId = userId;
        this.avatar = avatar;
        this.momentId = momentId;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.type = type;
        this.comment = comment;
        this.createTime = createTime;
    }

    /**
     * No-argument constructor that ActiveAndroid uses when loading rows; fields start at 0 or
     * null.
     */
    public MomentCommentSchema() {

    }

    public long getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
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

    public Integer getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
