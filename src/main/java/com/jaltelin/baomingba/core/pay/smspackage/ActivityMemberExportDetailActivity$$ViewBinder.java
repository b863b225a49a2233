/*
 * Binds the three view fields of ActivityMemberExportDetailActivity to their layout views and
 * clears them again on unbind.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class ActivityMemberExportDetailActivity$$ViewBinder<T extends ActivityMemberExportDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name in its message when the id is absent;
        // castView then casts to the field's type.
        target.orderCover  = finder.castView(finder.findRequiredView(source, R.id.order_detail_cover, "field 'orderCover'"), R.id.order_detail_cover, "field 'orderCover'");

        target.orderDetail = finder.castView(finder.findRequiredView(source, R.id.order_detail, "field 'orderDetail'"), R.id.order_detail, "field 'orderDetail'");

        target.mUrlTextView = finder.castView(finder.findRequiredView(source, R.id.act_member_export_url, "field 'mUrlTextView'"), R.id.act_member_export_url, "field 'mUrlTextView'");
    }


    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views after unbinding.
        target.orderCover = null;

        target.orderDetail = null;

        target.mUrlTextView = null;
    }
}
