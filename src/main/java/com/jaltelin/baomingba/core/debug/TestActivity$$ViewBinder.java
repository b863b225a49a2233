/*
 * Binds TestActivity to its layout. The required test_size_image view is cast into the testImage
 * field, and each of seven buttons gets its own debounced click listener that calls the matching
 * activity method. unbind clears the only bound field.
 */
package com.jaltelin.baomingba.core.debug;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so testImage is
    // never left null after bind.
    view = finder.findRequiredView(source, R.id.test_size_image, "field 'testImage'");
    target.testImage = finder.castView(view, R.id.test_size_image, "field 'testImage'");
    // The following ids are bound only to methods, so the activity keeps no reference to those
    // views.
    view = finder.findRequiredView(source, R.id.toast1, "method 'showToast1'");
    view.setOnClickListener(new ShowToast1Listener(this, target));
    view = finder.findRequiredView(source, R.id.image, "method 'clickImage'");
    view.setOnClickListener(new ClickImageListener(this, target));
    view = finder.findRequiredView(source, R.id.toast2, "method 'showToast2'");
    view.setOnClickListener(new ShowToast2Listener(this, target));
    view = finder.findRequiredView(source, R.id.addRow, "method 'addRow'");
    view.setOnClickListener(new AddRowListener(this, target));
    view = finder.findRequiredView(source, R.id.gif, "method 'showGif'");
    view.setOnClickListener(new ShowGifListener(this, target));
    view = finder.findRequiredView(source, R.id.testCalendar, "method 'testCalendar'");
    view.setOnClickListener(new TestCalendarListener(this, target));
    view = finder.findRequiredView(source, R.id.testNewLine, "method 'testNewLine'");
    view.setOnClickListener(new TestNewLineListener(this, target));
  }

  /**
   * Only testImage is cleared. The click listeners remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.testImage = null;
  }
}
