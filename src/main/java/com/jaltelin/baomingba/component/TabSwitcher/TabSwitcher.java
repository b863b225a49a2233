/*
 * Vertical layout holding a fragment container, a one-pixel divider and a tab bar, driven by a
 * TabAdapter that may be set only once. setSwitcherAdapter builds a TabHolder and a BMBTabWidget
 * per tab, wires click and double-click listeners, and activates the initial tab's fragment. After
 * that, clicks and setCurrentTab go through selectTab, which moves the selected state, asks the
 * adapter to swap fragments and notifies onTabChanged. Saved state holds the current index and the
 * adapter's state. If restoration arrives before the adapter, both wait in pending fields until
 * setSwitcherAdapter applies them.
 */
package com.jaltelin.baomingba.component.TabSwitcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.os.ParcelableCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.Styleables;
import com.jaltelin.baomingba.component.customView.BMBTabWidget;

/**
 * 主要实现3块东西:
 * <ul>
 *     <li>主内容区:使用fragment,显示对应tag的内容</li>
 *     <li>tabbar:实现最基本的点击高亮和未读数显示</li>
 *     <li>自动处理恢复逻辑</li>
 * </ul>
 */
public class TabSwitcher extends LinearLayout {

    public TabSwitcher(Context context) {
        this(context, null);
    }

    public TabSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private FrameLayout fragmentContainer;

    private LinearLayout tabBar;

    /**
     * Read from the first TabSwitcher styleable attribute; with no value the tab bar gets zero
     * height.
     */
    private int tabBarHeight; // tab bar高度设置可选,默认值0

    /**
     * -1 means no restored index is waiting for the adapter; pendingState and pendingClassLoader
     * matter only while this is 0 or more.
     */
    private int pendingIndex = -1;

    private Parcelable pendingState = null;

    private ClassLoader pendingClassLoader = null;

    private TabAdapter adapter;

    private int tabCount;

    /**
     * Keyed by tab index 0 to tabCount-1; empty until setSwitcherAdapter, so earlier lookups
     * return null.
     */
    private SparseArray<TabHolder> tabHolders = new SparseArray<TabHolder>(5);

