/*
 * Shows a reward button and its description for one event, and turns a tap on the button into a
 * delayed reward flow. bindEvent caches the event and its reward text and icon. createView
 * inflates the layout and builds the reward dialog and the Handler, and onViewCreated fills the
 * views and attaches the listeners. A tap sends a logged-out user to login, or else posts a
 * runnable 220 ms later. startRewardPay opens the pay screen with request code 1, and a RESULT_OK
 * reply for that code is passed to the listener set through setListener.
 */
package com.jaltelin.baomingba.core.event.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.BMBRewardDialog;
import com.jaltelin.baomingba.component.dialog.RewardCallback;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.pay.BMBPayActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.UrlUtils;

 public class EventRewardEntryWidget extends EventComponent implements View.OnClickListener, RewardCallback {

     public void setListener(com.jaltelin.baomingba.core.event.component.RewardCallback listener) {
         this.listener = listener;
     }

     /**
      * Gets onRewardShown after a successful pay result. It may be null, and then the result is
      * dropped.
      */
     private com.jaltelin.baomingba.core.event.component.RewardCallback listener;

     @Override
     public void startRewardPay(double cost) {
         Intent intent = new Intent(getContext(), BMBPayActivity.class);
         intent.putExtra("BMB_EVENT_ID", event.getId());
         intent.putExtra("BMB_PAY_CALLED_BY", 2);
         intent.putExtra("BMB_PAY_TYPE", 13);
         intent.putExtra("BMB_PAY_PURPOSE", 18);
         intent.putExtra("BMB__REWARD_COST", cost);

         intent.putExtra("BMB_EVENT_TITLE", event.getTitle());
         if (event.getPhotos() != null && event.getPhotos().size() != 0) {
             // A first photo name that has no file scheme and is not an http URL gets the Qiniu
             // prefix, so "a.jpg" becomes getQiniuPhotoPrefix() + "a.jpg". Local files and http
             // URLs are passed on unchanged.
             intent.putExtra("BMB_EVENT_COVER",
                     !UrlUtils.hasFileScheme(event.getPhotos().get(0).getName()) && UrlUtils.isNotHttpUrl(event.getPhotos().get(0).getName())
                             ? event.getQiniuPhotoPrefix() + event.getPhotos().get(0).getName() : event.getPhotos().get(0).getName());
         }
         // Request code 1 is the only code onActivityResult handles itself.
         startActivityForResult(intent, 1);

     }

     private void initAnimations() {
         pressDownAnim = AnimationUtils.loadAnimation(getContext(), R.anim.reward_image_on_action_down);
         releaseAnim = AnimationUtils.loadAnimation(getContext(), R.anim.reward_image_on_action_up);
         releaseLowApiAnim = AnimationUtils.loadAnimation(getContext(), R.anim.reward_image_on_action_up_low_api);
         // AnimationSet(false) lets each animation added to the set keep its own interpolator.
         animationSet = new AnimationSet(false);
     }


     public static EventRewardEntryWidget newInstance(EventDetailModel data) {
         EventRewardEntryWidget fragment = new EventRewardEntryWidget();
         fragment.bindEvent(data);
         return fragment;
     }

     @Bind(R.id.reward_image)
     ImageView mBtnReward;
     @Bind(R.id.reward_description)
     TextView mRewardDesc;

     BMBRewardDialog rewardDialog;
     Animation pressDownAnim, releaseAnim, releaseLowApiAnim;
     AnimationSet animationSet;
     Handler handler;

     EventDetailModel event;
     private String rewardDesc;
     private String rewardIcon;

     public void bindEvent(EventDetailModel data) {
         this.event = data;
         rewardDesc = data.getRewardOperationDesc();
         rewardIcon = data.getRewardOperationIcon();
         initIfCreated();
     }

     @Override
     void onCreateInternal() {
         super.onCreateInternal();
         initAnimations();
     }

     @Override
     public void onClick(View v) {
         if (!UserPrefs.getInstance().isLoggedIn()) {
             LoginActivity.start(getActivity());
         } else {
             performRewardAction();
         }
     }

     @Override
     protected void onViewCreated() {
         mRewardDesc.setText(rewardDesc);
         ImageLoader.getInstance().displayImage(rewardIcon, mBtnReward, ImageUtils.rewardOptions());
         bindListeners();
     }

     @Override
     View createView(LayoutInflater inflater, ViewGroup container) {
         final View view = inflater.inflate(R.layout.widget_detail_reward, container, false);
         ButterKnife.bind(this, view);
         rewardDialog = new BMBRewardDialog(getContext());
         rewardDialog.setRewardListener(this);
         handler = new Handler();
         return view;
     }

     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Cancelled or failed payments for code 1 are ignored. Every other request code goes to
         // the superclass.
         if (requestCode == 1) {
             if (resultCode == Activity.RESULT_OK) {
                 if (listener != null) {
                     listener.onRewardShown();
                 }
             }
         } else {
             super.onActivityResult(requestCode, resultCode, data);
         }
     }

     private void bindListeners() {
         mBtnReward.setOnClickListener(this);
         mBtnReward.setOnTouchListener(new EventRewardTouchListener(this));
     }

     private void performRewardAction() {
         // The runnable gets this widget itself, so it sees the widget's state as it is when it
         // runs 220 ms later.
         handler.postDelayed(new EventRewardRunnable(this), 220);
     }

     final void playBounceAnimation() {
         // center of the reward button on screen
         int[] location = new int[2];
         mBtnReward.getLocationOnScreen(location);
         // Adds half the size to the top-left corner. For example, an 80×60 button at (100, 400)
         // gives (140, 430).
         location[0] += mBtnReward.getWidth() / 2;
         location[1] += mBtnReward.getHeight() / 2;
         // From API 18 the bounce plays first and EventRewardAnimationListener receives the centre
         // point. On older versions the dialog opens straight away at that point.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
             Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.reward_image_bounce);
             mBtnReward.startAnimation(animation);
             animation.setAnimationListener(new EventRewardAnimationListener(this, location));
         } else {
             rewardDialog.setTouchLocation(location);
             rewardDialog.show();
         }
     }


 }
