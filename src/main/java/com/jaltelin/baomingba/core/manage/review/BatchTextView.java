/*
 * View contract for the batch texting screen: it receives the phone lookup result and shows short
 * success or failure notices.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.core.prototype.BaseView;

import java.util.List;

public interface BatchTextView extends BaseView {
    void showBatchTextPhones(boolean success, List<String> phones, String message, List<Integer> applicantIds);
    void showToast(boolean success, String message);
}
