/*
 * Hides the soft keyboard when the search action is pressed in ListFilterActivity's input field.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jaltelin.baomingba.utils.NavigationUtils;

class EditorActionListener implements TextView.OnEditorActionListener {

    final ListFilterActivity activity;

    EditorActionListener(ListFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //OnEditorAction可以监听到回车事件和软件盘的action点击
        //注意actionId的值,回车的时候actionId=0,也就是IME_NULL
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            NavigationUtils.hideKeyboard(activity);
            // Returning true marks the search action as consumed, while every other action returns
            // false so the field handles it as usual.
            return true;
        } else {
            return false;
        }
    }
}
