/*
 * Carries the row position fixed at bind time to the adapter's listener; taps do nothing while no
 * listener is set.
 */
package com.jaltelin.baomingba.core.publish;

import android.view.View;

class TemplateAddClickListener implements View.OnClickListener {

    final TemplateAdapter adapter;
    final int position;

    TemplateAddClickListener(TemplateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onTemplateAdd(position);
        }
    }
}
