/*
 * Shows the signed-in user's profile: avatar, name, gender, authentication icon, tags, counters,
 * data totals and unread indicators. onCreateView binds the views, creates an AccountPresenter for
 * this fragment and asks it to load account info with 0; refreshAccountData and becoming visible
 * ask again with 1. The PersonInfoView callbacks redraw the views, and showAccountInfo also caches
 * the authentication and verify state that the go_auth and verify-tip click handlers read later.
 * Most click handlers check login state in UserPrefs and start another activity with intent
 * extras.
 */
package com.jaltelin.baomingba.core.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.cache.BalanceSettings;
import com.jaltelin.baomingba.cache.MessageCenterUnread;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.contacts.namelist.GoodsOrderListActivity;
import com.jaltelin.baomingba.core.data.DataInfoActivity;
import com.jaltelin.baomingba.core.event.photo.PhotoPageActivity;
import com.jaltelin.baomingba.core.fans.FansActivity;
import com.jaltelin.baomingba.core.fans.FollowListActivity;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.core.manage.serviceWindow.MessageCenterActivity;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateActivity;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateDoneActivity;
import com.jaltelin.baomingba.core.pay.userverify.UserVerifyActivity;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.model.UserVerifyModel;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.NumberFormatUtil;

/**
 * Screen for the signed-in user's account. Views are bound by ButterKnife in onCreateView.
 * authenticateStatus and userVerify cache the last values seen in showAccountInfo, and the click
 * handlers act on those cached values rather than reloading.
 */
public class AccountFragment extends BMBBaseFragment implements PersonInfoView {

    @Bind(R.id.user_img)
    ImageView mUserImg;

    @Bind(R.id.user_name)
    TextView mUserName;

    @Bind(R.id.tags_wrapper)
    LinearLayout mTagsWrapper;

    @Bind(R.id.no_tag_hint)
    View mNoTagHint;

    @Bind(R.id.user_gender)
    ImageView mUserGender;

    @Bind(R.id.user_auth)
    ImageView mUserAuth;

    @Bind(R.id.events_number)
    TextView mEventsNumber;

    @Bind(R.id.follow_number)
    TextView mFollowNumber;

    @Bind(R.id.fans_number)
    TextView mFansNumber;

    @Bind(R.id.message_unread)
    UnreadIndicator messageUnread;

    @Bind(R.id.fans_unread)
    UnreadIndicator fansUnread;

    @Bind(R.id.red_spot_for_edit_person_info)
    View redSpotForEditPersonInfo;

    @Bind(R.id.data_info_wrapper)
    View mDataInfoWrapper;

    /**
     * The three data-summary totals, filled in showAccountInfo: view count and activity count as
     * integers, total balance as an amount.
     */
    @Bind(R.id.data_info_total_vc)
    TextView mdataInfoTotalVC;
    @Bind(R.id.data_info_total_ac)
    TextView mdataInfoTotalAC;
    @Bind(R.id.data_info_total_bc)
    TextView mdataInfoTotalBC;
    /**
     * Stays null until onCreateView runs, which is why onCreateView and refreshAccountData check
     * it; onHiddenChanged uses it without a check.
     */
    private AccountPresenter presenter;

    /**
     * Holds the last non-null status seen by bindAuthenticateStatus; info that carries a null
     * status leaves the older value in place. While it is null, navigateToAuthenticate does
     * nothing.
     */
    private AuthenticateStatus authenticateStatus;

    /**
     * Unlike authenticateStatus, this is overwritten on every showAccountInfo call, with null too,
     * and userVerify() branches on it.
     */
    private UserVerifyModel userVerify;

    /**
     * Two alternative verify tips, of which bindVerifyTips keeps only one visible; only
     * verify_tips_wrapper has a click handler.
     */
    @Bind(R.id.verify_tips_wrapper_top)
    View mVerifyTipsWrapperTop;

    @Bind(R.id.verify_tips_wrapper)
    View mVerifyTipsWrapper;

