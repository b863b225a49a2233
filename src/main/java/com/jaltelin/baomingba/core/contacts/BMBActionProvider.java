/*
 * Action provider that always reports a submenu. Just before the submenu shows, it refills it from
 * two parallel lists set by the host: titles and icon resource ids. Each item gets a listener that
 * holds this provider and the item's index, and the provider keeps the MenuDelegate for them.
 * setTitleArr and setImageArr must be called before the submenu is prepared, because
 * onPrepareSubMenu reads both lists. showPopup builds the same items in a PopupMenu and forces its
 * icons to show through reflection.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.view.ActionProvider;
import android.support.v7.internal.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.lang.reflect.Field;
import java.util.List;

public class BMBActionProvider extends ActionProvider implements MenuItem.OnMenuItemClickListener {

    private List<Integer> mImageResIds;
    private List<String> mTitleArr;
    MenuDelegate mDelegate;
    private ContextWrapper mContextWrapper;

    /**
     * Creates a new instance. ActionProvider classes should always implement a
     * constructor that takes a single Context parameter for inflating from menu XML.
     *
     * @param context Context for accessing resources.
     */
    public BMBActionProvider(Context context) {
        super(context);
        // The cast requires a ContextWrapper such as an Activity; any other Context throws
        // ClassCastException here.
        mContextWrapper = (ContextWrapper)context;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public View onCreateActionView() {

        // Null means no custom action view, so the menu item keeps its normal title and icon.
        return null;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {

        // Clearing first stops each preparation from adding the items again on top of the old
        // ones.
        subMenu.clear();

        // Stops at the shorter list; for example, 3 titles and 2 icons give 2 items.
        for(int i=0;i< Math.min(mTitleArr.size(),mImageResIds.size());i++) {

            String title = mTitleArr.get(i);
            Integer imageResId = mImageResIds.get(i);

            MenuItem item = subMenu.add(title).setIcon(imageResId);
            item.setOnMenuItemClickListener(new SubMenuItemClickListener(this,i));
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Returns false, so the click is not consumed here.
        return false;
    }

    public void setDelegate(MenuDelegate delegate) {
        mDelegate = delegate;
    }

    public void setImageArr(List<Integer> imageArr) {
        mImageResIds = imageArr;
    }

    public void setTitleArr(List<String> titleArr) {
        mTitleArr = titleArr;
    }

    PopupMenu mPopupMenu;

    private void showPopup(View v) {

        mPopupMenu = new PopupMenu(mContextWrapper,v);

        // Counts by titles only, so mImageResIds needs at least as many entries as mTitleArr.
        for(int i=0;i<mTitleArr.size();i++) {

            String title = mTitleArr.get(i);
            Integer imageResId = mImageResIds.get(i);

            MenuItem item = mPopupMenu.getMenu().add(title).setIcon(imageResId);
            item.setOnMenuItemClickListener(new PopupItemClickListener(this,i));
        }

        // 使弹出菜单条目前显示图标
        try {
            // Reads PopupMenu's private mPopup field. Any exception leaves the popup working but
            // with its icons hidden.
            Field helper = mPopupMenu.getClass().getDeclaredField("mPopup");
            helper.setAccessible(true);

            MenuPopupHelper popupHelper = (MenuPopupHelper) helper.get(mPopupMenu);
            popupHelper.setForceShowIcon(true);

        } catch (Exception e) {
            // 反射失败时忽略，不显示图标
        }

        mPopupMenu.show();
    }


}
