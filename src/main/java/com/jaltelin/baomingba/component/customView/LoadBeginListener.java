/*
 * Callback run when a load starts, with no arguments.
 */
package com.jaltelin.baomingba.component.customView;

public interface LoadBeginListener {
    void onLoadBegin();
}
