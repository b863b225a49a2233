/*
 * Binds the photo-wall grid, count text and the two wrapper views from a layout source into the
 * widget, and nulls them on unbind. Every lookup is required and reports its field description if
 * the id is missing. No listeners are attached here.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EventDetailPhotoWallWidget$$ViewBinder<T extends EventDetailPhotoWallWidget> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_photos_wall_list, "field 'mPhotosWallGrid'");
    target.mPhotosWallGrid = finder.castView(view, R.id.event_photos_wall_list, "field 'mPhotosWallGrid'");
    view = finder.findRequiredView(source, R.id.event_photos_wall_count, "field 'mPhotosWallCntText'");
    target.mPhotosWallCntText = finder.castView(view, R.id.event_photos_wall_count, "field 'mPhotosWallCntText'");
    // Both wrapper fields are plain Views, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.photos_wall_list_wrapper, "field 'mPhotosWallListWrapper'");
    target.mPhotosWallListWrapper = view;
    view = finder.findRequiredView(source, R.id.photos_wall_title_wrapper, "field 'mPhotosWallTitleWrapper'");
    target.mPhotosWallTitleWrapper = view;
  }

  /**
   * Clears the same four fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.mPhotosWallGrid = null;
    target.mPhotosWallCntText = null;
    target.mPhotosWallListWrapper = null;
    target.mPhotosWallTitleWrapper = null;
  }
}
