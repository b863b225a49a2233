/*
 * A side bar that offers the fixed letters A to Z and '#', and hands the tapped letter as a string
 * to an OnLineChange callback.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;

/**
 * Letter side bar A to Z and #; the chosen letter goes to the OnLineChange listener.
 */
public class ContactIndexer extends SideSelectorView {

    public interface OnLineChange {
        void onChange(String letter);
    }

    public ContactIndexer(Context context, OnLineChange onLineChange) {
        super(context, new LetterCallback(onLineChange));
    }

    public void refresh() {
        refreshItems();
    }

    static class LetterCallback implements SideSelectorCallback {
        /**
         * Splitting at every position except the start yields one-character strings, so "AB#"
         * would become "A", "B", "#"; here that gives 27 entries.
         */
        private static final Object[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".split("(?!^)");
        final OnLineChange onLineChange;

        LetterCallback(OnLineChange onLineChange) {
            this.onLineChange = onLineChange;
        }

        @Override
        public Object[] getItems() {
            return LETTERS;
        }

        @Override
        public void onItemSelected(Object object) {
            // A null callback is allowed; a selection is then ignored.
            if (onLineChange != null) {
                onLineChange.onChange(String.valueOf(object));
            }
        }
    }
}
