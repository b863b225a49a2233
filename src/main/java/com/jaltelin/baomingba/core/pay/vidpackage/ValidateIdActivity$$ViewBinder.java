/*
 * Attaches ValidateIdActivity's count and introduction views to its fields and wires two clickable
 * views to its navigation methods. bind fills nine fields and sets two click listeners; unbind
 * clears only the fields.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;

/**
 * Binds the @Bind fields of ValidateIdActivity by id and sends the @OnClick clicks to their methods.
 */
public class ValidateIdActivity$$ViewBinder<T extends ValidateIdActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for both click targets; each target is looked up only to receive a listener
    // and is not kept in a field.
    View view;
    // Containers, then the text views for the left, all and use counts.
    target.container1Display = finder.castView((View) finder.findRequiredView(source, R.id.container1, "field 'container1Display'"), R.id.container1, "field 'container1Display'");
    target.countShowDisplay = finder.castView((View) finder.findRequiredView(source, R.id.count_show, "field 'countShowDisplay'"), R.id.count_show, "field 'countShowDisplay'");
    target.mLeftCountDisplay = finder.castView((View) finder.findRequiredView(source, R.id.vid_left_count, "field 'mLeftCountDisplay'"), R.id.vid_left_count, "field 'mLeftCountDisplay'");
    target.mAllCountDisplay = finder.castView((View) finder.findRequiredView(source, R.id.vid_all_count, "field 'mAllCountDisplay'"), R.id.vid_all_count, "field 'mAllCountDisplay'");
    target.mUseCountDisplay = finder.castView((View) finder.findRequiredView(source, R.id.vid_use_count, "field 'mUseCountDisplay'"), R.id.vid_use_count, "field 'mUseCountDisplay'");
    // Introduction and detail text, then viewForXY and the scroll view.
    target.mIntroduceWordsDisplay = finder.castView((View) finder.findRequiredView(source, R.id.introduce_words, "field 'mIntroduceWordsDisplay'"), R.id.introduce_words, "field 'mIntroduceWordsDisplay'");
    target.mDetailWordsDisplay = finder.castView((View) finder.findRequiredView(source, R.id.detail_words, "field 'mDetailWordsDisplay'"), R.id.detail_words, "field 'mDetailWordsDisplay'");
    // viewForXY is kept as a plain View, so no cast is made and any view type is accepted.
    target.viewForXY = (View) finder.findRequiredView(source, R.id.for_xy, "field 'viewForXY'");
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.introduce_scrollview, "field 'scrollView'"), R.id.introduce_scrollview, "field 'scrollView'");
    // The quoted method name appears in the error thrown when vid_detail is missing.
    view = finder.findRequiredView(source, R.id.vid_detail, "method 'navigateToVidDetailView'");
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap calls navigateToVidDetailView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navigateToVidDetailView();
      }
    });
    // The buy_vidpackage view gets the same wiring, calling navigateToBuyVidPackage.
    view = finder.findRequiredView(source, R.id.buy_vidpackage, "method 'navigateToBuyVidPackage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navigateToBuyVidPackage();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.container1Display = null;
    target.countShowDisplay = null;
    target.mLeftCountDisplay = null;
    target.mAllCountDisplay = null;
    target.mUseCountDisplay = null;
    target.mIntroduceWordsDisplay = null;
    target.mDetailWordsDisplay = null;
    target.viewForXY = null;
    target.scrollView = null;
  }
}
