/*
 * Stores one entry of the notification list as an ActiveAndroid row in LocalManageItemTable, and
 * feeds the list through SortableListItem by reporting updateTime as its sort time, giving its
 * unread count, and never pinning itself. Callers fill it through the setters and persist it with
 * the inherited save(). The unique index on type keeps at most one row per entry kind, while
 * msgType records which MSG_TYPE_* code was last set on it.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * 通知消息页面每条消息的记录数据结构
 *
 */
@Table(name = "LocalManageItemTable")
public class LocalManageItem extends Model implements SortableListItem {

    // 活动推荐
    public static final int TYPE_EVENT_RECOMMEND = 1;

    // 服务通知
    public static final int TYPE_SERVICE_NOTIFICATION = 2;

    /* 打赏 */
    public static final int MSG_TYPE_REWARD = 1;

    /* 新增期刊 */
    public static final int MSG_TYPE_PERIODICAL = 2;

    /* 提现 */
    public static final int MSG_TYPE_WITHDRAW = 3;

    /* 活动被拉票 */
    public static final int MSG_TYPE_CANVASS = 4;

    /* 编辑推荐了新活动 */
    public static final int MSG_TYPE_RECOMMEND_EVENT = 5;

    /* 编辑推荐了新文章 */
    public static final int MSG_TYPE_RECOMMEND_ARTICLE = 6;

    /* 申请退款 */
    public static final int MSG_TYPE_APPLY_REFUND = 7;

    /* 退款结果 */
    public static final int MSG_TYPE_REFUND_RESULT = 8;

    /* 机构相关通知 */
    public static final int MSG_TYPE_ORG = 9;

    /* 优惠券账户中有快过期的优惠券 */
    public static final int MSG_TYPE_COUPON_ABOUT_TO_EXPIRE = 10;

    /* 短信审核结果 */
    public static final int MSG_TYPE_SMS_REVIEW_RESULT = 11;

    /* 认证审核结果 */
    public static final int MSG_TYPE_AUTH_REVIEW_RESULT = 12;

    /* 认证过期提醒 */
    public static final int MSG_TYPE_AUTH_EXPIRE_RESULT = 13;

    /* 机构会员审核结果 */
    public static final int MSG_TYPE_ORG_VIP_REVIEW_RESULT = 14;

    /* 活动报名名单导出结果 */
    public static final int MSG_TYPE_ACT_MEMBER_EXPORT_RESULT = 15;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCnt(int unreadCnt) {
        this.unreadCnt = unreadCnt;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getCover() {
        return cover;
    }

    public int getType() {
        return type;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * The list sorts by the last update time, so an entry whose updateTime was never set returns
     * null here.
     */
    @Override
    public Date getSortByTime() {
        return updateTime;
    }

    @Override
    public int getUnreadCnt() {
        return unreadCnt;
    }

    /**
     * Always false, so no entry of this kind is pinned above the others.
     */
    @Override
    public boolean isTop() {
        return false;
    }

    public boolean willBlock() {
        return false;
    }

    @Column(name = "message")
    String message;
    @Column(name = "updateTime")
    Date updateTime;
    @Column(name = "title")
    String title;
    @Column(name = "cover")
    String cover;
    /**
     * Unique per table: saving a second row with the same type, for example two rows with type 1,
     * breaks the constraint instead of adding a duplicate entry.
     */
    @Column(index = true, name = "type", unique = true)
    int type;
    /**
     * Holds a MSG_TYPE_* code; its values 1 and 2 overlap TYPE_EVENT_RECOMMEND and
     * TYPE_SERVICE_NOTIFICATION, so the two fields must not be mixed up.
     */
    @Column(name = "msgType")
    int msgType;
    @Column(name = "unreadCnt")
    int unreadCnt;


    /**
     * Changes only the in-memory count; save() has to be called for the new count to reach the
     * table.
     */
    public void increaseUnreadCnt() {
        unreadCnt++;
    }

}
