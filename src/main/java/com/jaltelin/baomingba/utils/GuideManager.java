/*
 * Shows one of eight first-run guide overlays on top of an activity's content view, chosen by the
 * guideType passed to the constructor. Each show method checks a UserPrefs flag and the shared
 * guideShown field, then inflates an overlay into guideView, sizes it from targetRect and adds it
 * to the content FrameLayout. Types 1, 6 and 7 do not build the overlay directly; they post a
 * runnable 50 ms later that builds it. dismissGuide removes whatever guideView holds and, for some
 * types, persists the shown flag. Click listeners and runnables receive this manager and work
 * through its package-private fields.
 */
package com.jaltelin.baomingba.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.session.UserPrefs;

public class GuideManager {

    Activity activity;
    /**
     * Screen rectangle of the highlighted view, in pixels. When it is null, types 0, 3, 4 and 5
     * show nothing.
     */
    Rect targetRect;
    DismissCallback listener;
    /**
     * The overlay currently built. dismissGuide removes exactly this view, so each show path
     * assigns it before the overlay is added.
     */
    View guideView;
    /**
     * Every show path checks this flag first, so a second guide is not stacked on the content
     * view. dismissGuide clears it.
     */
    boolean guideShown = false;

    /**
     * The guide is shown from inside the constructor. guideType is stored before that call because
     * dismissGuide reads it later.
     */
    public GuideManager(Activity activity, DismissCallback listener, int guideType, Rect targetRect) {
        this.activity = activity;
        this.listener = listener;
        this.guideType = guideType;
        this.targetRect = targetRect;
        showGuide(guideType);
    }

    private void showGuide(int guideType) {
        // Values 0 to 7 select a show method. Any other value shows nothing and leaves guideShown
        // false.
        switch (guideType) {
            case 0:
                showUserGuide();
                break;
            case 1:
                showDelayedHintGuide();
                break;
            case 2:
                showRewardGuide();
                break;
            case 3:
                showSceneGuide();
                break;
            case 4:
                showPublishImgGuide();
                break;
            case 5:
                showCanvassGuide();
                break;
            case 6:
                showDelayedFinalGuide();
                break;
            case 7:
                showGalleryGuide();
                break;
            default:
                break;
        }
    }

    private void showGalleryGuide() {
        View viewGroup = getContentView();
        boolean hasShown = UserPrefs.getInstance().isGuideGalleryShown();
        // The pref is checked now, and the posted task checks separately for an attached
        // guide_wrapper before adding.
        if (viewGroup != null && !hasShown && !guideShown) {
            final FrameLayout container = (FrameLayout) viewGroup;
            // The task runs on the content view's queue 50 ms later, after this constructor has
            // returned.
            container.postDelayed(new GalleryGuideTask(GuideManager.this, container), 50);
        }
    }

