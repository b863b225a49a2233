/*
 * Forwards a click on one menu row to the popup's select listener with that row's index.
 */
package com.jaltelin.baomingba.component.popup;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
    final MenuPopupWindow menu;
    final int position;

    MenuItemClickListener(MenuPopupWindow menu,int position) {
        this.menu = menu;
        this.position=position;
    }

    @Override
    public void onClick(View v) {

        // The listener is read at click time, so one set after construction still receives clicks;
        // the popup is not dismissed here.
        if(menu.listener!=null){
            menu.listener.onItemSelect(position);
        }

    }
}
