/*
 * Binds the signup list field of BallotSignupActivity to the condition_list view, which has to
 * exist in the layout, and sets the field back to null on unbind.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class BallotSignupActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.publish.ballot.BallotSignupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.condition_list, "field 'mBallotSignupListView'");
    target.mBallotSignupListView = finder.castView(view, R.id.condition_list, "field 'mBallotSignupListView'");
  }

  @Override public void unbind(T target) {
    target.mBallotSignupListView = null;
  }
}
