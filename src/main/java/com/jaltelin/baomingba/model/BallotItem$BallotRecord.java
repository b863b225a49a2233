package com.jaltelin.baomingba.model;

/**
 * 一个投票人对某个选项投的票数
 */
public class BallotItem$BallotRecord {

    String name;
    String count;

    public BallotItem$BallotRecord() {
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
