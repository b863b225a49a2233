/*
 * Binds EventPhotosWallWidget's photo grid, count text and two wrapper views into its fields, and
 * clears them on unbind.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EventPhotosWallWidget$$ViewBinder<T extends EventPhotosWallWidget> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each id is required, so a layout missing one fails during bind instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.event_photos_wall_list, "field 'mPhotosWallGrid'");
    target.mPhotosWallGrid = finder.castView(view, R.id.event_photos_wall_list, "field 'mPhotosWallGrid'");
    view = finder.findRequiredView(source, R.id.event_photos_wall_count, "field 'mPhotosWallCntText'");
    target.mPhotosWallCntText = finder.castView(view, R.id.event_photos_wall_count, "field 'mPhotosWallCntText'");
    view = finder.findRequiredView(source, R.id.photos_wall_list_wrapper, "field 'mPhotosWallListWrapper'");
    // Both wrappers are declared as plain View fields, so they are stored without a cast.
    target.mPhotosWallListWrapper = view;
    view = finder.findRequiredView(source, R.id.photos_wall_title_wrapper, "field 'mPhotosWallTitleWrapper'");
    target.mPhotosWallTitleWrapper = view;
  }

  /**
   * Only the four fields are nulled; no listeners are removed here.
   */
  @Override public void unbind(T target) {
    target.mPhotosWallGrid = null;
    target.mPhotosWallCntText = null;
    target.mPhotosWallListWrapper = null;
    target.mPhotosWallTitleWrapper = null;
  }
}
