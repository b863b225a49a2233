/*
 * Connects the footer layout's views to EventDetailFooterFragment. bind looks up each id in the
 * source view, stores seven views in the fragment's fields, and gives sixteen ids a click listener
 * that forwards to handleUserClick, which branches on the clicked view's id. unbind nulls the
 * seven fields again. The fragment reaches this class through ButterKnife.bind(this, rootView) in
 * onCreateView, so every id used here must exist in the inflated footer layout, or binding fails
 * before refreshFooter runs.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;

/**
 * The type bound T lets one binder serve EventDetailFooterFragment and any subclass, since it only
 * touches the fields and the handleUserClick method they inherit.
 */
public class EventDetailFooterFragment$$ViewBinder<T extends EventDetailFooterFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * The quoted strings passed with each lookup only describe the field or method for the exception
   * message that findRequiredView throws when an id is absent from the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The four footer containers and mBallotFooter are only stored, not listened to; refreshFooter
    // toggles their visibility and fills them.
    target.mVisitorToSignFooter = (View) finder.findRequiredView(source, R.id.footer_visitor_notsign, "field 'mVisitorToSignFooter'");
    target.mVisitorToSignChargedFooter = (View) finder.findRequiredView(source, R.id.footer_visitor_notsign_charged, "field 'mVisitorToSignChargedFooter'");
    target.mOwnedFooter = (View) finder.findRequiredView(source, R.id.footer_owned, "field 'mOwnedFooter'");
    target.mChargedOwnerFooter = (View) finder.findRequiredView(source, R.id.charged_footer_owned, "field 'mChargedOwnerFooter'");
    View view;
    // The same view both fills a field and gets a listener, so the description names both uses.
    view = finder.findRequiredView(source, R.id.charged_owned_go2signup, "field 'mChargedOwnedgo2SignUp' and method 'handleUserClick'");
    // castView converts the found View to the field's declared TextView type, so changing that
    // widget's class in the layout breaks binding here.
    target.mChargedOwnedgo2SignUp = finder.castView(view, R.id.charged_owned_go2signup, "field 'mChargedOwnedgo2SignUp'");
    // DebouncingOnClickListener drops further clicks until its re-enable callback posts back, so a
    // fast double tap yields one handleUserClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visitor_tosign_charged, "field 'mChargedVisitorgo2SignUp' and method 'handleUserClick'");
    target.mChargedVisitorgo2SignUp = finder.castView(view, R.id.visitor_tosign_charged, "field 'mChargedVisitorgo2SignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    target.mBallotFooter = (View) finder.findRequiredView(source, R.id.footer_ballot, "field 'mBallotFooter'");
    // From here on the ids get a listener but no field; the fragment finds these views itself with
    // findViewById when it fills each footer.
    view = finder.findRequiredView(source, R.id.owned_do_edit_wrapper, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.owned_signup_state_wrapper, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.owned_go2signup_wrapper, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.charged_owned_do_edit_wrapper, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.charged_owned_signup_state_wrapper, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.footer_visitor_check_my_rank_wrapper, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.footer_visitor_certification_wrapper, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.footer_visitor_signup_state_wrapper, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visitor_tosign_wrapper, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.charged_footer_visitor_certification_wrapper, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.charged_footer_visitor_signup_state_wrapper, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ballot_do_edit_wrapper, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    // canvass_text and ballot_now_text sit inside the ballot footer and are handled by the same
    // dispatcher as the wrapper views.
    view = finder.findRequiredView(source, R.id.canvass_text, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ballot_now_text, "method 'handleUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleUserClick(p0);
      }
    });
  }

  /**
   * Only the seven field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mVisitorToSignFooter = null;
    target.mVisitorToSignChargedFooter = null;
    target.mOwnedFooter = null;
    target.mChargedOwnerFooter = null;
    target.mChargedOwnedgo2SignUp = null;
    target.mChargedVisitorgo2SignUp = null;
    target.mBallotFooter = null;
  }
}
