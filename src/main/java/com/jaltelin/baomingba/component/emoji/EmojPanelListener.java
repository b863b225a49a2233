/*
 * Declares one callback that is handed an EmojPanel when a panel is selected.
 */
package com.jaltelin.baomingba.component.emoji;

public interface EmojPanelListener {
    public void onPanelSelected(EmojPanel panel);
}
