/*
 * Hides the soft keyboard and clears focus when the user starts dragging the signup form list.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.view.View;
import android.widget.AbsListView;

import com.jaltelin.baomingba.utils.NavigationUtils;

// 监听滑动的变化
// signup_form 界面的滚动事件会让键盘隐藏
class SignupScrollListener implements AbsListView.OnScrollListener {
    final SignUpFormActivity activity;

    SignupScrollListener(SignUpFormActivity signUpFormActivity) {
        this.activity = signUpFormActivity;
    }

    @Override
    // 滚动过程中 0：静止，1：拖动，2：惯性
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the start of a finger drag acts, so the keyboard closes once per drag, and fling or
        // idle changes do nothing. If no view has focus there is nothing to hide.
        if (1 == scrollState) {
            View currentFocusView = this.activity.getCurrentFocus();
            if (currentFocusView != null) {
                NavigationUtils.hideKeyboardFromView(activity, currentFocusView);
                currentFocusView.clearFocus();
            }
        }
    }

    @Override
    // 滚动过程的变化
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
