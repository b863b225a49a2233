/*
 * Finds the dialog's five type items, the cancel button, the five separators and the two text
 * views of the text-area item in the given source, and stores each in the dialog's field. Only the
 * two text views are cast; the rest stay plain View because they only need click listeners or
 * visibility changes. Each lookup is required, so a layout missing any of these ids fails at bind
 * time. unbind sets all thirteen fields back to null, dropping the dialog's references to the
 * views.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

import com.jaltelin.baomingba.R;

public class ComplexConditionPickerDialog$$ViewBinder<T extends com.jaltelin.baomingba.core.publish.advanced.condition.ComplexConditionPickerDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cpx_cdt_type_simple_text, "field 'itemSimpleTextWrapper'");
    target.itemSimpleTextWrapper = view;
    view = finder.findRequiredView(source, R.id.cpx_cdt_type_text_area, "field 'itemTextAreaWrapper'");
    target.itemTextAreaWrapper = view;
    view = finder.findRequiredView(source, R.id.cpx_cdt_type_radio, "field 'itemRadioWrapper'");
    target.itemRadioWrapper = view;
    view = finder.findRequiredView(source, R.id.cpx_cdt_type_checkbox, "field 'itemCheckboxWrapper'");
    target.itemCheckboxWrapper = view;
    view = finder.findRequiredView(source, R.id.cpx_cdt_type_image, "field 'itemImageWrapper'");
    target.itemImageWrapper = view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'btnCancel'");
    target.btnCancel = view;
    view = finder.findRequiredView(source, R.id.cpx_cdt_type_text_area_title, "field 'itemTextAreaTitle'");
    // castView converts the found view to TextView, which the dialog needs in order to relabel
    // this item when its type is 1.
    target.itemTextAreaTitle = finder.castView(view, R.id.cpx_cdt_type_text_area_title, "field 'itemTextAreaTitle'");
    view = finder.findRequiredView(source, R.id.cpx_cdt_type_text_area_info, "field 'itemTextAreaInfo'");
    target.itemTextAreaInfo = finder.castView(view, R.id.cpx_cdt_type_text_area_info, "field 'itemTextAreaInfo'");
    view = finder.findRequiredView(source, R.id.view_sep_1, "field 'viewSep1'");
    target.viewSep1 = view;
    view = finder.findRequiredView(source, R.id.view_sep_2, "field 'viewSep2'");
    target.viewSep2 = view;
    view = finder.findRequiredView(source, R.id.view_sep_3, "field 'viewSep3'");
    target.viewSep3 = view;
    view = finder.findRequiredView(source, R.id.view_sep_4, "field 'viewSep4'");
    target.viewSep4 = view;
    view = finder.findRequiredView(source, R.id.view_sep_5, "field 'viewSep5'");
    target.viewSep5 = view;
  }

  @Override public void unbind(T target) {
    target.itemSimpleTextWrapper = null;
    target.itemTextAreaWrapper = null;
    target.itemRadioWrapper = null;
    target.itemCheckboxWrapper = null;
    target.itemImageWrapper = null;
    target.btnCancel = null;
    target.itemTextAreaTitle = null;
    target.itemTextAreaInfo = null;
    target.viewSep1 = null;
    target.viewSep2 = null;
    target.viewSep3 = null;
    target.viewSep4 = null;
    target.viewSep5 = null;
  }
}
