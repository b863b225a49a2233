/*
 * Dismisses the menu popup on any focus change of its content view, whether focus is gained or
 * lost.
 */
package com.jaltelin.baomingba.component.popup;

import android.view.View;

class MenuFocusListener implements View.OnFocusChangeListener {
    final MenuPopupWindow menu;

    MenuFocusListener(MenuPopupWindow menu) {
        this.menu = menu;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        menu.dismiss();
    }
}
