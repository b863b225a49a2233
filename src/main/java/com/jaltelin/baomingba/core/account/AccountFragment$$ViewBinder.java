/*
 * Wires the account screen's views into an AccountFragment through the ButterKnife Finder. bind
 * resolves each layout id against the source, casts it to the field's declared type and stores it
 * on the target. It also gives some views a click listener built from this binder and the target.
 * Views whose field is a plain View skip the cast, and several ids get only a listener and no
 * field. unbind clears exactly the eighteen fields bind assigned and leaves the listeners on the
 * views.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;

public class AccountFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.account.AccountFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_img, "field 'mUserImg'");
        // castView casts the found view to the declared type of mUserImg, an ImageView, so a
        // layout that puts another widget under user_img fails here instead of later in the
        // fragment.
        target.mUserImg = finder.castView(view, R.id.user_img, "field 'mUserImg'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.tags_wrapper, "field 'mTagsWrapper'");
        target.mTagsWrapper = finder.castView(view, R.id.tags_wrapper, "field 'mTagsWrapper'");
        view = finder.findRequiredView(source, R.id.no_tag_hint, "field 'mNoTagHint'");
        // The field is declared as a plain View, so the found view is stored as is with no cast;
        // the same holds for redSpotForEditPersonInfo, mDataInfoWrapper and the two verify tip
        // wrappers.
        target.mNoTagHint = view;
        view = finder.findRequiredView(source, R.id.user_gender, "field 'mUserGender'");
        target.mUserGender = finder.castView(view, R.id.user_gender, "field 'mUserGender'");
        view = finder.findRequiredView(source, R.id.user_auth, "field 'mUserAuth'");
        target.mUserAuth = finder.castView(view, R.id.user_auth, "field 'mUserAuth'");
        view = finder.findRequiredView(source, R.id.events_number, "field 'mEventsNumber'");
        target.mEventsNumber = finder.castView(view, R.id.events_number, "field 'mEventsNumber'");
        view = finder.findRequiredView(source, R.id.follow_number, "field 'mFollowNumber'");
        target.mFollowNumber = finder.castView(view, R.id.follow_number, "field 'mFollowNumber'");
        view = finder.findRequiredView(source, R.id.fans_number, "field 'mFansNumber'");
        target.mFansNumber = finder.castView(view, R.id.fans_number, "field 'mFansNumber'");
        view = finder.findRequiredView(source, R.id.message_unread, "field 'messageUnread'");
        target.messageUnread = finder.castView(view, R.id.message_unread, "field 'messageUnread'");
        view = finder.findRequiredView(source, R.id.fans_unread, "field 'fansUnread'");
        target.fansUnread = finder.castView(view, R.id.fans_unread, "field 'fansUnread'");
        view = finder.findRequiredView(source, R.id.red_spot_for_edit_person_info, "field 'redSpotForEditPersonInfo'");
        target.redSpotForEditPersonInfo = view;
        // A single lookup serves both the field and the click handler, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.data_info_wrapper, "field 'mDataInfoWrapper' and method 'navigateToDataInfoPage'");
        target.mDataInfoWrapper = view;
        ((View) view).setOnClickListener(new DataInfoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.data_info_total_vc, "field 'mdataInfoTotalVC'");
        target.mdataInfoTotalVC = finder.castView(view, R.id.data_info_total_vc, "field 'mdataInfoTotalVC'");
        view = finder.findRequiredView(source, R.id.data_info_total_ac, "field 'mdataInfoTotalAC'");
        target.mdataInfoTotalAC = finder.castView(view, R.id.data_info_total_ac, "field 'mdataInfoTotalAC'");
        view = finder.findRequiredView(source, R.id.data_info_total_bc, "field 'mdataInfoTotalBC'");
        target.mdataInfoTotalBC = finder.castView(view, R.id.data_info_total_bc, "field 'mdataInfoTotalBC'");
        view = finder.findRequiredView(source, R.id.verify_tips_wrapper_top, "field 'mVerifyTipsWrapperTop'");
        target.mVerifyTipsWrapperTop = view;
        view = finder.findRequiredView(source, R.id.verify_tips_wrapper, "field 'mVerifyTipsWrapper' and method 'userVerify'");
        target.mVerifyTipsWrapper = view;
        ((View) view).setOnClickListener(new VerifyClickListener(this, target));
        // This id gets only a listener and no field, so unbind has nothing to clear for it; the
        // same holds for every id below except the verify tips wrapper above.
        view = finder.findRequiredView(source, R.id.wallet_wrapper, "method 'navigateToWallet'");
        ((View) view).setOnClickListener(new WalletClickListener(this, target));
        view = finder.findRequiredView(source, R.id.settings_wrapper, "method 'showSettings'");
        ((View) view).setOnClickListener(new SettingsClickListener(this, target));
        view = finder.findRequiredView(source, R.id.edit_person_info, "method 'showPersonInfo'");
        ((View) view).setOnClickListener(new PersonInfoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.message_wrapper, "method 'showMessageCenter'");
        ((View) view).setOnClickListener(new MessageCenterClickListener(this, target));
        view = finder.findRequiredView(source, R.id.events_wrapper, "method 'showEventList'");
        ((View) view).setOnClickListener(new EventListClickListener(this, target));
        // events_wrapper and user_wrapper each get their own EventListClickListener instance,
        // matching the fragment's @OnClick on showEventList, which lists both ids.
        view = finder.findRequiredView(source, R.id.user_wrapper, "method 'showEventList'");
        ((View) view).setOnClickListener(new EventListClickListener(this, target));
        view = finder.findRequiredView(source, R.id.all_photo_wrapper, "method 'showPhotoPage'");
        ((View) view).setOnClickListener(new PhotoPageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.follow_wrapper, "method 'showFollowList'");
        ((View) view).setOnClickListener(new FollowListClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fans_wrapper, "method 'showFansList'");
        ((View) view).setOnClickListener(new FansListClickListener(this, target));
        view = finder.findRequiredView(source, R.id.my_order_wrapper, "method 'navigateToMyGoodsOrder'");
        ((View) view).setOnClickListener(new GoodsOrderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.go_auth_wrapper, "method 'navigateToAuthenticate'");
        ((View) view).setOnClickListener(new AuthenticateClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mUserImg = null;
        target.mUserName = null;
        target.mTagsWrapper = null;
        target.mNoTagHint = null;
        target.mUserGender = null;
        target.mUserAuth = null;
        target.mEventsNumber = null;
        target.mFollowNumber = null;
        target.mFansNumber = null;
        target.messageUnread = null;
        target.fansUnread = null;
        target.redSpotForEditPersonInfo = null;
        target.mDataInfoWrapper = null;
        target.mdataInfoTotalVC = null;
        target.mdataInfoTotalAC = null;
        target.mdataInfoTotalBC = null;
        target.mVerifyTipsWrapperTop = null;
        target.mVerifyTipsWrapper = null;
    }
}
