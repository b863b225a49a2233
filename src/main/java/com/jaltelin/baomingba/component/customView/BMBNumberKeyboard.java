/*
 * Number pad built from a three-column grid whose keys come from NumberKeyboardAdapter. Clicks go
 * through NumberKeyboardItemClickListener and are reported to the KeyClickListener through
 * notifyKeyClicked. setDelegateInput ties the pad to an EditText and clears that field's input
 * type. The update methods then enable or disable keys based on that text: key 9 through
 * updateKeysForText, and keys 0–8 and 10 through the zero and decimal checks. bitsAfterDot limits
 * the digits after the first dot, and -1 turns the limit off.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.SharedState;

public class BMBNumberKeyboard extends LinearLayout {
    private GridView keysGrid;
    NumberKeyboardAdapter keyAdapter;
    private KeyClickListener listener;
    private Context context;

    /**
     * -1 skips the decimal-length check in updateDecimalState; 0 keeps key 9 disabled.
     */
    private int bitsAfterDot = -1;

    EditText delegateInput;
    /**
     * Pixel height computed once at construction, from SharedState.firstValue or from a dimension
     * resource.
     */
    int keyboardHeight = 0;

    public BMBNumberKeyboard(Context context) {
        this(context, null);
    }

    public BMBNumberKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMBNumberKeyboard(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initKeyboard();
    }

    private void initKeyboard() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View containerView = inflater.inflate(R.layout.number_keyboard, this,
                true);
        keysGrid = (GridView) containerView
                .findViewById(R.id.number_keys_grid);

        keyAdapter = new NumberKeyboardAdapter(this, context);
        keysGrid.setNumColumns(3);
        keysGrid.setAdapter(keyAdapter);
        keysGrid.setOnItemClickListener(new NumberKeyboardItemClickListener(this));

        if(SharedState.firstValue != 0) {
            // Example: firstValue 1920 gives (int)(1920 * 0.15f) = 288; a value of 0 falls back to
            // the dimension resource.
            keyboardHeight = (int) (SharedState.firstValue*0.15f);
        } else {
            keyboardHeight = (int) BMBApplication.getInstance().getResources().getDimension(R.dimen.number_keyboard_height);
        }
    }

    public void setDelegateInput(EditText input) {
        delegateInput = input;
        updateDelegateInput(input);
    }

    private void updateDelegateInput(EditText input) {
        if (input != null) {
            updateKeysForText(input.getText().toString());
            // TYPE_NULL keeps the system soft keyboard from editing the field, so this pad
            // supplies the keys.
            input.setInputType(InputType.TYPE_NULL);
        }
    }

    void updateKeysForText(String text) {
        // Key 9 is enabled only for non-empty text without a dot while bitsAfterDot is not 0.
        if (text == null || text.contains(".") || text.length() == 0 || bitsAfterDot == 0) {
            setKeyEnabled(9, false);
        } else {
            setKeyEnabled(9, true);
        }
    }

     /**
      * Needs setDelegateInput to have been called first. Text that is exactly "0" disables keys
      * 0–8 and 10; any other text re-enables them.
      */
     final void updateZeroState(){
         if (delegateInput.getText() != null && delegateInput.getText().toString().equals("0")) {// 禁用掉，其他的按钮
             setAllKeyNumberTypeClickable(false);
         } else {
             setAllKeyNumberTypeClickable(true);
         }
     }

     final void updateDecimalState(){
         if (delegateInput.getText() != null && delegateInput.getText().toString().contains(".") && bitsAfterDot != -1) {
             int firstDotIndex = delegateInput.getText().toString().indexOf(".");
             int length = delegateInput.getText().toString().length();
             // Digits after the first dot are length - 1 - index. Example: "12.34" has its dot at
             // index 2 and length 5, giving 2, so with bitsAfterDot 2 the keys are disabled. Text
             // without a dot leaves the keys unchanged.
             if (length - 1 - firstDotIndex >= bitsAfterDot) { // 禁用掉，其他的按钮
                 setAllKeyNumberTypeClickable(false);
             } else {
                 setAllKeyNumberTypeClickable(true);
             }
         }
     }
    private void setAllKeyNumberTypeClickable(boolean clickable) {
        // Item 0 stands for the whole group: if it already has the requested state, the loop is
        // skipped. Keys 9 and 11 are not touched here.
        if (keyAdapter.getItems().get(0).isEnabled() != clickable) {
            for (int i = 0; i < 9; i++) {
                keyAdapter.getItems().get(i).setEnabled(clickable);
            }
            keyAdapter.getItems().get(10).setEnabled(clickable);
        }
    }

    private void setKeyEnabled(int position, boolean enabled) {
        // Positions outside 0–11 are ignored.
        if (position < 0 || position > 11) {
            return;
        }
        keyAdapter.getItems().get(position).setEnabled(enabled);
    }


    public void setBitsAfterDot(int bitsAfterDot) {
        this.bitsAfterDot = bitsAfterDot;
    }

    void notifyKeyClicked(final NumberKeyboardKey key) {
        if (listener != null) {
            listener.onKeyClick(key);
        }
    }

    public void setBMBNumberKeyboardListener(KeyClickListener listener) {
        this.listener = listener;
    }


}
