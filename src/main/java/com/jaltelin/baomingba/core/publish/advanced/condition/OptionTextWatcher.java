/*
 * Keeps the adapter's option list in step with a row's edit box by reading the holder's position
 * at edit time, not at the moment the watcher was created.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the typed option text into the option at the holder's current position.
 */
class OptionTextWatcher implements TextWatcher {
    final CCSelectionEditAdapter.ViewHolder holder;

    OptionTextWatcher(CCSelectionEditAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The bound check drops an edit whose position is no longer in mData, such as after the
        // list has shrunk.
        if (holder.position < holder.adapter.mData.size()) {
            holder.adapter.mData.get(holder.position).setValue(s.toString());
        }
    }
}
