/*
 * Hands the input method a DeleteKeyInputConnection that wraps the standard one and gets a
 * reference back to this field, which gives it access to delKeyListener.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * EditText whose input connection reports the delete key to delKeyListener, also when the input
 * method sends it as deleteSurroundingText on an empty field.
 */
public class ImeDelBugFixedEditText extends EditText {

    /**
     * Package-visible and null until setDelKeyEventListener is called.
     */
    OnDelKeyEventListener delKeyListener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // A new wrapper is created each time the input method asks for a connection, always around
        // the default one from super.
        return new DeleteKeyInputConnection(this, super.onCreateInputConnection(outAttrs), true);
    }

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyListener) {
        this.delKeyListener = delKeyListener;
    }

    public interface OnDelKeyEventListener {
        void onDeleteKey();
    }
}
