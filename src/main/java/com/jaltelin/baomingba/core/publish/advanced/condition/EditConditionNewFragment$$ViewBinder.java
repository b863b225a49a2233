/*
 * Binds the list plus the radio and checkbox type wrappers. Only mListView is cast to its field
 * type; the two wrappers stay plain View.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

/**
 * Binds the @Bind fields of EditConditionNewFragment by id.
 */
public class EditConditionNewFragment$$ViewBinder<T extends EditConditionNewFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.complex_conditions, "field 'mListView'"), R.id.complex_conditions, "field 'mListView'");
    // Both wrapper ids are required too, so the layout must contain both type choices, or bind
    // fails and names the missing field.
    target.itemRadioWrapper = (View) finder.findRequiredView(source, R.id.cpx_cdt_type_radio, "field 'itemRadioWrapper'");
    target.itemCheckboxWrapper = (View) finder.findRequiredView(source, R.id.cpx_cdt_type_checkbox, "field 'itemCheckboxWrapper'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.itemRadioWrapper = null;
    target.itemCheckboxWrapper = null;
  }
}
