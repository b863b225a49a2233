/*
 * Base class for widgets placed in a BaseEventWidget host. It holds the host, the inflated view,
 * its container, an optional presenter and a lifecycle level (0, 1, 3 or 4) that
 * ComponentStateManager drives. Each lifecycle step checks the current level, so repeating a call
 * runs its hook once, and the resume, pause and destroy hooks are passed on to the presenter.
 * Strings, colours, context, activity launches and permission requests all go through the host,
 * and the component passes itself along with each launch and permission request.
 */
package com.jaltelin.baomingba.core.event.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.core.prototype.PresenterLifecycle;

public abstract class EventComponent {
    private PresenterLifecycle presenter;
    private BaseEventWidget host;
    private View view;
    private ViewGroup container;
    String tag;
    int state;
    public int widgetId;
    boolean viewCreated = false;

    public void attach(BaseEventWidget parentFragment) {
        this.host = parentFragment;
    }

    /**
     * Lets subclasses bind data before or after inflation. Before inflation nothing runs, and
     * inflateView calls onViewCreated later; after inflation each bind reruns onViewCreated, so
     * that method must tolerate being called more than once.
     */
    protected final void initIfCreated() {
        if (viewCreated) {
            onViewCreated();
        }
    }

    void createIfNeeded() {
        if (state < 1) {
            onCreateInternal();
            state = 1;
        }
    }

    void onCreateInternal() {
    }

    /**
     * Needs attach first, because the host is dereferenced here without a null check; the same
     * holds for the string and inflater helpers.
     */
    protected int getHostInt(int color_id) {
        return this.host.getColor(color_id);
    }

    protected String getHostString(int string_id) {
        return this.host.getString(string_id);
    }

    protected String getFormattedString(int format_string_id, Object... params) {
        Context context = host.getContext();
        return context.getString(format_string_id, params);
    }

    abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void onViewCreated();

    public View getView() {
        return view;
    }

    public Context getContext() {
        // Returns null instead of throwing when no host is attached.
        return this.host == null ? null : this.host.getContext();
    }

    public Activity getActivity() {
        return this.host == null ? null : this.host.getActivity();
    }

    LayoutInflater getLayoutInflater() {
        return this.host.getLayoutInflater();
    }


    void inflateView(LayoutInflater inflater, ViewGroup container) {
        this.view = createView(inflater, container);
        // viewCreated must be true before initIfCreated runs, or the first onViewCreated would be
        // skipped.
        this.viewCreated = true;
        initIfCreated();
    }

    void startWidget() {
        if (state < 3) {
            onStart();
            state = 3;
        }
    }

    void onStart() {
    }

    /**
     * attach presenter to widget.
     */
    public void attachPresenter(PresenterLifecycle presenter) {
        // The presenter's onCreate runs at once. Later resume, pause and destroy follow the
        // widget, but start and stop are not passed on.
        this.presenter = presenter;
        this.presenter.onCreate();
    }

    public void onReady() {
    }

    void resumeWidget() {
        if (state < 4) {
            onResume();
            state = 4;
        }
    }

    public void onResume() {
        if (this.presenter != null)
            this.presenter.onResume();
    }

    void pauseWidget() {
        // Only a resumed widget (level 4) is paused; lower levels are left unchanged.
        if (state > 3) {
            onPause();
            this.state = 3;
        }
    }

    public void onPause() {
        if (this.presenter != null)
            this.presenter.onPause();
    }

    void stopWidget() {
        if (state > 1) {
            onStop();
            this.state = 1;
        }
    }

    public void onStop() {
    }

    void destroyWidget() {
        if (state > 0) {
            onDestroy();
            this.state = 0;
        }
    }

    public void onDestroy() {
        if (this.presenter != null)
            this.presenter.onDestroy();
    }

    public void startActivity(Intent intent) {
        startActivityWithOptions(intent, null);
    }

    public void startActivityWithOptions(Intent intent, Bundle options) {
        if (this.host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        // Uses -1 as the request code for a plain launch, so it is kept apart from the codes
        // callers pick in startActivityForResult.
        this.host.startActivityForResult(this, intent, -1, options);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResultWithOptions(intent, requestCode, null);
    }

    public void startActivityForResultWithOptions(Intent intent, int requestCode, Bundle options) {
        if (this.host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        this.host.startActivityForResult(this, intent, requestCode, options);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        if (this.host == null) {
            throw new IllegalStateException("Widget " + this + " not attached to Activity");
        }
        this.host.requestPermissions(this, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public String getTag() {
        return tag;
    }
}
