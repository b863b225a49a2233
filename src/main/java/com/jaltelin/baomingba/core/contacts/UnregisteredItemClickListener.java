/*
 * Click listener for contact rows whose number has no account. Every click shows the same short
 * toast through the adapter's context and does nothing else.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;

/**
 * A phone contact without an account has no homepage; the row only says so.
 */
class UnregisteredItemClickListener implements View.OnClickListener {
    /**
     * Kept only for its context, which the toast needs at click time.
     */
    final PhoneContactsActivity.MyAdapter adapter;

    UnregisteredItemClickListener(PhoneContactsActivity.MyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.show(adapter.context, "该联系人尚未注册报名吧", Toast.LENGTH_SHORT);
    }
}
