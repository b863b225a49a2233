/*
 * Connects a DiscoverEventViewHolder to the views of one inflated row and later detaches it. bind
 * looks up each view by its resource id inside source through the ButterKnife Finder, casts it to
 * the field's declared type and writes it into the holder's package-visible field. unbind sets the
 * same fields back to null. The two methods list the same fields, so a holder passed to unbind
 * keeps no reference to any row view.
 */
package com.jaltelin.baomingba.core.discover;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBHorizontalScrollLayout;

/**
 * Keeps no fields of its own, so one instance can bind and unbind any number of holders.
 */
public class DiscoverEventViewHolder$$ViewBinder<T extends DiscoverEventViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when source has no view with the id, and the quoted text names the
    // field in that error. The row layout must therefore contain every id listed here. castView
    // fails with the same text when the found view is not of the field's type.
    target.evt_wrapper = (View)finder.findRequiredView(source, R.id.dc_evt_wrapper,"field 'evt_wrapper'");
    target.evt_user_qr = (RoundedImageView)finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_user_qr,"field 'evt_user_qr'"), R.id.dc_evt_user_qr,"field 'evt_user_qr'");
    target.evt_user_name = finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_user_name,"field 'evt_user_name'"), R.id.dc_evt_user_name,"field 'evt_user_name'");
    target.evt_charge_stauts = finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_charge_status,"field 'evt_charge_stauts'"), R.id.dc_evt_charge_status,"field 'evt_charge_stauts'");
    target.evt_title = finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_title,"field 'evt_title'"), R.id.dc_evt_title, "field 'evt_title'");
    target.evt_title_1 = finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_title_1,"field 'evt_title_1'"), R.id.dc_evt_title_1, "field 'evt_title_1'");
    target.evt_img_wrapper = finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_image_wrapper,"field 'evt_img_wrapper'"), R.id.dc_evt_image_wrapper,"field 'evt_img_wrapper'");
    target.evt_img_group = finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_image_group,"field 'evt_img_group'"), R.id.dc_evt_image_group,"field 'evt_img_group'");
    // Fields typed as plain View skip castView, since any found view already fits them. The same
    // holds for the other wrapper and separator fields below.
    target.evt_timeStamp_wrapper = finder.findRequiredView(source, R.id.dc_evt_timeStamp_wrapper,"field 'evt_timeStamp_wrapper'");
    target.evt_timeStamp = finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_timeStamp,"field 'evt_timeStamp'"), R.id.dc_evt_timeStamp,"field 'evt_timeStamp'");
    target.evt_loc_wrapper = finder.findRequiredView(source, R.id.dc_evt_loc_wrapper,"field 'evt_loc_wrapper'");
    target.evt_loc = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_loc,"field 'evt_loc'"), R.id.dc_evt_loc,"field 'evt_loc'");
    target.evt_location = finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_location,"field 'evt_location'"), R.id.dc_evt_location,"field 'evt_location'");
    target.evt_read_wrapper = finder.findRequiredView(source, R.id.dc_evt_read_wrapper,"field 'evt_read_wrapper'");
    target.evt_read_img = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_read_img,"field 'evt_read_img'"), R.id.dc_evt_read_img,"field 'evt_read_img'");
    target.evt_read_cnt = finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_read_cnt,"field 'evt_read_cnt'"), R.id.dc_evt_read_cnt,"field 'evt_read_cnt'");
    target.evt_cat_group_separator = finder.findRequiredView(source, R.id.dc_evt_cat_group_separator,"field 'evt_cat_group_separator'");
    target.evt_cat_group_wrapper = finder.findRequiredView(source, R.id.dc_evt_cat_group_wrapper,"field 'evt_cat_group_wrapper'");
    target.evt_cat_group = (GridLayout)finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_cat_group,"field 'evt_cat_group'"), R.id.dc_evt_cat_group,"field 'evt_cat_group'");
    target.evt_signup_cnt = finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_signup_cnt,"field 'evt_signup_cnt'"), R.id.dc_evt_signup_cnt,"field 'evt_signup_cnt'");
    target.evt_like_wrapper = finder.findRequiredView(source, R.id.dc_evt_like_wrapper,"field 'evt_like_wrapper'");
    target.evt_like = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_like,"field 'evt_like'"), R.id.dc_evt_like, "field 'evt_like'");
    target.evt_like_cnt = finder.castView((View)finder.findRequiredView(source, R.id.dc_evt_like_cnt,"field 'evt_like_cnt'"), R.id.dc_evt_like_cnt,"field 'evt_like_cnt'");
    // user_auth is the only id here without the dc_ prefix, but it is still required in the same
    // layout.
    target.mUserAuth = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.user_auth,"field 'mUserAuth'"), R.id.user_auth,"field 'mUserAuth'");
    target.mUserWrapper = finder.findRequiredView(source, R.id.dc_user_wrapper,"field 'mUserWrapper'");
  }

  /**
   * Clearing every field lets the row views be collected even while the holder object lives on.
   * After this, bindData or setClickListeners on the holder would dereference null fields until
   * bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.evt_wrapper = null;
    target.evt_user_qr = null;
    target.evt_user_name = null;
    target.evt_charge_stauts = null;
    target.evt_title = null;
    target.evt_title_1 = null;
    target.evt_img_wrapper = null;
    target.evt_img_group = null;
    target.evt_timeStamp_wrapper = null;
    target.evt_timeStamp = null;
    target.evt_loc_wrapper = null;
    target.evt_loc = null;
    target.evt_location = null;
    target.evt_read_wrapper = null;
    target.evt_read_img = null;
    target.evt_read_cnt = null;
    target.evt_cat_group_separator = null;
    target.evt_cat_group_wrapper = null;
    target.evt_cat_group = null;
    target.evt_signup_cnt = null;
    target.evt_like_wrapper = null;
    target.evt_like = null;
    target.evt_like_cnt = null;
    target.mUserAuth = null;
    target.mUserWrapper = null;
  }
}
