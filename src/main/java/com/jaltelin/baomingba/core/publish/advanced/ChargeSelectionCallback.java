/*
 * Reuses MoneySelectionCallback unchanged, passing SetChargeActivity as its activity; all
 * selection handling is inherited.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import com.jaltelin.baomingba.component.customView.MoneySelectionCallback;

/**
 * Refuses the text selection menu of a charge input, so no text can be pasted past the decimal
 * filter; the same as a money input's MoneySelectionCallback.
 */
class ChargeSelectionCallback extends MoneySelectionCallback {

    ChargeSelectionCallback(SetChargeActivity activity) {
        super(activity);
    }
}
