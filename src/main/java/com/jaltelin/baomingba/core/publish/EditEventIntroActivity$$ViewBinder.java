/*
 * Connects an EditEventIntroActivity to its layout. The editor, toolbar and toolbar container
 * views are looked up as required views and cast into the matching fields. A click on the save
 * view reaches the target through an EditSaveClickListener.
 */
package com.jaltelin.baomingba.core.publish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EditEventIntroActivity$$ViewBinder<T extends EditEventIntroActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editor, "field 'mEditor'");
    target.mEditor = finder.castView(view, R.id.editor, "field 'mEditor'");
    view = finder.findRequiredView(source, R.id.rte_toolbar, "field 'mEditorToolbar'");
    target.mEditorToolbar = finder.castView(view, R.id.rte_toolbar, "field 'mEditorToolbar'");
    view = finder.findRequiredView(source, R.id.rte_toolbar_container, "field 'mEditorToolbarContainer'");
    target.mEditorToolbarContainer = finder.castView(view, R.id.rte_toolbar_container, "field 'mEditorToolbarContainer'");
    view = finder.findRequiredView(source, R.id.edit_save, "method 'onEditSaveClick'");
    view.setOnClickListener(
      new com.jaltelin.baomingba.core.publish.EditSaveClickListener(this, target));
  }

  /**
   * Clears the three view fields; the click listener set on the save view is left in place.
   */
  @Override public void unbind(T target) {
    target.mEditor = null;
    target.mEditorToolbar = null;
    target.mEditorToolbarContainer = null;
  }
}
