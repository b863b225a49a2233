/*
 * Reacts to a tap on a radio option row by refreshing the option adapter and then committing the
 * chosen option through the radio widget.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.view.View;
import android.widget.AdapterView;

class RadioItemClickListener implements AdapterView.OnItemClickListener {
    final SignupWidgetRadio radio;

    RadioItemClickListener(SignupWidgetRadio radio) {
        this.radio = radio;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        radio.optionAdapter.notifyDataSetChanged();
        radio.commitSelection();
    }
}
