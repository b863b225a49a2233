/*
 * ViewPager that steps through pages on a timer and changes touch handling at the first and last
 * page. startAutoScroll and scheduleNextScroll post message 0 to the AutoScrollHandler after a
 * delay, and stopAutoScroll removes that message. scrollToNextPage makes one step according to
 * direction and cycle. A scroller installed by reflection lets setScrollDurationFactor stretch
 * page animations.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class BMBAutoScrollViewPager extends ViewPager {
	/**
	 * Milliseconds between steps, used by startAutoScroll.
	 */
	long interval = 1500;
	private int direction = 1;
	private boolean cycle = true;
	private boolean stopScrollWhenTouch = true;
	private int slideBorderMode = 0;
	private boolean borderAnimation = true;

	private Handler handler;

	private boolean autoScrolling = false;
	private boolean scrollStartedByTouch = false;
    private float lastX = 0;
    private float downX = 0;

    private cn.trinea.android.view.autoscrollviewpager.CustomDurationScroller scroller = null;

	public BMBAutoScrollViewPager(Context context) {
		super(context);
		initViewPager();
	}

	public BMBAutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViewPager();
	}

	private void initViewPager(){
		this.handler = new AutoScrollHandler(this);
		initScroller();
	}

	public void startAutoScroll() {
		this.autoScrolling = true;
		scheduleNextScroll(interval);
	}

	public void stopAutoScroll() {
		this.autoScrolling = false;
		this.handler.removeMessages(0);
	}

	public void setScrollDurationFactor(double factor) {
		this.scroller.setScrollDurationFactor(factor);
	}

	final void scheduleNextScroll(long delay) {
		// Removing first keeps at most one message 0 queued, so repeated calls restart the
		// countdown rather than stack steps.
		this.handler.removeMessages(0);
		this.handler.sendEmptyMessageDelayed(0, delay);
	}

	// Replaces the pager's scroller through reflection so the scroll duration can be scaled
	private void initScroller() {
		try {
		    // Reusing the pager's private static interpolator keeps its easing curve. If either
		    // lookup fails, the exception is printed and the stock scroller stays.
		    Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);
			Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
			interpolatorField.setAccessible(true);
			this.scroller = new cn.trinea.android.view.autoscrollviewpager.CustomDurationScroller(getContext(), (Interpolator)interpolatorField.get(null));
			scrollerField.set(this, this.scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void scrollToNextPage() {
		PagerAdapter adapter = getAdapter();
		int currentItem = getCurrentItem();
		if(adapter != null) {
			int count = adapter.getCount();
			if(count > 1) {
				int nextItem = (this.direction == 0) ? currentItem - 1 : currentItem + 1;
				// Past either end the pager wraps only when cycle is on, animating per
				// borderAnimation. With 3 pages, moving forward from index 2 gives nextItem 3 ==
				// count, so it jumps to 0. Without cycle it stays where it is.
				if(nextItem < 0) {
					if(this.cycle) {
						setCurrentItem(count - 1, this.borderAnimation);
					}
				} else if(nextItem == count) {
					if(this.cycle)
						setCurrentItem(0, this.borderAnimation);
				} else {
					setCurrentItem(nextItem, true);
				}
			}
		}
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(this.stopScrollWhenTouch) {
            // MotionEvent actions 0, 2 and 1 are down, move and up. A touch during auto-scroll
            // stops it and sets the flag, and lifting the finger restarts it.
            if((event.getAction() == 0 || event.getAction() == 2) && this.autoScrolling) {
                this.scrollStartedByTouch = true;
                stopAutoScroll();
            } else if(event.getAction() == 1 && this.scrollStartedByTouch) {
                startAutoScroll();
            }
        }
        if(slideBorderMode == 2 || slideBorderMode == 1) {
            this.lastX = event.getX();
            if(event.getAction() == 0)
                this.downX = this.lastX;
            int currentItem = getCurrentItem();
            PagerAdapter adapter = getAdapter();
            int count = 0;
            if(adapter == null)
                count = 0;
            else
                count = adapter.getCount();

            // At a border when the drag points outward: the first page with the finger at or right
            // of its down point, or the last page with the finger at or left of it. Mode 2 lets
            // the parent intercept. Mode 1 jumps to index count - currentItem - 1, so with 5 pages
            // page 0 jumps to 4.
            if((((currentItem == 0) && (this.downX <= this.lastX)) || ((currentItem == count - 1) && (this.downX >= this.lastX)))) {
                if(this.slideBorderMode == 2) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    if (count > 1)
                        setCurrentItem(count - currentItem - 1, this.borderAnimation);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return super.onTouchEvent(event);
            }
        }

        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

	public long getInterval() {
		return this.interval;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public int getDirection() {
		// Any stored value other than 0 reads back as 1.
		return (this.direction == 0) ? 0 : 1;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
		this.stopScrollWhenTouch = stopScrollWhenTouch;
	}

	public int getSlideBorderMode() {
		return this.slideBorderMode;
	}

	public void setSlideBorderMode(int slideBorderMode) {
		this.slideBorderMode = slideBorderMode;
	}

	public void setBorderAnimation(boolean borderAnimation) {
		this.borderAnimation = borderAnimation;
	}
}
