/*
 * Wires click listeners onto four views of a MoreItemActivity layout, one for each navigation
 * method. bind looks up each view by id with findRequiredView, whose description string names the
 * target method. It then attaches a listener built from this binder and the target.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

public class MoreItemActivity$$ViewBinder<T extends MoreItemActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.vidpackage_wrapper, "method 'navigateToVidPackage'");
        view.setOnClickListener(new MoreItemVidPackageClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.smspackage_wrapper, "method 'navigateToSmsPackage'");
        view.setOnClickListener(new MoreItemSmsPackageClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.wallet_wrapper, "method 'navigateToWallet'");
        view.setOnClickListener(new MoreItemWalletClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.discover_wholesale, "method 'navigateToWholesale'");
        view.setOnClickListener(new MoreItemWholesaleClickListener(this, target));
    }

    /**
     * unbind releases nothing, since bind keeps no references of its own.
     */
    @Override
    public void unbind(T target) {

    }
}
