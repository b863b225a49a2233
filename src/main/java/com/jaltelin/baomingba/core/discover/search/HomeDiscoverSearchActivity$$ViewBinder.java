/*
 * Wires the four views of HomeDiscoverSearchActivity for ButterKnife: bind looks each one up by id
 * in source and casts it into the matching field, and unbind sets the same fields back to null.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class HomeDiscoverSearchActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.discover.search.HomeDiscoverSearchActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that error; castView then converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.search_icon, "field 'mSearchIcon'");
        target.mSearchIcon = finder.castView(view, R.id.search_icon, "field 'mSearchIcon'");
        view = finder.findRequiredView(source, R.id.search_input, "field 'mSearchInput'");
        target.mSearchInput = finder.castView(view, R.id.search_input, "field 'mSearchInput'");
        view = finder.findRequiredView(source, R.id.search_clear, "field 'mClearIcon'");
        target.mClearIcon = finder.castView(view, R.id.search_clear, "field 'mClearIcon'");
        view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    }

    /**
     * After unbind the four fields are null, so the activity must not touch them until bind runs
     * again.
     */
    @Override public void unbind(T target) {
        target.mSearchIcon = null;
        target.mSearchInput = null;
        target.mClearIcon = null;
        target.mContainer = null;
    }
}
