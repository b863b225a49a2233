/*
 * Money input filter that allows one decimal point and at most two digits after it; returning null
 * accepts the edit, returning an empty string drops it.
 */
package com.jaltelin.baomingba.component.customView;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (BMBMoneyInput.isNumeric(source)) {
            boolean isHaveDot = false;
            int index = 0;
            while (index < dest.length()) {
                if (dest.charAt(index) == '.') {
                    isHaveDot = true;
                    break;
                } else {
                    index++;
                }
            }
            if (isHaveDot) {
                int i;
                // A second dot is refused wherever it would go.
                for (i = 0; i < source.length(); i++) {
                    if (source.charAt(i) == '.') {
                        return "";
                    }
                }
                // at most two digits after the decimal point
                if (index >= dest.length() - 2 || dstart <= index) {
                    return null;
                }
                return "";
            }
            return null;
        }
        return "";
    }
}
