/*
 * Connects a LoginActivity to its inflated layout. bind looks up each required view by resource id
 * in the given source and casts it wherever the field is narrower than View. It stores the views
 * in the activity's package-visible fields, then gives the cancel view a click handler that calls
 * onCancel. unbind clears the same thirteen fields so the activity drops its view references; it
 * leaves the cancel listener in place.
 */
package com.jaltelin.baomingba.core.authenticate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name in its message when the id is not in
        // the layout, so removing any of these ids from the layout makes bind fail at startup.
        view = finder.findRequiredView(source, R.id.weixin_login_wrapper, "field 'mWeixinLogin'");
        // Assigned without castView because mWeixinLogin is declared as plain View.
        target.mWeixinLogin = view;
        view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
        // castView checks the found view against the field's declared type, so changing the widget
        // class in the layout to an incompatible one fails here rather than later.
        target.mScrollContainer = finder.castView(view, R.id.scroll_container, "field 'mScrollContainer'");
        view = finder.findRequiredView(source, R.id.user_phone_input, "field 'mUserPhoneInput'");
        target.mUserPhoneInput = finder.castView(view, R.id.user_phone_input, "field 'mUserPhoneInput'");
        view = finder.findRequiredView(source, R.id.user_ps_input, "field 'mUserPasswordInput'");
        target.mUserPasswordInput = finder.castView(view, R.id.user_ps_input, "field 'mUserPasswordInput'");
        view = finder.findRequiredView(source, R.id.loginBtn, "field 'mLoginBtn'");
        target.mLoginBtn = finder.castView(view, R.id.loginBtn, "field 'mLoginBtn'");
        view = finder.findRequiredView(source, R.id.forget_ps, "field 'mForgetPs'");
        target.mForgetPs = finder.castView(view, R.id.forget_ps, "field 'mForgetPs'");
        view = finder.findRequiredView(source, R.id.forget_ps_new, "field 'mForgetPsNew'");
        target.mForgetPsNew = finder.castView(view, R.id.forget_ps_new, "field 'mForgetPsNew'");
        view = finder.findRequiredView(source, R.id.register, "field 'mRegister'");
        target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
        view = finder.findRequiredView(source, R.id.app_logo, "field 'mLogo'");
        target.mLogo = finder.castView(view, R.id.app_logo, "field 'mLogo'");
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = view;
        view = finder.findRequiredView(source, R.id.payment_protocol_checkbox, "field 'mProtocolCheckbox'");
        target.mProtocolCheckbox = finder.castView(view, R.id.payment_protocol_checkbox, "field 'mProtocolCheckbox'");
        view = finder.findRequiredView(source, R.id.payment_protocol, "field 'mprotocol1'");
        target.mprotocol1 = finder.castView(view, R.id.payment_protocol, "field 'mprotocol1'");
        view = finder.findRequiredView(source, R.id.secret_protocol, "field 'mprotocol2'");
        target.mprotocol2 = finder.castView(view, R.id.secret_protocol, "field 'mprotocol2'");
        view = finder.findRequiredView(source, R.id.cancel, "method 'onCancel'");
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call
        // onCancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    /**
     * Only the fields are nulled; the click listener set on the cancel view in bind is not
     * removed.
     */
    @Override public void unbind(T target) {
        target.mWeixinLogin = null;
        target.mScrollContainer = null;
        target.mUserPhoneInput = null;
        target.mUserPasswordInput = null;
        target.mLoginBtn = null;
        target.mForgetPs = null;
        target.mForgetPsNew = null;
        target.mRegister = null;
        target.mLogo = null;
        target.mContent = null;
        target.mProtocolCheckbox = null;
        target.mprotocol1 = null;
        target.mprotocol2 = null;
    }
}
