/*
 * Keeps a row of tab views in step with a ViewPager. setViewPager registers a StripPageListener,
 * which moves the indicator through onPageScrolled and onPageSelected and then forwards each event
 * to the delegate. TabClickListener works the other way and asks the pager to change page.
 * populateTabs builds the tabs once from the adapter, so it has to run again after the page count,
 * the titles or shouldExpand change.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;

/**
 * 页签条：ViewPager 每页一个页签（取页面标题），当前页下方有一条指示线，点页签翻到该页。
 * A tab can carry a red badge dot. With shouldExpand the tabs share the width equally. The
 * pager's page changes go on to the listener set with setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Holds one FrameLayout per page, in page order. In each frame, child 0 is the title and child
     * 1 the badge; updateTitleColors and setBadgeVisible depend on that order.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Badge state kept by position apart from the views, so populateTabs can restore it after
     * removing every tab.
     */
    private final SparseBooleanArray badges = new SparseBooleanArray();
    private final float density;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private boolean shouldExpand;
    /**
     * The tab the indicator starts from; currentOffset, from 0 to 1, gives how far the indicator
     * has moved toward the next tab.
     */
    private int currentPosition;
    private float currentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // fillViewport stretches the tab container to at least the strip's width, which gives
        // weighted tabs room to share when shouldExpand is on.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(getResources().getColor(R.color.accent_color));
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Rebuilds at once, so the new width rule also applies to tabs that already exist.
        populateTabs();
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // populateTabs reads the pager field, so the field is stored before the tabs are built.
        pager.addOnPageChangeListener(new StripPageListener(this));
        populateTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only one delegate is kept; a later call replaces it, and null stops the forwarding.
        this.delegatePageListener = listener;
    }

    public boolean hasBadge(int position) {
        return badges.get(position, false);
    }

    public void setBadgeVisible(int position, boolean visible) {
        // The state is stored even when no tab exists yet at that position, so a later
        // populateTabs shows it.
        badges.put(position, visible);
        if (position < tabsContainer.getChildCount()) {
            View badge = ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
            badge.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Rebuilds the tabs from the pager adapter's page titles.
     */
    public void populateTabs() {
        // Clears first, so without a pager or adapter the strip ends up empty instead of keeping
        // old tabs.
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int padding = (int) (16 * density);
            title.setPadding(padding, 0, padding, 0);
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Each badge is an UnreadIndicator with count 1 and showNumber left off, so it draws a
            // small dot; only its visibility turns it on or off.
            View badge = new UnreadIndicator(getContext());
            ((UnreadIndicator) badge).setUnreadCnt(1);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            badgeParams.topMargin = (int) (8 * density);
            badgeParams.rightMargin = (int) (8 * density);
            tab.addView(badge, badgeParams);
            badge.setVisibility(badges.get(i, false) ? VISIBLE : GONE);
            tab.setOnClickListener(new TabClickListener(this, i));
            // With shouldExpand every tab gets width 0 and weight 1, so 3 tabs in 360 px get 120
            // px each. Without it, each tab is as wide as its padded title.
            LinearLayout.LayoutParams params = shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, params);
        }
        // Takes the highlighted tab from the pager, because the rebuilt views hold no selection of
        // their own.
        currentPosition = pager.getCurrentItem();
        updateTitleColors();
        invalidate();
    }

    private void updateTitleColors() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            title.setTextColor(getResources().getColor(i == currentPosition ? R.color.accent_color : R.color.font_title));
        }
    }

    /**
     * Called on every scroll frame; position is the page at the left edge and offset the fraction
     * toward position + 1, so only a redraw is needed.
     */
    void onPageScrolled(int position, float offset) {
        currentPosition = position;
        currentOffset = offset;
        invalidate();
    }

    void onPageSelected(int position) {
        currentPosition = position;
        currentOffset = 0;
        updateTitleColors();
        if (position < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(position);
            // Centres the selected tab: a tab at left 400 and width 100 in a 300 px strip scrolls
            // to 400 - 100 = 300. smoothScrollTo keeps the target within the scroll range. The
            // index check covers a selection that arrives before the tabs exist.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    /**
     * Only asks the pager to change page; the strip itself updates when the pager reports back
     * through StripPageListener.
     */
    void selectTab(int position) {
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    ViewPager.OnPageChangeListener getDelegatePageListener() {
        return delegatePageListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        // Clamps the index in case currentPosition is past the last tab, e.g. after a rebuild with
        // fewer pages.
        View current = tabsContainer.getChildAt(Math.min(currentPosition, tabsContainer.getChildCount() - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Moves both edges toward the next tab by the scroll fraction: left 0, next left 200 and
        // offset 0.25 give left 50. On the last page there is no next tab, so the bar stays put.
        if (currentOffset > 0 && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = left + (next.getLeft() - left) * currentOffset;
            right = right + (next.getRight() - right) * currentOffset;
        }
        float height = getHeight();
        // A bar 2 dp tall along the bottom edge, spanning the computed left and right.
        canvas.drawRect(left, height - 2 * density, right, height, indicatorPaint);
    }

    /**
     * Moves the indicator with the pager and passes the pager's events on.
     */
    static class StripPageListener implements ViewPager.OnPageChangeListener {
        final PagerSlidingTabStrip strip;

        StripPageListener(PagerSlidingTabStrip strip) {
            this.strip = strip;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The strip updates before the delegate hears of the event.
            strip.onPageScrolled(position, positionOffset);
            if (strip.getDelegatePageListener() != null) {
                strip.getDelegatePageListener().onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            strip.onPageSelected(position);
            if (strip.getDelegatePageListener() != null) {
                strip.getDelegatePageListener().onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The scroll state does not affect the strip and is only forwarded.
            if (strip.getDelegatePageListener() != null) {
                strip.getDelegatePageListener().onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * A tap on a tab shows its page.
     */
    static class TabClickListener implements OnClickListener {
        final PagerSlidingTabStrip strip;
        final int position;

        TabClickListener(PagerSlidingTabStrip strip, int position) {
            this.strip = strip;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            strip.selectTab(position);
        }
    }
}
