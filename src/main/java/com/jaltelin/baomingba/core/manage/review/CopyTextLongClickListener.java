/*
 * Copies the current text of a condition value view to the clipboard on long press and confirms
 * with a short toast, using the adapter's context for both.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.utils.ShareUtil;

class CopyTextLongClickListener implements View.OnLongClickListener {
    final TextView textView;
    final ConditionListAdapter adapter;

    CopyTextLongClickListener(ConditionListAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public boolean onLongClick(View v) {
        ShareUtil.copyToClipboard(adapter.mContext, textView.getText().toString());
        ToastUtil.show(adapter.mContext, "已复制", Toast.LENGTH_SHORT);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
