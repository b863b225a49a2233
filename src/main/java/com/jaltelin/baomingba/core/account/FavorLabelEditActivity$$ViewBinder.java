/*
 * Looks up five views of the label-editing screen by id and stores them in
 * FavorLabelEditActivity's fields. castView converts a view to the field's declared type, and
 * findRequiredView throws an error naming the field when an id is missing. unbind sets every field
 * back to null so the target keeps no view references afterwards.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class FavorLabelEditActivity$$ViewBinder<T extends FavorLabelEditActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'vContainer'");
    target.vContainer = view;
    view = finder.findRequiredView(source, R.id.favor_label_view_wrapper, "field 'vFavorLabelWrapper'");
    target.vFavorLabelWrapper = view;
    view = finder.findRequiredView(source, R.id.favor_label_view, "field 'vFavorLabelView'");
    target.vFavorLabelView = finder.castView(view, R.id.favor_label_view, "field 'vFavorLabelView'");
    view = finder.findRequiredView(source, R.id.btn_change_labels_wrapper, "field 'btnChangeLabels'");
    target.btnChangeLabels = view;
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
  }

  @Override
  public void unbind(T target) {
    target.vContainer = null;
    target.vFavorLabelWrapper = null;
    target.vFavorLabelView = null;
    target.btnChangeLabels = null;
    target.btnSave = null;
  }
}