    private int currentIndex = 0;

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.TabSwitcher);
        tabBarHeight = (int) a.getDimension(0, 0);
        a.recycle();

        fragmentContainer = new FrameLayout(getContext());
        // A fixed id is needed because the adapter adds fragments by the container id and builds
        // their tags from it.
        fragmentContainer.setId(R.id.tab_switcher_fragment_container);
        LayoutParams p = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // Zero height with weight 1 lets the container take all space left after the divider and
        // the tab bar.
        p.weight = 1;
        fragmentContainer.setLayoutParams(p);
        addView(fragmentContainer);

        View v = new View(getContext());
        v.setBackgroundColor(0xc5c5c5);
        LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        v.setLayoutParams(lineParams);
        addView(v);

        tabBar = new LinearLayout(getContext());
        tabBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tab_bar_color));
        LayoutParams tbp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabBarHeight);
        tabBar.setLayoutParams(tbp);
        addView(tabBar);

        // The default listener lets clicks through because it returns false; the null checks
        // elsewhere still matter because setOnTabClickListener accepts null.
        onTabClickListener = new DefaultTabClickListener();
    }

    /**
     * 切换页面
     *
     * @param index
     */
    void selectTab(final int index, boolean clicked) {
        // Reselecting the current tab or an index past the end is ignored, so onTabChanged fires
        // only on a real change; with 4 tabs, index 4 returns here.
        if (index == currentIndex || index >= tabCount) {
            return;
        }
        final int prevTab = currentIndex;
        tabHolders.get(prevTab).tabWidget.setSelected(false);
        final TabHolder tab = tabHolders.get(index);
        tab.tabWidget.setSelected(true);
        // currentIndex is updated before the fragment switch, so getCurrentIndex already reports
        // the new tab inside activateFragment and onTabChanged.
        currentIndex = index;
        tab.fragment = adapter.activateFragment(this, fragmentContainer, currentIndex);
        if (onTabClickListener != null) {
            // The clicked flag becomes byClick: true from TabClickListener, false from
            // setCurrentTab.
            onTabClickListener.onTabChanged(this, prevTab, index, clicked);
        }
    }

    /**
     * 切换到指定的标签
     *
     * @param index 索引
     */
    public void setCurrentTab(int index) {
        selectTab(index, false);
    }

    /**
     * 获取switcher内的Fragment
     *
     * @param index 索引
     *
     * @return 没有初始化的将返回null
     */
    public Fragment getFragment(int index) {
        // Null before an adapter is set; otherwise the lookup is by tag, so a tab that was never
        // activated also gives null.
        return (adapter == null || fragmentContainer == null) ? null : adapter.findFragment(fragmentContainer, index);
    }

    /*main logic end*/

    /*public method*/

    OnTabClickListener onTabClickListener;

    /**
     * Replaces the default listener; after null is set, every click switches tabs and double
     * clicks do nothing.
     */
    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Only the index and the adapter's own state are saved; the fragments themselves are left
        // to the FragmentManager.
        ss.position = currentIndex;
        if (adapter != null) {
            ss.adapterState = adapter.saveState();
        }
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // With an adapter already set, the state is applied at once through setCurrentTab, which
        // ignores the index if it equals the current one.
        if (adapter != null) {
            adapter.restoreState(ss.adapterState, ss.classLoader);
            setCurrentTab(ss.position);
        } else {
            // Without an adapter, the values wait until setSwitcherAdapter applies them.
            pendingIndex = ss.position;
            pendingState = ss.adapterState;
            pendingClassLoader = ss.classLoader;
        }
    }

    public void setSwitcherAdapter(TabAdapter tabSwitcherAdapter) {
        if (adapter != null) {
            // The adapter can be set only once, since the holders and widgets are built from it
            // and never rebuilt.
            throw new RuntimeException("We cannot reset adapter for TabSwitcher");
        }
        adapter = tabSwitcherAdapter;
        tabCount = adapter.getCount();
        if (tabCount > 0) {
            // Pending state is applied before the widgets are built, so the initial tab is the
            // restored one; a saved position of 2 makes tab 2 the first fragment activated.
            if (pendingIndex >= 0) {
                adapter.restoreState(pendingState, pendingClassLoader);
                currentIndex = pendingIndex;
                pendingIndex = -1;
                pendingState = null;
                pendingClassLoader = null;
            }
            for (int i = 0; i < tabCount; i++) {
                TabHolder tabHolder = new TabHolder(i);
                tabHolders.put(i, tabHolder);
                setupTab(tabSwitcherAdapter, i, tabHolder);
            }
            selectInitialTab(tabSwitcherAdapter);
        }
    }

    private void selectInitialTab(TabAdapter tabSwitcherAdapter) {
        currentIndex = currentIndex == -1 ? 0 : currentIndex;
        TabHolder tabHolder = tabHolders.get(currentIndex);
        // Activates directly instead of calling selectTab, which would return early because the
        // index already equals currentIndex; the listener then gets -1 as the previous index.
        tabHolder.fragment = tabSwitcherAdapter.activateFragment(this, fragmentContainer, currentIndex);
        tabHolder.tabWidget.setSelected(true);
        if (onTabClickListener != null) {
            onTabClickListener.onTabChanged(this, -1, currentIndex, false);
        }
    }

    private void setupTab(TabAdapter tabSwitcherAdapter, int i, TabHolder tabHolder) {
        boolean isIconOnly = tabSwitcherAdapter.isIconOnly(this, i);

        BMBTabWidget tabWidget = new BMBTabWidget(getContext(), isIconOnly);
        int[] drawableStateResArr = tabSwitcherAdapter.getIconResIds(this, i);

        // Index 0 is the normal icon and index 1 the selected one; entries past the second are
        // ignored.
        if (drawableStateResArr == null || drawableStateResArr.length < 2) {
            throw new RuntimeException(
                "TabSwitcher adapter getDrawableStateResArr() must return a valid drawable array with size euqals 2");
        }

        tabWidget.setIconNormal(ContextCompat.getDrawable(getContext(), drawableStateResArr[0]));
        tabWidget.setIconSelected(ContextCompat.getDrawable(getContext(), drawableStateResArr[1]));

        if (!isIconOnly) {
            tabWidget.setTitleText(tabSwitcherAdapter.getTitle(this, i));

            int[] titleColorResIds = tabSwitcherAdapter.getTitleColorResIds(this);
            // Title colours here are resource ids, and they are set only when at least two are
            // given; otherwise no title colour is set.
            if (titleColorResIds != null && titleColorResIds.length >= 2) {
                tabWidget.setTitleColorNormal(ContextCompat.getColor(getContext(), titleColorResIds[0]));
                tabWidget.setTitleColorSelected(ContextCompat.getColor(getContext(), titleColorResIds[1]));
            }

            tabWidget.setIndicatorState(tabSwitcherAdapter.getIndicatorState(this, i));
        }

        tabHolder.tabWidget = tabWidget;
        // Zero width with weight 1 splits the bar evenly; with 4 tabs each gets a quarter.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1f;
        tabBar.addView(tabWidget, lp);
        tabWidget.setOnClickListener(new TabClickListener(this, i));
        tabWidget.setOnDoubleClickListener(new TabDoubleClickListener(this, i));
    }

    public void setTabIcons(Drawable[] drawableStateArray, int initSelectTabIndex) {
        // With fewer than two drawables no tab changes; otherwise the same normal and selected
        // pair goes to every tab.
        if (drawableStateArray == null || drawableStateArray.length < 2) {
            return;
        }
        for (int i = 0; i < tabCount; i++) {
            BMBTabWidget tabWidget = getTabWidget(i);
            if (tabWidget != null) {
                tabWidget.setIconNormal(drawableStateArray[0]);
                tabWidget.setIconSelected(drawableStateArray[1]);
            }
        }
    }

    /**
     * Unlike the adapter's colour resource ids, these are colour values passed straight to the
     * widgets.
     */
    public void setTitleColorStateArray(int[] colorArr) {
        if (colorArr == null || colorArr.length < 2) {
            return;
        }
        for (int i = 0; i < tabCount; i++) {
            BMBTabWidget tabWidget = getTabWidget(i);
            if (tabWidget != null) {
                tabWidget.setTitleColorNormal(colorArr[0]);
                tabWidget.setTitleColorSelected(colorArr[1]);
            }
        }
    }

    /*public method end*/

    /*util begin*/

    public void setTabIndicatorState(int state, int tabIndex) {
        // Does nothing for an index with no holder, including any call made before the adapter is
        // set.
        TabHolder tabHolder = tabHolders.get(tabIndex);
        if (tabHolder != null && tabHolder.tabWidget != null) {
            tabHolder.tabWidget.setIndicatorState(state);
        }
    }

    public void setTabUnreadCount(int cnt, int tabIndex) {
        TabHolder tabHolder = tabHolders.get(tabIndex);
        if (tabHolder != null && tabHolder.tabWidget != null) {
            tabHolder.tabWidget.setUnreadCnt(cnt);
        }
    }

    public BMBTabWidget getTabWidget(int index) {
        TabHolder tabHolder = tabHolders.get(index);
        return tabHolder == null ? null : tabHolder.tabWidget;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /*util end*/

    public static class SavedState extends View.BaseSavedState {

        int position;

        Parcelable adapterState;

        /**
         * Not written to the parcel; it is the loader used when reading, and it is passed on to
         * restoreState.
         */
        ClassLoader classLoader;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Write order must match the read order in the parcel constructor: index first, then
            // adapter state.
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }

        @Override
        public String toString() {
            return "BMB TabSwitcher.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " position=" + position + "}";
        }

        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreatorCallbacks());

        SavedState(Parcel in, ClassLoader loader) {
            super(in);
            if (loader == null) {
                // A null loader falls back to this class's loader, so adapterState can still be
                // read.
                loader = getClass().getClassLoader();
            }
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            classLoader = loader;
        }
    }
}