    /**
     * Returns the activity's android.R.id.content root, or null if it is not found. Callers cast
     * the result to FrameLayout.
     */
    public View getContentView() {
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private void showUserGuide() {
        View viewGroup = getContentView();
        boolean hasShown = UserPrefs.getInstance().isPublishRecommendFirstDisplayed();
        // Shown only the first time (pref unset), with a target rect and no other guide on screen.
        if (viewGroup != null && !hasShown && targetRect != null && !guideShown) {
            final FrameLayout container = (FrameLayout) viewGroup;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            // Inflated without a root, so the layout's root layout_ attributes are dropped; the
            // FILL_PARENT params set next make the overlay cover the whole content area.
            guideView = LayoutInflater.from(activity).inflate(R.layout.activity_user_guide, null);
            guideView.setLayoutParams(layoutParams);

            final RelativeLayout viewWrapper = (RelativeLayout) guideView.findViewById(R.id.guide_top_wrapper);
            // The wrapper matches the target's width and height and is offset by the target's left
            // and top.
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(targetRect.width(), targetRect.height());
            lp.leftMargin = targetRect.left;
            lp.topMargin = targetRect.top;
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            viewWrapper.setLayoutParams(lp);

            // Tapping the dim background and tapping the highlighted wrapper use different
            // listeners.
            guideView.setOnClickListener(new StatsHideClickListener(this, container));

            viewWrapper.setOnClickListener(new StatsCallbackHideClickListener(this, container));

            container.addView(guideView);
            // The type 0 pref is not written here; dismissGuide writes it.
            guideShown = true;
        }
    }

    private void showDelayedHintGuide() {
        View viewGroup = getContentView();
        boolean hasShown = UserPrefs.getInstance().isAutoPubGuideShown();
        if (viewGroup != null && !hasShown && !guideShown) {
            final FrameLayout container = (FrameLayout) viewGroup;
            // Here the overlay is built by PeriodGuideRunnable, not by this method.
            final PeriodGuideRunnable runnable = new PeriodGuideRunnable(GuideManager.this, container);
            container.postDelayed(runnable, 50);
        }
    }

    private void showRewardGuide() {
        View viewGroup = getContentView();
        boolean hasShown = UserPrefs.getInstance().isEventRewardGuideShown();
        if (viewGroup != null && !hasShown && !guideShown) {
            final FrameLayout container = (FrameLayout) viewGroup;
            // Inflated without a parent; addView below gives it FrameLayout's default match_parent
            // params.
            guideView = LayoutInflater.from(activity).inflate(R.layout.event_detail_reward_guide, null, false);
            final RelativeLayout rewardGuide = (RelativeLayout) guideView;
            FrameLayout animWrapper = (FrameLayout) rewardGuide.findViewById(R.id.reward_guide_anim_wrapper);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) animWrapper.getLayoutParams();
            // Sizes are fractions of the screen. With a 1080x1920 screen, the top margin is
            // (int)(1920*0.18)=345 and the square wrapper is (int)(0.64*1080)=691 px on each side.
            layoutParams.topMargin = (int) (SharedState.SCREEN_HEIGHT * 0.18f);
            layoutParams.height = (int) (0.64f * SharedState.SCREEN_WIDTH);
            layoutParams.width = layoutParams.height;
            animWrapper.setLayoutParams(layoutParams);
            View rewardBtn = rewardGuide.findViewById(R.id.reward_guide_btn);
            ViewGroup.LayoutParams rewardLP = rewardBtn.getLayoutParams();
            // The button width matches the animation wrapper so the two line up.
            rewardLP.width = (int) (0.64f * SharedState.SCREEN_WIDTH);
            rewardBtn.setLayoutParams(rewardLP);
            container.addView(guideView);
            // The frame animation starts after the view is attached. The wrapper's background must
            // be an AnimationDrawable or this cast fails.
            AnimationDrawable drawable = (AnimationDrawable) animWrapper.getBackground();
            drawable.start();
            guideShown = true;

            // The background, the animation and the button each get their own dismissal listener.
            guideView.setOnClickListener(new PeriodStatsHideClickListener(this, container));

            animWrapper.setOnClickListener(new StatsAfterCallbackHideClickListener(this, container));

            rewardBtn.setOnClickListener(new CallbackBeforeStatsHideClickListener(this, container));
        }
    }


    private void showSceneGuide() {
        View viewGroup = getContentView();
        boolean hasShown = UserPrefs.getInstance().isPublishSceneShown();
        if (viewGroup != null && !hasShown && targetRect != null && !guideShown) {
            final FrameLayout container = (FrameLayout) viewGroup;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            guideView = LayoutInflater.from(activity).inflate(R.layout.set_publish_scene_guide, null);
            guideView.setLayoutParams(layoutParams);

            RelativeLayout viewWrapper = (RelativeLayout) guideView.findViewById(R.id.guide_scene_top_wrapper);
            ImageView tipWrapper = (ImageView) guideView.findViewById(R.id.guide_scene_tip_wrapper);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(targetRect.width(), targetRect.height());
            lp.leftMargin = targetRect.left;
            // The top adds DensityUtils.getTopOffset(activity) to targetRect.top; the tip below
            // uses the same sum.
            lp.topMargin = targetRect.top + DensityUtils.getTopOffset(activity);
            viewWrapper.setLayoutParams(lp);

            RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            tipParams.leftMargin = DensityUtils.dpToPx(activity, 69.0f);
            // The tip sits 20 dp below the target's vertical centre. For example, top 200, offset
            // 75 and height 100 give 325 plus the dpToPx result for 20.
            tipParams.topMargin = targetRect.top + DensityUtils.getTopOffset(activity) + targetRect.height() / 2 + DensityUtils.dpToPx(activity, 20.0f);
            tipWrapper.setLayoutParams(tipParams);

            guideView.setOnClickListener(new StatsOnlyHideClickListener(this, container));


            viewWrapper.setOnClickListener(new StatsCallbackOnlyHideClickListener(this, container));

            container.addView(guideView);
            guideShown = true;
        }
    }

