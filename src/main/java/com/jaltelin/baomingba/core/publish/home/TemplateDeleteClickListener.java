/*
 * Delete-button handler for a template cell. It ends the adapter's selection highlight, then
 * passes the cell's bound position to the adapter's item listener if one is set.
 */
package com.jaltelin.baomingba.core.publish.home;

import android.view.View;

class TemplateDeleteClickListener implements View.OnClickListener {
    final TemplateGridAdapter adapter;
    final int position;

    TemplateDeleteClickListener(TemplateGridAdapter templateGridAdapter, int i) {
        this.adapter = templateGridAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.clearSelection();
        if (this.adapter.itemListener != null) {
            this.adapter.itemListener.onTemplateSelected(this.position);
        }
    }
}
