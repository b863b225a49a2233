/*
 * Handles a tap in the folder popup list. It passes the tapped folder to the popup's select
 * listener, marks only that folder as checked, and redraws the list.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final FolderPopupWindow popupWindow;

    FolderItemClickListener(FolderPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (popupWindow.listener != null) {
            popupWindow.listener.onFolderSelected(popupWindow.items.get(position));
            // Walks every folder so exactly one stays checked: the tapped row is set true and all
            // others false. With a null listener, checks are left unchanged.
            for(int i=0;i<popupWindow.items.size();i++){
                if(i==position){
                    popupWindow.items.get(i).setChecked(true);
                }else{
                    popupWindow.items.get(i).setChecked(false);
                }
            }
            // Redraws rows so each checkbox icon follows the flags just set.
            popupWindow.adapter.notifyDataSetChanged();
        }
    }
}
