/*
 * Lays out six equal-weight cells in a row and keeps each entered digit in the passwords array at
 * the same index as its cell. Keystrokes arrive only through hiddenInput, which is also cell 0.
 * The text watcher and key listener are built from this view; delete keys go to clearListener.
 * Those helpers update passwords and cellViews and then call refreshDisplay, which reports to the
 * optional PasswordInputListener. Tapping the view is handled by GridPasswordClickListener.
 * clearPassword empties both arrays without notifying anyone.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-cell trade password input. Cell 0 is the hidden input that takes the keystrokes; the
 * GridPassword* listeners of this package move each typed digit into the next free cell and clear
 * the last filled one on delete. Every cell shows a dot instead of its digit.
 */
public class GridPasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;

    /**
     * One slot per cell; null means empty. Slots are read in index order to build the password.
     */
    String[] passwords = new String[PASSWORD_LENGTH];
    /**
     * Index 0 holds hiddenInput and indexes 1 to 5 plain TextViews, so cell i always shows
     * passwords[i].
     */
    TextView[] cellViews = new TextView[PASSWORD_LENGTH];
    ImeDelBugFixedEditText hiddenInput;
    /**
     * Package-visible so the delete callbacks and GridPassword* helpers share one handler.
     */
    PasswordClearListener clearListener = new GridPasswordClearListener(this);

    /**
     * Optional listener; refreshDisplay does nothing while it is null.
     */
    private PasswordInputListener passwordListener;

    public GridPasswordView(Context context) {
        super(context);
        initViews(context);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        // Cell height is 48dp converted to pixels for this screen's density.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        // One mask instance is shared by all six cells.
        PasswordMaskTransformation mask = new PasswordMaskTransformation("●");

        // Created before the cells because the watcher, key listener and delete callback attach to
        // it, and it becomes cell 0.
        hiddenInput = new ImeDelBugFixedEditText(context);
        hiddenInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        hiddenInput.setCursorVisible(false);
        hiddenInput.setPadding(0, 0, 0, 0);
        hiddenInput.addTextChangedListener(new GridPasswordTextWatcher(this));
        hiddenInput.setOnKeyListener(new GridPasswordKeyListener(this));
        // Routes the delete that ImeDelBugFixedEditText reports to the same clearListener.
        hiddenInput.setDelKeyEventListener(new ImeDelBugFixedEditText.OnDelKeyEventListener() {
            @Override
            public void onDeleteKey() {
                clearListener.onDelete();
            }
        });
        cellViews[0] = hiddenInput;
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            cellViews[i] = new TextView(context);
        }
        for (TextView cell : cellViews) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, Color.LTGRAY);
            // Each cell gets its own GradientDrawable, with a white fill and a 1px light-gray
            // stroke.
            cell.setBackgroundDrawable(border);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            cell.setTransformationMethod(mask);
            // Width 0 with weight 1 splits the row evenly among the six cells.
            addView(cell, new LayoutParams(0, height, 1f));
        }
        setOnClickListener(new GridPasswordClickListener(this));
    }

    public void setOnPasswordChangedListener(PasswordInputListener listener) {
        this.passwordListener = listener;
    }

    /**
     * Reports the digits typed so far, and the whole password once every cell is filled.
     */
    void refreshDisplay() {
        if (passwordListener == null) {
            return;
        }
        StringBuilder password = new StringBuilder();
        boolean complete = true;
        for (String digit : passwords) {
            // Null slots are skipped, so the reported string holds only filled cells, in index
            // order.
            if (digit == null) {
                complete = false;
            } else {
                password.append(digit);
            }
        }
        passwordListener.onInputChanged(password.toString());
        if (complete) {
            passwordListener.onInputComplete(password.toString());
        }
    }

    /**
     * Focus must land on hiddenInput before the soft keyboard is requested, so typed keys go to
     * it.
     */
    public void showInput() {
        hiddenInput.setFocusable(true);
        hiddenInput.setFocusableInTouchMode(true);
        hiddenInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(hiddenInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Resets the digits and every cell's text but does not call refreshDisplay, so the listener
     * gets no event.
     */
    public void clearPassword() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            passwords[i] = null;
            cellViews[i].setText(null);
        }
    }

    public void clear() {
        clearPassword();
    }
}
