/*
 * Callback taking the grid position of a template whose delete button was pressed.
 */
package com.jaltelin.baomingba.core.publish.home;

public interface TemplateItemListener {
    void onTemplateSelected(int position);
}
