/*
 * Describes the main screen's four tabs to the TabSwitcher: the fragment each index creates, its
 * two icons, its title and its indicator state. createFragment also stores each new fragment in
 * the matching MainActivity field, which MainTabListener later reads to reload or scroll the first
 * tab. Every per-index method uses the same order, index 0 to 3.
 */
package com.jaltelin.baomingba.core.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.TabSwitcher.TabAdapter;
import com.jaltelin.baomingba.component.TabSwitcher.TabSwitcher;
import com.jaltelin.baomingba.core.account.AccountFragment;
import com.jaltelin.baomingba.core.discover.recommend.WholesaleEventFragment;
import com.jaltelin.baomingba.core.manage.eventMessage.HomeManageFragment;
import com.jaltelin.baomingba.core.publish.home.HomePublishFragment;

/**
 * Tab initiation adapter
 */
public class MainTabAdapter extends TabAdapter {
    final MainActivity activity;

    public MainTabAdapter(MainActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    protected int getCount() {
        // The switches below and the title array must cover indexes 0 to 3 to stay in step with
        // this count of four.
        return 4;
    }


    @Override
    protected Fragment createFragment(TabSwitcher switcher, int index) {
        Fragment fragment = null;
        switch (index) {
            case 0: {
                // The first tab's fragment also gets the activity as its anchor provider, set
                // right after it is created.
                activity.homeManageFragment = HomeManageFragment.newInstance();
                activity.homeManageFragment.setAnchorProvider(activity);
                fragment = activity.homeManageFragment;
                break;
            }
            case 1: {
                activity.homePublishFragment = HomePublishFragment.newInstance();
                fragment = activity.homePublishFragment;
                break;
            }
            case 2: {
                activity.wholesaleEventFragment = WholesaleEventFragment.newInstance();
                fragment = activity.wholesaleEventFragment;
                break;
            }
            case 3: {
                activity.accountFragment = AccountFragment.newInstance();
                fragment = activity.accountFragment;
                break;
            }
            // An unknown index returns null, so no fragment is made for it.
            default:
                break;
        }

        return fragment;
    }

    @Override
    protected boolean isIconOnly(TabSwitcher tabSwitcher, int index) {
        return super.isIconOnly(tabSwitcher, index);
    }

    @Override
    protected int getIndicatorState(TabSwitcher tabSwitcher, int index) {
        // Index 0 gives state 0, indexes 2 and 3 give 1, and every other index, including 1, gives
        // 2.
        switch (index) {
            case 0:
                return 0;
            case 2:
            case 3:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    protected int[] getIconResIds(TabSwitcher switcher, int index) {
        switch (index) {
            case 0:
                // Each pair is the normal icon followed by the selected icon.
                return new int[]{R.mipmap.home, R.mipmap.home_selected};
            case 1:
                return new int[]{R.mipmap.publish_new, R.mipmap.publish_selected_new};
            case 2:
                return new int[]{R.mipmap.wholesale_new, R.mipmap.wholesale_selected_new};
            case 3:
                return new int[]{R.mipmap.me, R.mipmap.me_selected};
            default:
                return null;
        }
    }

    @Override
    protected CharSequence getTitle(TabSwitcher tabSwitcher, int index) {
        // Titles follow tab order; an index outside 0 to 3 throws ArrayIndexOutOfBoundsException
        // instead of returning null.
        final CharSequence[] titleList = new CharSequence[]{
                "报名吧",
                "发布",
                "批发",
                "我"
        };

        return titleList[index];
    }



}
