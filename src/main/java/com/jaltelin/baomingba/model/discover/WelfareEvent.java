/*
 * Plain holder for one listed event: title, cover, sign-up window, keywords, counters and two
 * flags. There is only the default constructor, so every value arrives through a setter.
 * isPreSignUpKind is the only derived value, and it is computed from recFlag.
 */
package com.jaltelin.baomingba.model.discover;

import java.util.Date;
import java.util.List;

public class WelfareEvent {

    String id;
    String title;
    String cover;
    Date signUpStartTime; //报名开始时间
    Date expireTime; //报名截止时间
    List<String> keywords; //标签
    int signUpCount; //报名人数
    int readCount; //阅读人数
    String anchor;
    /**
     * Full is stored on its own; nothing here compares signUpCount against any limit to work it
     * out.
     */
    boolean full;
    /**
     * Only isPreSignUpKind below gives this number a meaning.
     */
    int recFlag;

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * The Date is kept by reference, so mutating the passed object later moves this event's
     * deadline too.
     */
    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setRecFlag(int recFlag) {
        this.recFlag = recFlag;
    }

    public void setSignUpCount(int signUpCount) {
        this.signUpCount = signUpCount;
    }

    public void setSignUpStartTime(Date signUpStartTime) {
        this.signUpStartTime = signUpStartTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public Date getSignUpStartTime() {
        return signUpStartTime;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getAnchor() {
        return anchor;
    }

    public boolean isFull() {
        return full;
    }

    public int getRecFlag() {
        return recFlag;
    }


    /**
     * This is true only when recFlag is exactly 1. For example, recFlag 0 or 2 gives false, and a
     * fresh object (recFlag 0) also gives false.
     */
    public boolean isPreSignUpKind() {
        return recFlag == 1;
    }
}
