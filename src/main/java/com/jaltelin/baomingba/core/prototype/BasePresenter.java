/*
 * Base presenter holding its view weakly and tracking two flags set by lifecycle callbacks.
 * Created and destroyed bound the active period, while resumed and paused bound the showing
 * period. getActiveView hands out the view only while active, so presenters must receive onCreate
 * first.
 */
package com.jaltelin.baomingba.core.prototype;

import java.lang.ref.WeakReference;

public class BasePresenter<T extends BaseView> implements PresenterLifecycle {
    /**
     * Page size constant shared with subclasses.
     */
    public static final int PAGE_LOAD_SIZE = 10;


    private boolean isViewShowing = false; // resumed
    private boolean isViewActive = false; // created
    private WeakReference<T> mViewRef;

    public BasePresenter(T view) {
        // Weak reference so the presenter does not keep a finished view in memory.
        mViewRef = new WeakReference<>(view);
    }

    public T getActiveView() {
        // Returns null before onCreate, after onDestroy, or once the view has been
        // garbage-collected.
        return isViewActive() ? mViewRef.get() : null;
    }

    @Override
    public void onCreate() {
        isViewActive = true;
    }

    @Override
    public void onResume() {
        isViewShowing = true;
    }

    @Override
    public void onPause() {
        isViewShowing = false;
    }

    @Override
    public void onDestroy() {
        isViewActive = false;
    }

    public boolean isViewShowing() {
        // Also checks active, so a view that was resumed and then destroyed without onPause
        // reports false.
        return isViewActive && isViewShowing;
    }

    public boolean isViewActive() {
        return isViewActive;
    }
}
