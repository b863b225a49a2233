/*
 * Handles main-tab clicks for MainActivity: it sends logged-out users to login before they can
 * open tabs 0, 2 or 3, reloads the first tab's fragment when that tab is picked, and on each
 * change updates the toolbar, login state, person info and the activity's current tab index.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.component.TabSwitcher.DefaultTabClickListener;
import com.jaltelin.baomingba.component.TabSwitcher.TabSwitcher;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;

public class MainTabListener extends DefaultTabClickListener {
    final MainActivity activity;

    public MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldInterceptTab(TabSwitcher tabSwitcher, int index) {
        UserPrefs prefs = UserPrefs.getInstance();
        if (index == 0 || index == 3 || index == 2) {
            if (!prefs.isLoggedIn()) {
                // Login starts with request code 102, and returning true stops the switch, so the
                // tab stays as it was until the user logs in.
                LoginActivity.startForResult(activity, 102);
                return true;
            }
        }

        // The reload runs before the switch completes and is skipped while the adapter has not yet
        // created the fragment.
        if (index == 0) {
            if (activity.homeManageFragment != null) {
                activity.homeManageFragment.reload();
            }
        }

        return false;
    }

    @Override
    public void onTabChanged(TabSwitcher tabSwitcher, int lastIndex, int currentIndex, boolean fromUser) {
        // 切换toolbar主题
        activity.updateToolbarForTab(currentIndex);

        // 退出登录
        activity.logoutIfNeeded();
        // 更新个人信息
        activity.loadPersonInfo();

        switch (currentIndex) {
            case 0:
                // Only index 1 also shows the authenticate tip; an index above 3 leaves
                // currentTabIndex unchanged.
                activity.currentTabIndex = 0;
                break;
            case 1:
                activity.currentTabIndex = 1;
                activity.showAuthenticateTipIfNeeded();
                break;
            case 2:
                activity.currentTabIndex = 2;
                break;
            case 3:
                activity.currentTabIndex = 3;
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabReselected(TabSwitcher tabSwitcher, int index) {
        switch (index) {
            case 0:
                // Reselecting tab 0 scrolls its list only when the fragment exists and is visible;
                // reselecting any other tab does nothing.
                if (activity.homeManageFragment != null && activity.homeManageFragment.isVisible()) {
                    activity.homeManageFragment.scrollToPosition();
                }
                break;
            default:
                break;
        }
    }
}
