/*
 * Copies the activity's layout views into its @Bind fields and clears them again.
 * ButterKnife.bind(this) is called in DataInfoActivity.onCreate right after setContentView, and it
 * reaches bind here with the activity as both target and view source, so every listed id must
 * already exist in the inflated layout. bind and unbind touch the same 34 fields, one at a time in
 * a fixed order, and keep no state of their own; only the target holds the result. After unbind
 * has set each field back to null, the activity must not touch these views.
 */
package com.jaltelin.baomingba.core.data;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * The bound T lets one binder serve DataInfoActivity and any subclass. Each field is written
 * through the target reference, which works because the fields are package-private and this class
 * is in the same package.
 */
public class DataInfoActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.data.DataInfoActivity> implements ViewBinder<T> {
  /**
   * Each pair first looks up the id with findRequiredView, which fails with an error naming the
   * quoted field when the id is missing. It then casts with castView when the field is narrower
   * than View, reusing the same id and description for that error. The single local view is
   * overwritten for each id, so no lookup depends on an earlier one.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Wrapper and tip fields are declared as plain View, so the found view is assigned directly
    // with no cast; these are the views the activity later makes clickable.
    view = finder.findRequiredView(source, R.id.data_info_balance_wrapper, "field 'mBalanceWrapper'");
    target.mBalanceWrapper = view;
    // Count fields are TextView so the activity can call setText on them with formatted numbers
    // from the response.
    view = finder.findRequiredView(source, R.id.data_info_balance_count, "field 'mBalanceCount'");
    target.mBalanceCount = finder.<TextView>castView(view, R.id.data_info_balance_count, "field 'mBalanceCount'");
    view = finder.findRequiredView(source, R.id.data_info_vid_wrapper, "field 'mVidWrapper'");
    target.mVidWrapper = view;
    view = finder.findRequiredView(source, R.id.data_info_vid_count, "field 'mVidCount'");
    target.mVidCount = finder.<TextView>castView(view, R.id.data_info_vid_count, "field 'mVidCount'");
    view = finder.findRequiredView(source, R.id.data_info_sms_wrapper, "field 'mSmsWrapper'");
    target.mSmsWrapper = view;
    view = finder.findRequiredView(source, R.id.data_info_sms_count, "field 'mSmsCount'");
    target.mSmsCount = finder.<TextView>castView(view, R.id.data_info_sms_count, "field 'mSmsCount'");
    // Both chart ids must be hellocharts LineChartView instances in the layout, or the cast fails
    // here before any chart data exists.
    view = finder.findRequiredView(source, R.id.data_info_pc_charts, "field 'mPublishCharts'");
    target.mPublishCharts = finder.<LineChartView>castView(view, R.id.data_info_pc_charts, "field 'mPublishCharts'");
    view = finder.findRequiredView(source, R.id.data_info_sc_charts, "field 'mSignUpCharts'");
    target.mSignUpCharts = finder.<LineChartView>castView(view, R.id.data_info_sc_charts, "field 'mSignUpCharts'");
    // Each statistic block (VC, BC, SC, PC) follows the same five-id pattern: tips view, today
    // value, total value, progress bar and pass text.
    view = finder.findRequiredView(source, R.id.data_info_vc_tips, "field 'mVCTips'");
    target.mVCTips = view;
    view = finder.findRequiredView(source, R.id.data_info_today_vc, "field 'mTodayVC'");
    target.mTodayVC = finder.<TextView>castView(view, R.id.data_info_today_vc, "field 'mTodayVC'");
    view = finder.findRequiredView(source, R.id.data_info_total_vc, "field 'mTotalVC'");
    target.mTotalVC = finder.<TextView>castView(view, R.id.data_info_total_vc, "field 'mTotalVC'");
    // Progress bars are cast to ProgressBar because the activity sets their progress and replaces
    // their progress drawable once data arrives.
    view = finder.findRequiredView(source, R.id.data_info_vc_pass_bar, "field 'mVCProgressBar'");
    target.mVCProgressBar = finder.<ProgressBar>castView(view, R.id.data_info_vc_pass_bar, "field 'mVCProgressBar'");
    view = finder.findRequiredView(source, R.id.data_info_vc_pass_text, "field 'mVCPassText'");
    target.mVCPassText = finder.<TextView>castView(view, R.id.data_info_vc_pass_text, "field 'mVCPassText'");
    view = finder.findRequiredView(source, R.id.data_info_bc_tips, "field 'mBCTips'");
    target.mBCTips = view;
    view = finder.findRequiredView(source, R.id.data_info_today_bc, "field 'mTodayBC'");
    target.mTodayBC = finder.<TextView>castView(view, R.id.data_info_today_bc, "field 'mTodayBC'");
    view = finder.findRequiredView(source, R.id.data_info_total_bc, "field 'mTotalBC'");
    target.mTotalBC = finder.<TextView>castView(view, R.id.data_info_total_bc, "field 'mTotalBC'");
    view = finder.findRequiredView(source, R.id.data_info_bc_pass_bar, "field 'mBCProgressBar'");
    target.mBCProgressBar = finder.<ProgressBar>castView(view, R.id.data_info_bc_pass_bar, "field 'mBCProgressBar'");
    view = finder.findRequiredView(source, R.id.data_info_bc_pass_text, "field 'mBCPassText'");
    target.mBCPassText = finder.<TextView>castView(view, R.id.data_info_bc_pass_text, "field 'mBCPassText'");
    view = finder.findRequiredView(source, R.id.data_info_sc_tips, "field 'mSCTips'");
    target.mSCTips = view;
    view = finder.findRequiredView(source, R.id.data_info_today_sc, "field 'mTodaySC'");
    target.mTodaySC = finder.<TextView>castView(view, R.id.data_info_today_sc, "field 'mTodaySC'");
    view = finder.findRequiredView(source, R.id.data_info_total_sc, "field 'mTotalSC'");
    target.mTotalSC = finder.<TextView>castView(view, R.id.data_info_total_sc, "field 'mTotalSC'");
    view = finder.findRequiredView(source, R.id.data_info_sc_pass_bar, "field 'mSCProgressBar'");
    target.mSCProgressBar = finder.<ProgressBar>castView(view, R.id.data_info_sc_pass_bar, "field 'mSCProgressBar'");
    view = finder.findRequiredView(source, R.id.data_info_sc_pass_text, "field 'mSCPassText'");
    target.mSCPassText = finder.<TextView>castView(view, R.id.data_info_sc_pass_text, "field 'mSCPassText'");
    view = finder.findRequiredView(source, R.id.data_info_pc_tips, "field 'mPCTips'");
    target.mPCTips = view;
    view = finder.findRequiredView(source, R.id.data_info_today_pc, "field 'mTodayPC'");
    target.mTodayPC = finder.<TextView>castView(view, R.id.data_info_today_pc, "field 'mTodayPC'");
    view = finder.findRequiredView(source, R.id.data_info_total_pc, "field 'mTotalPC'");
    target.mTotalPC = finder.<TextView>castView(view, R.id.data_info_total_pc, "field 'mTotalPC'");
    view = finder.findRequiredView(source, R.id.data_info_pc_pass_bar, "field 'mPCProgressBar'");
    target.mPCProgressBar = finder.<ProgressBar>castView(view, R.id.data_info_pc_pass_bar, "field 'mPCProgressBar'");
    view = finder.findRequiredView(source, R.id.data_info_pc_pass_text, "field 'mPCPassText'");
    target.mPCPassText = finder.<TextView>castView(view, R.id.data_info_pc_pass_text, "field 'mPCPassText'");
    // The last group holds single values filled straight from the response, plus the fans and
    // follow wrappers that open user lists.
    view = finder.findRequiredView(source, R.id.data_info_avg_sc, "field 'mAvgSC'");
    target.mAvgSC = finder.<TextView>castView(view, R.id.data_info_avg_sc, "field 'mAvgSC'");
    view = finder.findRequiredView(source, R.id.data_info_old_user_percent, "field 'mOldUserPercent'");
    target.mOldUserPercent = finder.<TextView>castView(view, R.id.data_info_old_user_percent, "field 'mOldUserPercent'");
    view = finder.findRequiredView(source, R.id.data_info_fans_count, "field 'mFansCount'");
    target.mFansCount = finder.<TextView>castView(view, R.id.data_info_fans_count, "field 'mFansCount'");
    view = finder.findRequiredView(source, R.id.data_info_follow_count, "field 'mFollowCount'");
    target.mFollowCount = finder.<TextView>castView(view, R.id.data_info_follow_count, "field 'mFollowCount'");
    view = finder.findRequiredView(source, R.id.data_info_fans_count_wrapper, "field 'mFansCountWrapper'");
    target.mFansCountWrapper = view;
    view = finder.findRequiredView(source, R.id.data_info_follow_count_wrapper, "field 'mFollowCountWrapper'");
    target.mFollowCountWrapper = view;
  }

  /**
   * Sets back to null every reference written in bind, in the same order, so the activity no
   * longer holds the views; nothing here removes the click listeners set on them.
   */
  @Override public void unbind(T target) {
    target.mBalanceWrapper = null;
    target.mBalanceCount = null;
    target.mVidWrapper = null;
    target.mVidCount = null;
    target.mSmsWrapper = null;
    target.mSmsCount = null;
    target.mPublishCharts = null;
    target.mSignUpCharts = null;
    target.mVCTips = null;
    target.mTodayVC = null;
    target.mTotalVC = null;
    target.mVCProgressBar = null;
    target.mVCPassText = null;
    target.mBCTips = null;
    target.mTodayBC = null;
    target.mTotalBC = null;
    target.mBCProgressBar = null;
    target.mBCPassText = null;
    target.mSCTips = null;
    target.mTodaySC = null;
    target.mTotalSC = null;
    target.mSCProgressBar = null;
    target.mSCPassText = null;
    target.mPCTips = null;
    target.mTodayPC = null;
    target.mTotalPC = null;
    target.mPCProgressBar = null;
    target.mPCPassText = null;
    target.mAvgSC = null;
    target.mOldUserPercent = null;
    target.mFansCount = null;
    target.mFollowCount = null;
    target.mFansCountWrapper = null;
    target.mFollowCountWrapper = null;
  }
}
