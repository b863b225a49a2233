/*
 * Lets event widgets hosted by a WidgetListBaseFragment reach their host. Activity starts and
 * permission requests go to the fragment together with the requesting widget. Context, activity
 * and layout inflater all come from the fragment.
 */
package com.jaltelin.baomingba.core.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jaltelin.baomingba.core.event.component.BaseEventWidget;
import com.jaltelin.baomingba.core.event.component.EventComponent;

class WidgetListHelper extends BaseEventWidget<WidgetListBaseFragment> {

    final WidgetListBaseFragment fragment;

    WidgetListHelper(WidgetListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void startActivityForResult(EventComponent mBaseEventComponent, Intent intent, int requestCode,
                                          Bundle options) {
        fragment.startActivityForResult(mBaseEventComponent, intent, requestCode, options);
    }

    @Override
    protected void requestPermissions(EventComponent mBaseEventComponent, String[] permissions, int requestCode) {
        fragment.requestWidgetPermissions(mBaseEventComponent, permissions, requestCode);
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        // A new inflater is built from the fragment's context on each call, so it works only while
        // the fragment has a context.
        return LayoutInflater.from(getContext());
    }

    @Override
    public Context getContext() {
        // Returns whatever the fragment returns, which is null while the fragment is detached.
        return fragment.getContext();
    }

    @Override
    public Activity getActivity() {
        return fragment.getActivity();
    }
}
