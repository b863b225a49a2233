/*
 * Keeps one ActiveAndroid row per window type, holding its title, last message text, cover, unread
 * count and update time. Callers find or overwrite a row by its type.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * 服务窗口（活动推荐、服务通知等）列表中的一行，每种 type 一行，带未读数。
 */
@Table(name = "ServiceWindowItem")
public class ServiceWindowItem extends Model {
    /**
     * Unique as well as indexed, so saving a second new row with a type already present conflicts
     * with the constraint instead of adding a row.
     */
    @Column(index = true, name = "type", unique = true)
    int type;
    @Column(name = "title")
    String title;
    @Column(name = "message")
    String message;
    @Column(name = "cover")
    String cover;
    /**
     * Stored exactly as set; nothing here bounds it, increments it or resets it.
     */
    @Column(name = "unreadCnt")
    int unreadCnt;
    /**
     * Null until set; nothing in this class fills it automatically on save.
     */
    @Column(name = "updateTime")
    Date updateTime;

    public ServiceWindowItem() {
        super();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getUnreadCnt() {
        return unreadCnt;
    }

    public void setUnreadCnt(int unreadCnt) {
        this.unreadCnt = unreadCnt;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
