/*
 * Connects EventDetailActivity's view fields to views in a layout. bind looks up each resource id
 * in source and stores the result in the matching field of target, and unbind later sets those
 * same fields to null. The lookups run in a fixed sequence with no branching, so every id listed
 * must be present each time bind runs. Fields declared as plain View take the found view as is,
 * while the rest go through castView to reach their declared type. bind must run before any of
 * these fields is read, and after unbind they are all null.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

/**
 * T may be EventDetailActivity or a subclass. Each field written here must be visible to this
 * class, so none of them can be private.
 */
public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> implements ViewBinder<T> {
  /**
   * source is the object searched for ids and target the object whose fields are filled. If any
   * lookup throws, the fields already assigned keep their new views and every later field keeps
   * its old value, leaving target half bound.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup and only ever holds the view found on the line just
    // before its use.
    View view;
    // findRequiredView throws an IllegalStateException carrying the quoted description when the id
    // is not found. A layout that drops toolbar therefore fails here, at bind time.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView casts to the field's declared type, inferred from the assignment. A view of another
    // class throws an IllegalStateException naming the field instead of failing later at first
    // use.
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.top_dim_mask, "field 'mTopDimMask'");
    // No cast: the found View is stored directly, so this field must be declared as View or a
    // supertype of it.
    target.mTopDimMask = view;
    view = finder.findRequiredView(source, R.id.cover, "field 'mCover'");
    target.mCover = finder.castView(view, R.id.cover, "field 'mCover'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.pager_indicator, "field 'mPagerIndicator'");
    target.mPagerIndicator = finder.castView(view, R.id.pager_indicator, "field 'mPagerIndicator'");
    view = finder.findRequiredView(source, R.id.share_event_wrapper, "field 'mShareEventWrapper'");
    target.mShareEventWrapper = view;
    view = finder.findRequiredView(source, R.id.share_event_img, "field 'mShareEventImg'");
    target.mShareEventImg = finder.castView(view, R.id.share_event_img, "field 'mShareEventImg'");
    view = finder.findRequiredView(source, R.id.linearWrapper, "field 'mLinearWrapper'");
    target.mLinearWrapper = finder.castView(view, R.id.linearWrapper, "field 'mLinearWrapper'");
    view = finder.findRequiredView(source, R.id.event_detail_title, "field 'mEventTitle'");
    target.mEventTitle = finder.castView(view, R.id.event_detail_title, "field 'mEventTitle'");
    view = finder.findRequiredView(source, R.id.head_event_intro, "field 'mHeadIntro'");
    target.mHeadIntro = view;
    // title is a generic id. findViewById returns the first match in the view tree, so if the
    // layout held title twice this field would get whichever comes first.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.event_display_time, "field 'mTimeDisplayed'");
    target.mTimeDisplayed = finder.castView(view, R.id.event_display_time, "field 'mTimeDisplayed'");
    view = finder.findRequiredView(source, R.id.event_calendar, "field 'mCalendar'");
    target.mCalendar = finder.castView(view, R.id.event_calendar, "field 'mCalendar'");
    view = finder.findRequiredView(source, R.id.event_calendar_separator, "field 'mCalendarSeparator'");
    target.mCalendarSeparator = view;
    view = finder.findRequiredView(source, R.id.event_pos_long, "field 'mAddressLong'");
    target.mAddressLong = finder.castView(view, R.id.event_pos_long, "field 'mAddressLong'");
    view = finder.findRequiredView(source, R.id.event_type_info_number_limit, "field 'mEventTypeInfo_number'");
    target.mEventTypeInfo_number = finder.castView(view, R.id.event_type_info_number_limit, "field 'mEventTypeInfo_number'");
    view = finder.findRequiredView(source, R.id.event_type_info_cost, "field 'mEventTypeInfo_cost'");
    target.mEventTypeInfo_cost = finder.castView(view, R.id.event_type_info_cost, "field 'mEventTypeInfo_cost'");
    // The description text mirrors the field name, spelling included. Renaming the field means
    // changing this assignment, this string and the matching line in unbind together.
    view = finder.findRequiredView(source, R.id.event_detail_location_warpper, "field 'mEventDetailLocationWarpper'");
    target.mEventDetailLocationWarpper = view;
    view = finder.findRequiredView(source, R.id.event_pos_long_img, "field 'mEventDetailLocationImg'");
    target.mEventDetailLocationImg = finder.castView(view, R.id.event_pos_long_img, "field 'mEventDetailLocationImg'");
    view = finder.findRequiredView(source, R.id.event_detail_contact_warpper, "field 'mEventDetailContactWarpper'");
    target.mEventDetailContactWarpper = view;
    view = finder.findRequiredView(source, R.id.event_contact_img, "field 'mEventDetailContactImg'");
    target.mEventDetailContactImg = finder.castView(view, R.id.event_contact_img, "field 'mEventDetailContactImg'");
    view = finder.findRequiredView(source, R.id.publisher_avatar, "field 'mPublisherAvatar'");
    target.mPublisherAvatar = finder.castView(view, R.id.publisher_avatar, "field 'mPublisherAvatar'");
    view = finder.findRequiredView(source, R.id.publisher_name, "field 'mPublisherName'");
    target.mPublisherName = finder.castView(view, R.id.publisher_name, "field 'mPublisherName'");
    view = finder.findRequiredView(source, R.id.publisher_follow, "field 'mPublisherFllowBtn'");
    target.mPublisherFllowBtn = finder.castView(view, R.id.publisher_follow, "field 'mPublisherFllowBtn'");
    view = finder.findRequiredView(source, R.id.event_organizer_wrapper, "field 'mEventOrganizerWrapper'");
    target.mEventOrganizerWrapper = view;
    view = finder.findRequiredView(source, R.id.custom_org_list, "field 'mCustomOrgList'");
    target.mCustomOrgList = finder.castView(view, R.id.custom_org_list, "field 'mCustomOrgList'");
    view = finder.findRequiredView(source, R.id.authentic_org_wrapper, "field 'mAuthenticOrgWrapper'");
    target.mAuthenticOrgWrapper = view;
    // The separators are bound as bare Views. Only their presence in the layout is checked here,
    // not their type.
    view = finder.findRequiredView(source, R.id.separator_under_custom_org, "field 'mSeparatorUnderCustomOrg'");
    target.mSeparatorUnderCustomOrg = view;
    view = finder.findRequiredView(source, R.id.separator_under_basic_info, "field 'mSeparatorUnderBasicInfo'");
    target.mSeparatorUnderBasicInfo = view;
    view = finder.findRequiredView(source, R.id.separator_under_event_type, "field 'mSeparatorUnderEventType'");
    target.mSeparatorUnderEventType = view;
    view = finder.findRequiredView(source, R.id.event_contact, "field 'mContact'");
    target.mContact = finder.castView(view, R.id.event_contact, "field 'mContact'");
    view = finder.findRequiredView(source, R.id.read_icon, "field 'mReadIcon'");
    target.mReadIcon = finder.castView(view, R.id.read_icon, "field 'mReadIcon'");
    view = finder.findRequiredView(source, R.id.read_cnt, "field 'mReadCnt'");
    target.mReadCnt = finder.castView(view, R.id.read_cnt, "field 'mReadCnt'");
    view = finder.findRequiredView(source, R.id.event_content_web, "field 'mEventContent'");
    target.mEventContent = finder.castView(view, R.id.event_content_web, "field 'mEventContent'");
    // Field names do not always follow the id: detail_comment_wrapper fills mCommentArea. Trace
    // layout changes by id rather than by field name.
    view = finder.findRequiredView(source, R.id.detail_comment_wrapper, "field 'mCommentArea'");
    target.mCommentArea = view;
    view = finder.findRequiredView(source, R.id.event_comment_count, "field 'mCommentsText'");
    target.mCommentsText = finder.castView(view, R.id.event_comment_count, "field 'mCommentsText'");
    view = finder.findRequiredView(source, R.id.event_comment_list, "field 'mCommentList'");
    target.mCommentList = finder.castView(view, R.id.event_comment_list, "field 'mCommentList'");
    // Both input bars are required at bind time. A view that is hidden is still found, but one
    // missing from the layout throws.
    view = finder.findRequiredView(source, R.id.comment_input_bar, "field 'mCommentBar'");
    target.mCommentBar = view;
    view = finder.findRequiredView(source, R.id.top_comment_input_bar, "field 'mTopCommentBar'");
    target.mTopCommentBar = view;
    view = finder.findRequiredView(source, R.id.detail_footer_wrapper, "field 'mDetailFooterWrapper'");
    target.mDetailFooterWrapper = view;
    // Every footer variant is looked up unconditionally, so the layout must contain all of them at
    // once, not just the one used for a given event.
    view = finder.findRequiredView(source, R.id.footer_visitor_notsign, "field 'mVisitorToSignFooter'");
    target.mVisitorToSignFooter = view;
    view = finder.findRequiredView(source, R.id.footer_visitor_notsign_charged, "field 'mVisitorToSignChargedFooter'");
    target.mVisitorToSignChargedFooter = view;
    view = finder.findRequiredView(source, R.id.footer_owned, "field 'mOwnedFooter'");
    target.mOwnedFooter = view;
    view = finder.findRequiredView(source, R.id.charged_footer_owned, "field 'mChargedOwnerFooter'");
    target.mChargedOwnerFooter = view;
    view = finder.findRequiredView(source, R.id.charged_owned_go2signup, "field 'mChargedOwnedgo2SignUp'");
    target.mChargedOwnedgo2SignUp = finder.castView(view, R.id.charged_owned_go2signup, "field 'mChargedOwnedgo2SignUp'");
    view = finder.findRequiredView(source, R.id.visitor_tosign_charged, "field 'mChargedVisitorgo2SignUp'");
    target.mChargedVisitorgo2SignUp = finder.castView(view, R.id.visitor_tosign_charged, "field 'mChargedVisitorgo2SignUp'");
    view = finder.findRequiredView(source, R.id.footer_ballot, "field 'mBallotFooter'");
    target.mBallotFooter = view;
    view = finder.findRequiredView(source, R.id.popup_anchor, "field 'mPopupAnchor'");
    target.mPopupAnchor = view;
    view = finder.findRequiredView(source, R.id.favor_hint, "field 'mFavorHint'");
    target.mFavorHint = finder.castView(view, R.id.favor_hint, "field 'mFavorHint'");
    view = finder.findRequiredView(source, R.id.favor_layer, "field 'mFavorLayer'");
    target.mFavorLayer = finder.castView(view, R.id.favor_layer, "field 'mFavorLayer'");
    view = finder.findRequiredView(source, R.id.favor, "field 'mFavor'");
    target.mFavor = finder.castView(view, R.id.favor, "field 'mFavor'");
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
    target.mScrollContainer = finder.castView(view, R.id.scroll_container, "field 'mScrollContainer'");
    // container is another generic id and gets the same first-match rule as title.
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = view;
    view = finder.findRequiredView(source, R.id.comment_avatar, "field 'mCommentAvatar'");
    target.mCommentAvatar = finder.castView(view, R.id.comment_avatar, "field 'mCommentAvatar'");
    view = finder.findRequiredView(source, R.id.input_bar, "field 'mInputBar'");
    target.mInputBar = finder.castView(view, R.id.input_bar, "field 'mInputBar'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.signup_or_ballot_container, "field 'mSignupOrBallotContainer'");
    target.mSignupOrBallotContainer = finder.castView(view, R.id.signup_or_ballot_container, "field 'mSignupOrBallotContainer'");
    view = finder.findRequiredView(source, R.id.event_detail_time_wrapper, "field 'mEventDetailTimeWrapper'");
    target.mEventDetailTimeWrapper = view;
    view = finder.findRequiredView(source, R.id.ballot_basic_info_stub, "field 'mBallotBasicInfoStub'");
    target.mBallotBasicInfoStub = finder.castView(view, R.id.ballot_basic_info_stub, "field 'mBallotBasicInfoStub'");
    // These three views go through castView, so each must be an instance of the class its field
    // declares. A different view class under the same id throws here.
    view = finder.findRequiredView(source, R.id.event_agenda, "field 'mEventAgendaWidget'");
    target.mEventAgendaWidget = finder.castView(view, R.id.event_agenda, "field 'mEventAgendaWidget'");
    view = finder.findRequiredView(source, R.id.event_guest, "field 'mEventGuestWidget'");
    target.mEventGuestWidget = finder.castView(view, R.id.event_guest, "field 'mEventGuestWidget'");
    view = finder.findRequiredView(source, R.id.event_photos_wall, "field 'mEventPhotosWallWidget'");
    target.mEventPhotosWallWidget = finder.castView(view, R.id.event_photos_wall, "field 'mEventPhotosWallWidget'");
    // The reward container and the views below it are looked up separately, each from source by
    // its own id. None of them is resolved through the container.
    view = finder.findRequiredView(source, R.id.event_detail_reward_module, "field 'mViewRewardModule'");
    target.mViewRewardModule = view;
    view = finder.findRequiredView(source, R.id.reward_image, "field 'mBtnReward'");
    target.mBtnReward = finder.castView(view, R.id.reward_image, "field 'mBtnReward'");
    view = finder.findRequiredView(source, R.id.reward_profiles_container, "field 'mRewardProfiles'");
    target.mRewardProfiles = finder.castView(view, R.id.reward_profiles_container, "field 'mRewardProfiles'");
    view = finder.findRequiredView(source, R.id.reward_description, "field 'mRewardDesc'");
    target.mRewardDesc = finder.castView(view, R.id.reward_description, "field 'mRewardDesc'");
    view = finder.findRequiredView(source, R.id.reward_tmp_separator, "field 'mRewardTmpSeparator'");
    target.mRewardTmpSeparator = view;
    // These two are the last lookups, so they are the fields left unset whenever any earlier id is
    // missing or mistyped.
    view = finder.findRequiredView(source, R.id.loading_more_view, "field 'mloadingFooter'");
    target.mloadingFooter = view;
    view = finder.findRequiredView(source, R.id.loading_more_dot, "field 'mDotLoading'");
    target.mDotLoading = finder.castView(view, R.id.loading_more_dot, "field 'mDotLoading'");
  }

  /**
   * Sets each field bind assigned back to null, in the same order, so target keeps no view
   * references afterwards. The views themselves and anything attached to them are left as they
   * are.
   */
  @Override public void unbind(T target) {
    // No lookup happens here, so unbind cannot throw for a missing id and can run even after a
    // bind that stopped partway.
    target.mToolbar = null;
    target.mTopDimMask = null;
    target.mCover = null;
    target.mPager = null;
    target.mPagerIndicator = null;
    target.mShareEventWrapper = null;
    target.mShareEventImg = null;
    target.mLinearWrapper = null;
    target.mEventTitle = null;
    target.mHeadIntro = null;
    target.mTitle = null;
    target.mTimeDisplayed = null;
    target.mCalendar = null;
    target.mCalendarSeparator = null;
    target.mAddressLong = null;
    target.mEventTypeInfo_number = null;
    target.mEventTypeInfo_cost = null;
    target.mEventDetailLocationWarpper = null;
    target.mEventDetailLocationImg = null;
    target.mEventDetailContactWarpper = null;
    target.mEventDetailContactImg = null;
    target.mPublisherAvatar = null;
    target.mPublisherName = null;
    target.mPublisherFllowBtn = null;
    target.mEventOrganizerWrapper = null;
    target.mCustomOrgList = null;
    target.mAuthenticOrgWrapper = null;
    target.mSeparatorUnderCustomOrg = null;
    target.mSeparatorUnderBasicInfo = null;
    target.mSeparatorUnderEventType = null;
    target.mContact = null;
    target.mReadIcon = null;
    target.mReadCnt = null;
    // Only the reference is dropped. Nothing here stops, detaches or releases the view this field
    // held.
    target.mEventContent = null;
    target.mCommentArea = null;
    target.mCommentsText = null;
    target.mCommentList = null;
    target.mCommentBar = null;
    target.mTopCommentBar = null;
    target.mDetailFooterWrapper = null;
    target.mVisitorToSignFooter = null;
    target.mVisitorToSignChargedFooter = null;
    target.mOwnedFooter = null;
    target.mChargedOwnerFooter = null;
    target.mChargedOwnedgo2SignUp = null;
    target.mChargedVisitorgo2SignUp = null;
    target.mBallotFooter = null;
    target.mPopupAnchor = null;
    target.mFavorHint = null;
    target.mFavorLayer = null;
    target.mFavor = null;
    target.mScrollContainer = null;
    target.mContainer = null;
    target.mCommentAvatar = null;
    target.mInputBar = null;
    // Code that reads any of these fields after unbind gets null until bind runs again.
    target.mPtrFrame = null;
    target.mSignupOrBallotContainer = null;
    target.mEventDetailTimeWrapper = null;
    target.mBallotBasicInfoStub = null;
    target.mEventAgendaWidget = null;
    target.mEventGuestWidget = null;
    target.mEventPhotosWallWidget = null;
    target.mViewRewardModule = null;
    target.mBtnReward = null;
    target.mRewardProfiles = null;
    target.mRewardDesc = null;
    target.mRewardTmpSeparator = null;
    target.mloadingFooter = null;
    // Each field bound above needs a matching null line in this method. A field left out keeps its
    // view reachable through target.
    target.mDotLoading = null;
  }
}
