/*
 * Holds the pay details shown before payment: charge as a double, leftNum as an int, cover and
 * title strings, and balance as a String rather than a number. Because charge and balance have
 * different types, comparing them needs an explicit conversion first.
 */
package com.jaltelin.baomingba.network.response.pay;

/**
 * 付费详情返回.
 */
public class BmbPayDetailResponse {
    double charge ;
    int leftNum;
    String cover;
    String title;
    String balance;

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getCharge() {
        return charge;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getBalance() {
        return balance;
    }
}
