/*
 * Records one moment message as an ActiveAndroid row in MomentMsg; the class has no accessors or
 * constructors of its own, so only same-package code reads or writes its fields.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * The moment field is a Model reference, which ActiveAndroid stores as the referenced
 * MomentEventSchema row id, so the momentId column holds that id, not the event's own momentId
 * value.
 */
@Table(name = "MomentMsg")
public class MomentMsgSchema extends Model {
    // 创建者ID
    @Column(name = "fromUserId")
    String fromUserId;

    // 接收者ID
    @Column(name = "toUserId")
    String toUserId;

    // 关联的朋友圈活动
    @Column(name = "momentId")
    MomentEventSchema moment;

    // 创建时间
    @Column(name = "createTime")
    Date createTime;

    // 评论内容
    @Column(name = "comment")
    String comment;

    // 消息类型
    @Column(name = "type")
    int type;
}
