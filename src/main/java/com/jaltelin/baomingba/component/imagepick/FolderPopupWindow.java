/*
 * Popup listing the scanned image folders. initView builds the list adapter over the popup's
 * folder items, and initListeners attaches a click handler that notifies the select listener and
 * moves the check mark. The handler reaches back into this popup's listener, items and adapter
 * fields, so initListeners relies on initView having set the list view and adapter.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.view.View;
import android.widget.ListView;

import com.jaltelin.baomingba.R;

import java.util.List;

public class FolderPopupWindow extends BasePopupWindow<ImageFolder> {
    /**
     * Read by the click listener to refresh rows after the checked folder changes.
     */
    BaseListAdapter<ImageFolder> adapter;
    private ListView listView;

    /**
     * Stays null until setListener is called, and while null, taps neither notify anyone nor move
     * the check mark.
     */
    FolderSelectListener listener;

    public FolderPopupWindow(int width, int height, List<ImageFolder> mDatas, View convertView) {
        super(convertView, width, height, true, mDatas);
        // Taps outside the popup can dismiss it.
        setAnimationStyle(R.style.anim_popup_dir);
        setOutsideTouchable(true);
    }

    @Override
    public void initView() {
        listView = (ListView) findView(R.id.id_list_dir);
        adapter = new FolderListAdapter(this, context, items, R.layout.activity_image_picker_pop_win_dir_item);
        listView.setAdapter(adapter);
    }

    public void setListener(FolderSelectListener mListener) {
        this.listener = mListener;
    }

    @Override
    public void initListeners() {
        listView.setOnItemClickListener(new FolderItemClickListener(this));
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDataChanged(Object... data) {
    }

}
