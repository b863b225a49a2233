/*
 * Connects the event square screen's layout to its activity. bind stores five views in the
 * activity's fields and wires the clicks of three views, and unbind clears those fields.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;

public class EventSquareActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.event.eventSquare.EventSquareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterText'");
    target.filterText = finder.castView(view, R.id.filter_text, "field 'filterText'");
    view = finder.findRequiredView(source, R.id.filter_img, "field 'filterImg'");
    target.filterImg = finder.castView(view, R.id.filter_img, "field 'filterImg'");
    view = finder.findRequiredView(source, R.id.filter_layer, "field 'mFilterLayer'");
    target.mFilterLayer = finder.castView(view, R.id.filter_layer, "field 'mFilterLayer'");
    // The dim layer is both stored and clickable. A tap on it, like a tap on filter_layout below,
    // toggles the filter panel through toggleCityFilterDialog, with repeat taps debounced.
    view = finder.findRequiredView(source, R.id.dim_layer, "field 'mDimLayer' and method 'toggleCityFilterDialog'");
    target.mDimLayer = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toggleCityFilterDialog();
        }
      });
    // The grid's item clicks pass only the position p2 to chooseFilterItem; the clicked view and
    // row id are ignored. This is a plain OnItemClickListener, so item clicks are not debounced.
    view = finder.findRequiredView(source, R.id.grid, "field 'mFilterGrid' and method 'chooseFilterItem'");
    target.mFilterGrid = finder.castView(view, R.id.grid, "field 'mFilterGrid'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.chooseFilterItem(p2
          );
        }
      });
    // filter_layout is wired for clicks only and never stored in a field.
    view = finder.findRequiredView(source, R.id.filter_layout, "method 'toggleCityFilterDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toggleCityFilterDialog();
        }
      });
  }

  /**
   * Listeners set in bind stay attached after these fields are cleared.
   */
  @Override public void unbind(T target) {
    target.filterText = null;
    target.filterImg = null;
    target.mFilterLayer = null;
    target.mDimLayer = null;
    target.mFilterGrid = null;
  }
}
