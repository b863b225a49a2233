/*
 * Caps the identity input at 16 as calculateLength counts it, updates the counter label, and
 * enables the complete button only while there is text.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.jaltelin.baomingba.component.customView.ToastUtil;

class IdentityTextWatcher implements TextWatcher {

    final SelectIdentityFragment fragment;
    /**
     * The cursor range captured on each change, stepped back as characters are deleted.
     */
    private int selectionStart;
    private int selectionEnd;
    IdentityTextWatcher(SelectIdentityFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = fragment.mIdentityStudentInput.getSelectionStart();
        selectionEnd = fragment.mIdentityStudentInput.getSelectionEnd();
        // Detached while s is edited so these deletions don't trigger fragment.inputWatcher again;
        // it is reattached at the end.
        fragment.mIdentityStudentInput.removeTextChangedListener(fragment.inputWatcher);
        // Deletes the character before the cursor until the length is within 16. With the cursor
        // at 18, it removes 17-18, then 16-17, showing a toast each pass.
        while (fragment.calculateLength(s.toString()) > 16) {
            s.delete(selectionStart - 1, selectionEnd);
            selectionStart--;
            selectionEnd--;
            ToastUtil.show(this.fragment.getActivity(), "\u5df2\u8d85\u8fc7\u5b57\u6570\u9650\u5236", 0);
        }
        if (fragment.calculateLength(s.toString()) > 0) {
            // Fully opaque white when enabled, alpha 77 of 255 when disabled.
            fragment.btnComplete.setTextColor(Color.argb(255, 255, 255, 255));
            fragment.btnComplete.setEnabled(true);
        } else {
            fragment.btnComplete.setTextColor(Color.argb(77, 255, 255, 255));
            fragment.btnComplete.setEnabled(false);
        }
        fragment.mIdentityStudentInputLimit.setText(fragment.calculateLength(s.toString()) + "/16");
        fragment.mIdentityStudentInput.addTextChangedListener(fragment.inputWatcher);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
