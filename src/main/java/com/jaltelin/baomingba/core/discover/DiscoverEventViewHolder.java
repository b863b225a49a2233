/*
 * Renders one discover-feed item from an EventSummary into views bound at construction, and wires
 * that item's tap handlers. The constructor binds the row's views once. bindData is then called
 * for each item the row shows, together with setClickListeners using the same summary and its list
 * position. Because one holder is reused across items, bindData sets most visibilities in both
 * directions and clears the image and tag grids before refilling them. The activity category from
 * getActCat picks the title view, which info blocks appear and which counter is shown, while pay
 * path and authentication status drive the price label and the badge.
 */
package com.jaltelin.baomingba.core.discover;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBHorizontalScrollLayout;
import com.jaltelin.baomingba.component.customView.FeedBackImageView;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverEventViewHolder {

    @Bind(R.id.dc_evt_wrapper)
    View evt_wrapper;

    @Bind(R.id.dc_evt_user_qr)
    RoundedImageView evt_user_qr;

    @Bind(R.id.dc_evt_user_name)
    TextView evt_user_name;

    @Bind(R.id.dc_evt_charge_status)
    TextView evt_charge_stauts;

    @Bind(R.id.dc_evt_title)
    TextView evt_title;

    @Bind(R.id.dc_evt_title_1)
    TextView evt_title_1;

    /**
     * Horizontal container around evt_img_group; setClickListeners gives it the touch-invalid-area
     * listener.
     */
    @Bind(R.id.dc_evt_image_wrapper)
    BMBHorizontalScrollLayout evt_img_wrapper;

    @Bind(R.id.dc_evt_image_group)
    GridLayout evt_img_group;

    /**
     * Hidden only for category 5; every other category makes it visible.
     */
    @Bind(R.id.dc_evt_timeStamp_wrapper)
    View evt_timeStamp_wrapper;

    @Bind(R.id.dc_evt_timeStamp)
    TextView evt_timeStamp;

    // 活动位置
    @Bind(R.id.dc_evt_loc_wrapper)
    View evt_loc_wrapper;

    @Bind(R.id.dc_evt_loc)
    ImageView evt_loc;

    @Bind(R.id.dc_evt_location)
    TextView evt_location;

    /**
     * Visible only for category 5, hidden for 0 through 4, and left as it was for any other
     * category value.
     */
    @Bind(R.id.dc_evt_read_wrapper)
    View evt_read_wrapper;

    @Bind(R.id.dc_evt_read_img)
    ImageView evt_read_img;

    @Bind(R.id.dc_evt_read_cnt)
    TextView evt_read_cnt;

    /**
     * Always shown or hidden together with evt_cat_group_wrapper by bindData.
     */
    @Bind(R.id.dc_evt_cat_group_separator)
    View evt_cat_group_separator;

    @Bind(R.id.dc_evt_cat_group_wrapper)
    View evt_cat_group_wrapper;

    @Bind(R.id.dc_evt_cat_group)
    GridLayout evt_cat_group;

    @Bind(R.id.dc_evt_signup_cnt)
    TextView evt_signup_cnt;

    /**
     * Tap target for the like listener; its star and count are refreshed only for categories other
     * than 5.
     */
    @Bind(R.id.dc_evt_like_wrapper)
    View evt_like_wrapper;

    @Bind(R.id.dc_evt_like)
    ImageView evt_like;

    @Bind(R.id.dc_evt_like_cnt)
    TextView evt_like_cnt;

    @Bind(R.id.user_auth)
    ImageView mUserAuth;

    /**
     * Last status read by updateAuthStatus for a non-org item, possibly null; an org activity
     * leaves it unchanged, so it may still hold an earlier item's value.
     */
    AuthenticateStatus authenticateStatus;

    @Bind(R.id.dc_user_wrapper)
    View mUserWrapper;

    /**
     * Starts as null and is replaced only through setListener.
     */
    EventActionListener listener;

    /**
     * Supplies resources, formatted strings and dp conversion, and is used to create the image and
     * tag views added at bind time.
     */
    final Context context;

    public DiscoverEventViewHolder(Context c, View root) {
        context = c;
        ButterKnife.bind(this, root);
    }

    /**
     * Categories are compared as plain ints. Category 5 gets the alternate title and a read count,
     * and 3 gets a ballot line and a vote count. Category 2 gets a start time without tags or
     * location, while 0, 1 and 4 get the full layout with sign-up count.
     */
    public void bindData(EventSummary eventSummary) {
        // user info
        evt_user_qr.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent drawable set just before clears the previous item's avatar, so it does
        // not linger while this URL loads.
        ImageLoader.getInstance().displayImage(eventSummary.getHeadPhoto(), evt_user_qr, ImageUtils.headOptions());
        evt_user_name.setText(eventSummary.getUserName());
        updateChargeStatus(eventSummary);
        updateAuthStatus(eventSummary);
        // event info
        if (5 == eventSummary.getActCat()) {
            // Exactly one of evt_title and evt_title_1 is visible after this block, so a reused
            // row never shows both.
            evt_title.setVisibility(View.GONE);
            evt_title_1.setVisibility(View.VISIBLE);
            evt_title_1.setText(eventSummary.getTitle());
        } else {
            evt_title.setVisibility(View.VISIBLE);
            evt_title_1.setVisibility(View.GONE);
            evt_title.setText(eventSummary.getTitle());
        }
        // Runs for every category; inside it, a single image is sized differently only for
        // category 5.
        updateImages(eventSummary);
        // Every branch sets all four of these visibilities, so a row reused from another category
        // never keeps that category's layout.
        if (5 == eventSummary.getActCat()) {
            evt_cat_group_separator.setVisibility(View.GONE);
            evt_cat_group_wrapper.setVisibility(View.GONE);
            evt_timeStamp_wrapper.setVisibility(View.GONE);
            evt_loc_wrapper.setVisibility(View.GONE);
        } else if (2 == eventSummary.getActCat()) {
            evt_cat_group_separator.setVisibility(View.GONE);
            evt_cat_group_wrapper.setVisibility(View.GONE);
            evt_timeStamp_wrapper.setVisibility(View.VISIBLE);
            evt_loc_wrapper.setVisibility(View.GONE);
        } else {
            evt_cat_group_separator.setVisibility(View.VISIBLE);
            evt_cat_group_wrapper.setVisibility(View.VISIBLE);

            evt_timeStamp_wrapper.setVisibility(View.VISIBLE);
            // Category 3 reuses the location row for ballot rules and swaps its icon; other
            // categories show it only when getLongAddress is not blank.
            if (3 == eventSummary.getActCat()) {
                evt_loc_wrapper.setVisibility(View.VISIBLE);
                evt_loc.setImageResource(R.mipmap.bmb_evt_ballot);
                evt_location.setText(buildBallotInfo(eventSummary));
            } else if (!StringUtil.isBlank(eventSummary.getLongAddress())) {
                evt_loc_wrapper.setVisibility(View.VISIBLE);
                evt_loc.setImageResource(R.mipmap.bmb_evt_location);
                evt_location.setText(eventSummary.getLongAddress());
            } else {
                evt_loc_wrapper.setVisibility(View.GONE);
            }
        }
        if (0 == eventSummary.getActCat()
                || 1 == eventSummary.getActCat()
                || 2 == eventSummary.getActCat()
                || 4 == eventSummary.getActCat()) {
            evt_timeStamp.setText("开始时间：" + DateTimeUtils.formatWithPattern(DateTimeUtils.toDate(eventSummary.getBeginTime()), "yyyy年MM月dd日(EE)"));
            evt_read_wrapper.setVisibility(View.GONE);
            // The suffix " 报名" is 3 characters, so the span from 0 to length minus 3 colors only
            // the number: for 12 sign-ups, "12 报名" has length 5 and indices 0 and 1 are colored.
            Spannable sb = new SpannableString(eventSummary.getSignUpCount()+" 报名");
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.invitation_card_save_color)),0,sb.length()-3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            evt_signup_cnt.setText(sb);
        } else if (3 == eventSummary.getActCat()) {
            evt_read_wrapper.setVisibility(View.GONE);
            // For category 3, the begin time fills the ballot_deadline string instead of the
            // start-time label.
            evt_timeStamp.setText(context.getString(R.string.ballot_deadline, DateTimeUtils.formatWithPattern(DateTimeUtils.toDate(eventSummary.getBeginTime()), "yyyy年MM月dd日(EE)")));
            Spannable sb = new SpannableString(eventSummary.getVoteCount()+" 投票数");
            // " 投票数" is 4 characters, so length minus 4 leaves only the vote count colored: 7
            // votes gives "7 投票数" of length 5, and just index 0 is colored.
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.invitation_card_save_color)),0,sb.length()-4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            evt_signup_cnt.setText(sb);
        } else if (5 == eventSummary.getActCat()) {
            evt_read_wrapper.setVisibility(View.VISIBLE);
            Spannable sb = new SpannableString("阅读数 " + eventSummary.getVisitNum());
            // The prefix "阅读数 " is 4 characters, so coloring from index 4 to the end covers only
            // the visit number.
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.invitation_card_save_color)),4, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            evt_read_img.setImageResource(R.mipmap.bmb_evt_read_number);
            evt_read_cnt.setText(sb);
        }

        // Category 5 skips tags and like state; its tag area was already hidden above.
        if (5 != eventSummary.getActCat()) {
            updateTags(eventSummary);

            evt_like_cnt.setText(String.valueOf(eventSummary.getFavorCount()));
            // isLiked picks the filled or the outline star; the count text is set either way.
            if (eventSummary.isLiked()) {
                evt_like.setImageResource(R.mipmap.bmb_evt_starred);
            } else {
                evt_like.setImageResource(R.mipmap.bmb_evt_star);
            }
        }
    }

    /**
     * Creates new listener objects on each call, each holding this holder and the given summary.
     * It has to run again whenever the row is rebound, or taps will act on the earlier item. Only
     * the like listener receives position.
     */
    public void setClickListeners(EventSummary eventSummary, int position) {
        //头像
        evt_user_qr.setOnClickListener(new OwnerProfileClickListener(this, eventSummary));
        //多张图片
        evt_img_group.setOnClickListener(new EventClickListener(this, eventSummary));
        // Images inside evt_img_group get their own preview listeners from updateImages; the
        // listener set above is on the grid itself.
        evt_wrapper.setOnClickListener(new EventDetailClickListener(this, eventSummary));
        evt_img_wrapper.setTouchInvalidAreaListener(new EventImageAreaTapListener(this, eventSummary));
        //赞
        evt_like_wrapper.setOnClickListener(new EventLikeClickListener(this, eventSummary, position));
        //认证图标
        mUserAuth.setOnClickListener(new AuthStatusClickListener(this));
        mUserWrapper.setOnClickListener(new OwnerAvatarClickListener(this, eventSummary));
        evt_charge_stauts.setOnClickListener(new EventItemClickListener(this, eventSummary));
    }

    /**
     * Concatenates three pieces with no separator: disclosure, choice limit, then rate. For
     * example, anonymous with getVoteNum 3 and getVoteRate 2 yields ballot_anony, then
     * ballot_multiple_choices formatted with 3, then ballot_once_a_day.
     */
    private String buildBallotInfo(EventSummary eventSummary) {
        StringBuilder sb = new StringBuilder();
        if (eventSummary.isAnonVote()) {
            sb.append(context.getString(R.string.ballot_anony));
        } else {
            sb.append(context.getString(R.string.ballot_disclosed));
        }
        // A vote number below 0 or above 20 matches no branch, so the choice part is left out.
        if (eventSummary.getVoteNum() == 0) {
            sb.append(context.getString(R.string.ballot_choice_no_limit));
        } else if (eventSummary.getVoteNum() == 1) {
            sb.append(context.getString(R.string.ballot_single_choice));
        } else if (eventSummary.getVoteNum() > 1 && eventSummary.getVoteNum() <= 20) {
            sb.append(context.getString(R.string.ballot_multiple_choices, eventSummary.getVoteNum()));
        }
        // A rate outside 1 to 4 adds nothing, so the string may end after the choice part.
        if (eventSummary.getVoteRate() == 1) {
            sb.append(context.getString(R.string.ballot_only_once));
        } else if (eventSummary.getVoteRate() == 2) {
            sb.append(context.getString(R.string.ballot_once_a_day));
        } else if (eventSummary.getVoteRate() == 3) {
            sb.append(context.getString(R.string.ballot_rate_no_limit));
        } else if (eventSummary.getVoteRate() == 4) {
            sb.append(context.getString(R.string.ballot_rate_once_an_hour));
        }
        return sb.toString();
    }

    /**
     * Category 5 and multi-charge items return early with their own text. The rest reach the
     * single setText at the end, which receives null, an empty label, when getPayPath is outside 0
     * to 5.
     */
    private void updateChargeStatus(EventSummary eventSummary) {
        SpannableString chargeStatus = null;
        int color222 = ContextCompat.getColor(context, R.color.font_sublevel);
        int colorff7e6e = ContextCompat.getColor(context, R.color.invitation_card_save_color);
        if (5 == eventSummary.getActCat()) {
            evt_charge_stauts.setText("文章");
            evt_charge_stauts.setTextColor(colorff7e6e);
            return;
        }

        if (eventSummary.isMultiChargeStatus()) {
            String str = MoneyUtil.formatTwoDecimals(eventSummary.getCharge());
            chargeStatus = new SpannableString("¥ "+ str +" 起");
            // "¥ " is 2 characters, so the 17dip size span covers exactly the formatted amount.
            // For "12.50" it runs from 2 to 7, leaving the prefix and the trailing " 起" at the
            // view's own size.
            chargeStatus.setSpan(new AbsoluteSizeSpan(17, true), 2, str.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            evt_charge_stauts.setText(chargeStatus);
            evt_charge_stauts.setTextColor(colorff7e6e);
            return;
        }
        if (eventSummary.getPayPath() == 0) {
            chargeStatus = new SpannableString("免费活动");
            evt_charge_stauts.setTextColor(color222);
        } else if (1 == eventSummary.getPayPath()) {
            chargeStatus = new SpannableString("活动后再AA");
            evt_charge_stauts.setTextColor(color222);
        } else if (2 == eventSummary.getPayPath()) {
            chargeStatus = new SpannableString("¥"+ MoneyUtil.formatTwoDecimals(eventSummary.getCharge()));
            // This span sets a 17dp size, converted to pixels, and the color 0xFFFF711B on the
            // whole label, taking precedence over the view's text color; path 3 builds the same
            // label and also sets colorff7e6e.
            chargeStatus.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, DensityUtils.dpToPx(context, 17), ColorStateList.valueOf(0xFFFF711B), null), 0, chargeStatus.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (3 == eventSummary.getPayPath()) {
            chargeStatus = new SpannableString("¥"+ MoneyUtil.formatTwoDecimals(eventSummary.getCharge()));
            chargeStatus.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, DensityUtils.dpToPx(context, 17), ColorStateList.valueOf(0xFFFF711B), null), 0, chargeStatus.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            evt_charge_stauts.setTextColor(colorff7e6e);
        } else if (4 == eventSummary.getPayPath()) {
            chargeStatus = new SpannableString("¥0.01起");
            chargeStatus.setSpan(new AbsoluteSizeSpan(17, true), 1, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            evt_charge_stauts.setTextColor(colorff7e6e);
        } else if (5 == eventSummary.getPayPath()) {
            if (eventSummary.getCharge() > 0.0) {
                // Path 5 prints the raw double, not the two-decimal format. For example, 20.0
                // gives "¥ 20.0" with the size span from 2 to 6; a charge of 0 or less shows the
                // free label instead.
                chargeStatus = new SpannableString("¥ "+ eventSummary.getCharge());
                chargeStatus.setSpan(new AbsoluteSizeSpan(17, true), 2, String.valueOf(eventSummary.getCharge()).length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                evt_charge_stauts.setTextColor(colorff7e6e);
            } else {
                chargeStatus = new SpannableString("免费活动");
                evt_charge_stauts.setTextColor(color222);
            }
        }
        evt_charge_stauts.setText(chargeStatus);
    }

    /**
     * Rebuilds evt_img_group with one FeedBackImageView per cover URL, all in row 0 with one
     * column each; a null or empty list empties and hides the grid.
     */
    private void updateImages(EventSummary event) {
        final List<String> covers = event.getCovers();
        if (covers != null && covers.size() != 0) {
            if (evt_img_group.getChildCount() > 0) {
                evt_img_group.removeAllViews();
            }
            evt_img_group.setVisibility(View.VISIBLE);
            final int imgCount = covers.size();
            // The column count equals the image count, so column i exists for every image added
            // below.
            evt_img_group.setColumnCount(imgCount);
            List<String> previewList = new ArrayList<>();
            for (int i = 0; i < imgCount; i++) {
                String imgUrl = covers.get(i);
                previewList.add(imgUrl);
                ImageView imgView = new FeedBackImageView(context);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.setGravity(Gravity.CENTER_VERTICAL);
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imgCount > 1) {
                    // Several images become fixed 110dp squares with a 10-pixel right margin, laid
                    // out side by side.
                    params.width = DensityUtils.dpToPx(context, 110);
                    params.height = DensityUtils.dpToPx(context, 110);
                    params.setMargins(0, 0, 10, 0);
                    params.rowSpec = GridLayout.spec(0);
                    params.columnSpec = GridLayout.spec(i);
                    imgView.setLayoutParams(params);
                } else {
                    if (5 == event.getActCat()) {
                        // A single image in category 5 is firstValue wide minus 14dp on each side,
                        // and half that tall. For example, firstValue 1080 with 14dp equal to 42px
                        // gives 996 by 498.
                        params.width = SharedState.firstValue - DensityUtils.dpToPx(context, 14) *2;
                        params.height = (SharedState.firstValue - DensityUtils.dpToPx(context, 14) *2 )/2;
                    } else {
                        params.width = DensityUtils.dpToPx(context, GridLayout.LayoutParams.WRAP_CONTENT);
                        params.height = DensityUtils.dpToPx(context, 160);
                        // Other single images are capped at 160dp tall and at the same width as
                        // category 5, and adjustViewBounds keeps the aspect ratio within those
                        // caps.
                        imgView.setMaxHeight(DensityUtils.dpToPx(context, 160));
                        imgView.setMaxWidth(SharedState.firstValue - DensityUtils.dpToPx(context, 14) *2 );
                        imgView.setAdjustViewBounds(true);
                    }
                    params.rowSpec = GridLayout.spec(0);
                    params.columnSpec = GridLayout.spec(0);
                    imgView.setLayoutParams(params);
                }
                evt_img_group.addView(imgView);
                if (imgCount > 1) {
                    ImageHelper.getInstance().display(imgUrl, imgView, ImageUtils.bannerOptions());
                } else {
                    ImageHelper.getInstance().display(imgUrl, imgView, ImageUtils.bannerOptions());
                }
                // Each image gets its own preview listener holding the whole event, not the index
                // of the tapped image.
                imgView.setOnClickListener(new EventPreviewClickListener(this, event));
            }
        } else {
            evt_img_group.removeAllViews();
            evt_img_group.setVisibility(View.GONE);
        }
    }

    /**
     * Puts one TextView per tag into row 1 of evt_cat_group, one column each, after clearing old
     * tags; a null or empty list clears and hides the grid.
     */
    private void updateTags(EventSummary eventSummary) {
        // set tags
        final List<String> tags = eventSummary.getTags();
        if (tags != null && tags.size() != 0) {
            if (evt_cat_group.getChildCount() > 0) {
                evt_cat_group.removeAllViews();
            }
            evt_cat_group.setVisibility(View.VISIBLE);
            final int tagCount = tags.size();
            evt_cat_group.setColumnCount(tagCount);
            for (int i = 0; i < tagCount; i++) {
                String tagName = tags.get(i);
                TextView tv = new TextView(context);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = GridLayout.LayoutParams.WRAP_CONTENT;
                // Tag chips are 17dp tall with 6dp side padding and a 6dp right margin;
                // setTextSize(13) is read as sp.
                params.height = DensityUtils.dpToPx(context, 17);
                params.setMargins(0, 0, DensityUtils.dpToPx(context, 6), 0);
                params.rowSpec = GridLayout.spec(1);
                params.columnSpec = GridLayout.spec(i);
                tv.setLayoutParams(params);
                tv.setText(tagName);
                tv.setTextSize(13);
                tv.setPadding(DensityUtils.dpToPx(context, 6),0,DensityUtils.dpToPx(context, 6),0);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(context.getResources().getColor(R.color.font_sublevel));
                tv.setBackground(context.getResources().getDrawable(R.drawable.tag_bkg));
                evt_cat_group.addView(tv);
            }
        } else {
            evt_cat_group.removeAllViews();
            evt_cat_group.setVisibility(View.GONE);
        }
    }

    /**
     * Org activities never show the badge. authStatus 2 shows auth_user1, auth_company1 or
     * auth_org1 by authType, while 1 and other values keep the badge hidden. A null status hides
     * the badge and is stored as authenticateStatus.
     */
    private void updateAuthStatus(EventSummary eventSummary) {
        if (!eventSummary.isOrgActivityStatus()) {

            AuthenticateStatus status = eventSummary.getAuthenticateStatus();
            if (status != null) {
                if (status.getAuthStatus() == 1) {
                    //审核中
                    mUserAuth.setImageResource(R.mipmap.auth_wait);
                    mUserAuth.setVisibility(View.GONE);
                } else if (status.getAuthStatus() == 2) {
                    if (status.getAuthType() == 1) {
                        mUserAuth.setImageResource(R.mipmap.auth_user1);
                    } else if (status.getAuthType() == 2) {
                        mUserAuth.setImageResource(R.mipmap.auth_company1);
                    } else {
                        mUserAuth.setImageResource(R.mipmap.auth_org1);
                    }
                    mUserAuth.setVisibility(View.VISIBLE);
                } else {
                    mUserAuth.setImageResource(R.mipmap.auth_no);
                    mUserAuth.setVisibility(View.GONE);
                }
            } else {
                mUserAuth.setVisibility(View.GONE);
            }
            authenticateStatus = status;
        } else {
            mUserAuth.setVisibility(View.GONE);
        }
    }

    /**
     * Overwrites any earlier listener; passing null clears it.
     */
    public void setListener(EventActionListener listener) {
        this.listener = listener;
    }


}
