/*
 * Wires the detail screen's seven view fields to their layout views by id, and clears them again.
 * bind looks up each required view in source and casts it to the field's declared type, using the
 * quoted field name in the error raised when a lookup or cast fails. unbind nulls the same seven
 * fields so the activity stops holding its views.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jaltelin.baomingba.R;

public class ShortMessageSendDetailActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.pay.smspackage.ShortMessageSendDetailActivity> implements ViewBinder<T> {
  /**
   * source is the object searched for the ids; the activity passes itself through
   * ButterKnife.bind(this), so every id must exist in activity_sms_send_detail or binding fails at
   * startup.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_title, "field 'orderTitle'");
    target.orderTitle = finder.castView(view, R.id.order_detail_title, "field 'orderTitle'");
    view = finder.findRequiredView(source, R.id.order_detail_count, "field 'orderCount'");
    target.orderCount = finder.castView(view, R.id.order_detail_count, "field 'orderCount'");
    view = finder.findRequiredView(source, R.id.order_detail_count_desc, "field 'orderCountDesc'");
    target.orderCountDesc = finder.castView(view, R.id.order_detail_count_desc, "field 'orderCountDesc'");
    view = finder.findRequiredView(source, R.id.order_detail_cover, "field 'orderCover'");
    target.orderCover = finder.castView(view, R.id.order_detail_cover, "field 'orderCover'");
    view = finder.findRequiredView(source, R.id.order_detail_avatar, "field 'orderAvatar'");
    target.orderAvatar = finder.castView(view, R.id.order_detail_avatar, "field 'orderAvatar'");
    view = finder.findRequiredView(source, R.id.order_detail, "field 'orderDetail'");
    target.orderDetail = finder.castView(view, R.id.order_detail, "field 'orderDetail'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.text_content, "field 'mEditText'");
  }

  /**
   * Keep this list in step with bind: a field bound there but not nulled here keeps its view
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.orderTitle = null;
    target.orderCount = null;
    target.orderCountDesc = null;
    target.orderCover = null;
    target.orderAvatar = null;
    target.orderDetail = null;
    target.mEditText = null;
  }
}
