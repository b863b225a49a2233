/*
 * Receives the left, total and used counts, or a failure message.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface IValidateIdCountView extends BaseView{
    void onValidateCountLoad(long leftCount, long allCount, long useCount);
    void onValidateCountLoadFail(String message);
}
