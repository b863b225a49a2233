/*
 * Holds one coupon as read by fastjson, whose isExpire key lands in the expire field, and turns
 * its numeric amounts into display text. getValueString and getLimitString round a double to two
 * decimals and drop trailing zeros. getDiscountDesc places the value string in one of two
 * localized templates chosen by type, then enlarges and bolds the leading value. isCouponValid
 * combines the expire flag with useTime.
 */
package com.jaltelin.baomingba.model;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.R;

import java.math.BigDecimal;

public class CouponModel {
    /**
     * Compared against type in getDiscountDesc, where any type other than COUPON_TYPE_NUMBER falls
     * to the discount template, so COUPON_TYPE_DISCOUNT itself is never checked; both are
     * non-final, so reassigning one changes that comparison.
     */
    public static int COUPON_TYPE_NUMBER = 0;       //代金券
    public static int COUPON_TYPE_DISCOUNT = 1;     //折扣券

    String id;
    String userCouponId;
    String merchantAvatar;
    String merchantName;
    int subMerchantCount;
    double value;
    int type;
    double limit;
    String anchor;
    String condition;
    /**
     * isCouponValid reads 0 as not yet used.
     */
    long useTime;
    /**
     * The JSON key is isExpire while the field is expire, so the name is given here.
     */
    @JSONField(name = "isExpire")
    boolean expire;
    String validTimeDesc;
    String url;
    String cover;

    public String getId() {
        return id;
    }

    public String getMerchantAvatar() {
        return merchantAvatar;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public double getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public String getValidTimeDesc() {
        return validTimeDesc;
    }

    public double getLimit() {
        return limit;
    }

    public String getAnchor() {
        return anchor;
    }

    public long getUseTime() {
        return useTime;
    }

    public boolean isExpire() {
        return expire;
    }

    public String getCondition() {
        return condition;
    }

    public String getCover() {
        return cover;
    }

    public int getSubMerchantCount() {
        return subMerchantCount;
    }

    public String getUrl() {
        return url;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    /**
     * Valid only when not expired and useTime is still exactly 0; any nonzero useTime, of either
     * sign, makes the coupon invalid.
     */
    public boolean isCouponValid() {
        return !expire && useTime == 0;
    }

    public String getValueString() {
        // Going through String.valueOf takes the double's shortest decimal text instead of its
        // exact binary value, so 0.1 becomes BigDecimal 0.1 rather than 0.1000000000000000055...
        BigDecimal bd = new BigDecimal(String.valueOf(value));
        // Half-even rounding to two places: 12.345 gives 12.34 and 12.355 gives 12.36;
        // stripTrailingZeros then turns 12.50 into 12.5 and 20.00 into 2E+1, which toPlainString
        // prints as 20.
        bd = bd.setScale(2,BigDecimal.ROUND_HALF_EVEN);
        bd = bd.stripTrailingZeros();
        return bd.toPlainString();
    }

    /**
     * Same rounding and trimming as getValueString, applied to limit.
     */
    public String getLimitString() {
        BigDecimal bd = new BigDecimal(String.valueOf(limit));
        bd = bd.setScale(2,BigDecimal.ROUND_HALF_EVEN);
        bd = bd.stripTrailingZeros();
        return bd.toPlainString();
    }

    /**
     * The size and bold spans cover characters 0 to valueStr.length(), so both coupon_num_value
     * and coupon_discount_value must begin with the value; text placed before it in a template
     * would take the styling instead. The true flag makes defaultTextSize a dp size.
     */
    public SpannableString getDiscountDesc(Context context, int defaultTextSize) {

        String valueStr = getValueString();
        String description;
        if (type == COUPON_TYPE_NUMBER) {
            description = context.getString(R.string.coupon_num_value, valueStr);
        } else {
            description = context.getString(R.string.coupon_discount_value, valueStr);
        }
        SpannableString styledDescription = new SpannableString(description);
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start take the style while text
        // appended right after the value does not.
        styledDescription.setSpan(
                new AbsoluteSizeSpan(defaultTextSize, true),
                0, valueStr.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        styledDescription.setSpan(
                new StyleSpan(Typeface.BOLD),
                0, valueStr.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return styledDescription;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchantAvatar(String merchantAvatar) {
        this.merchantAvatar = merchantAvatar;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public void setValidTimeDesc(String validTimeDesc) {
        this.validTimeDesc = validTimeDesc;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setSubMerchantCount(int subMerchantCount) {
        this.subMerchantCount = subMerchantCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }
}
