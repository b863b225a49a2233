/*
 * Draws a first-use guide over the current activity in one of three steps, each highlighting a
 * rectangle the caller passes in with images or a button. One shared instance comes from
 * getInstance, and the static guideType records which step is up: 1, 2, 3, or 0 for none. Each
 * show method builds its overlay only when guideType differs. It inflates window_user_guide into
 * the activity's content frame and positions views with margins inside that layout's R.id.content
 * RelativeLayout. The listener classes in this package detach the overlay on exit or confirm, and
 * the exit and publish-confirm listeners set guideType back to 0.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.DensityUtils;

public class GuideOverlay {

	/**
	 * Created lazily in getInstance; the private constructor stops other code from making more.
	 */
	private static GuideOverlay instance=null; 
	/**
	 * Static and package-private so the click listeners can reset it; isShowing and the show
	 * methods read it.
	 */
	static int guideType = 0;

	private GuideOverlay() {}
	
	/**
	 * The class lock guards creation so two threads can't each build an instance.
	 */
	public static GuideOverlay getInstance(){
		synchronized(GuideOverlay.class){
			if(instance==null){
				instance=new GuideOverlay();
			}
		}
		return instance;
	}

    /**
     * True from the moment any step is shown until a listener or reset sets guideType back to 0.
     */
    public boolean isShowing() {
        return guideType != 0;
    }
	
	/**
	 * Only clears the marker; an overlay view that is already attached stays on screen.
	 */
	public void reset(){
		guideType = 0;
	}
	
	/**
	 * Builds step 3: a text button the exact size and position of targetRect, whose click runs
	 * PublishConfirmClickListener, with a hand image above it. targetRect values become margins
	 * inside contentLayout, so they must be in that layout's coordinates.
	 */
	private void buildPublishGuide(final GuideHost host, Rect targetRect){

		ViewGroup systemDecorView = (ViewGroup)host.getHostActivity().findViewById(android.R.id.content);
	    final View guideView = LayoutInflater.from(host.getHostActivity()).inflate(R.layout.window_user_guide, systemDecorView, false);
	    // inflate only borrowed the parent for layout params, so the view is attached here by
	    // hand.
	    systemDecorView.addView(guideView);
	    // swallow clicks on the overlay background
        guideView.setOnClickListener(new PublishBlockClickListener(this));
		RelativeLayout contentLayout = (RelativeLayout) guideView.findViewById(R.id.content);
		guideView.findViewById(R.id.exit).setOnClickListener(new PublishExitClickListener(this, guideView));
		TextView confirmText = new TextView(host.getHostActivity());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(targetRect.width(), targetRect.height());
		lp.leftMargin = targetRect.left;
		lp.topMargin = targetRect.top;
		confirmText.setText("\u7acb\u5373\u53d1\u5e03");
		confirmText.setTextColor(Color.WHITE);
		confirmText.setBackgroundColor(host.getHostActivity().getResources().getColor(R.color.accent_color));
		confirmText.setGravity(Gravity.CENTER);
		contentLayout.addView(confirmText, lp);

		ImageView imageView = new ImageView(host.getHostActivity());
		final Drawable handDrawable = ContextCompat.getDrawable(host.getHostActivity(), R.mipmap.guide_hand_publish);
		imageView.setImageDrawable(handDrawable);
		RelativeLayout.LayoutParams handLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		handLp.leftMargin = targetRect.left;
		// The hand sits above the button with a 16dp gap: top 800, a gap of 48px and a drawable
		// height of 120 give topMargin 632.
		handLp.topMargin = targetRect.top - DensityUtils.dp2px(host.getHostActivity(), 16.0F) - handDrawable.getIntrinsicHeight();
		contentLayout.addView(imageView, handLp);

		confirmText.setOnClickListener(new PublishConfirmClickListener(this, guideView, host));

	}

	/**
	 * Builds step 2: an image over targetRect that confirms on click, an arrow above it and a hand
	 * below and to the left. Background taps are absorbed.
	 */
	private void buildDotsGuide(final GuideHost host, Rect targetRect){
        ViewGroup systemDecorView = (ViewGroup)host.getHostActivity().findViewById(android.R.id.content);
	    final View guideView = LayoutInflater.from(host.getHostActivity()).inflate(R.layout.window_user_guide, systemDecorView, false);
	    systemDecorView.addView(guideView);
	    // swallow clicks on the overlay background
        guideView.setOnClickListener(new DotsBlockClickListener(this));

		RelativeLayout contentLayout = (RelativeLayout) guideView.findViewById(R.id.content);
		guideView.findViewById(R.id.exit).setOnClickListener(new DotsExitClickListener(this,guideView));


		ImageView imageView = new ImageView(host.getHostActivity());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageDrawable(ContextCompat.getDrawable(host.getHostActivity(), R.mipmap.guide_publish_normal));
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(targetRect.width(), targetRect.height());
		lp.leftMargin = targetRect.left;
		lp.topMargin = targetRect.top;
		contentLayout.addView(imageView, lp);

		ImageView imageView2 = new ImageView(host.getHostActivity());
		final Drawable solidArrow = ContextCompat.getDrawable(host.getHostActivity(), R.mipmap.three_dots_right);
		solidArrow.getIntrinsicWidth();
		final int solidArrowHeight = solidArrow.getIntrinsicHeight();
		imageView2.setImageDrawable(solidArrow);

		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The arrow's left edge starts at the rectangle's horizontal middle and its bottom rests
		// on the rectangle's top: left 400, width 200 and arrow height 90 give margins 500 and top
		// minus 90.
		lp2.leftMargin = targetRect.left + targetRect.width() / 2;
		lp2.topMargin = targetRect.top  - solidArrowHeight;
		contentLayout.addView(imageView2, lp2);

		ImageView handView = new ImageView(host.getHostActivity());
		final Drawable handDrawable = ContextCompat.getDrawable(host.getHostActivity(), R.mipmap.guide_hand_right);
		handView.setImageDrawable(handDrawable);
		final int handDrawableWidth = handDrawable.getIntrinsicWidth();

		RelativeLayout.LayoutParams handLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The hand ends at the rectangle's left edge and starts at its bottom: left 600 with a
		// 150px-wide hand gives leftMargin 450.
		handLp.leftMargin = targetRect.left - handDrawableWidth;
		handLp.topMargin = targetRect.bottom;
		contentLayout.addView(handView, handLp);

	    imageView.setOnClickListener(new DotsConfirmClickListener(this, guideView, host));

	}

	/**
	 * Builds step 1: the tab_publish image over targetRect, which confirms on click, an arrow that
	 * ends at its middle, and a hand image centred in the layout.
	 */
	private void buildSingGuide(final GuideHost host, Rect targetRect){
	    ViewGroup systemDecorView = (ViewGroup)host.getHostActivity().findViewById(android.R.id.content);
	    final View guideView = LayoutInflater.from(host.getHostActivity()).inflate(R.layout.window_user_guide, systemDecorView, false);
	    systemDecorView.addView(guideView);
	    // swallow clicks on the overlay background
        guideView.setOnClickListener(new SingBlockClickListener(this));

		RelativeLayout contentLayout = (RelativeLayout) guideView.findViewById(R.id.content);
		guideView.findViewById(R.id.exit).setOnClickListener(new SingExitClickListener(this, guideView));


		ImageView imageView = new ImageView(host.getHostActivity());
		imageView.setImageDrawable(ContextCompat.getDrawable(host.getHostActivity(), R.mipmap.tab_publish));
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(targetRect.width(), targetRect.height());
		lp.leftMargin = targetRect.left;
		lp.topMargin = targetRect.top;
		contentLayout.addView(imageView, lp);

		ImageView imageView2 = new ImageView(host.getHostActivity());
		final Drawable solidArrow = ContextCompat.getDrawable(host.getHostActivity(), R.mipmap.three_dots);
		int solidArrowWidth = solidArrow.getIntrinsicWidth();
		int solidArrowHeight = solidArrow.getIntrinsicHeight();
		imageView2.setImageDrawable(solidArrow);

		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The arrow's right edge lands on the rectangle's middle: left 100, width 200 and arrow
		// width 60 give leftMargin 140, so it spans 140 to 200.
		lp2.leftMargin = targetRect.left + targetRect.width() / 2 - solidArrowWidth;
		lp2.topMargin = targetRect.top - solidArrowHeight;
		contentLayout.addView(imageView2, lp2);


		ImageView handView = new ImageView(host.getHostActivity());
		final Drawable handDrawable = ContextCompat.getDrawable(host.getHostActivity(), R.mipmap.guide_in_sing);
		handView.setImageDrawable(handDrawable);

		RelativeLayout.LayoutParams handLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Centred in contentLayout whatever targetRect is.
		handLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		contentLayout.addView(handView, handLp);

	    imageView.setOnClickListener(new SingConfirmClickListener(this,guideView, host));

	}
	
	/**
	 * Does nothing if step 1 is already current, so repeated calls add no second overlay.
	 * Switching from another step adds this overlay on top without removing that one.
	 */
	public void showSingStep(GuideHost host, Rect targetRect){
	    if(guideType != 1){
	        guideType = 1;
	        buildSingGuide(host, targetRect);
	    }
	}
	
	/**
	 * Same guard as showSingStep, for step 2.
	 */
	public void showDotsStep(GuideHost host, Rect targetRect){
	    if(guideType != 2){
	        guideType = 2;
	        buildDotsGuide(host, targetRect);
	    }
	}
	
	/**
	 * Same guard, for step 3; its confirm listener resets guideType to 0 itself.
	 */
	public void showPublishStep(GuideHost host, Rect targetRect){
	    if(guideType != 3){
	        guideType = 3;
	        buildPublishGuide(host, targetRect);
	    }
	}
}
