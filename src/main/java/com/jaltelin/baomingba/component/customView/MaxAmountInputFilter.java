/*
 * Refuses a typed character when the resulting text, parsed by MoneyUtil.parseCents, would exceed
 * maxValue; maxValue is therefore in the units parseCents returns.
 */
package com.jaltelin.baomingba.component.customView;

import android.text.InputFilter;
import android.text.Spanned;

import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.StringUtil;

public class MaxAmountInputFilter implements InputFilter {
    private final long maxValue;

    public MaxAmountInputFilter(long maxValue) {
        this.maxValue = maxValue;
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String newVal;
        if (!BMBMoneyInput.isNumeric(source)) {
            return "";
        } else if (end != 1 || StringUtil.isBlank(source.toString())) {
            return null;
        } else {
            // The candidate is dest with source inserted at dstart; a selected range up to dend
            // stays in the candidate.
            if (dest.length() == 0) {
                newVal = source.toString();
            } else if (dstart == dest.length()) {
                newVal = dest.toString() + source;
            } else {
                newVal = dest.subSequence(0, dstart).toString() + source.toString() + dest.subSequence(dstart, dest.length()).toString();
            }
            // Example: with dest "99" and "9" typed at the end, "999" is parsed and compared with
            // maxValue.
            if (MoneyUtil.parseCents(newVal).longValue() > this.maxValue) {
                return "";
            }
            return null;
        }
    }
}
