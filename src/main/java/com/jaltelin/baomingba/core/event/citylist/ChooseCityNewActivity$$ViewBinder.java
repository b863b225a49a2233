/*
 * Connects ChooseCityNewActivity's two annotated view fields to the views with matching ids, and
 * clears both fields again on unbind.
 */
package com.jaltelin.baomingba.core.event.citylist;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ChooseCityNewActivity$$ViewBinder<T extends ChooseCityNewActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, so bind must run after the
        // activity's content view is set.
        view = finder.findRequiredView(source, R.id.city_container, "field 'city_container'");
        target.city_container = finder.castView(view, R.id.city_container, "field 'city_container'");
        view = finder.findRequiredView(source, R.id.letter_container, "field 'letter_container'");
        target.letter_container = finder.castView(view, R.id.letter_container, "field 'letter_container'");
    }

    @Override
    public void unbind(T target) {
        target.city_container = null;
        target.letter_container = null;
    }
}
