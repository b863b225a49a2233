/*
 * Describes one voter in a ballot record list: their identity fields, the options they voted for
 * as BallotRecord entries, and whether their record list is shown expanded. All fields start null
 * or false until set.
 */
package com.jaltelin.baomingba.model;

import java.util.List;

/**
 * 投票记录列表中的一个投票人
 */
public class BallotItem {

    String userId;
    String name;
    String headPhoto;
    String telephone;
    String anchor;
    /**
     * The getter returns this same list instance, so changes made through it show up in this item.
     */
    List<BallotRecord> records; //投了哪些选项
    /**
     * Starts false; toggling it touches no other field.
     */
    boolean recordViewVisible; //界面上是否展开投票记录

    public BallotItem() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public List<BallotRecord> getRecords() {
        return records;
    }

    public void setRecords(List<BallotRecord> records) {
        this.records = records;
    }

    public boolean isRecordViewVisible() {
        return recordViewVisible;
    }

    public void setRecordViewVisible(boolean recordViewVisible) {
        this.recordViewVisible = recordViewVisible;
    }

    /**
     * 一个投票人对某个选项投的票数
     */
    public static class BallotRecord {

        String name;
        /**
         * Held as a string, so any arithmetic or comparison needs parsing first.
         */
        String count;

        public BallotRecord() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
