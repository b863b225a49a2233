package com.jaltelin.baomingba.core.pay.vidpackage;

import com.jaltelin.baomingba.core.pay.smspackage.ShortMessagePackageItem;

/**
 * 身份认证套餐: the same fields as an SMS package (id, count, fee, discount, image, type 0 =
 * self-defined count).
 */
public class ValidateIdPackageItem extends ShortMessagePackageItem {
}
