/*
 * Binds the discount icon, count text, custom count input and checkbox of one ValidateIdBuyAdapter
 * row to its ViewHolder, using the bmb_vid_package ids, and clears them on unbind.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

/**
 * Binds the @Bind fields of ValidateIdBuyAdapter.ViewHolder by id.
 */
public class ValidateIdBuyAdapter$ViewHolder$$ViewBinder<T extends ValidateIdBuyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is both required and typed: a missing id or a view of the wrong type throws,
   * naming the field from the quoted string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.discountImageView = finder.castView((View) finder.findRequiredView(source, R.id.bmb_vid_package_discount_icon, "field 'discountImageView'"), R.id.bmb_vid_package_discount_icon, "field 'discountImageView'");
    target.countTextView = finder.castView((View) finder.findRequiredView(source, R.id.bmb_vid_package_count, "field 'countTextView'"), R.id.bmb_vid_package_count, "field 'countTextView'");
    target.selfEditText = finder.castView((View) finder.findRequiredView(source, R.id.bmb_vid_package_self_count, "field 'selfEditText'"), R.id.bmb_vid_package_self_count, "field 'selfEditText'");
    target.checkboxImageView = finder.castView((View) finder.findRequiredView(source, R.id.bmb_vid_package_item_checkbox, "field 'checkboxImageView'"), R.id.bmb_vid_package_item_checkbox, "field 'checkboxImageView'");
  }

  @Override public void unbind(T target) {
    // Clearing releases the holder's references to the row's views.
    target.discountImageView = null;
    target.countTextView = null;
    target.selfEditText = null;
    target.checkboxImageView = null;
  }
}
