/*
 * Base for a screen that hosts event components. Subclasses supply the Context, inflater and
 * Activity, and the way to start activities or request permissions for a component. This class
 * derives its color and string lookups from that Context.
 */
package com.jaltelin.baomingba.core.event.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;

public abstract class BaseEventWidget<E> {
    /**
     * Shared registry of hosted components; WidgetListAdapter adds each component it creates here,
     * together with its list position.
     */
    public ComponentStateManager helper = new ComponentStateManager();

    /**
     * Resolves the color through ContextCompat against getContext(), so a subclass must return a
     * live Context first.
     */
    public int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    protected abstract void startActivityForResult(EventComponent component, Intent intent, int requestCode, Bundle options);
    protected abstract void requestPermissions(EventComponent component, String[] permissions, int requestCode);

    public abstract Context getContext();
    public abstract LayoutInflater getLayoutInflater();
    public abstract Activity getActivity();

    public String getString(int resourceId) {
        return getContext().getString(resourceId);
    }

}
