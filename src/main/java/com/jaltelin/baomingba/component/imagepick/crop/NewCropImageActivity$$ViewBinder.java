/*
 * Binds the crop layout through ButterKnife: it stores the required crop view in cropView and
 * attaches a click listener to the done button. If either id is missing from the layout,
 * findRequiredView throws.
 */
package com.jaltelin.baomingba.component.imagepick.crop;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class NewCropImageActivity$$ViewBinder<T extends NewCropImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crop_view, "field 'cropView'");
    target.cropView = finder.castView(view, R.id.crop_view, "field 'cropView'");
    view = finder.findRequiredView(source, R.id.done, "method 'onCropImageDone'");
    view.setOnClickListener(
      new DoneClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the done button keeps its listener.
    target.cropView = null;
  }
}
