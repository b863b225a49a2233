/*
 * Calls the main presenter makes on the main screen: tab count, current city, update dialog,
 * navigator icons with title colors, account red spot and manage-tab unread count.
 */
package com.jaltelin.baomingba.core.main;

import android.graphics.Bitmap;

import com.jaltelin.baomingba.core.event.eventSquare.CityItem;
import com.jaltelin.baomingba.core.prototype.BaseView;

import java.util.List;

public interface MainView extends BaseView {

    void onTabCountChanged(int count);

    void setCityItem(CityItem cityItem);

    void showUpdateDialog(String url, String versionName, String changes);

    void setNavigatorIcons(List<Bitmap> iconBitmaps, int titleNormalColor, int titleSelectedColor);

    void showAccountRedSpot(boolean visible, int count);

    void showManageUnreadCount(int count);

}
