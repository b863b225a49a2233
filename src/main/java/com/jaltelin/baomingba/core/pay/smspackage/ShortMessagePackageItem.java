package com.jaltelin.baomingba.core.pay.smspackage;

public class ShortMessagePackageItem {

    Integer id;
    Integer count;
    Integer fee;
    Double discount;
    String image;
    Integer type;
    Integer status;
    Long createTime;
    Long updateTime;

    public static final int SMS_PACKAGE_TYPE_SELF = 0;

    public static final int SMS_PACKAGE_TYPE_DONE = 1;

    public ShortMessagePackageItem(Integer id, Integer count, Integer fee, Double discount, String image, Integer type, Integer status, Long createTime, Long updateTime) {
        this.id = id;
        this.count = count;
        this.fee = fee;
        this.discount = discount;
        this.image = image;
        this.type = type;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public ShortMessagePackageItem() {
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFee(Integer fee) {
        this.fee = fee;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getFee() {
        return fee;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getImage() {
        return image;
    }

    public Integer getType() {
        return type;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }
}
