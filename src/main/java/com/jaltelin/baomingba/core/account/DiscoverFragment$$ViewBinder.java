/*
 * Connects the five Discover entries (hot, case, wholesale, follow, scan) to the matching
 * DiscoverFragment methods. Every click goes through a DebouncingOnClickListener, which drops a
 * click that follows the previous one too quickly, so one tap opens one screen. A single local
 * view variable is reused for each lookup and no reference is stored on the target, which is why
 * unbind is empty.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;

public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id, and the quoted text names the bound
    // method in that error.
    view = finder.findRequiredView(source, R.id.discover_hot, "method 'navigateToHot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToHot();
      }
    });
    view = finder.findRequiredView(source, R.id.discover_case, "method 'navigateToCase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToCase();
      }
    });
    view = finder.findRequiredView(source, R.id.discover_wholesale, "method 'navigateToWholesale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToWholesale();
      }
    });
    view = finder.findRequiredView(source, R.id.discover_follow, "method 'navigateToFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToFollow();
      }
    });
    view = finder.findRequiredView(source, R.id.discover_scan, "method 'navigateToScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToScan();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
