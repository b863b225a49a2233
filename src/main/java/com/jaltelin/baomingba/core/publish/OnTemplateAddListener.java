/*
 * Receives the list position whose add button was tapped.
 */
package com.jaltelin.baomingba.core.publish;

public interface OnTemplateAddListener {

    public void onTemplateAdd(int position);
}
