/*
 * Shows one event's detail screen. A content fragment holds the event body; once it delivers the
 * model through bindEventDetail, the activity styles the toolbar header, adds or refreshes a
 * footer fragment and may open a share prompt. Scroll progress reported through setHeaderOffset
 * fades the toolbar from transparent with white icons to opaque with dark icons. The favor, share
 * and comment buttons act on the stored eventDetail, and a favor presenter reports results back
 * through onFavorChanged or showError. The intent fields parsed by parseIntent feed both
 * fragments, and the loading callbacks are forwarded to the content fragment.
 */
package com.jaltelin.baomingba.core.event;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.faradaj.blurbehind.BlurBehind;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.BMBCommentInputBar;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.event.comment.AddCommentActivity;
import com.jaltelin.baomingba.core.event.share.ManualShareActivity;
import com.jaltelin.baomingba.core.event.share.ShareScene;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;

public class EventDetailPageActivity extends BMBBaseActivity implements EventDetailHost, WidgetHost, ErrorView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Navigation icon taken from the toolbar once in initViews; the header styling tints and fades
     * this same drawable in place.
     */
    private Drawable navIconDrawable;

    @Bind(R.id.container)
    View mContainer;

    @Bind(R.id.event_detail_title)
    TextView mEventTitle;

    @Bind(R.id.share_event_img)
    ImageView mShareEventImg;

    @Bind(R.id.favor_hint)
    TextView mFavorHint;
    @Bind(R.id.favor_layer)
    ImageView mFavorLayer;
    @Bind(R.id.favor)
    ImageView mFavor;
    @Bind(R.id.favor_layout)
    View mFavorLayout;

    @Bind(R.id.top_comment_input_bar)
    View mTopCommentBar;

    @Bind(R.id.input_bar)
    BMBCommentInputBar mInputBar;
    @Bind(R.id.comment_avatar)
    ImageView mTopCommentAvatar;
    @Bind(R.id.popup_anchor)
    View mPopupAnchor;
    /**
     * When true, the next bindEventDetail opens the share prompt once and clears the flag. It is
     * read from the intent and kept across recreation under SAVE_STATE_SHOW_SAHRE.
     */
    private boolean showSuccessHint;

    /**
     * The extras use the keys parseIntent reads; without INTENT_ANCHOR the anchor defaults to 512.
     */
    public static void startWithStat(Context who, String eventId, EventDetailStat stats) {
        Intent intent = new Intent(who, EventDetailPageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("INTENT_SRC_STAT", stats);
        who.startActivity(intent);
    }

    public static void startWithAnchor(Context who, String eventId, int anchor, EventDetailStat stat) {
        Intent intent = new Intent(who, EventDetailPageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("INTENT_SRC_STAT", stat);
        intent.putExtra("INTENT_ANCHOR", anchor);
        who.startActivity(intent);
    }

    /**
     * Passes the whole model instead of an id. parseIntent then reads only the model, the header
     * hides favor and share, and no footer is shown.
     */
    public static void startPreview(Activity who, EventDetailModel eventDetailModel) {
        Intent intent = new Intent(who, EventDetailPageActivity.class);
        intent.putExtra("INTENT_PREVIEW_MODE", true);
        intent.putExtra("INTENT_EVENT_DETAIL", (Parcelable) eventDetailModel);
        who.startActivity(intent);
    }

    private EventFavorPresenter presenter;

    private EventDetailContentFragment contentFragment;

    /**
     * Order matters: parseIntent must fill the intent fields before the content fragment is built
     * from them, and initViews must bind the views before anything styles them. After recreation
     * the fragment manager already holds the fragments, so they are found by tag, and a new
     * content fragment is added only when none exists, which avoids a second copy in
     * fragment_container.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        initViews();
        presenter = new EventFavorPresenter(this);
        setPresenter(presenter);
        if (savedInstanceState != null) {
            contentFragment = (EventDetailContentFragment) getSupportFragmentManager().findFragmentByTag("fragment:content");
            footerFragment = (EventDetailFooterFragment) getSupportFragmentManager().findFragmentByTag("fragment:footer");
        }
        if (contentFragment == null) {
            contentFragment = EventDetailContentFragment.newInstance(eventId, previewMode, anchorPosition, eventDetail, srcStat);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, contentFragment, "fragment:content")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * setIntent makes getIntent return the new intent, which parseIntent reads; the existing
     * content fragment is then updated in place rather than replaced.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntent();
        if (contentFragment != null) {
            contentFragment.updateArguments(eventId, previewMode, anchorPosition, eventDetail, srcStat);
        }
    }

    /**
     * setContentView must run before ButterKnife.bind, which looks the fields up in the inflated
     * layout. The top comment bar starts hidden and sits 48dp down, below the toolbar;
     * setLoading(false) shows it later.
     */
    private void initViews() {
        setContentView(R.layout.activity_event_detail_page);
        ButterKnife.bind(this);
        navIconDrawable = getToolbar().getNavigationIcon();
        mTopCommentBar.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTopCommentBar.getLayoutParams();
        params.topMargin = DensityUtils.dp2px(this, 48.0f);
        mTopCommentBar.setLayoutParams(params);
    }

    /**
     * Runs after onCreate, so the saved flag overrides the value parseIntent just read from the
     * intent, and a prompt already shown before recreation does not open again.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        showSuccessHint = savedInstanceState.getBoolean(SAVE_STATE_SHOW_SAHRE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_STATE_SHOW_SAHRE, showSuccessHint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hide the input bar when touching outside of it
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mInputBar.getVisibility() == View.VISIBLE) {
                int[] location = new int[2];
                mInputBar.getLocationOnScreen(location);
                // The hit area runs from the bar's on-screen left and top to its right edge, with
                // SharedState.secondValue as the bottom. A down event outside it hides the bar,
                // and the event is dispatched normally in both cases.
                Rect area = new Rect(location[0], location[1], location[0] + mInputBar.getWidth(), SharedState.secondValue);
                if (!area.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    mInputBar.hide();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // INTENT FIELDS
    private String eventId;
    private boolean previewMode;
    private EventDetailStat srcStat;
    private int anchorPosition;

    /**
     * In preview mode only the model is read, so eventId, srcStat and anchorPosition keep their
     * previous values. Otherwise a data URI with scheme bmb takes priority over the
     * INTENT_EVENT_ID extra; for example, a bmb URI whose path ends in /123 gives eventId "123".
     */
    private void parseIntent() {
        Intent intent = getIntent();
        showSuccessHint = intent.getBooleanExtra("INTENT_SHOW_SCUCCESS", false);
        previewMode = intent.getBooleanExtra("INTENT_PREVIEW_MODE", false);
        if (previewMode) {
            eventDetail = intent.getParcelableExtra("INTENT_EVENT_DETAIL");
        } else {
            Uri uri = intent.getData();
            if (uri != null && uri.getScheme().equals("bmb")) {
                eventId = uri.getLastPathSegment();
            } else {
                eventId = intent.getStringExtra("INTENT_EVENT_ID");
            }
            srcStat = intent.getParcelableExtra("INTENT_SRC_STAT");
            anchorPosition = intent.getIntExtra("INTENT_ANCHOR", 512);
        }
    }

    @Override
    public BMBCommentInputBar getCommentInputBar() {
        return mInputBar;
    }

    //------------------------ DATA ------------------------------------------------------------------

    EventDetailModel eventDetail;
    /**
     * Either found by tag after recreation or created by the first bindEventDetail; it stays null
     * while no footer has been created.
     */
    private EventDetailFooterFragment footerFragment;

    /**
     * Called each time a model is loaded. Header styling runs only while footerPrepared is false.
     */
    @Override
    public void bindEventDetail(EventDetailModel eventDetail, long numTicketsSold, boolean footerPrepared) {
        this.eventDetail = eventDetail;

        if (!footerPrepared) {
            updateHeaderStyle(eventDetail);
        }
        // Layout footer
        if (canShowFooter()) {
            findViewById(R.id.footer_container).setVisibility(View.VISIBLE);
            if (footerFragment == null) {
                footerFragment = EventDetailFooterFragment.newInstance(eventDetail, previewMode, numTicketsSold);
            }
            // isAdded separates the first bind, which adds the fragment under the tag onCreate
            // looks up, from later binds or a restored fragment, which receive the new model and
            // ticket count through updateEvent.
            if (!footerFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.footer_container, footerFragment, "fragment:footer").commitAllowingStateLoss();
            }else{
                footerFragment.updateEvent(eventDetail, numTicketsSold);
            }
        } else {
            findViewById(R.id.footer_container).setVisibility(View.GONE);
        }

        // Show share hint
        if (showSuccessHint) {
            // The flag is cleared before the blur-behind share prompt opens, so the prompt appears
            // on one bind only.
            showSuccessHint = false;
            BlurBehind.getInstance().execute(this, new ShareOptionListener(this));
        }
    }

    /**
     * The footer shows only outside preview mode and when the event category is not 5; eventDetail
     * must already be set.
     */
    private boolean canShowFooter() {
        return !previewMode && eventDetail.getActCat() != 5;
    }

    /**
     * True when the event has at least one photo and its category is not 5. It decides the
     * starting header colours and whether the unliked favor icon may be white.
     */
    private boolean hasBanner;

    /**
     * Favor is made INVISIBLE, keeping its space, while share is made GONE. Without a banner the
     * container is pushed 48dp down so content starts below the opaque toolbar.
     */
    private void updateHeaderStyle(EventDetailModel eventDetail) {
        if (eventDetail.getActCat() == 5 || previewMode) {
            mFavorLayout.setVisibility(View.INVISIBLE);
        } else {
            mFavorLayout.setVisibility(View.VISIBLE);
        }
        if (previewMode) {
            mShareEventImg.setVisibility(View.GONE);
        } else {
            mShareEventImg.setVisibility(View.VISIBLE);
        }

        int numBanner = eventDetail.getPhotos() != null ? eventDetail.getPhotos().size() : 0;
        hasBanner = numBanner > 0 && eventDetail.getActCat() != 5;
        if (hasBanner) {
            mToolbar.getBackground().setAlpha(0);
            if (navIconDrawable != null) {
                navIconDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
            mShareEventImg.setImageResource(R.mipmap.detail_share_icon);
            mEventTitle.setTextColor(Color.WHITE);
        } else {
            mToolbar.getBackground().setAlpha(255);
            if (navIconDrawable != null) {
                navIconDrawable.setColorFilter(ContextCompat.getColor(this, R.color.font_paragraph), PorterDuff.Mode.SRC_IN);
            }
            mEventTitle.setTextColor(ContextCompat.getColor(this, R.color.toolbar_text_color));
            mShareEventImg.setImageResource(R.mipmap.detail_share_black_icon);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContainer.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(this, 48.0f);
            mContainer.setLayoutParams(params);
        }
        // Applies the styling for percent 1.0 over the values set in the branch above: toolbar
        // alpha 255 with dark title and icons at full alpha. Later setHeaderOffset calls restyle
        // the header from the scroll position.
        applyBannerPercent(1.0f);

        // The avatar URL is the model's avatar prefix joined to the signed-in account's avatar.
        // Without a login or account info, the default head image is used.
        if (UserPrefs.getInstance().isLoggedIn() && AccountManager.getInstance().getAccountInfo() != null) {

            ImageLoader.getInstance().displayImage(eventDetail.getAvatarPrefix() + AccountManager.getInstance().getAccountInfo().getAvatar(),
                    mTopCommentAvatar, ImageUtils.headOptions());
        } else {
            mTopCommentAvatar.setImageResource(R.mipmap.comment_head_default);
        }
    }

    private float toAlphaValue(float x) {
        return x;
    }

    /**
     * Maps percent 0..1 to 1..-1, crossing zero at 0.5. The sign picks light or dark styling and
     * toAlphaInt takes the magnitude, so icons fade out toward the midpoint and fade back in past
     * it.
     */
    private float toInvertedAlpha(float x) {
        return 1 - 2 * x;
    }

    /**
     * The toolbar background alpha rises linearly with x. At x = 0.25 the toolbar alpha is (int)
     * 63.75 = 63 and x2 = 0.5 gives nx2 = 127, so the title and icons are white at about half
     * alpha. At x = 0.5, x2 = 0, so the dark branch runs at alpha 0; at x = 1.0, x2 = -1 gives
     * dark styling at alpha 255.
     */
    private void applyBannerPercent(float x) {
        DebugLog.logDebug("Xiaoming", "banner hidden percent: " + x);
        float x1 = toAlphaValue(x);
        mToolbar.getBackground().setAlpha((int) (x1 * 255));
        float x2 = toInvertedAlpha(x);
        int nx2 = toAlphaInt(x2);
        if (x2 > 0) {
            mEventTitle.setTextColor(Color.argb(nx2, 255, 255, 255));
            navIconDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            navIconDrawable.setAlpha(nx2);
            mShareEventImg.setImageResource(R.mipmap.detail_share_icon);
            mShareEventImg.setImageAlpha(nx2);
            updateFavorIcon(true, nx2);
        } else {
            mEventTitle.setTextColor(Color.argb(nx2, 0x55, 0x55, 0x55));
            navIconDrawable.setColorFilter(ContextCompat.getColor(this, R.color.font_paragraph), PorterDuff.Mode.SRC_IN);
            navIconDrawable.setAlpha(nx2);
            mShareEventImg.setImageResource(R.mipmap.detail_share_black_icon);
            mShareEventImg.setImageAlpha(nx2);
            updateFavorIcon(false, nx2);
        }
    }

    /**
     * Takes the absolute value, scales it to 0..255 and truncates; for example, -0.5 gives 127.
     */
    private int toAlphaInt(float fv) {
        return fv > 0 ? (int) (fv * 255) : (int) ((-fv) * 255);
    }

    /**
     * A liked event always shows the favored icon. Otherwise the icon is white only in the light
     * phase with a banner, and black in every other case. In preview mode liked is false without
     * consulting getUserStatus.
     */
    private void updateFavorIcon(boolean opaque, int nx2) {
        boolean liked = !previewMode && eventDetail.getUserStatus().isLiked();

        if (liked) {
            mFavor.setImageResource(R.mipmap.detail_favored);
        } else if (opaque && hasBanner) {
            mFavor.setImageResource(R.mipmap.detail_favor_white);
        } else {
            mFavor.setImageResource(R.mipmap.detail_favor_black);
        }
        mFavor.setImageAlpha(nx2);
    }

    /**
     * Returns the measured toolbar height, which is 0 before layout.
     */
    @Override
    public int getScrollOffset() {
        return mToolbar.getHeight();
    }

    /**
     * Last percent passed to setHeaderOffset, kept so refreshFavorAlpha can redraw the favor icon
     * for the current scroll state. It stays 0 until the first call, which means light styling at
     * full alpha.
     */
    private float bannerPercent;

    @Override
    public void setHeaderOffset(float percent) {
        bannerPercent = percent;
        applyBannerPercent(percent);
    }

    @Override
    public void setLoading(boolean show) {
        if (show) {
            mTopCommentBar.setVisibility(View.GONE);
        } else {
            mTopCommentBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips the local liked flag once the presenter's request has succeeded. The icon is redrawn
     * in both directions, and the animation plays only when the event has just become liked.
     */
    @Override
    public void onFavorChanged() {
        boolean liked = eventDetail.getUserStatus().isLiked();
        eventDetail.getUserStatus().setLiked(!liked);
        if (!liked) {
            // Add
            // Update fav icon: white / black
            refreshFavorAlpha();
            playLikeAnimation();
        } else {
            // Remove
            refreshFavorAlpha();
        }
    }

    private void refreshFavorAlpha() {
        float x2 = toInvertedAlpha(bannerPercent);
        updateFavorIcon(x2 > 0, toAlphaInt(x2));
    }

    /**
     * Two 800 ms animators run together: one goes from 1 to 1.3 and back to 1, the other from 1 to
     * 0. Each gets a lifecycle listener and an update listener built with this activity.
     */
    private void playLikeAnimation() {
        ValueAnimator sizeAnim = ValueAnimator.ofFloat(1.0f, 1.3f, 1.0f);
        sizeAnim.setDuration(800);
        sizeAnim.addListener(new PageFavorLayerAnimatorListener(this));
        sizeAnim.addUpdateListener(new FavorLayerScaleListener(this));

        ValueAnimator alphaAnim = ValueAnimator.ofFloat(1f, 0.0f);
        alphaAnim.setDuration(800);
        alphaAnim.addListener(new PageFavorHintAnimatorListener(this));
        alphaAnim.addUpdateListener(new FavorHintAlphaListener(this));
        AnimatorSet set = new AnimatorSet();
        set.play(sizeAnim).with(alphaAnim);
        set.start();
    }

    /**
     * Every failed response shows the same short toast; the liked flag is left alone, since only
     * onFavorChanged changes it.
     */
    @Override
    public void showError(NetworkResponse response) {
        ToastUtil.show(this, "操作没有成功", 0);
    }

    //----------------------------OnClick Listeners--------------------------------------------------
    @OnClick(R.id.favor)
    protected void doEventLike() {
        // Without a login the user is sent to the login screen and no favor request is made.
        if (UserPrefs.getInstance().isLoggedIn()) {
            boolean liked = eventDetail.getUserStatus().isLiked();
            // Asks for the opposite of the current state; the local flag is only changed later, in
            // onFavorChanged.
            presenter.setFavor(eventId, !liked);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.share_event_img)
    protected void doShareEvent() {
        // eventDetail is set only once bindEventDetail has run, so a tap before that does nothing.
        // Category 5 events use the private share scene, all others the empty one.
        if (eventDetail != null) {
            ShareScene scene = ShareScene.EMPTY;
            if (eventDetail.getActCat() == 5) {
                scene = ShareScene.PRIVATE_SHARE;
            }
            ManualShareActivity.start(this, eventDetail.getShareInfo(), scene);
        }
    }

    /**
     * Three outcomes, checked in order: without a login, login starts for a result with request
     * code 11; if the model says the user cannot comment, a toast is shown; otherwise the
     * add-comment screen opens with the model's event id.
     */
    @OnClick(R.id.add_comment)
    protected void addComment() {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(this, 11);
        } else if (!eventDetail.checkCanUserComment()) {
            ToastUtil.show(this, "主办方设置，报名成功才能评论", 0);
        } else {
            Intent intent = new Intent(this, AddCommentActivity.class);
            intent.putExtra("INTENT_EVENT_ID", eventDetail.getId());
            startActivity(intent);
        }
    }

    //-------------------------------Loading state interface -------------------------------------------
    @Override
    public void prepareLayout() {
        // Calls that arrive before the content fragment exists are ignored; the same guard applies
        // to updateData, onHide and release.
        if (contentFragment != null) {
            contentFragment.prepareLayout();
        }
    }

    @Override
    public void updateData() {
        if (contentFragment != null) {
            contentFragment.doRefresh();
        }
    }

    @Override
    public View getContentView() {
        return mPopupAnchor;
    }

    @Override
    public void onShow() {
        // Leaves this screen for the manage screen; see openEventManage.
        openEventManage();
    }

    @Override
    public void onHide() {
        if (contentFragment != null) {
            contentFragment.onHide();
        }
    }

    @Override
    public void release() {
        if (contentFragment != null) {
            contentFragment.release();
        }
    }

    /**
     * The footer gets the first chance: when dismissCanvassTip returns true, the back press is
     * consumed and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (footerFragment != null && footerFragment.dismissCanvassTip()) {
            // Do nothing
        } else {
            super.onBackPressed();
        }
    }

    private static final String SAVE_STATE_SHOW_SAHRE = "SAVE_STATE_SHOW_SAHRE";

    /**
     * Opens the manage screen with the event id, the owner flag from the model and fixed success
     * extras. FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing manage screen, and
     * finish removes this page so back does not return to it.
     */
    private void openEventManage() {

        Intent intent = new Intent(this, EventManageActivity.class);

        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("INTENT_SHOWSUCCESS", true);
        intent.putExtra("INTENT_ORGRANIZER", eventDetail.getUserStatus().isOwned());
        intent.putExtra("INTENT_SHOWSUCCESSTYPE", 302);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
