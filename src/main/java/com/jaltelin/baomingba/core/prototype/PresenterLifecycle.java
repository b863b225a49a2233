package com.jaltelin.baomingba.core.prototype;

/**
 * Lifecycle callbacks a presenter receives from its view.
 */
public interface PresenterLifecycle {
    /**
     * BasePresenter's versions only set state flags, so overrides must call super to keep them
     * correct.
     */
    public void onCreate();
    public void onResume();
    public void onPause();
    public void onDestroy();
}
