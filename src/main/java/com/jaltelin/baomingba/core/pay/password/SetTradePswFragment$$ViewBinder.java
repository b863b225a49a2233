/*
 * Fills the six view fields of a SetTradePswFragment from its inflated layout by resource id, and
 * clears them again in unbind. bind looks up each id with findRequiredView, which is given a field
 * description to use in its error message. castView then checks the type for the TextView and
 * GridPasswordView fields, while mSetPswWrapper is kept as a plain View. unbind sets every field
 * back to null, so the fragment keeps no references to the released views.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

public class SetTradePswFragment$$ViewBinder<T extends SetTradePswFragment> implements ButterKnife.ViewBinder<T> {
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(final Finder finder, final T target, Object source) {
        target.mSetPswWrapper = (View) finder.findRequiredView(source, R.id.set_psw_wrapper, "field 'mSetPswWrapper'");
        target.mSetTip0 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.set_psw_tip_0, "field 'mSetTip0'"), R.id.set_psw_tip_0, "field 'mSetTip0'");
        target.mSetTip1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.set_psw_tip_1, "field 'mSetTip1'"), R.id.set_psw_tip_1, "field 'mSetTip1'");
        target.mSetTip2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.set_psw_tip_2, "field 'mSetTip2'"), R.id.set_psw_tip_2, "field 'mSetTip2'");
        target.mSetPasswordTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.set_trade_password_tips, "field 'mSetPasswordTips'"), R.id.set_trade_password_tips, "field 'mSetPasswordTips'");
        // This is the GridPasswordView that showStageTips gives focus to and that
        // bindPasswordListener connects to a SetTradePswListener.
        target.mSetTradePswWrapper = (GridPasswordView) finder.castView((View) finder.findRequiredView(source, R.id.set_trade_password_wrapper, "field 'mSetTradePswWrapper'"), R.id.set_trade_password_wrapper, "field 'mSetTradePswWrapper'");
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T target) {
        target.mSetPswWrapper = null;
        target.mSetTip0 = null;
        target.mSetTip1 = null;
        target.mSetTip2 = null;
        target.mSetPasswordTips = null;
        target.mSetTradePswWrapper = null;
    }
}
