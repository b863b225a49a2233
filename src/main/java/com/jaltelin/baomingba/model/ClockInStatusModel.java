/*
 * Plain holder for the reply to a clock-in attempt: the event id, the running sign-in count, a
 * status code, the QR code image and the event title. It has no annotations and no parsing logic;
 * callers read status to tell a normal clock-in from one made elsewhere.
 */
package com.jaltelin.baomingba.model;

public class ClockInStatusModel {
    /**
     * 打卡成功时的回应eid
     */
    String eid;
    /**
     * 打卡的累计人数
     */
    int signCount;
    /**
     * 打卡的状态0是成功,1异地打卡
     */
    int status;
    /**
     * 二维码图片
     */
    String qrcode;
    /**
     * 活动的标题
     */
    String title;

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ClockInStatusModel(String eid, int signCount, int status, String qrcode, String title) {
        this.eid = eid;
        this.signCount = signCount;
        this.status = status;
        this.qrcode = qrcode;
        this.title = title;
    }

    public ClockInStatusModel() {
    }

    public String getEid() {
        return eid;
    }

    public int getSignCount() {
        return signCount;
    }

    /**
     * The field documents only 0 and 1; any other value reaches callers unchanged.
     */
    public int getStatus() {
        return status;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getTitle() {
        return title;
    }
}
