/*
 * Fills the EventRecommendAdapter.ViewHolder fields from the views of one row for ButterKnife.
 * bind finds each required view by id in the source and casts it to the field's type, and unbind
 * sets every field back to null. ButterKnife.bind in the ViewHolder constructor reaches this
 * class, so the fields are filled before the constructor reads cover_wrapper.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EventRecommendAdapter$ViewHolder$$ViewBinder<T extends EventRecommendAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field if the id is missing from the row
        // layout, so the layout must keep all seven ids.
        view = (View) finder.findRequiredView(source, R.id.cover_wrapper, "field 'cover_wrapper'");
        target.cover_wrapper = finder.castView(view, R.id.cover_wrapper, "field 'cover_wrapper'");
        view = (View) finder.findRequiredView(source, R.id.cover, "field 'cover'");
        target.cover = finder.castView(view, R.id.cover, "field 'cover'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.city, "field 'city'");
        target.city = finder.castView(view, R.id.city, "field 'city'");
        view = (View) finder.findRequiredView(source, R.id.beginTimeLabel, "field 'beginTimeLabel'");
        target.beginTimeLabel = finder.castView(view, R.id.beginTimeLabel, "field 'beginTimeLabel'");
        view = (View) finder.findRequiredView(source, R.id.pushTimeLabel, "field 'pushTimeLabel'");
        target.pushTimeLabel = finder.castView(view, R.id.pushTimeLabel, "field 'pushTimeLabel'");
        view = (View) finder.findRequiredView(source, R.id.shadow_layer, "field 'shadowLayer'");
        // shadowLayer is declared as a plain View, so it is assigned without a cast.
        target.shadowLayer = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the row views be released once they are unbound.
        target.cover_wrapper = null;
        target.cover = null;
        target.title = null;
        target.city = null;
        target.beginTimeLabel = null;
        target.pushTimeLabel = null;
        target.shadowLayer = null;
    }
}
