/*
 * Attaches SelectFavorLabelFragment's view fields to views in its inflated layout through
 * ButterKnife's ViewBinder interface, and detaches them again. bind and unbind must cover the same
 * fields, and those fields must match the @Bind annotations on the fragment.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

/**
 * T is bounded to the fragment type so the binder can write the fragment's package-visible fields
 * directly, which is why those fields cannot be private.
 */
public class SelectFavorLabelFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.main.guide.SelectFavorLabelFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_wrapper, "field 'vTopWrapper'");
    target.vTopWrapper = view;
    view = finder.findRequiredView(source, R.id.btn_top_close, "field 'btnTopClose'");
    target.btnTopClose = finder.castView(view, R.id.btn_top_close, "field 'btnTopClose'");
    view = finder.findRequiredView(source, R.id.btn_top_skip, "field 'btnTopSkip'");
    target.btnTopSkip = finder.castView(view, R.id.btn_top_skip, "field 'btnTopSkip'");
    view = finder.findRequiredView(source, R.id.txt_top_sign_up_tips, "field 'vSignUpTips'");
    target.vSignUpTips = view;
    view = finder.findRequiredView(source, R.id.space_holder_wrapper_0, "field 'vSpaceHolderWrapper0'");
    target.vSpaceHolderWrapper0 = view;
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view = finder.findRequiredView(source, R.id.space_holder_wrapper_1, "field 'vSpaceHolderWrapper1'");
    target.vSpaceHolderWrapper1 = view;
    view = finder.findRequiredView(source, R.id.item_label_text1, "field 'btnLabel1'");
    target.btnLabel1 = finder.castView(view, R.id.item_label_text1, "field 'btnLabel1'");
    view = finder.findRequiredView(source, R.id.item_label_text2, "field 'btnLabel2'");
    target.btnLabel2 = finder.castView(view, R.id.item_label_text2, "field 'btnLabel2'");
    view = finder.findRequiredView(source, R.id.item_label_text3, "field 'btnLabel3'");
    target.btnLabel3 = finder.castView(view, R.id.item_label_text3, "field 'btnLabel3'");
    view = finder.findRequiredView(source, R.id.item_label_text4, "field 'btnLabel4'");
    target.btnLabel4 = finder.castView(view, R.id.item_label_text4, "field 'btnLabel4'");
    view = finder.findRequiredView(source, R.id.item_label_text5, "field 'btnLabel5'");
    target.btnLabel5 = finder.castView(view, R.id.item_label_text5, "field 'btnLabel5'");
  }

  @Override
  public void unbind(T target) {
    target.vTopWrapper = null;
    target.btnTopClose = null;
    target.btnTopSkip = null;
    target.vSignUpTips = null;
    target.vSpaceHolderWrapper0 = null;
    target.btnComplete = null;
    target.vSpaceHolderWrapper1 = null;
    target.btnLabel1 = null;
    target.btnLabel2 = null;
    target.btnLabel3 = null;
    target.btnLabel4 = null;
    target.btnLabel5 = null;
  }
}