    public AccountFragment() {
    }

    /**
     * No argument bundle is set, so the fragment needs nothing from its creator.
     */
    public static AccountFragment newInstance() {
        AccountFragment fragment = new AccountFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View mRoot = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, mRoot);

        // The message indicator shows a number, while the fans indicator is switched to a plain
        // dot.
        messageUnread.setShowNumber(true);
        fansUnread.setShowNumber(false);

        presenter = new AccountPresenter(this);
        setPresenter(presenter);

        if (presenter != null) {
            // The first load passes 0, while refreshAccountData and onHiddenChanged pass 1.
            presenter.loadAccountInfo(getContext(), 0);
        }

        return mRoot;
    }

    /**
     * 更新账户信息
     */
    public void refreshAccountData() {
        if (presenter != null) {
            presenter.loadAccountInfo(getContext(), 1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DebugLog.logDebug("DevTag", "AccountFragment visibility change " + hidden);
        // A reload happens only when the fragment becomes visible again (hidden is false); hiding
        // it does nothing beyond the log line.
        if (!hidden) {
            presenter.loadAccountInfo(getContext(), 1);
        }
    }

    /**
     * Left empty, so no coupon badge is shown on this screen.
     */
    @Override
    public void showCouponBadge(boolean active) {

    }

    @Override
    public void showLoginState(boolean isLogin) {
        // When logged in, only the name's visibility changes and its text is left to
        // showAccountInfo; when logged out, only the name and avatar are reset, and the gender
        // icon, counters and totals keep whatever they showed.
        if (isLogin) {
            mUserName.setVisibility(View.VISIBLE);
        } else {
            mUserName.setText("请先登录");
            mUserImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.default_head));
        }
    }

    @Override
    public void showAccountInfo(PersonInfo1 personInfo) {
        // A null personInfo leaves every view unchanged.
        if (personInfo != null) {
            ImageLoader.getInstance().displayImage(personInfo.getHeadPhoto(), mUserImg, ImageUtils.avatarDisplayOptions());
            String userName = personInfo.getShowName();
            // Names longer than five characters are cut with no ellipsis: a seven-character name
            // keeps its first five.
            if (userName.length() > 5) {
                userName = userName.substring(0, 5);
            }
            mUserName.setText(userName);

            // Sex 1 shows the male icon, 2 the female icon, and any other value hides the icon.
            if (personInfo.getSex() == 1) {
                mUserGender.setVisibility(View.VISIBLE);
                mUserGender.setImageResource(R.mipmap.male);
            } else if (personInfo.getSex() == 2) {
                mUserGender.setVisibility(View.VISIBLE);
                mUserGender.setImageResource(R.mipmap.female);
            } else {
                mUserGender.setVisibility(View.GONE);
            }

            // The authentication icon is bound before the verify tips; each of the two methods
            // reads getAuthenticateStatus on its own.
            bindAuthenticateStatus(personInfo);
            bindVerifyTips(personInfo);


            // The totals go through NumberFormatUtil, while the three counters below use plain
            // String.valueOf.
            mdataInfoTotalVC.setText(NumberFormatUtil.formatInteger(personInfo.getTotalViewCount()));
            mdataInfoTotalAC.setText(NumberFormatUtil.formatInteger(personInfo.getTotalActivityCount()));
            mdataInfoTotalBC.setText(NumberFormatUtil.formatAmount(personInfo.getTotalBalance()));

            // showCounts writes these same three views, so whichever of the two runs last decides
            // what is shown.
            mEventsNumber.setText(String.valueOf(personInfo.getEventCount()));
            mFollowNumber.setText(String.valueOf(personInfo.getFollowCount()));
            mFansNumber.setText(String.valueOf(personInfo.getFansCount()));

            if (personInfo.shouldShowRedSpot()) {
                redSpotForEditPersonInfo.setVisibility(View.VISIBLE);
            } else {
                redSpotForEditPersonInfo.setVisibility(View.GONE);
            }

            bindTags(personInfo);
        }
    }

    /**
     * 显示用户认证信息图标
     */
    private void bindAuthenticateStatus(PersonInfo1 personInfo) {
        // This local shadows the field, and the field is assigned only at the end and only when
        // the status is non-null.
        AuthenticateStatus authenticateStatus = personInfo.getAuthenticateStatus();
        if (authenticateStatus != null) {
            // Status 1 shows the waiting icon. Status 2 picks by authType: 1 user, 2 company,
            // anything else organization, so status 2 with type 3 shows auth_org1. Any other
            // status shows auth_no.
            if (authenticateStatus.getAuthStatus() == 1) {
                mUserAuth.setImageResource(R.mipmap.auth_wait);
            } else if (authenticateStatus.getAuthStatus() == 2) {
                if (authenticateStatus.getAuthType() == 1) {
                    mUserAuth.setImageResource(R.mipmap.auth_user1);
                } else if (authenticateStatus.getAuthType() == 2) {
                    mUserAuth.setImageResource(R.mipmap.auth_company1);
                } else {
                    mUserAuth.setImageResource(R.mipmap.auth_org1);
                }
            } else {
                mUserAuth.setImageResource(R.mipmap.auth_no);
            }
            this.authenticateStatus = authenticateStatus;
        }
    }

    private void bindVerifyTips(PersonInfo1 personInfo) {
        AuthenticateStatus authenticateStatus = personInfo.getAuthenticateStatus();
        UserVerifyModel userVerify = personInfo.getUserVerify();

        // The upper tip shows when either authStatus or verify status is 2; otherwise the tappable
        // lower tip shows. For example, authStatus 1 with no verify model gives the lower tip.
        if ((authenticateStatus != null && authenticateStatus.getAuthStatus() == 2)
                || (userVerify != null && userVerify.getStatus() == 2)) {
            mVerifyTipsWrapperTop.setVisibility(View.VISIBLE);
            mVerifyTipsWrapper.setVisibility(View.GONE);
        } else {
            mVerifyTipsWrapperTop.setVisibility(View.GONE);
            mVerifyTipsWrapper.setVisibility(View.VISIBLE);
        }

        // Stored even when null, so a later tap on the lower tip opens the first-time dialog.
        this.userVerify = userVerify;
    }

    /**
     * 绑定用户tags
     */
    private void bindTags(PersonInfo1 personInfo) {
        // A null or empty tag list hides the tag row and shows the hint instead.
        if (personInfo.getTags() == null || personInfo.getTags().size() == 0) {
            mTagsWrapper.setVisibility(View.GONE);
            mNoTagHint.setVisibility(View.VISIBLE);
        } else {
            mTagsWrapper.setVisibility(View.VISIBLE);
            mNoTagHint.setVisibility(View.GONE);

            // Old tag views are removed first because showAccountInfo can run many times and would
            // otherwise add duplicates.
            mTagsWrapper.removeAllViews();
            // The dp sizes are converted to pixels once, outside the loop.
            int paddingRight = DensityUtils.dipToPx(getContext(), 4);
            int paddingVertical = DensityUtils.dipToPx(getContext(), 2);
            int paddingHorizontal = DensityUtils.dipToPx(getContext(), 5);
            // At most five tags are drawn: a list of eight shows its first five.
            int tagCount = Math.min(personInfo.getTags().size(), 5);

            for (int i = 0; i < tagCount; i++) {
                String tag = personInfo.getTags().get(i);
                TextView tagItem = new TextView(getContext());
                tagItem.setText(tag);
                tagItem.setMaxLines(1);
                // Each tag stays on one line and is cut with an ellipsis at the end.
                tagItem.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = paddingRight;
                tagItem.setLayoutParams(lp);
                tagItem.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                tagItem.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.template_tag_bkg));
                // The size is in dip rather than sp, so the user's font-scale setting does not
                // enlarge the tags.
                tagItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tagItem.setTextColor(ContextCompat.getColor(getContext(), R.color.font_sublevel));
                mTagsWrapper.addView(tagItem);
            }
        }
    }

    /**
     * The count argument is shown as the message-center unread count.
     */
    @Override
    public void showMessageUnread(int count) {
        // The message center's unread count goes to the indicator that setShowNumber(true) set to
        // show numbers.
        messageUnread.setUnreadCnt(count);
    }

    @Override
    public void showCounts(int userEvents, int follows, int fans) {
        // These values replace whatever showAccountInfo last wrote to the same three views.
        mEventsNumber.setText(String.valueOf(userEvents));
        mFollowNumber.setText(String.valueOf(follows));
        mFansNumber.setText(String.valueOf(fans));
    }

    /**
     * The count argument feeds the fans unread indicator, which setShowNumber(false) limited to a
     * dot without a number.
     */
    @Override
    public void showFansUnread(int count) {
        fansUnread.setUnreadCnt(count);
    }

    @OnClick(R.id.wallet_wrapper)
    public void navigateToWallet() {
        // A logged-out user is sent to login. Otherwise BalanceSettings' balance count is reset to
        // 0 before MoreItemActivity opens.
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.start(getActivity());
        } else {
            BalanceSettings.getInstance().setBalanceCount(0);
            startActivity(new Intent(getActivity(), MoreItemActivity.class));
        }
    }

    @OnClick(R.id.settings_wrapper)
    public void showSettings() {
        // Settings opens with no login check.
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @OnClick(R.id.edit_person_info)
    public void showPersonInfo() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            startActivity(new Intent(getActivity(), PersonInfoActivity.class));
        } else {
            // Unlike the other handlers, this one opens login for a result with request code 0
            // rather than through LoginActivity.start.
            NavigationUtils.openLoginForResult(getActivity(), 0);
        }
    }

    @OnClick(R.id.message_wrapper)
    public void showMessageCenter() {
        Intent intent = new Intent(getContext(), MessageCenterActivity.class);
        // INTENT_NEED_REFRESH is true only when the cached message-center unread count is above
        // zero.
        intent.putExtra("INTENT_NEED_REFRESH", MessageCenterUnread.getInstance().getCenterUnreadCount() > 0);
        startActivity(intent);
    }


    @OnClick({R.id.events_wrapper, R.id.user_wrapper})
    public void showEventList() {
        // Bound to both events_wrapper and user_wrapper, so both open the same home page.
        Intent intent = new Intent(getContext(), HomePageActivity.class);
        // With no account info, an empty user id is passed on, as in showFollowList and showFansList.
        String userId = "";
        if (AccountManager.getInstance().getAccountInfo() != null) {
            userId = AccountManager.getInstance().getAccountInfo().getUserId();
        }
        intent.putExtra("INTENT_CONTENT_USER_ID", userId);
        startActivity(intent);
    }

    @OnClick(R.id.all_photo_wrapper)
    public void showPhotoPage() {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.start(getActivity());
        } else {
            Intent intent = new Intent(getContext(), PhotoPageActivity.class);
            // The photo page is told it was opened from page 1; logged-out users go to login
            // first.
            intent.putExtra("INTENT_FROM_PAGE", 1);
            startActivity(intent);
        }
    }

    @OnClick(R.id.follow_wrapper)
    public void showFollowList() {
        // Falls back to an empty user id when no account info is cached, as showEventList and
        // showFansList do.
        String userId = "";
        if (AccountManager.getInstance().getAccountInfo() != null) {
            userId = AccountManager.getInstance().getAccountInfo().getUserId();
        }
        FollowListActivity.start(getContext(), userId);
    }

    @OnClick(R.id.fans_wrapper)
    public void showFansList() {
        String userId = "";
        if (AccountManager.getInstance().getAccountInfo() != null) {
            userId = AccountManager.getInstance().getAccountInfo().getUserId();
        }
        FansActivity.start(getContext(), userId);
    }

    @OnClick(R.id.data_info_wrapper)
    public void navigateToDataInfoPage() {
        // Login gate, as in navigateToWallet, before the data-info page opens.
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.start(getActivity());
        } else {
            startActivity(new Intent(getActivity(), DataInfoActivity.class));
        }
    }

    @OnClick(R.id.my_order_wrapper)
    public void navigateToMyGoodsOrder() {
        // Same login gate before the goods-order list opens.
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.start(getActivity());
        } else {
            startActivity(new Intent(getActivity(), GoodsOrderListActivity.class));
        }
    }

    @OnClick(R.id.go_auth_wrapper)
    public void navigateToAuthenticate() {
        // Reads the status cached by bindAuthenticateStatus, so before any account info arrives a
        // tap does nothing.
        if (authenticateStatus != null) {
            int authState = authenticateStatus.getAuthStatus();
            authenticateStatus.getAuthFlag();

            int authId = authenticateStatus.getAuthId();
            boolean isSameUser = authenticateStatus.isSameUser();
            // Status 1 shows a toast whose wording depends on isSameUser. Status 2 opens the done
            // page with authId. Any other status opens AuthenticateActivity for the same user, or
            // otherwise shows a warning dialog that cannot be cancelled and whose button uses
            // NoOpClickListener.
            if (authState == 1) {
                String hint = "";
                if (!isSameUser) {
                    hint = "该主办方申请的认证正在审核";
                } else {
                    hint = "您申请的认证正在审核";
                }

                ToastUtil.show(getActivity(), hint, Toast.LENGTH_SHORT);
            } else if (authState == 2) {
                Intent intent = new Intent(getActivity(), AuthenticateDoneActivity.class);
                intent.putExtra("authId", authId);
                startActivity(intent);
            } else {
                if (isSameUser) {
                    startActivity(new Intent(getActivity(), AuthenticateActivity.class));
                } else {
                    new SmartDialogBuilder(getActivity())
                            .setTitle("温馨提示")
                            .setCancelable(false)
                            .setMessage("该主办方未在报名吧平台认证，请您注意风险防范")
                            .setPositiveText("我知道了")
                            .setPositiveListener(new NoOpClickListener(this))
                            .show();
                }

            }
        }
    }

    @OnClick(R.id.verify_tips_wrapper)
    public void userVerify() {
        // The title stays null unless no verify model is cached.
        String title = null;
        String message = "";
        String positiveText = "";
        boolean info = false;

        // With no model, the dialog gives the first-time message with 下一步 and info true. Status 1
        // gives the pending message with 确认. Status 3 appends the reject reason and sets info
        // true. Any other status keeps the empty message and button text; status 2 never reaches
        // here through the lower tip, because bindVerifyTips hides that tip.
        if (userVerify == null) {
            message = "因互联网政策法规要求，发布活动需要完善主办方相关信息";
            positiveText = "下一步";
            info = true;
            title = "温馨提示";
        } else {
            if (userVerify.getStatus() == 1) {
                message = "信息已经提交，审核期三个工作日，请耐心等待";
                positiveText = "确认";
            } else if (userVerify.getStatus() == 3) {
                message = "审核未通过，需重新提交信息：" + userVerify.getRejectReason();
                positiveText = "下一步";
                info = true;
            }
        }
        // The dialog can be cancelled, and info is handed to ConditionalClickListener along with
        // this fragment.
        new SmartDialogBuilder(getActivity())
                .setTitle(title)
                .setCancelable(true)
                .setMessage(message)
                .setPositiveText(positiveText)
                .setPositiveListener(new ConditionalClickListener(this, info))
                .show();
    }

    /**
     * Starts UserVerifyActivity with no login check and no extras; it is public, unlike the bind
     * helpers.
     */
    public void navigateToUserVerify() {
        startActivity(new Intent(getActivity(), UserVerifyActivity.class));
    }
}
