/*
 * Handles a tap on an option's delete icon. Only cancelable options open a yes/no confirm dialog,
 * whose yes button runs OptionDeleteConfirmListener. Taps on other options do nothing.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;

class OptionDeleteClickListener implements View.OnClickListener {
    final BallotOptionAdapter adapter;
    final int position;

    OptionDeleteClickListener(BallotOptionAdapter x1, int x2) {
        adapter = x1;
        position = x2;
    }

    @Override
    public void onClick(View v) {
        // Cancelable is set by setOptions only for local options when more than two exist.
        if (adapter.options.get(position).isCancelable()) {
            //可删除的选项，先弹窗确认
            new SmartDialogBuilder(adapter.context)
                    .content("是否删除该选项？").positiveText("是").negativeText("否")
                    .onPositive(new OptionDeleteConfirmListener(this))
                    .show();
        }
    }
}
