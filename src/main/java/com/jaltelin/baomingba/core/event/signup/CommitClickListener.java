/*
 * Handles the commit button tap by sending it to the adapter's SignupActionListener, or to its
 * SubmitListener when only that one is set.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.view.View;

// 点击"提交"按钮
class CommitClickListener implements View.OnClickListener {
    final ConditionAdapter adapter;

    /**
     * Tapping commit does nothing while the adapter has neither listener.
     */
    CommitClickListener(ConditionAdapter conditionAdapter){
        this.adapter = conditionAdapter;
    }

    @Override
    public void onClick(View v) {
        // Both listeners are read at tap time rather than at construction, so setters called after
        // the row is bound still take effect.
        if (adapter.listener != null) {
            adapter.listener.onCommit();
        } else if (adapter.submitListener != null) {
            adapter.submitListener.onSubmit();
        }
    }
}
