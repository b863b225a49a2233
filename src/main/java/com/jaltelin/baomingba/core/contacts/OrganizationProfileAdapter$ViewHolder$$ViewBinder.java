/*
 * Connects each OrganizationProfileAdapter.ViewHolder field to its view inside a profile row, and
 * releases those views again. bind looks up every id in source through the ButterKnife Finder.
 * findRequiredView throws when an id is absent and names the field in its message. castView
 * converts the found view to the field's declared type. unbind nulls the same thirteen fields, so
 * the holder keeps no view references afterwards.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class OrganizationProfileAdapter$ViewHolder$$ViewBinder<T extends OrganizationProfileAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Here source is the row view that the ViewHolder constructor passes to ButterKnife.bind.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.organization_tag, "field 'mTag'");
    target.mTag = finder.castView(view, R.id.organization_tag, "field 'mTag'");
    view = finder.findRequiredView(source, R.id.organization_intro, "field 'mIntro'");
    target.mIntro = finder.castView(view, R.id.organization_intro, "field 'mIntro'");
    view = finder.findRequiredView(source, R.id.events_list, "field 'mEventsList'");
    target.mEventsList = finder.castView(view, R.id.events_list, "field 'mEventsList'");
    view = finder.findRequiredView(source, R.id.articles_list, "field 'mArticlesList'");
    target.mArticlesList = finder.castView(view, R.id.articles_list, "field 'mArticlesList'");
    view = finder.findRequiredView(source, R.id.member_header, "field 'mMemberHeader'");
    // Fields declared as plain View take the found view directly, with no cast.
    target.mMemberHeader = view;
    view = finder.findRequiredView(source, R.id.member_count, "field 'mMemberCount'");
    target.mMemberCount = finder.castView(view, R.id.member_count, "field 'mMemberCount'");
    view = finder.findRequiredView(source, R.id.separator_under_member_header, "field 'mSeparatorUnderMemberHeader'");
    target.mSeparatorUnderMemberHeader = view;
    view = finder.findRequiredView(source, R.id.member_list_bkg, "field 'mMemberListBkg'");
    target.mMemberListBkg = view;
    view = finder.findRequiredView(source, R.id.member_list, "field 'mMemberList'");
    // mMemberList must be a BmbGridView; a layout with another view type at this id fails here,
    // during binding, rather than on first use.
    target.mMemberList = finder.castView(view, R.id.member_list, "field 'mMemberList'");
    view = finder.findRequiredView(source, R.id.separator_above_apply_btn, "field 'mSeparatorAboveApplyBtn'");
    target.mSeparatorAboveApplyBtn = view;
    view = finder.findRequiredView(source, R.id.apply_btn_wrapper, "field 'mApplyBtnWrapper'");
    target.mApplyBtnWrapper = view;
    view = finder.findRequiredView(source, R.id.apply_btn_icon, "field 'mApplyBtnIcon'");
    target.mApplyBtnIcon = view;
    view = finder.findRequiredView(source, R.id.apply_btn_text, "field 'mApplyBtnText'");
    target.mApplyBtnText = finder.castView(view, R.id.apply_btn_text, "field 'mApplyBtnText'");
  }

  @Override public void unbind(T target) {
    target.mTag = null;
    target.mIntro = null;
    target.mEventsList = null;
    target.mArticlesList = null;
    target.mMemberHeader = null;
    target.mMemberCount = null;
    target.mSeparatorUnderMemberHeader = null;
    target.mMemberListBkg = null;
    target.mMemberList = null;
    target.mSeparatorAboveApplyBtn = null;
    target.mApplyBtnWrapper = null;
    target.mApplyBtnIcon = null;
    target.mApplyBtnText = null;
  }
}
