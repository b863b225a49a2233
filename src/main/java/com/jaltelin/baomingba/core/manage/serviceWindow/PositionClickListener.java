/*
 * Click handler bound to one fixed list position. On click it forwards that position to the
 * adapter's remove listener, and does nothing when no listener is set.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final EventRecommendAdapter adapter;
    final int position;

    PositionClickListener(EventRecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.removeItem(position);
    }
}
