/*
 * Shows an event's sign-up or reward-user list as a grid of small identity cells, with a count and
 * a header, and routes taps to other screens. newInstance or bindData stores the model and two
 * flags, and onViewCreated fills the views through updateSignUpViews before attaching click
 * listeners. rewardMode decides which model lists and counts are read and what a tap on the title
 * or list area opens. The grid adapter is built on the first fill and reused afterwards.
 */
package com.jaltelin.baomingba.core.event.component;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.event.reward.RewardListActivity;
import com.jaltelin.baomingba.core.event.signup.IdentityItem;
import com.jaltelin.baomingba.core.event.signup.SignUpListActivity;
import com.jaltelin.baomingba.core.event.signup.SignUpModeChecker;
import com.jaltelin.baomingba.core.event.signup.SmallIdentityAdapter;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.List;

public class EventDetailSignUpsWidget extends EventComponent {

  @Bind(R.id.event_header_text)
  TextView mHeaderText;
  @Bind(R.id.event_signup_list)
  BmbGridView mSignupGrid;
  @Bind(R.id.event_signup_count)
  TextView mSignupCntText;
  @Bind(R.id.signup_list_wrapper)
  View mSignupListWrapper;
  @Bind(R.id.signup_title_wrapper)
  View mSignupTitleWrapper;
  SmallIdentityAdapter adapter;
  private EventDetailModel detailModel;
  /**
   * Cleared after the first fill that sees it, so each bindData call posts the grid runnable at
   * most once.
   */
  private boolean pendingScroll = false;
  private boolean rewardMode;

  public EventDetailSignUpsWidget() {
  }

  public static EventDetailSignUpsWidget newInstance(EventDetailModel detailModel, boolean rewardMode, boolean pendingScroll) {
    EventDetailSignUpsWidget fragment = new EventDetailSignUpsWidget();
    fragment.bindData(detailModel, rewardMode, pendingScroll);
    return fragment;
  }

  /**
   * All three values are stored before initIfCreated is called, because onViewCreated reads them
   * to fill the views.
   */
  public void bindData(EventDetailModel detailModel, boolean rewardMode, boolean pendingScroll) {
    this.detailModel = detailModel;
    this.rewardMode = rewardMode;
    this.pendingScroll = pendingScroll;
    initIfCreated();
  }

  @Override
  protected void onViewCreated() {
    updateSignUpViews();
    bindClickListeners();
  }

  @Override
  View createView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.widget_signups, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  private void updateSignUpViews() {
    if (rewardMode) {
      setHeaderText("已打赏");
      setSignUpCount(detailModel.getRewardUserCount());
      setSignUpList(detailModel.getRewardUsersWithPhotoPrefix());

    } else {
      setSignUpList(detailModel.getSignUps());
      // recFlag 2 and 3 cap the shown count at the award count
      int shownSignUpCount = detailModel.getRecFlag() == 2 || detailModel.getRecFlag() == 3 ?
          Math.min(detailModel.getSignUpCount(), detailModel.getAwardCount()) : detailModel.getSignUpCount();
      // For example, signUpCount 40 and awardCount 10 show 10 when recFlag is 2 or 3, and 40 for
      // any other recFlag.
      setSignUpCount(shownSignUpCount);
      if (SignUpModeChecker.isValidMode(detailModel.getRecFlag()) || detailModel.getRecFlag() == 2 || detailModel.getRecFlag() == 3) {
        setHeaderText("幸运名单");
      }
    }
    if (pendingScroll) {
      // post queues the runnable on the grid's UI message queue, so it runs after this fill
      // finishes rather than inside it.
      mSignupGrid.post(new EventDetailSignUpsRunnable(this));
      pendingScroll = false;
    }
  }

  private void bindClickListeners() {
    EventDetailSignUpsClickListener clickListener = new EventDetailSignUpsClickListener(this);
    mSignupTitleWrapper.setOnClickListener(clickListener);
    mSignupListWrapper.setOnClickListener(clickListener);
    mSignupGrid.setOnItemClickListener(new EventDetailSignUpsItemClickListener(this));
  }

