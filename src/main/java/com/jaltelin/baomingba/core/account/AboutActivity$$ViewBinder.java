/*
 * Binds the About screen's views to an AboutActivity target by looking up eight resource ids in
 * the source and assigning each to the matching field. The two version labels are cast to TextView
 * and the other six are stored as plain View. unbind sets the same eight fields back to null.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

public class AboutActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.account.AboutActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each result is assigned to its field before
    // the next lookup overwrites it.
    View view;
    // The quoted field name is the description ButterKnife reports if the view with this id cannot
    // be found, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.current_version_number, "field 'currentVersion'");
    // castView uses the same description if the found view is not a TextView.
    target.currentVersion = (android.widget.TextView) finder.castView(view, R.id.current_version_number, "field 'currentVersion'");
    view = finder.findRequiredView(source, R.id.version_update_wrapper, "field 'versionUpdateWrapper'");
    // Wrapper rows are only given click listeners, so they are kept as View without a cast.
    target.versionUpdateWrapper = view;
    view = finder.findRequiredView(source, R.id.new_version_number, "field 'newVersion'");
    target.newVersion = (android.widget.TextView) finder.castView(view, R.id.new_version_number, "field 'newVersion'");
    view = finder.findRequiredView(source, R.id.release_note_wrapper, "field 'releaseNoteWrapper'");
    target.releaseNoteWrapper = view;
    view = finder.findRequiredView(source, R.id.feed_back_wrapper, "field 'feedBackWrapper'");
    target.feedBackWrapper = view;
    view = finder.findRequiredView(source, R.id.rate_us_wrapper, "field 'rateUsWrapper'");
    target.rateUsWrapper = view;
    view = finder.findRequiredView(source, R.id.version_new_icon, "field 'versionNewIcon'");
    target.versionNewIcon = view;
    view = finder.findRequiredView(source, R.id.privacy_policy_wrapper, "field 'privacyPolicyWrapper'");
    target.privacyPolicyWrapper = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field releases references to the destroyed view hierarchy. The field
    // list must stay in step with the bind method.
    target.currentVersion = null;
    target.versionUpdateWrapper = null;
    target.newVersion = null;
    target.releaseNoteWrapper = null;
    target.feedBackWrapper = null;
    target.rateUsWrapper = null;
    target.versionNewIcon = null;
    target.privacyPolicyWrapper = null;
  }
}
