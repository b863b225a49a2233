/*
 * Supplies a TabSwitcher's tabs and swaps the fragment shown in its container. Subclasses give the
 * count, icons, titles and fragments. activateFragment looks a fragment up by a tag made from the
 * container id and item id, and creates one only when none is found. In one transaction it then
 * adds or shows that fragment and hides the previously activated one.
 */
package com.jaltelin.baomingba.component.TabSwitcher;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.jaltelin.baomingba.utils.DebugLog;

public abstract class TabAdapter {

    private final FragmentManager fragmentManager;

    public TabAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Last fragment activated here; null before the first switch, so that switch hides nothing.
     */
    private Fragment currentFragment = null;

    /**
     * @return 这个适配器代表的item数目
     */
    abstract protected int getCount();

    /**
     * @return 图标资源数组,长度至少为2:普通状态,选中状态
     */
    abstract protected int[] getIconResIds(TabSwitcher tabSwitcher, int position);

    /**
     * @return Tab的指示器状态,默认为1
     */
    protected int getIndicatorState(TabSwitcher tabSwitcher, int index) {
        return 1;
    }

    abstract protected CharSequence getTitle(TabSwitcher tabSwitcher, int position);

    abstract protected Fragment createFragment(TabSwitcher tabSwitcher, int position);

    /**
     * 如果返回不为空且长度至少为2,则用作标题的普通和选中颜色
     *
     * @param tabSwitcher
     *
     * @return 颜色资源数组
     */
    protected int[] getTitleColorResIds(TabSwitcher tabSwitcher) {
        return null;
    }

    /**
     * 是否只显示icon
     *
     * @param tabSwitcher
     * @param index
     *
     * @return
     */
    protected boolean isIconOnly(TabSwitcher tabSwitcher, int index) {
        return false;
    }

    public long getItemId(int position) {
        // findFragment builds its tag from the raw position, so it finds what activateFragment
        // added only while this returns the position, as it does here.
        return position;
    }

    private static String makeFragmentTag(int viewId, long id) {
        // Container id 42 and item id 3 give "bmb:tabSwitcher:42:3", keeping tags distinct per
        // container and per tab.
        return "bmb:tabSwitcher:" + viewId + ":" + id;
    }

    /**
     * 切换到指定位置的fragment
     * 添加之前会尝试查找fragment,并切换
     *
     * @param tabSwitcher
     * @param fragmentContainer
     * @param position
     */
    public Fragment activateFragment(TabSwitcher tabSwitcher, FrameLayout fragmentContainer, int position) {
        final long itemId = getItemId(position);
        final String name = makeFragmentTag(fragmentContainer.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment == null) {
            fragment = createFragment(tabSwitcher, position);
        }

        FragmentTransaction t = fragmentManager.beginTransaction();
        // Adding under the tag lets later lookups find the fragment; a fragment already added is
        // only shown.
        if (!fragment.isAdded()) {
            DebugLog.logDebug("Junli", "TabSwitcher add fragment: " + fragment);
            t.add(fragmentContainer.getId(), fragment, name);
        } else {
            DebugLog.logDebug("Junli", "TabSwitcher show fragment: " + fragment);
            t.show(fragment);
        }

        if (currentFragment != null) {
            DebugLog.logDebug("Junli", "TabSwitcher hide fragment: " + currentFragment);
            t.hide(currentFragment);
        }
        // commitAllowingStateLoss lets a switch commit even after the host's state was saved.
        t.commitAllowingStateLoss();
        currentFragment = fragment;
        return fragment;
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    public final Fragment findFragment(FrameLayout fragmentContainer, int position) {
        final String name = makeFragmentTag(fragmentContainer.getId(), position);
        // Null when there is no fragment manager or nothing was added under that tag.
        Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag(name) : null;
        return fragment;
    }
}
