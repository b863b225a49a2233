/*
 * Adapter for the number keyboard grid, with exactly 12 keys built from the numbers and letters
 * string-array resources. initKeys turns positions into NumberKeyboardKey objects whose type
 * drives the click handling, and getView inflates one cell per position at the keyboard's height.
 * Position 11 gets the delete-key layout; the others get the key layout, labelled from the numbers
 * array.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.ArrayList;

class NumberKeyboardAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds 12 keys in grid order once the constructor has run.
     */
    private ArrayList<NumberKeyboardKey> items;
    final BMBNumberKeyboard keyboard;
    private String[] letters;
    private String[] numbers;

    public Object getItem(int position) {
        return getKey(position);
    }

    public ArrayList<NumberKeyboardKey> getItems() {
        return this.items;
    }

    /**
     * The arrays must be loaded before initKeys, which indexes into them.
     */
    public NumberKeyboardAdapter(BMBNumberKeyboard keyboard, Context context) {
        this.keyboard = keyboard;
        this.context = context;
        this.numbers = this.context.getResources().getStringArray(R.array.number_keyboard_numbers);
        this.letters = this.context.getResources().getStringArray(R.array.number_keyboard_letters);
        initKeys();
        DebugLog.logInfo("XIANZHEZLOGTAG", "BMBNumberKeyboard new adapter letter[] size = " + this.letters.length + ", number[] size = " + this.numbers.length);
        this.context.getResources().getDimension(R.dimen.number_keyboard_height);
    }

    private void initKeys() {
        this.items = new ArrayList<>();
        // numbers needs at least 11 entries and letters at least 8, or this loop throws.
        for (int i = 0; i < 12; i++) {
            NumberKeyboardKey key = null;
            if (i == 0) {
                key = new NumberKeyboardKey(this.keyboard, 0, this.numbers[i], null);
            } else if (i < 9) {
                // Positions 1 to 8 take the letter one index back, since position 0 has none.
                key = new NumberKeyboardKey(this.keyboard, 0, this.numbers[i], this.letters[i - 1]);
            } else if (i == 9) {
                // Position 9 is the only type 1 key.
                key = new NumberKeyboardKey(this.keyboard, 1, this.numbers[i], null);
            } else if (i == 10) {
                key = new NumberKeyboardKey(this.keyboard, 0, this.numbers[i], null);
            } else if (i == 11) {
                // Position 11 is type 2 with no text; the click listener deletes one character for
                // this type.
                key = new NumberKeyboardKey(this.keyboard, 2, null, null);
            }
            this.items.add(key);
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public NumberKeyboardKey getKey(int position) {
        // null unless exactly 12 keys exist, which callers check before acting.
        return (this.items == null || this.items.size() != 12) ? null : this.items.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Views are built only when convertView is null; a recycled view is returned unchanged, so its
     * cell's look is fixed when it is first made.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            ViewGroup.LayoutParams lp;
            if (position == 11) {
                view = LayoutInflater.from(this.context).inflate(R.layout.number_keyboard_delete_key, parent, false);
                lp = view.getLayoutParams();
                lp.height = this.keyboard.keyboardHeight;
                // -1 is MATCH_PARENT, so each cell fills its column's width.
                lp.width = -1;
                view.setLayoutParams(lp);
            } else {
                view = LayoutInflater.from(this.context).inflate(R.layout.number_keyboard_key, parent, false);
                lp = view.getLayoutParams();
                lp.height = this.keyboard.keyboardHeight;
                lp.width = -1;
                view.setLayoutParams(lp);
                TextView numberTv = (TextView) view.findViewById(R.id.keyboard_key_number);
                TextView letterTv = (TextView) view.findViewById(R.id.keyboard_key_letter);
                // Labels come from the numbers array rather than the key objects, so a key's
                // enabled state does not change its label here; the letter view is hidden (8 is
                // GONE) at every position.
                if (position == 0) {
                    numberTv.setText("" + this.numbers[position]);
                    letterTv.setVisibility(8);
                } else if (position < 9) {
                    numberTv.setText("" + this.numbers[position]);
                    letterTv.setVisibility(8);
                } else if (position == 9) {
                    numberTv.setText(this.numbers[position]);
                    letterTv.setVisibility(8);
                    // Position 9 alone gets the special background.
                    view.setBackground(BMBApplication.getInstance().getResources().getDrawable(R.drawable.bkg_number_keyboard_special));
                } else if (position == 10) {
                    numberTv.setText("" + this.numbers[10]);
                    letterTv.setVisibility(8);
                }
            }
        }
        return view;
    }
}
