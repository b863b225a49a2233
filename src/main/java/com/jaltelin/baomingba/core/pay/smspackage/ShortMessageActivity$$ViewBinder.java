/*
 * Binds ShortMessageActivity's three count text views and wires the buy button to
 * navigateToBuySmsPackage through a debounced listener; unbind clears only the text view fields.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;

public class ShortMessageActivity$$ViewBinder<T extends ShortMessageActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name if the id is missing from the layout,
        // and castView casts to the field's type.
        target.mLeftCountDisplay = finder.castView(finder.findRequiredView(source, R.id.sms_left_count, "field 'mLeftCountDisplay'"), R.id.sms_left_count, "field 'mLeftCountDisplay'");

        target.mAllCountDisplay  = finder.castView(finder.findRequiredView(source, R.id.sms_all_count, "field 'mAllCountDisplay'"), R.id.sms_all_count, "field 'mAllCountDisplay'");

        target.mUseCountDisplay  = finder.castView(finder.findRequiredView(source, R.id.sms_use_count, "field 'mUseCountDisplay'"), R.id.sms_use_count, "field 'mUseCountDisplay'");

        ((View) finder.findRequiredView(source, R.id.buy_smspackage, "method 'navigateToBuySmsPackage'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.navigateToBuySmsPackage();
            }
        });
    }


    @Override
    public void unbind(T target) {
        target.mLeftCountDisplay = null;

        target.mAllCountDisplay  = null;

        target.mUseCountDisplay  = null;
    }
}
