/*
 * Edit text for money amounts. Input filters limit what may be typed, and a custom selection
 * callback handles text actions. getInputMoney parses the text as a Double and returns 0 for empty
 * or blank text.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jaltelin.baomingba.utils.StringUtil;

public class BMBMoneyInput extends EditText {


    public BMBMoneyInput(Context context) {
        super(context);
        setupInput();
    }

    public BMBMoneyInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInput();
    }

    public BMBMoneyInput(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        setupInput();
    }

    private void setupInput() {
        // Set the filters and IME options
        setFilters(new InputFilter[]{new DecimalInputFilter()});
        // Keeps the input method from opening its full-screen extract editor.
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        setCustomSelectionActionModeCallback(new MoneySelectionCallback(this));
    }

    public void setMaxMoneyLimit(long limit) {
        // Replaces the whole filter array, so the decimal filter has to be listed again to stay
        // active.
        setFilters(new InputFilter[]{new DecimalInputFilter(), new MaxAmountInputFilter(limit)});
    }

    /**
     * Checks only that every character is a digit or a dot, not their order: "12.5", "1.2.3" and
     * "" all return true.
     */
    static boolean isNumeric(CharSequence inputString) {
        for (int i = 0; i < inputString.length(); i++) {
            if (inputString.charAt(i) == '.' || inputString.charAt(i) >= '0' && inputString.charAt(i) <= '9') {
                continue;
            }
            return false;
        }
        return true;
    }

    public Double getInputMoney() {
        if (getText().length() != 0 && !StringUtil.isBlank(getText().toString())) {
            // Text that is not a valid number makes Double.valueOf throw NumberFormatException.
            return Double.valueOf(getText().toString());
        } else {

            return Double.valueOf(0);
        }

    }

    public String getInputMoneyString(){
       return getText().toString();
    }

}