    private void showPublishImgGuide() {
        View viewGroup = getContentView();
        boolean hasShown = UserPrefs.getInstance().isPublishManageImgShown();
        if (viewGroup != null && !hasShown && targetRect != null && !guideShown) {
            final FrameLayout container = (FrameLayout) viewGroup;
            guideView = LayoutInflater.from(activity).inflate(R.layout.publish_manage_img_guide, null);
            View viewWrapper = guideView.findViewById(R.id.guide_top_wrapper);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewWrapper.getLayoutParams();
            // Only the target's height is used here. For example, a 120 px target puts the wrapper
            // at top 122, with a fixed 22 px right margin.
            lp.rightMargin = 22;
            lp.topMargin = targetRect.height() + 2;
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            viewWrapper.setLayoutParams(lp);

            viewWrapper.setOnClickListener(new GuideDismissListener(this, container));

            container.addView(guideView);
            guideShown = true;
        }
    }

    private void showCanvassGuide() {
        View viewGroup = getContentView();
        boolean hasShown = UserPrefs.getInstance().isEventCanvassGuideShown();
        if (viewGroup != null && !hasShown && targetRect != null && !guideShown) {
            final FrameLayout container = (FrameLayout) viewGroup;
            // Inflated against the container but not attached, so the layout's root params are
            // kept for a FrameLayout parent.
            guideView = LayoutInflater.from(activity).inflate(R.layout.canvass_guide, container, false);
            View viewWrapper = guideView.findViewById(R.id.guide_top_wrapper);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewWrapper.getLayoutParams();
            lp.leftMargin = targetRect.left;
            // The wrapper lines up horizontally with the target and sits 41.5 dp above the bottom.
            lp.bottomMargin = DensityUtils.dpToPx(activity, 41.5f);
            viewWrapper.setLayoutParams(lp);

            viewWrapper.setOnClickListener(new GuideHideClickListener(this, container));

            container.addView(guideView);
            // The canvass pref is written on showing and again in dismissGuide.
            UserPrefs.getInstance().setEventCanvassGuideShown();
            guideShown = true;
        }
    }

    private void showDelayedFinalGuide() {
        View viewGroup = getContentView();
        // This path checks no UserPrefs flag; only guideShown stops a repeat.
        if (viewGroup != null && !guideShown) {
            final FrameLayout container = (FrameLayout) viewGroup;
            final SignUpGuideRunnable runnable = new SignUpGuideRunnable(this, container);
            container.postDelayed(runnable, 50);
        }
    }

    /**
     * Does nothing when the content view is missing. Otherwise it clears guideShown, persists the
     * pref for types 0, 2 and 5, and removes guideView.
     */
    public void dismissGuide() {
        FrameLayout container = (FrameLayout) getContentView();
        if (container != null) {
            guideShown = false;
            if (guideType == 0) {
                UserPrefs.getInstance().setPublishRecommendFirstDisplayed();
            } else if (2 == guideType) {
                UserPrefs.getInstance().setEventRewardGuideShown();
            } else if (5 == guideType) {
                UserPrefs.getInstance().setEventCanvassGuideShown();
            }
            container.removeView(guideView);
        }
    }


    /**
     * Set once in the constructor; dismissGuide uses it to choose which pref to persist.
     */
    private int guideType;

    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimen by name and returns 0 when the lookup
        // finds no id.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public boolean isGuideShowing() {
        return guideShown;
    }

    /**
     * Alias of isGuideShowing.
     */
    public boolean isShowing() {
        return isGuideShowing();
    }

    /**
     * Alias of dismissGuide.
     */
    public void dismiss() {
        dismissGuide();
    }

}
