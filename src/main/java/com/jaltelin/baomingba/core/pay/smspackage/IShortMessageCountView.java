/*
 * Callbacks that deliver the remaining, total and used SMS counts, or a failure message.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface IShortMessageCountView extends BaseView {
    void onShortMessageCountLoad(long left, long all, long used);
    void onShortMessageCountLoadFail(String message);
}
