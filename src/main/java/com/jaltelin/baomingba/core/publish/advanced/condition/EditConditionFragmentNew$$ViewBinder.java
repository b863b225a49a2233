/*
 * Sets mGridView and mListView from the views with ids simple_input and complex_conditions, and
 * nulls both in unbind.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

/**
 * Binds the @Bind fields of EditConditionFragmentNew by id.
 */
public class EditConditionFragmentNew$$ViewBinder<T extends EditConditionFragmentNew> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: a layout without the id makes bind fail, and the error names the
    // field.
    target.mGridView = finder.castView((View) finder.findRequiredView(source, R.id.simple_input, "field 'mGridView'"), R.id.simple_input, "field 'mGridView'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.complex_conditions, "field 'mListView'"), R.id.complex_conditions, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
    target.mListView = null;
  }
}
