/*
 * Connects ten views in GoodsDetailPageActivity's layout to its @Bind fields through ButterKnife's
 * Finder. bind has to run after the content view is set, as ButterKnife.bind(this) in initViews
 * does. unbind clears the same fields so the activity no longer holds those views.
 */
package com.jaltelin.baomingba.core.event;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class GoodsDetailPageActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.event.GoodsDetailPageActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
   * with a message naming the field. Typed fields go through castView, while plain View fields
   * take the found view as is.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = view;
    view = finder.findRequiredView(source, R.id.event_detail_title, "field 'mEventTitle'");
    target.mEventTitle = finder.castView(view, R.id.event_detail_title, "field 'mEventTitle'");
    view = finder.findRequiredView(source, R.id.popup_anchor, "field 'mPopupAnchor'");
    target.mPopupAnchor = view;
    view = finder.findRequiredView(source, R.id.footer_wrapper, "field 'mFootView'");
    target.mFootView = view;
    view = finder.findRequiredView(source, R.id.goods_kefu, "field 'mKefu'");
    target.mKefu = view;
    view = finder.findRequiredView(source, R.id.goods_notvip_wrapper, "field 'mNotVipWrapper'");
    target.mNotVipWrapper = view;
    view = finder.findRequiredView(source, R.id.goods_vip_wrapper, "field 'mVipWrapper'");
    target.mVipWrapper = view;
    view = finder.findRequiredView(source, R.id.goods_notvip_price, "field 'mNotVipPrice'");
    target.mNotVipPrice = finder.castView(view, R.id.goods_notvip_price, "field 'mNotVipPrice'");
    view = finder.findRequiredView(source, R.id.goods_vip_price, "field 'mVipPrice'");
    target.mVipPrice = finder.castView(view, R.id.goods_vip_price, "field 'mVipPrice'");
  }

  /**
   * Sets back to null the same ten fields that bind filled. The activity must not use them after
   * this call.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mContainer = null;
    target.mEventTitle = null;
    target.mPopupAnchor = null;
    target.mFootView = null;
    target.mKefu = null;
    target.mNotVipWrapper = null;
    target.mVipWrapper = null;
    target.mNotVipPrice = null;
    target.mVipPrice = null;
  }
}
