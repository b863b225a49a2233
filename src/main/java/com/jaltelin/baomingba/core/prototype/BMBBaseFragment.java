/*
 * Holds one optional presenter and relays the fragment's resume, pause and destroy events to it.
 * setPresenter may be called at any point, and replacing the presenter does not notify the old
 * one.
 */
package com.jaltelin.baomingba.core.prototype;

import android.support.v4.app.Fragment;

/**
 * Base fragment that forwards its lifecycle to an optional presenter, like ViewGenericActivity
 * does for activities.
 */
public abstract class BMBBaseFragment extends Fragment {

    private PresenterLifecycle mPresenter;

    /**
     * The presenter's onCreate runs right away; resume, pause and destroy are forwarded after the
     * matching super call. Passing null stops forwarding.
     */
    public void setPresenter(PresenterLifecycle presenter) {
        mPresenter = presenter;
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter's onDestroy runs after the fragment's own teardown, and the reference is
        // still kept afterwards.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
