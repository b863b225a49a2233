/*
 * Binds the goods picker layout through ButterKnife. For each of eight ids it looks up the
 * required view and stores it in the matching field, casting where the field is narrower than
 * View. A missing id makes findRequiredView throw, with the field named in the message.
 */
package com.jaltelin.baomingba.component.listpicker;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class GoodsOrderSearchPickerActivity$$ViewBinder<T extends GoodsOrderSearchPickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // mToolbar and mToolbarIcon are plain View fields, so no cast is needed.
    target.mToolbar = view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.toolbar_icon, "field 'mToolbarIcon'");
    target.mToolbarIcon = view;
    view = finder.findRequiredView(source, R.id.search_wrapper, "field 'mSearchBar'");
    target.mSearchBar = finder.castView(view, R.id.search_wrapper, "field 'mSearchBar'");
    view = finder.findRequiredView(source, R.id.search_input, "field 'mSearchInput'");
    target.mSearchInput = finder.castView(view, R.id.search_input, "field 'mSearchInput'");
    view = finder.findRequiredView(source, R.id.clear, "field 'mClear'");
    target.mClear = finder.castView(view, R.id.clear, "field 'mClear'");
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.search_hint, "field 'mSearchHint'");
    target.mSearchHint = finder.castView(view, R.id.search_hint, "field 'mSearchHint'");
  }

  /**
   * Every field bound above is nulled here, so the activity holds no views after unbind.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mContainer = null;
    target.mToolbarIcon = null;
    target.mSearchBar = null;
    target.mSearchInput = null;
    target.mClear = null;
    target.mIcon = null;
    target.mSearchHint = null;
  }
}