  void openUserHomePage(String userId) {
    Intent intent = new Intent(getContext(), HomePageActivity.class);
    intent.putExtra("INTENT_CONTENT_USER_ID", userId);
    startActivity(intent);
  }

  final void onSignUpsClick() {
    if (!rewardMode) {
      Intent intent = new Intent(getContext(), SignUpListActivity.class);
      intent.putExtra("INTENT_EVENT_ID", detailModel.getId());
      // This count and title rule repeats the one in updateSignUpViews, so the list screen gets
      // the same capped number and header the widget shows; change both together.
      int shownSignUpCount = detailModel.getRecFlag() == 2 || detailModel.getRecFlag() == 3 ?
          Math.min(detailModel.getSignUpCount(), detailModel.getAwardCount()) : detailModel.getSignUpCount();
      if (SignUpModeChecker.isValidMode(detailModel.getRecFlag()) || detailModel.getRecFlag() == 2 || detailModel.getRecFlag() == 3) {
        intent.putExtra("INTENT_PAGE_TITLE", "幸运名单");
      }
      intent.putExtra("INTENT_SIGNUP_CNT", shownSignUpCount);
      startActivity(intent);
    } else {
      // The reward list needs a signed-in user; without one the login screen opens instead.
      if (!UserPrefs.getInstance().isLoggedIn()) {
        LoginActivity.start(getActivity());
      } else {
        RewardListActivity.start(getContext(), detailModel.getId());
      }
    }
  }

  public void setSignUpCount(int count) {
    // Concatenating with an empty string passes text, because setText(int) would treat the count
    // as a string resource id.
    mSignupCntText.setText("" + count);
  }

  public void setHeaderText(String headerText) {
    mHeaderText.setText(headerText);
  }

  private void setSignUpList(List<? extends IdentityItem> list) {
    // The first call builds the adapter and sets the column count, both from
    // SharedState.thirdValue, or 5 when it is 0. Later calls only swap items, so a changed
    // thirdValue does not reach an existing grid.
    if (adapter == null) {
      adapter = new SmallIdentityAdapter(getContext(), list, SharedState.thirdValue != 0 ? SharedState.thirdValue : 5);
      mSignupGrid.setNumColumns(SharedState.thirdValue != 0 ? SharedState.thirdValue : 5);
      mSignupGrid.setAdapter(adapter);
    } else {
      adapter.setItems(list);
      adapter.notifyDataSetChanged();
    }
  }

  public void animateSignUpItem(int positionInGrid, AnimatorSet itemAnim, AnimatorSet headAnim) {
    // getChildAt indexes the cells currently laid out, not adapter positions, and returns null
    // when the index is out of range, which turns the call into a no-op.
    View headView = mSignupGrid.getChildAt(positionInGrid);
    if (headView == null) {
      return;
    }
    itemAnim.setTarget(headView);
    // itemAnim drives the whole cell and headAnim the signup_head_small view inside it; both start
    // together.
    headAnim.setTarget(headView.findViewById(R.id.signup_head_small));

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(itemAnim, headAnim);
    animatorSet.start();

  }

  public void playEntranceAnimation() {
    // The alpha fade from 0 to 1 over 800 ms is passed as the item animation, so it fades the
    // whole first cell. The scale set grows that cell's head view from 0 to full size over the
    // same 800 ms.
    ObjectAnimator animAlpha = new ObjectAnimator();
    animAlpha.setPropertyName("alpha");
    animAlpha.setFloatValues(0f, 1f);

    AnimatorSet maskAnimatorSet = new AnimatorSet();
    maskAnimatorSet.setDuration(800);
    maskAnimatorSet.play(animAlpha);

    ObjectAnimator animScaleX = new ObjectAnimator();
    animScaleX.setPropertyName("scaleX");
    animScaleX.setFloatValues(0f, 1f);
    ObjectAnimator animScaleY = new ObjectAnimator();
    animScaleY.setPropertyName("scaleY");
    animScaleY.setFloatValues(0f, 1f);
    AnimatorSet itemAnimatorSet = new AnimatorSet();
    itemAnimatorSet.setDuration(800);
    itemAnimatorSet.playTogether(animScaleX, animScaleY);
    this.animateSignUpItem(0, maskAnimatorSet, itemAnimatorSet);
  }

}
