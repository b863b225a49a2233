/*
 * Callback that receives the integer condition type the user picked.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

public interface TypeSelectListener {
    void onTypeSelected(int type);
}
