/*
 * Holds one voucher's details as deserialized by fastjson, with the JSON key voucherSerial mapped
 * onto serial. It declares two groups of integer constants, status codes and validation error
 * codes. These groups overlap in value, so a reader must know which kind of code it holds before
 * comparing. The class is Serializable, and every field is reached through plain setters, getters
 * and two constructors.
 */
package com.jaltelin.baomingba.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Serializable, so every non-static field goes through Java serialization; the static constants
 * are not written.
 */
public class CertificationModel implements Serializable {
    //凭证状态
    public static final int STATUS_CERTIFICATION_VALID = 101;
    public static final int STATUS_CERTIFICATION_USED = 102;
    public static final int STATUS_CERTIFICATION_INVALID = 103;
    public static final int STATUS_CERTIFICATION_OVERDUE = 104;

    //错误代码
    //无权限验证凭证
    public static final int VALIDATE_ERR_NO_AUTH = 101;
    //对应票据未报名
    public static final int VALIDATE_ERR_NOT_SIGN_UP = 110;
    //二维码不正确
    public static final int VALIDATE_ERR_QR_ERROR = 204;

    String activityTitle;
    /**
     * A double, so amounts carry floating-point rounding when compared or summed.
     */
    double charge;
    @JSONField(name = "voucherSerial")
    String serial;
    //凭证状态
    int status;
    String applicantName;
    String organizerUid;
    /**
     * A long passed through unchanged by its setter and getter, with no unit conversion in this
     * class.
     */
    long startTime;
    String type;// 对应凭证类型名称，如果是标签凭证，type显示为标签id
    String qrcodeURL;  //凭证票二维码图片页面地址
    /**
     * An int code; this class assigns no meaning to its values.
     */
    int payPath;
    String description;

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrganizerUid(String organizerUid) {
        this.organizerUid = organizerUid;
    }

    public void setPayPath(int payPath) {
        this.payPath = payPath;
    }

    public void setQrcodeURL(String qrcodeURL) {
        this.qrcodeURL = qrcodeURL;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Takes the serial under the Java name even though JSON supplies it as voucherSerial.
     */
    public CertificationModel(String activityTitle, double charge, String serial, int status, String applicantName, String organizerUid, long startTime, String type, String qrcodeURL, int payPath, String description) {
        this.activityTitle = activityTitle;
        this.charge = charge;
        this.serial = serial;
        this.status = status;
        this.applicantName = applicantName;
        this.organizerUid = organizerUid;
        this.startTime = startTime;
        this.type = type;
        this.qrcodeURL = qrcodeURL;
        this.payPath = payPath;
        this.description = description;
    }

    public CertificationModel() {
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public double getCharge() {
        return charge;
    }

    public String getSerial() {
        return serial;
    }

    public int getStatus() {
        return status;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getOrganizerUid() {
        return organizerUid;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public String getQrcodeURL() {
        return qrcodeURL;
    }

    public int getPayPath() {
        return payPath;
    }

    public String getDescription() {
        return description;
    }
}
